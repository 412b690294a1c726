/*
 * Turns a scanned QR string into navigation. requestQrCode asks the model for the code's details,
 * routeByQrType separates action codes from invitation codes, and routeByActionType maps an action
 * type to a target screen. A successful route passes the bean to the next screen as a serializable
 * extra and then finishes the scan activity. Unrecognised types show a message instead.
 */
package com.calreren.ztb.scan.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.QrCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import scancontract.ScanQrModel;
import scancontract.ScanQrView;

import router.RouteNavigator;

/**
 * 扫码
 */
public class ScanPresenter extends BasePresenter<ScanQrModel, ScanQrView> {

    public ScanPresenter(ScanQrModel model, ScanQrView rootView) {
        super(model, rootView);
    }

    /**
     * 请求二维码
     */
    public void requestQrCode(String qrCode) {
        // Loading is hidden on the first result and on error, before routing or reporting.
        mRootView.showLoading();
        addSubscribe(mModel.getQrCodeInfo(qrCode)
                .subscribeWith(new DisposableSubscriber<QrCodeBean>() {
                    @Override
                    public void onNext(QrCodeBean qrCodeBean) {
                        mRootView.hideLoading();
                        routeByQrType(qrCodeBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        // Restarting the scan lets the user try another code after a failed
                        // lookup.
                        mRootView.restartScan();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 根据二维码类型分发二维码
     */
    private void routeByQrType(QrCodeBean qrCodeBean) {
        // Only qrType "01" and "03" are handled. Any other value shows a message and restarts the
        // scan.
        switch (qrCodeBean.getQrType()) {
            case "01":
                routeByActionType(qrCodeBean.getQrCodeAction());
                break;
            case "03":
                navigateToInvite(qrCodeBean.getQrCodeInvite());
                break;
            default:
                mRootView.showMessage("无法识别二维码");
                mRootView.restartScan();
                break;
        }
    }

    /**
     * 动作二维码
     */
    private void routeByActionType(QrCodeActionBean actionInfo) {
        // Example: actionType "03" selects /scan/ScanSignIdentityActivity, which receives the
        // whole action bean under the key qrCodeInfo.
        String path;
        switch (actionInfo.getActionType()) {
            case "01":
                //登录
                path = "/scan/ScanLoginIdentityActivity";
                break;
            case "02":
                //电子营业执照核验
                path = "/scan/ScanEIdIdentityActivity";
                break;
            case "03":
                //签名
                path = "/scan/ScanSignIdentityActivity";
                break;
            case "04":
                //撤销
                path = "/scan/ScanRevokeIdentityActivity";
                break;
            case "05":
                //加密
                path = "/scan/ScanEncryptIdentityActivity";
                break;
            case "06":
                //解密
                path = "/scan/ScanDecryptIdentityActivity";
                break;
            case "07":
                //消息签名
                path = "/scan/ScanMessageSignIdentityActivity";
                break;
            default:
                mRootView.showMessage("无法识别二维码");
                // Returning here skips both navigation and finishing, so the scan activity stays
                // open.
                return;
        }
        RouteNavigator.getInstance()
                .build(path)
                .withSerializable("qrCodeInfo", actionInfo)
                .navigation();
        // Finishing the scanner after starting the target removes it from the back stack, so
        // leaving the target screen does not return to it.
        mRootView.getActivity().finish();
    }

    /**
     * 邀请码
     *
     * @param inviteInfo 邀请信息
     */
    private void navigateToInvite(OrgReceiveInviteInfoBean inviteInfo) {
        // Invitations go to the organisation screen with the invite bean under the key inviteInfo;
        // as with action codes, the scanner then finishes.
        RouteNavigator.getInstance()
                .build("/org/OrgReceiveInviteActivity")
                .withSerializable("inviteInfo", inviteInfo)
                .navigation();

        mRootView.getActivity().finish();
    }
}
