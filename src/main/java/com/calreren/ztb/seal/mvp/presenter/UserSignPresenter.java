/*
 * Creates a handwritten signature. checkSignMade calls the view's submitSignature when none exists
 * yet, and uploadBitmap starts a three-step chain. The model saves the bitmap to a path, then the
 * public service uploads it under the field name "sealImage" with the fixed name "01", and finally
 * the model creates the signature from the first returned file id. Messages go through ToastUtils2
 * on the view's activity rather than the view's showMessage, and success opens a dialog whose
 * button finishes the activity.
 */
package com.calreren.ztb.seal.mvp.presenter;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;

import tools.ToastUtils2;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.UserSignModel2;
import contract.UserSignView;

public class UserSignPresenter extends BasePresenter<UserSignModel2, UserSignView> {
    public UserSignPresenter(UserSignModel2 model, UserSignView rootView) {
        super(model, rootView);
    }

    /**
     * 上传签名图片
     */
    public void uploadBitmap(Bitmap bitmap) {
        // Loading shown here lasts through all three steps and is hidden only by an error handler.
        mRootView.showLoading();
        addSubscribe(
                mModel.uploadBitmap(mRootView.getActivity(), bitmap).subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        // Continues the chain from inside onNext with the saved path.
                        uploadSignImage(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Save failures show a fixed retry toast rather than the exception text.
                        ToastUtils2.show(mRootView.getActivity(), "上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * 查询是否已制作签名
     */
    public void checkSignMade() {
        mRootView.showLoading();
        addSubscribe(mModel.getSealMadeInfo().subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
            @Override
            public void onNext(OrgSealMadeBean bean) {
                // Only the exact string "01" means already made; any other value, including null,
                // asks the view to submit the signature and keeps loading on.
                if ("01".equals(bean.getIsMadeSeal())) {
                    mRootView.hideLoading();
                    mRootView.showSealMade();
                } else {
                    mRootView.submitSignature();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                ToastUtils2.show(mRootView.getActivity(), ZTBExceptionHelper.handleException(e));
            }
        }));
    }

    /**
     * 上传印章图片
     */
    private void uploadSignImage(String path) {
        // Unlike the seal presenters, the name is fixed to "01" here, so no caller value is sent.
        UploadBatchBody uploadImageBean = new UploadBatchBody(path, "sealImage", "01");
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().uploadFiles(uploadImageBean)
                        .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                            @Override
                            public void onNext(List<UploadFileResultBean> uploadFileResultBeanList) {
                                if (uploadFileResultBeanList.size() > 0) {
                                    // Only element 0's file id is used, and any extra results are
                                    // ignored.
                                    makeSign(uploadFileResultBeanList.get(0).getFileId());
                                } else {
                                    // An empty list reuses this subscriber's onError by calling it
                                    // directly, so the toast is built from that Throwable.
                                    onError(new Throwable("上传失败，请重试"));
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                ToastUtils2.show(mRootView.getActivity(), ZTBExceptionHelper.handleException(e));
                            }
                        })
        );
    }

    /**
     * 制作印章
     */
    private void makeSign(String fileId) {
        // Reached only from uploadSignImage's onNext; fileId is passed to createSign unchanged.
        addSubscribe(
                mModel.createSign(fileId)
                        .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult httpResult) {
                                // The dialog is built on the activity with ratio 40 and a single
                                // confirm button; the activity closes only when that button is
                                // pressed, not when the dialog appears.
                                new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                                        .setTitle("制作成功")
                                        .setDialogRatio(40)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mRootView.getActivity().finish();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                // Failures hide loading and toast the converted exception.
                                ToastUtils2.show(mRootView.getActivity(), ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
