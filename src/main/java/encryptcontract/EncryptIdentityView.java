package encryptcontract;

import scancontract.IScanSelectIdentityView;

/**
 * 扫码加密-选择身份
 */
public interface EncryptIdentityView extends IScanSelectIdentityView {
}
