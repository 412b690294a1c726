/*
 * Callbacks for editing a profile: user info, a CommonBean result, and the list of upload results.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;

import java.util.List;

import base.BaseView;

public interface ProfileEditView extends BaseView {

    void showUserInfo(UserInfo userInfo);

    void showCommonResult(CommonBean commonBean);

    void showUploadResult(List<UploadFileResultBean> data);
}
