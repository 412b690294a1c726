/*
 * One model call that fetches content from a given URL as a ZTBHttpResult.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ContentApi extends BaseModel2 {

    Flowable<ZTBHttpResult> getContent(String url);
}
