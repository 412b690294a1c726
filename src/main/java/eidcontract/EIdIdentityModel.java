package eidcontract;

import scancontract.IdentitySelectModel;

/**
 * 电子营业执照核验-选择身份
 */
public interface EIdIdentityModel extends IdentitySelectModel {
}
