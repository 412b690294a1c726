/*
 * View callbacks for the registration result, file upload results and loaded organization info,
 * each delivered through its own method.
 */
package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

import java.util.List;

public interface OrgRegisterView extends BaseView {
    
    void onOrgRegistered(OrgRegisterBean orgRegisterBean);
    void onFilesUploaded(List<UploadFileResultBean> fileResults);
    void showOrgInfo(OrgInfoBean orgInfo);
}
