package sign;

import scancontract.IScanSelectIdentityView;

/**
 * 扫码签章-选择身份
 */
public interface SignIdentityView extends IScanSelectIdentityView {
}
