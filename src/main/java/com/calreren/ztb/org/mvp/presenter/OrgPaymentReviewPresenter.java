package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

public class OrgPaymentReviewPresenter extends BasePresenter<Object, Object> {

    /**
     * Passes null to the base constructor, so no model or view is bound.
     */
    protected OrgPaymentReviewPresenter() {
        super(null);
    }

}
