/*
 * Drives the organisation seal screen. Each public method starts one asynchronous request, through
 * either the injected model or the shared service provider, registers the subscriber with
 * addSubscribe, and passes the outcome to the view held in mRootView. Several handlers hide a
 * loading indicator they never show, so showing it is left to the caller; deleteSeal is the
 * exception and shows it itself. checkAuthExpired and deleteSeal can both lead, through a dialog,
 * to applyOrgSeal, which asks for the apply status and hands it back to the view. The dialogs are
 * built on the view's Activity, so the view must be able to supply one while they are shown.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.bean.OrgSealListMsgBean;
import com.calreren.ztb.seal.mvp.view.widget.OrgSealListAuthExpiredDialog;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

import contract.OrgSealModel2;
import contract.OrgSealView;

/**
 * 组织印章表示器
 */
public class OrgSealPresenter extends BasePresenter<OrgSealModel2, OrgSealView> {

    public OrgSealPresenter(OrgSealModel2 model, OrgSealView rootView) {
        super(model, rootView);
    }

    /**
     * isFirst selects one of two reactions. On a first load the loading indicator is hidden, the
     * whole status object is passed on and errors are reported. On later loads only a numeric
     * status is pushed and errors are dropped.
     */
    public void loadLegalSealStatus(String groupId, boolean isFirst) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getLegalSealStatus(groupId)
                .subscribeWith(new DisposableSubscriber<LegalSealStatus>() {
                    @Override
                    public void onNext(LegalSealStatus legalSealStatus) {
                        if (isFirst) {
                            mRootView.hideLoading();
                            mRootView.showLegalSealStatus(legalSealStatus);
                        } else {
                            // An audit status of "01" maps to 4, and any other value, including
                            // null, maps to 0. For example, "02" gives 0.
                            mRootView.setLegalSealStatus("01".equals(legalSealStatus.getAuditStatus()) ? 4 : 0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On refresh loads a failure leaves the view untouched: no message is
                        // shown and the loading state is not changed.
                        if (isFirst) {
                            mRootView.hideLoading();
                            mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        }
                    }
                }));
    }

    /**
     * Asks for the apply status of the given org, enterprise id and type, and returns the result
     * to the view along with the same type. Both dialog flows below call this method, and they
     * pass the group id as enterpriseId.
     */
    public void applyOrgSeal(String orgId, String enterpriseId, String type) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgId, enterpriseId, type).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {
                mRootView.hideLoading();
                mRootView.onApplySuccess(applyStatusBean, type);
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

    public void loadOrgInfo(String groupId) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(groupId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Failures go to showOrgInfoError rather than showMessage, which gives the
                        // view a separate error path for org info.
                        mRootView.showOrgInfoError(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    public void loadSealList(String groupId) {
        // Unlike the org info call, this method never touches the loading indicator.
        addSubscribe(mModel.getSealList(groupId).subscribeWith(
                new DisposableSubscriber<List<SealInfoBean>>() {
                    @Override
                    public void onNext(List<SealInfoBean> sealInfoBeans) {
                        mRootView.showSealList(sealInfoBeans);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error page and the message both get the same converted text, and
                        // handleException runs once for each.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * 读取企业授权信息
     */
    public void checkAuthExpired(OrgInfoBean orgInfoBean) {
        // orgInfoBean must be non-null, because its org id is read before the request starts.
        // Request failures are ignored, so a failed check shows nothing.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(orgInfoBean.getOrgId())
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                        // The dialog is due in three cases. First, an org manager whose main
                        // manager authorization expired, unless they are also a group manager
                        // whose manager authorization is still valid. Second, an org manager whose
                        // legal seal authorization expired. Third, a group manager who is not an
                        // org manager and whose manager authorization expired. Example: org
                        // manager "01", group manager "01", main expired, manager not expired,
                        // legal seal not expired; no case matches, so no dialog appears.
                        if (("01".equals(orgInfoBean.getIsOrgManager()) &&
                                orgAuthTimeDetail.getMainManagerIsExpired() &&
                                (!"01".equals(orgInfoBean.getIsGroupManager()) ||
                                        "01".equals(orgInfoBean.getIsGroupManager()) &&
                                                orgAuthTimeDetail.getManagerIsExpired())) ||
                                ("01".equals(orgInfoBean.getIsOrgManager()) && orgAuthTimeDetail.getLegalSealIsExpired()) ||
                                ("01".equals(orgInfoBean.getIsGroupManager()) && !"01".equals(orgInfoBean.getIsOrgManager()) && orgAuthTimeDetail.getManagerIsExpired())) {
                            // A user whose isOrgLegal flag is "01" never sees the dialog,
                            // whichever case matched.
                            if (!"01".equals(orgInfoBean.getIsOrgLegal())) {
                                showAuthExpiredDialog(orgInfoBean, orgAuthTimeDetail);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * 组织成员提示对话框
     */
    private void showAuthExpiredDialog(OrgInfoBean orgInfoBean, OrgAuthTimeDetail orgAuthTimeDetail) {
        OrgSealListAuthExpiredDialog dialog = new OrgSealListAuthExpiredDialog(mRootView.getActivity(), orgInfoBean, orgAuthTimeDetail);
        // The listener receives the apply type chosen in the dialog and starts an apply request
        // for this same org.
        dialog.setListener(applyType -> {
            applyOrgSealForInfo(orgInfoBean, applyType);
        });
        dialog.show();
    }

    private void applyOrgSealForInfo(OrgInfoBean orgInfoBean, String applyType) {
        // The org's group id fills the enterpriseId argument of applyOrgSeal.
        applyOrgSeal(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), applyType);
    }

    /**
     * ZTBAuthSubscriber splits the outcome into three branches: expired authorization, an error
     * that already carries a ready message, and success. groupId is used only on the expired
     * branch.
     */
    public void deleteSeal(String orgId, String sealId, String groupId) {
        mRootView.showLoading();
        addSubscribe(mModel.deleteSeal(orgId, sealId)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        showAuthExpiredAlert(authExpiredResult, orgId, groupId);
                    }

                    @Override
                    public void _onError(String msg) {
                        mRootView.hideLoading();
                        mRootView.showMessage(msg);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult authExpiredResult) {
                        // On success the view reloads its seal list before the confirmation
                        // message appears.
                        mRootView.hideLoading();
                        // 刷新页面
                        mRootView.refreshSealList();
                        mRootView.showMessage("删除成功");
                    }
                }));
    }

    /**
     * The alert shows the server's message. The negative button only closes it, while the positive
     * button starts a new apply request for the same org and group.
     */
    private void showAuthExpiredAlert(AuthExpiredResult authExpiredResult, String orgId, String groupId) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(authExpiredResult.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // The expiry code picks the apply type: CODE_6001 gives CODE_01, CODE_6002
                    // gives CODE_00, and any other code, including null, gives CODE_02.
                    if (ResultCodes.CODE_6001.equals(authExpiredResult.getCode())) {
                        applyOrgSeal(orgId, groupId, ResultCodes.CODE_01);
                    } else if (ResultCodes.CODE_6002.equals(authExpiredResult.getCode())) {
                        applyOrgSeal(orgId, groupId, ResultCodes.CODE_00);
                    } else {
                        applyOrgSeal(orgId, groupId, ResultCodes.CODE_02);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void loadOrgSealList(String keyword) {
        addSubscribe(mModel.getOrgSealList(keyword).subscribeWith(
                new DisposableSubscriber<OrgSealListMsgBean>() {
                    @Override
                    public void onNext(OrgSealListMsgBean orgSealListMsgBean) {
                        // Only a status of "01" shows the returned message list. Any other status,
                        // and any request failure, ends in the empty list view, so the user is
                        // never told about an error here.
                        if ("01".equals(orgSealListMsgBean.getStatus())) {
                            mRootView.showOrgSealList(orgSealListMsgBean.getMessage());
                        } else {
                            mRootView.showEmptySealList();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showEmptySealList();
                    }
                }));
    }
}
