package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

public class OrgRegisterForeignPresenter extends BasePresenter<Object, Object> {

    /**
     * Passes null to the base constructor, so no model or view is bound.
     */
    protected OrgRegisterForeignPresenter() {
        super(null);
    }

}
