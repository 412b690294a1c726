/*
 * Drives the organization join and recover flow: submitting, withdrawing and querying a join
 * application, and choosing which recover page to open. checkOrgJoined is the entry point for
 * routing: if the user has not joined, it calls routeJoinReview, which either goes through
 * checkDualIdentity and ApplyStatusSubscriber (possibly via a confirmation dialog) or through
 * routeByApplyStatus. Both paths end in a navigation to a get-back form page or a get-back review
 * page. Each request is registered with addSubscribe, and every onError here hides loading and
 * shows the message produced by ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.content.DialogInterface;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgJoinStateBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.common.ResultCodes;

import app.contract.ApplyStatusApi;
import app.contract.OrgJoinView;


import router.RouteNavigator;

public class OrgJoinReviewPresenter extends BasePresenter<ApplyStatusApi, OrgJoinView> {

    public OrgJoinReviewPresenter(ApplyStatusApi apiService, OrgJoinView view) {
        super(apiService, view);
    }

    /**
     * 提交审核
     */
    public void submitJoinRequest(String orgId) {
        // A successful submit reports state code 1 to the view, while withdrawJoinRequest reports
        // 2. The response body is ignored, so the view decides what each number shows.
        addSubscribe(mModel.submitApply(orgId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult o) {
                mRootView.hideLoading();
                mRootView.showJoinStateCode(1);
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
     * 撤回审批
     */
    public void withdrawJoinRequest(String orgId) {
        addSubscribe(mModel.cancelApply(orgId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

            @Override
            public void onNext(ZTBHttpResult o) {
                mRootView.hideLoading();
                mRootView.showJoinStateCode(2);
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
     * 获取审批状态
     */
    public void loadJoinState(String orgId) {
        // The join-state bean from the server is handed to the view unchanged. Interpreting its
        // fields is left to showOrgJoinState.
        addSubscribe(mModel.queryOrgJoinState(orgId).subscribeWith(new DisposableSubscriber<OrgJoinStateBean>() {

            @Override
            public void onNext(OrgJoinStateBean o) {
                mRootView.hideLoading();
                mRootView.showOrgJoinState(o);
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
     * 加入审核页面
     */
    public void routeJoinReview(String orgId, String group, String from) {
        // This first query decides between the two routing paths. The server's isDualIdentify flag
        // is carried forward, but group is only used further on the routeByApplyStatus path, since
        // checkDualIdentity queries by orgId alone.
        addSubscribe(mModel.queryApplyStatus(orgId, group).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {

            @Override
            public void onNext(ApplyStatusBean statusBean) {

                // The caller's from value can force the dual-identity path even when the server
                // flag is not "01". For example, with from equal to CODE_01 and a null flag,
                // checkDualIdentity runs; there the null never matches "01", so no dialog appears
                // and the user is navigated directly.
                if (ResultCodes.CODE_01.equals(from) || "01".equals(statusBean.getIsDualIdentify())) {
                    checkDualIdentity(orgId, statusBean.getIsDualIdentify(), from);

                } else {
                    routeByApplyStatus(orgId, group, statusBean.getIsDualIdentify());

                }

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /***
     * 路由
     * @param orgId
     * @param group
     * @param isDualIdentify
     */
    private void routeByApplyStatus(String orgId, String group, final String isDualIdentify) {
        // Second lookup, keyed by both orgId and group, used when neither the caller nor the
        // server selected the dual-identity path.
        addSubscribe(mModel.queryApplyStatusByType(orgId, group).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {

                String resultCode = applyStatusBean.getAuditStatus();
                // An audit status of "-1" or "01" opens the get-back form page; any other value,
                // including null (the literal's equals tolerates it), opens the review page. Both
                // destinations receive fromType CODE_00.
                if ("-1".equals(resultCode) || "01".equals(resultCode)) {

                    RouteNavigator.getInstance().build("/org/OrgGetBackActivity").withString("orgId",orgId).withString("group",group).withString("isDualIdentify",isDualIdentify)
                            .withString("fromType",ResultCodes.CODE_00)
                            .navigation();

                } else {
                    RouteNavigator.getInstance().build("/org/OrgGetBackReviewActivity").withSerializable("orgId", orgId).withString("group",group)
                            .withString("isDualIdentify",isDualIdentify).withString("fromType",ResultCodes.CODE_00)
                            .navigation();
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }


        }));

    }

    /**
     * Uses the organization service from ZTBServiceProvider rather than mModel. isJoin equal to
     * "01" stops the flow with a dialog. Any other value, including null, continues into
     * routeJoinReview with the same three arguments.
     */
    public void checkOrgJoined(final String orgId, final String group, final String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getJoinedOrgInfo(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onNext(OrgInfoBean o) {
                if ("01".equals(o.getIsJoin())) {

                    // The dialog's only button finishes the hosting activity, so the user cannot
                    // proceed to any join or recover page from here.
                    new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                            .setTitle("提示")
                            .setMessage("您已加入该企业，请返回企业列表重新点击查看企业详情")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mRootView.getActivity().finish();
                                }
                            }).show();
                } else {
                    routeJoinReview(orgId, group, fromType);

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
     * Queries by orgId only. The subscriber keeps the flag and fromType so its onNext can choose a
     * dialog text or a destination.
     */
    private void checkDualIdentity(String orgId, String isDualIdentify, String fromType) {
        addSubscribe(mModel.queryApplyStatusById(orgId).subscribeWith(new ApplyStatusSubscriber(isDualIdentify, orgId, fromType)));
    }

    /**
     * A non-static inner class, so it can reach mRootView. Its final fields are read later by the
     * confirm listeners when the user taps a dialog button.
     */
    private class ApplyStatusSubscriber extends DisposableSubscriber<ApplyStatusBean> {
        private final String isDualIdentify;
        private final String orgId;
        private final String fromType;

        public ApplyStatusSubscriber(String isDualIdentify, String orgId, String fromType) {
            this.isDualIdentify = isDualIdentify;
            this.orgId = orgId;
            this.fromType = fromType;
        }

        @Override
        public void onNext(ApplyStatusBean applyStatusBean) {
            String resultCode = applyStatusBean.getAuditStatus();
            // With status "-1" or "01", three cases apply. CODE_01 plus the dual flag shows one
            // warning, CODE_00 plus the dual flag shows another, and anything else navigates
            // straight to the form page. Any other status goes to the review page.
            if ("-1".equals(resultCode) || "01".equals(resultCode)) {
                // 双重身份时先提示将同时重置另一身份，再进入找回页
                if (ResultCodes.CODE_01.equals(fromType) && "01".equals(isDualIdentify)) {

                    // The cancel button has a null listener, so declining only closes the dialog
                    // and no navigation happens.
                    new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                            .setTitle("提示")
                            .setMessage("企业主管理员同时为管理组管理员，找回企业将同时重置管理组管理员为您本人")
                            .setPositiveButton("确认找回", new RecoverConfirmListener(this)).setNegativeButton("取消", null)
                            .show();
                } else if (ResultCodes.CODE_00.equals(fromType) && "01".equals(isDualIdentify)) {
                    new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                            .setTitle("提示")
                            .setMessage("当前管理组管理员同时为企业主管理员，将为您找回企业，并重置主管理员身份为您本人")
                            .setPositiveButton("确认找回", new OwnerRecoverConfirmListener(this)).setNegativeButton("取消", null)
                            .show();
                } else {
                    navigateToGetBack(orgId, isDualIdentify);
                }

            } else {
                // Unlike routeByApplyStatus, this path always passes fromType CODE_01 and no
                // group, whatever fromType the caller gave.
                RouteNavigator.getInstance().build("/org/OrgGetBackReviewActivity").withSerializable("orgId", orgId).withString("fromType",ResultCodes.CODE_01).withString("isDualIdentify",isDualIdentify)
                        .navigation();
            }

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(ZTBExceptionHelper.handleException(e));
        }

        @Override
        public void onComplete() {

        }

    }

    /**
     * Shared by the direct path and both confirm listeners, so all three open the form page with
     * fromType fixed to CODE_01 and no group extra.
     */
    private static void navigateToGetBack(String orgId, String isDualIdentify) {
        RouteNavigator.getInstance().build("/org/OrgGetBackActivity").withSerializable("orgId", orgId).withString("isDualIdentify",isDualIdentify).withString("fromType",ResultCodes.CODE_01)
                .navigation();
    }
    /**
     * Reads orgId and isDualIdentify from the subscriber at click time. Its onClick does the same
     * navigation as OwnerRecoverConfirmListener; only the dialog text shown before it differs.
     */
    public static class RecoverConfirmListener implements DialogInterface.OnClickListener {
        final ApplyStatusSubscriber subscriber;

        public RecoverConfirmListener(ApplyStatusSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            navigateToGetBack(subscriber.orgId, subscriber.isDualIdentify);
        }
    }

    /**
     * Used after the CODE_00 warning. Its confirm action navigates the same way as
     * RecoverConfirmListener.
     */
    private static class OwnerRecoverConfirmListener implements DialogInterface.OnClickListener {
        final ApplyStatusSubscriber subscriber;

        public OwnerRecoverConfirmListener(ApplyStatusSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            navigateToGetBack(subscriber.orgId, subscriber.isDualIdentify);
        }
    }


}
