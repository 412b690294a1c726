/*
 * Loads one member's detail for the view and deletes a member, and when deletion reports an
 * expired authorization it offers to renew it. The renewal path runs as a chain: the dialog's
 * confirm button calls loadOrgInfoAndCheckAuth, whose success calls checkAuthStatusAndNavigate
 * with the fetched organisation, and that status result picks one of two routes. The first two
 * steps share the view's loading indicator, which loadOrgInfoAndCheckAuth shows and each callback
 * hides. Every request is passed to addSubscribe.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.common.ResultCodes;

import app.contract.OrgMemberApi;
import app.contract.OrgMemberView;

import router.RouteNavigator;

/**
 * 人员详情信息 Presenter
 */
public class OrgMemberInfoPresenter extends BasePresenter<OrgMemberApi, OrgMemberView> {

    public OrgMemberInfoPresenter(OrgMemberApi model, OrgMemberView rootView) {
        super(model, rootView);
    }

    /**
     * Asks the shared org service for the application status of orgInfo's organisation and group
     * under fromType, then opens one of two screens, passing orgInfo and fromType along. It does
     * not show the loading indicator itself; it hides it in both callbacks, so it relies on the
     * caller having shown it. orgInfo must be non-null, since its ids are read before the request
     * is made.
     */
    public void checkAuthStatusAndNavigate(OrgInfoBean orgInfo, String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), fromType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean bean) {
                        mRootView.hideLoading();
                        // Only audit status "-1" or "01" leads to the update screen; any other
                        // value, including null, goes to the review screen. The literals are the
                        // receivers of equals, so a null status does not throw.
                        if ("-1".equals(bean.getAuditStatus()) || "01".equals(bean.getAuditStatus())) {
                            RouteNavigator.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", fromType)
                                    .navigation();
                        } else {
                            RouteNavigator.getInstance()
                                    .build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", fromType)
                                    .navigation();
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
                })
        );
    }

    /**
     * Shows loading, fetches the organisation by orgId and hands it to checkAuthStatusAndNavigate
     * with the same fromType. Loading is hidden here and again when the status call answers, so
     * the indicator is already off while the second request runs.
     */
    public void loadOrgInfoAndCheckAuth(String orgId, String fromType) {
        mRootView.showLoading();
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean bean) {
                        mRootView.hideLoading();
                        checkAuthStatusAndNavigate(bean, fromType);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * 加载人员详情信息
     */
    public void loadMemberInfo(String orgId, String userId) {
        // Success switches the view to its content page before filling it. Any failure replaces
        // the page with an error page carrying a fixed no-access text, whatever the actual cause,
        // and also shows the mapped error message.
        addSubscribe(mModel.queryOrgMemberInfo(orgId, userId)
                .subscribeWith(new DisposableSubscriber<OrgMemberInfoBean>() {
                    @Override
                    public void onNext(OrgMemberInfoBean bean) {
                        mRootView.showContentPage();
                        mRootView.showOrgMemberInfo(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorPage("无访问权限");
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * Shows loading and calls queryOrgMemberAuth for the member; ZTBAuthSubscriber routes the
     * outcome to one of three callbacks. On success the view reports the deletion and its activity
     * is finished. A plain error keeps the screen and shows a confirm dialog, and an expired
     * authorization opens the renewal dialog for orgId.
     */
    public void deleteMember(String orgId, String userId) {
        mRootView.showLoading();
        addSubscribe(mModel.queryOrgMemberAuth(orgId, userId)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onNext(AuthExpiredResult result) {
                        mRootView.showMessage("删除成功");
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void _onError(String message) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(message);
                    }

                    @Override
                    public void _onAuthExpired(AuthExpiredResult result) {
                        mRootView.hideLoading();
                        showAuthExpiredDialog(result, orgId);
                    }
                }));
    }

    /**
     * Builds a two-button alert with the server's message; cancelling does nothing. Confirming
     * maps the result code to the fromType for loadOrgInfoAndCheckAuth: CODE_6001 gives CODE_01,
     * CODE_6002 gives CODE_00, and any other code, including null, gives CODE_02. The code is read
     * from the same result object when the button is pressed.
     */
    private void showAuthExpiredDialog(AuthExpiredResult result, final String orgId) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", (dialog, i) -> {
                    if (ResultCodes.CODE_6001.equals(result.getCode())) {
                        loadOrgInfoAndCheckAuth(orgId, ResultCodes.CODE_01);
                    } else if (ResultCodes.CODE_6002.equals(result.getCode())) {
                        loadOrgInfoAndCheckAuth(orgId, ResultCodes.CODE_00);
                    } else {
                        loadOrgInfoAndCheckAuth(orgId, ResultCodes.CODE_02);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
