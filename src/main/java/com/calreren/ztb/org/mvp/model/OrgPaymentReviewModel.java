package com.calreren.ztb.org.mvp.model;

/**
 * Reads the same payment record as the verification screen.
 */
public class OrgPaymentReviewModel extends OrgVerifyPaymentModel {
}
