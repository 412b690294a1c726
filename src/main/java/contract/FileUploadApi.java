/*
 * Uploads one OkHttp multipart part and emits the ZTBHttpResult through a Flowable.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;
import okhttp3.MultipartBody;

public interface FileUploadApi extends BaseModel2 {

    Flowable<ZTBHttpResult> uploadFile(MultipartBody.Part part);
}
