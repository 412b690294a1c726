/*
 * Supports the invite-member screen. It builds a QR code image for an enterprise id, loads invite
 * details by invite code, and writes a QR bitmap to storage. loadQrCode uses the shared scan
 * service and loadInviteInfo uses the model, and both push their results to OrgInviteQrView.
 * saveQrCodeAsync wraps writeBitmapToFile in a Flowable and applies
 * RxTransformers.schedulerTransformer before subscribing. All subscriptions go through
 * addSubscribe.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.graphics.Bitmap;

import app.util.RxTransformers;
import app.contract.OrgInviteInfoModel;
import app.contract.OrgInviteQrView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgInviteInfoBean;

import tools.BitmapSaver;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * 组织邀请成员 Presenter
 */
public class OrgInviteMemberPresenter extends BasePresenter<OrgInviteInfoModel, OrgInviteQrView> {

    public OrgInviteMemberPresenter(OrgInviteInfoModel model, OrgInviteQrView rootView) {
        super(model, rootView);
    }

    /**
     * 加载二维码并展示
     */
    public void loadQrCode(String enterpriseId) {
        // The QR code is requested at a fixed 200 by 200 size. The success path only shows the
        // bitmap and does not hide loading; only the error path does.
        addSubscribe(ZTBServiceProvider.getInstance()
                .getScanService()
                .createQrCode(enterpriseId, 200, 200)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        mRootView.showQrCode(bitmap);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 根据邀请码加载邀请信息
     */
    public void loadInviteInfo(String inviteCode) {
        addSubscribe(mModel.getOrgInviteInfoByCode(inviteCode)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgInviteInfoBean>() {
                    @Override
                    public void onNext(OrgInviteInfoBean data) {
                        mRootView.hideLoading();
                        mRootView.showInviteInfo(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                        // A failure both shows the message and switches the view to its error
                        // page, so the screen does not stay on empty invite details.
                        mRootView.showErrorPage("");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 异步保存二维码图片
     */
    public void saveQrCodeAsync(Bitmap bitmap) {
        // Flowable.create catches anything thrown by writeBitmapToFile and routes it to onError.
        // BUFFER is enough because the source emits at most one path before completing.
        addSubscribe(Flowable.<String>create(
                        emitter -> writeBitmapToFile(bitmap, emitter),
                        BackpressureStrategy.BUFFER)
                .compose(RxTransformers.<String>schedulerTransformer())
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }

                    // Unlike onNext, this branch does not hide the loading indicator.
                    @Override
                    public void onError(Throwable error) {
                        mRootView.showMessage("");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Runs inside the Flowable's subscribe callback, using the view's activity as the context for
     * BitmapSaver. It emits whatever path BitmapSaver.save returns and then completes, so exactly
     * one onNext precedes onComplete when saving succeeds.
     */
    private void writeBitmapToFile(Bitmap bmp, FlowableEmitter<String> s) throws Throwable {
        // Putting the current time in milliseconds into the file name keeps successive saves
        // apart, unless two happen within the same millisecond.
        String path = "" + System.currentTimeMillis() + ".png";
        s.onNext(BitmapSaver.save(mRootView.getActivity(), path, bmp));
        s.onComplete();
    }

}
