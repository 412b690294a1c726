/*
 * Loads the banks an organisation can pick from. loadBanks queries the model by orgId and hands
 * the list to showOrgGroupOrBankList; on failure it hides loading and shows the converted error
 * text.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.OrgGroupOrBankApi;
import app.contract.OrgGroupOrBankView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 选择银行 Presenter
 */
public class OrgSelectBankPresenter extends BasePresenter<OrgGroupOrBankApi, OrgGroupOrBankView> {

    public OrgSelectBankPresenter(OrgGroupOrBankApi model, OrgGroupOrBankView rootView) {
        super(model, rootView);
    }

    public void loadBanks(String orgId){
        // Only hides loading and never shows it. onComplete does nothing because the result
        // arrives through onNext.
        addSubscribe(mModel.queryOrgGroupOrBank(orgId)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupOrBankBean>>() {
                    @Override
                    public void onNext(List<OrgGroupOrBankBean> groupOrBankBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrgGroupOrBankList(groupOrBankBeans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
