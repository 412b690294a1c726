package decryptcontract;

import scancontract.IScanSelectIdentityView;

/**
 * 扫码解密-选择身份
 */
public interface DecryptIdentityView extends IScanSelectIdentityView {
}
