/*
 * One model call with no arguments that emits the home data as a ZTBHttpResult.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface HomeApi extends BaseModel2 {

    Flowable<ZTBHttpResult> getHomeData();
}
