/*
 * Shows an organisation invite and lets the user act on it, either joining (review type "00") or
 * changing group (any other type). loadReceiveInviteInfo fills the page through showInviteView.
 * dispatchInviteReview shows loading and picks a check: checkJoinReview for joins, or
 * checkJoinStatusAndNavigate for group changes. Each check either sends the user to the pending
 * review screen, warns about a pending application in another group, or falls through to
 * submitInviteReview, which approves the invite and opens the review screen matching the type.
 * Every path that navigates away also finishes the current activity.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.text.TextUtils;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.utils.PhoneMaskUtils;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgContractModel;
import app.contract.OrgInviteView;

import router.RouteNavigator;

/**
 * 接收单位邀请
 */
public class OrgReceiveInvitePresenter extends BasePresenter<OrgContractModel, OrgInviteView> {

    public OrgReceiveInvitePresenter(OrgContractModel model, OrgInviteView rootView) {
        super(model, rootView);
    }

    public void loadReceiveInviteInfo(String inviteId) {
        addSubscribe(mModel.getOrgInviteInfo(inviteId).subscribeWith(new DisposableSubscriber<OrgReceiveInviteInfoBean>() {
            @Override
            public void onNext(OrgReceiveInviteInfoBean receive) {
                mRootView.showContentPage();
                showInviteView(receive);
            }

            // A failure both shows the mapped message and puts the same text on an error page.
            @Override
            public void onError(Throwable t) {
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {
            }

        }));
    }

    /**
     * Reads the inviter organisation's record and checks its join flag. When the flag is "03" a
     * join is already pending. If the group is the same, the user is sent straight to its review
     * screen; if it is another group, a dialog offers to view that application or exit, and either
     * button finishes the activity. Any other flag submits the invite. groupId must be non-null,
     * since equals is called on it.
     */
    public void checkJoinReview(final String inviteId, final String groupId, final String inviterOrgId, final OrgInfoBean orgInfoBean, final String reviewType) {
        addSubscribe(mModel.getOrgInfo(inviterOrgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean resultBean) {
                mRootView.hideLoading();
                if ("03".equals(resultBean.getIsJoin())) {
                    if (groupId.equals(resultBean.getOrgGroupId())) {
                        RouteNavigator.getInstance().build("/org/OrgJoinReviewActivity")
                                .withSerializable("orgInfo", orgInfoBean).navigation();
                        mRootView.getActivity().finish();
                    } else {
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle("提示")
                                .setMessage("您有未完成的加入申请正在审核，不能发起新的申请")
                                .setNegativeButton("查看申请", (dialog, which) -> {
                                    RouteNavigator.getInstance().build("/org/OrgJoinReviewActivity")
                                            .withSerializable("orgInfo", orgInfoBean).navigation();
                                    mRootView.getActivity().finish();
                                })
                                .setPositiveButton("退出", (dialog, which) -> mRootView.getActivity().finish()).show();
                    }
                } else {
                    submitInviteReview(inviteId, groupId, inviterOrgId, orgInfoBean, reviewType);
                }
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Only this entry point shows the loading indicator; the check methods and submitInviteReview
     * only hide it, so calling them directly leaves it untouched. A null reviewType counts as a
     * group change, because the literal is the receiver of equals.
     */
    public void dispatchInviteReview(final String inviteId, final String groupId, final String inviterOrgId, final OrgInfoBean orgInfoBean, final String reviewType) {
        mRootView.showLoading();
        if ("00".equals(reviewType)) {
            // 申请加入
            checkJoinReview(inviteId, groupId, inviterOrgId, orgInfoBean, reviewType);
        } else {
            // 变更分组
            checkJoinStatusAndNavigate(inviteId, groupId, inviterOrgId, orgInfoBean, reviewType);
        }
    }

    public void checkJoinStatusAndNavigate(final String inviteId, final String groupId, final String inviterOrgId, final OrgInfoBean orgInfoBean, final String reviewType) {
        addSubscribe(mModel.getApplyStatus(inviterOrgId).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean bean) {
                // Only audit status "00" is treated as a pending change. Loading is hidden here,
                // while the submit branch leaves it on until submitInviteReview answers.
                if ("00".equals(bean.getAuditStatus())) {
                    mRootView.hideLoading();
                    if (groupId.equals(bean.getOrgGroupId())) {
                        RouteNavigator.getInstance().build("/org/OrgChangeGroupReviewActivity").withSerializable("orgInfo", orgInfoBean).navigation();
                        mRootView.getActivity().finish();
                    } else {
                        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                .setTitle("提示")
                                .setMessage("您有未完成的加入申请正在审核，不能发起新的申请")
                                .setNegativeButton("查看申请", (dialog, which) -> {
                                    RouteNavigator.getInstance().build("/org/OrgChangeGroupReviewActivity").withSerializable("orgInfo", orgInfoBean).navigation();
                                    mRootView.getActivity().finish();
                                })
                                .setPositiveButton("退出", (dialog, which) -> mRootView.getActivity().finish()).show();
                    }
                } else {
                    submitInviteReview(inviteId, groupId, inviterOrgId, orgInfoBean, reviewType);
                }
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Sends approveApply with the invite, group and inviter organisation ids; the response body is
     * not read. On success it opens the review screen for the type, join for "00" and change group
     * otherwise, with orgInfoBean attached, and the activity finishes. On failure the user stays
     * on the screen and sees a message.
     */
    public void submitInviteReview(final String inviteId, final String groupId, final String inviterOrgId, final OrgInfoBean orgInfoBean, final String reviewType) {
        addSubscribe(mModel.approveApply(inviteId, groupId, inviterOrgId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                String path;
                if ("00".equals(reviewType)) {
                    path = "/org/OrgJoinReviewActivity";
                } else {
                    path = "/org/OrgChangeGroupReviewActivity";
                }

                RouteNavigator.getInstance().build(path).withSerializable("orgInfo", orgInfoBean).navigation();
                mRootView.getActivity().finish();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Always calls showInviteRejected first, then one more view method chosen by login and group.
     * A logged-out user gets showInviteError, and a logged-in user with no group gets
     * showInviteDetail. If isSameGroup matches the user's group with the inviter's, the user gets
     * showInviteAccepted, otherwise showInviteLoading. For example, a logged-in user with an empty
     * group id gets showInviteRejected and then showInviteDetail.
     */
    public void showInviteView(OrgReceiveInviteInfoBean receive) {
        mRootView.showInviteRejected(receive);
        if (ZTBServiceProvider.getInstance().getUserService().isLoggedIn()) {
            if (TextUtils.isEmpty(receive.getUserOrgGroupId())) {
                mRootView.showInviteDetail(receive);
            } else {
                if (PhoneMaskUtils.isSameGroup(receive.getInviterOrgGroupId(), receive.getUserOrgGroupId())) {
                    mRootView.showInviteAccepted(receive);
                } else {
                    mRootView.showInviteLoading(receive);
                }
            }
        } else {
            mRootView.showInviteError(receive);
        }
    }
}
