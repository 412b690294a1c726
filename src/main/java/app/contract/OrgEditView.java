/*
 * View callbacks where the edited OrgRegisterBean, the UploadFileResultBean list from uploads and
 * the loaded OrgInfoBean each arrive through a separate method.
 */
package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

import java.util.List;

public interface OrgEditView extends BaseView {
    
    void onOrgEdited(OrgRegisterBean orgRegisterBean);

    void onFilesUploaded(List<UploadFileResultBean> uploadFileResultBeans);

    void showOrgInfo(OrgInfoBean orgInfoBean);
}
