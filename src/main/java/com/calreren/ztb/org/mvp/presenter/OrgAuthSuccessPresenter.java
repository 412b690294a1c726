package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

public class OrgAuthSuccessPresenter extends BasePresenter<Object, Object> {

    /**
     * Calls the single-argument base constructor with null.
     */
    protected OrgAuthSuccessPresenter() {
        super(null);
    }
}
