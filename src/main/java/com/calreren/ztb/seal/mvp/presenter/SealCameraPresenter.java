/*
 * Declares a presenter over the org seal model and view that has no methods of its own; its
 * protected constructor passes null to the base.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

import contract.OrgSealModel2;
import contract.OrgSealView;

public class SealCameraPresenter extends BasePresenter<OrgSealModel2, OrgSealView> {

    protected SealCameraPresenter() {
        super(null);
    }

}
