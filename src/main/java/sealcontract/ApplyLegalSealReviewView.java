/*
 * Review page view: shows the legal-representative seal authorisation status it is given.
 */
package sealcontract;

import com.calreren.ztb.common.bean.LegalSealStatus;

import base.BaseView;

/**
 * 法定代表人电子签章授权审核
 */
public interface ApplyLegalSealReviewView extends BaseView {

    void showLegalSealStatus(LegalSealStatus status);
}
