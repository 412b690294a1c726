/*
 * Two outcomes for the password form: success, or a message to show.
 */
package contract;

import base.BaseView;

/**
 * 设置或修改证书密码页
 */
public interface ModifyPasswordView extends BaseView {

    void showModifySuccess();

    void showErrorMessage(String msg);
}
