package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

/**
 * 变更管理员
 */
public class OrgTransferManagerPresenter extends BasePresenter<Object, Object> {

    /**
     * This constructor is protected, so only subclasses or this package can create the presenter.
     * The model and view types are plain Object.
     */
    protected OrgTransferManagerPresenter() {
        super(null);
    }
}
