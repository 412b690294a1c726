/*
 * Presenter with no behaviour of its own; its protected constructor passes a single null to the
 * base class.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

import base.BaseModel2;
import base.BaseView;

public class OrgRegisterForeignPresenter extends BasePresenter<BaseModel2, BaseView> {

    protected OrgRegisterForeignPresenter() {
        super(null);
    }

}
