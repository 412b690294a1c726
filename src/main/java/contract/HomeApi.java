package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import rx.HttpObservable;

public interface HomeApi extends BaseModel2 {

    /**
     * Returns the raw ZTBHttpResult of the home data request.
     */
    HttpObservable<ZTBHttpResult> getHomeData();
}
