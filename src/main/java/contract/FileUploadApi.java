package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import rx.HttpObservable;

public interface FileUploadApi extends BaseModel2 {

    /**
     * Uploads one part and returns the raw ZTBHttpResult to the caller.
     */
    HttpObservable<ZTBHttpResult> uploadFile(okhttp3.m_2.b_2 part);
}
