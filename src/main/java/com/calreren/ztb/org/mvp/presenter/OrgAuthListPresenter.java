/*
 * Backs an authorisation-record list screen: it loads records, cancels a record and checks whether
 * the organisation's authorisation has expired. An expired result opens a confirm dialog. Its
 * positive button maps the server's result code to a fromType and calls navigateAuthPage, which
 * asks the org service for the apply status and routes to either the update page or the
 * update-review page. Requests are built on OrgApplyAuthApi or ZTBServiceProvider services and
 * registered through addSubscribe. Outcomes are reported back through OrgApplyAuthRecordView.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

import app.contract.OrgApplyAuthApi;
import app.contract.OrgApplyAuthRecordView;

public class OrgAuthListPresenter extends BasePresenter<OrgApplyAuthApi, OrgApplyAuthRecordView> {

    public OrgAuthListPresenter(OrgApplyAuthApi model, OrgApplyAuthRecordView rootView) {
        super(model, rootView);
    }

    /**
     * Builds the alert on the view's activity with the server's message as its body. The cancel
     * button has no listener, so it only closes the dialog. result and orgInfo are captured by the
     * click listener and read only when the positive button is pressed.
     */
    private void showUpdateDialog(AuthExpiredResult result, OrgInfoBean orgInfo) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Code mapping: CODE_6001 gives fromType CODE_01, CODE_6002 gives CODE_00,
                        // and any other code gives CODE_02.
                        if (ResultCodes.CODE_6001.equals(result.getCode())) {
                            navigateAuthPage(orgInfo, ResultCodes.CODE_01);
                        } else if (ResultCodes.CODE_6002.equals(result.getCode())) {
                            navigateAuthPage(orgInfo, ResultCodes.CODE_00);
                        } else {
                            navigateAuthPage(orgInfo, ResultCodes.CODE_02);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows loading, then queries the expiry record for orgId. Each of the three overrides hides
     * loading first. An expired result opens the update dialog, an error shows its text, and a
     * normal result shows a success message and calls showAuthRecordEmpty.
     */
    public void checkAuthExpired(OrgInfoBean orgInfo, String orgId) {
        mRootView.showLoading();

        addSubscribe(mModel.queryAuthExpiredRecord(orgId).subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
            @Override
            public void _onAuthExpired(AuthExpiredResult result) {
                mRootView.hideLoading();
                showUpdateDialog(result, orgInfo);
            }

            @Override
            public void _onError(String error) {
                mRootView.hideLoading();
                mRootView.showMessage(error);
            }

            @Override
            public void _onNext(AuthExpiredResult result) {
                mRootView.hideLoading();
                mRootView.showMessage("操作成功");
                mRootView.showAuthRecordEmpty();
            }
        }));
    }

    /**
     * Sends orgId and groupId from orgInfo plus fromType to the org service. This method does not
     * show a loading indicator itself, though both callbacks hide one.
     */
    public void navigateAuthPage(final OrgInfoBean orgInfo, String fromType) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus
                (orgInfo.getOrgId(), orgInfo.getGroupId(), fromType).subscribeWith
                (new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        // An audit status of "-1" or "01" routes to OrgUpdateAuthActivity. Any
                        // other value, including null, routes to OrgUpdateAuthReviewActivity. Both
                        // pages get orgInfo as a Serializable extra and fromType as a string
                        // extra, so OrgInfoBean has to remain Serializable for withSerializable to
                        // accept it.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            ARouter.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfo).withString("fromType", fromType).navigation();
                        } else {
                            ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo).withString("fromType", fromType).navigation();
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
     * The filters go unchanged to queryOrgApplyAuthRecords, and the returned list is handed whole
     * to the view. No loading indicator is touched. Errors show both the error page and a message.
     */
    public void loadAuthRecords(String orgId, String projectId, String authType, int authProgress, String sortType) {
        addSubscribe(mModel.queryOrgApplyAuthRecords(orgId, projectId, authType, authProgress, sortType).subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordBean>>() {
            @Override
            public void onNext(List<OrgApplyAuthRecordBean> orgApplyAuthRecordBeans) {
                mRootView.showOrgApplyAuthRecords(orgApplyAuthRecordBeans);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Identical to loadAuthRecords except that it calls queryOrgApplyAuthRecordsPage. Both feed
     * showOrgApplyAuthRecords, so the view receives both kinds of list through the same method.
     */
    public void loadAuthHistory(String orgId, String projectId, String authType, int authProgress, String sortType) {
        addSubscribe(mModel.queryOrgApplyAuthRecordsPage(orgId, projectId, authType, authProgress, sortType).subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordBean>>() {
            @Override
            public void onNext(List<OrgApplyAuthRecordBean> orgApplyAuthRecordBeans) {
                mRootView.showOrgApplyAuthRecords(orgApplyAuthRecordBeans);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Cancels the record identified by authId through cancelAuthRecord. On success it shows the
     * same message and calls showAuthRecordEmpty, as checkAuthExpired's normal result does.
     * hideLoading is called here but showLoading is not, so the caller starts the indicator.
     */
    public void submitAuthAction(String authId) {
        addSubscribe(mModel.cancelAuthRecord(authId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                mRootView.showMessage("操作成功");
                mRootView.showAuthRecordEmpty();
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
}
