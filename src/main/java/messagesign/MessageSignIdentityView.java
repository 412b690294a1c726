package messagesign;

import scancontract.IScanSelectIdentityView;

/**
 * 扫码签名-选择身份
 */
public interface MessageSignIdentityView extends IScanSelectIdentityView {
}
