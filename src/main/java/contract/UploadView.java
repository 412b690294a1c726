/*
 * Callbacks for a list of upload results and for the upload finishing.
 */
package contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseView;

public interface UploadView extends BaseView {

    void showUploadResult(List<UploadFileResultBean> data);
    void onUploadFinished();
}
