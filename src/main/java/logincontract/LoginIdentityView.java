package logincontract;

import scancontract.IScanSelectIdentityView;

/**
 * 扫码登录-选择身份
 */
public interface LoginIdentityView extends IScanSelectIdentityView {
}
