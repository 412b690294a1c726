/*
 * Adds no methods; its protected constructor passes null to the one-argument BasePresenter
 * constructor.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

import base.BaseModel2;
import base.BaseView;

public class OrgAuthSuccessPresenter extends BasePresenter<BaseModel2, BaseView> {

    protected OrgAuthSuccessPresenter() {
        super(null);
    }
}
