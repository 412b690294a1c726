/*
 * View callbacks for a register screen: the OrgRegisterBean result, a list of UploadFileResultBean
 * entries, and an OrgAuthTimeDetail each arrive through their own call.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

import java.util.List;

public interface OrgRegisterView2 extends BaseView {

    void showOrgRegisterResult(OrgRegisterBean result);

    void showUploadedFiles(List<UploadFileResultBean> fileList);

    void showOrgAuthTimeResult(OrgAuthTimeDetail authTime);
}
