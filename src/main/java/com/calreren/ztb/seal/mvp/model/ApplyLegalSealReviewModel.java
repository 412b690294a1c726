package com.calreren.ztb.seal.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import sealcontract.ApplyLegalSealReviewModel2;

/**
 * Adds no members to BaseModel; it exists only to fulfil the ApplyLegalSealReviewModel2 contract.
 */
public class ApplyLegalSealReviewModel extends BaseModel implements ApplyLegalSealReviewModel2 {
}
