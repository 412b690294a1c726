package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import rx.HttpObservable;

public interface ContentApi extends BaseModel2 {

    /**
     * Fetches content for the given url as a raw ZTBHttpResult.
     */
    HttpObservable<ZTBHttpResult> getContent(String url);
}
