/*
 * Loads the list for the group-picker screen. loadGroups asks the model for groups or banks
 * filtered by authorizeType and orgId, then passes them to showOrgGroupOrBankItems. A failure
 * hides loading and shows the message from ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.OrgGroupOrBankListView;
import app.contract.OrgGroupOrBankQueryApi;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 选择群组 Presenter
 */
public class OrgSelectGroupPresenter extends BasePresenter<OrgGroupOrBankQueryApi, OrgGroupOrBankListView> {

    public OrgSelectGroupPresenter(OrgGroupOrBankQueryApi model, OrgGroupOrBankListView rootView) {
        super(model, rootView);
    }

    /**
     * 查询机构集团列表
     */
    public void loadGroups(String authorizeType, String orgId){
        // Arguments go in the order authorizeType, orgId. The returned list is shown as is, empty
        // included, and loading is only hidden here.
        addSubscribe(mModel.queryOrgGroupOrBankByType(authorizeType, orgId)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupOrBankBean>>() {
                    @Override
                    public void onNext(List<OrgGroupOrBankBean> groupOrBankBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrgGroupOrBankItems(groupOrBankBeans);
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
