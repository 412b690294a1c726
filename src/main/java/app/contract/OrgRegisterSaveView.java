/*
 * View callbacks for a saved OrgRegisterBean, upload results, and a parameterless completion
 * signal.
 */
package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

import java.util.List;

public interface OrgRegisterSaveView extends BaseView {
    
    void onOrgRegisterSaved(OrgRegisterBean orgRegisterBean);

    void onFilesUploaded(List<UploadFileResultBean> fileResults);

    void onRegisterComplete();
}
