/*
 * Adds no behaviour of its own: it binds ScanSelectIdentityPresenter to the EIdIdentityModel and
 * EIdIdentityView types, so all of its behaviour comes from that base class.
 */
package com.calreren.ztb.scan.mvp.presenter.eid;

import com.calreren.ztb.scan.mvp.presenter.ScanSelectIdentityPresenter;

import eidcontract.EIdIdentityModel;
import eidcontract.EIdIdentityView;

public class ScanEIdIdentityPresenter extends ScanSelectIdentityPresenter<EIdIdentityModel, EIdIdentityView> {
    public ScanEIdIdentityPresenter(EIdIdentityModel mModel, EIdIdentityView mRootView) {
        super(mModel, mRootView);
    }
}
