package eidcontract;

import scancontract.IScanSelectIdentityView;

/**
 * 电子营业执照核验-选择身份（核验在确认页）
 */
public interface EIdIdentityView extends IScanSelectIdentityView {
}
