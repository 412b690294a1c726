/*
 * Backs the transfer-manager screen. getMemberList loads the org's groups with their members,
 * filtered by name, into onListLoaded. transferManager hands the main manager's role to a chosen
 * user. A successful transfer shows a message, posts the same "changedOrgManager" EventBus event
 * as OrgSetManagerPresenter, and finishes the activity. Load failures go to the error page;
 * transfer failures go to a confirm dialog.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import java.util.List;

import contract.OrgTransferManagerModelContract;
import contract.OrgTransferManagerView;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 变更管理员
 */
public class OrgTransferManagerPresenter extends BasePresenter<OrgTransferManagerModelContract, OrgTransferManagerView> {

    public OrgTransferManagerPresenter(OrgTransferManagerModelContract model, OrgTransferManagerView rootView) {
        super(model, rootView);
    }

    /**
     * The organisation's groups with their members, filtered by the name typed (all when empty).
     */
    public void getMemberList(String orgId, String realName) {
        // Loading is not touched on either path, and the list reaches the view as returned.
        addSubscribe(mModel.queryOrgGroups(orgId, realName)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupListBean>>() {
                    @Override
                    public void onNext(List<OrgGroupListBean> list) {
                        mRootView.onListLoaded(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Hands the main manager's role to the member; on success the screen closes and the screens
     * still open hear that the user is no longer main manager ("changedOrgManager").
     */
    public void transferManager(String orgId, String userId) {
        mRootView.showLoading();
        // Any response that reaches onNext is treated as success; the ZTBHttpResult body is not
        // read.
        addSubscribe(mModel.transferManager(orgId, userId)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showMessage("转让成功");
                        // Posted before finish(). Subscribers match on the "changedOrgManager"
                        // tag, and the second argument carries no data.
                        EventBus.getDefault().post(new EventMessage("changedOrgManager", null));
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
