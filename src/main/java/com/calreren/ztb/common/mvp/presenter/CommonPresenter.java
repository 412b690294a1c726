/*
 * Presenter with no methods of its own that binds a CommonModelContract model to an AboutUsView
 * through BasePresenter's two-argument constructor.
 */
package com.calreren.ztb.common.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

import commonview.AboutUsView;
import contract.CommonModelContract;

public class CommonPresenter extends BasePresenter<CommonModelContract, AboutUsView> {

    /**
     * 构造器
     *
     * @param model 模型
     * @param view 视图
     */
    public CommonPresenter(CommonModelContract model, AboutUsView view) {
        super(model, view);

    }

}
