package com.calreren.ztb.org.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

/**
 * Adds no members and implements no contract beyond BaseModel.
 */
public class OrgPaymentReviewModel extends BaseModel {
}
