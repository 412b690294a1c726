package revoke;

import scancontract.IScanSelectIdentityView;

/**
 * 扫码撤章-选择身份
 */
public interface RevokeIdentityView extends IScanSelectIdentityView {
}
