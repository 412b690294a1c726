/*
 * View callbacks for upload results and for the OrgRegisterBean returned once an organization is
 * saved.
 */
package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

import java.util.List;

public interface OrgFileView extends BaseView {
    
    void onFilesUploaded(List<UploadFileResultBean> fileResults);
    
    void onOrgSaved(OrgRegisterBean savedOrg);
    
}
