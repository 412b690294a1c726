/*
 * Shows a ThirdAccountBean list, as ThirdAccountApi.getSocialLoginTypes emits; refreshAccounts
 * takes no data.
 */
package contract;

import com.calreren.ztb.user.bean.ThirdAccountBean;

import java.util.List;

import base.BaseView;

/**
 * 第三方账号页：显示列表；绑定或解绑之后重新加载
 */
public interface ThirdAccountView extends BaseView {

    void showThirdAccounts(List<ThirdAccountBean> accounts);

    void refreshAccounts();
}
