package sealcontract;

import base.BaseModel2;

/**
 * 法定代表人电子签章授权审核: the status comes from the public service.
 */
public interface ApplyLegalSealReviewModel2 extends BaseModel2 {
}
