/*
 * Runs the seal-scanning screen through UserScanSealModel2 and ScanSealView. It loads seal types,
 * checks by org id whether a seal already exists, turns a bitmap into a scanned file path,
 * recognizes text from a path, and creates a seal from an uploaded image. Each operation is one
 * subscription registered with addSubscribe, and the upload continues from its onNext into
 * makeSeal. Loading is shown by checkSealMade, scanBitmap and uploadSealImage, and every error
 * handler except the one in loadSealTypes hides it.
 */
package com.calreren.ztb.seal.mvp.presenter;

import android.graphics.Bitmap;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import org.opencv.android.OpenCVLoader;

import contract.ScanSealView;
import contract.UserScanSealModel2;

public class UserScanSealPresenter extends BasePresenter<UserScanSealModel2, ScanSealView> {
    public UserScanSealPresenter(UserScanSealModel2 model, ScanSealView rootView) {
        super(model, rootView);
        // Initializes OpenCV each time a presenter is constructed, before any request can run; the
        // boolean that initDebug returns is not used.
        OpenCVLoader.initDebug();
    }

    /**
     * 加载印章种类
     */
    public void loadSealTypes() {
        addSubscribe(
                mModel.getSealTypes().subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
                    @Override
                    public void onNext(List<SealTypeBean> sealTypes) {
                        mRootView.showSealTypes(sealTypes);
                        mRootView.showContentPage();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error page is set before the message, and the exception is converted
                        // separately for each.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                })
        );
    }

    /**
     * 查询是否已制作印章
     */
    public void checkSealMade(String orgId) {
        mRootView.showLoading();
        // orgId is handed to the model unchanged to scope the lookup.
        addSubscribe(mModel.getSealMadeInfo(orgId).subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
            @Override
            public void onNext(OrgSealMadeBean bean) {
                // Only "01" takes the made branch; null or any other value shows the form, with
                // the loading indicator left as it is.
                if ("01".equals(bean.getIsMadeSeal())) {
                    mRootView.hideLoading();
                    mRootView.showSealMade();
                } else {
                    mRootView.showMakeSealForm();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }
        }));
    }

    /**
     * 识别印章
     */
    public void recognizeSeal(int sealType, String path) {
        // No loading indicator is shown when this starts, yet both the success and error callbacks
        // hide one.
        addSubscribe(
                mModel.recognizeSeal(mRootView.getActivity(), sealType, path)
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String info) {
                                // The recognized text is shown before loading is hidden, and each
                                // emitted String repeats both calls.
                                mRootView.showRecognizedText(info);
                                mRootView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                // Recognition failures show a fixed retry message instead of the
                                // exception text.
                                mRootView.showMessage("扫描失败，请重试");
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    /**
     * 扫描图片
     */
    public void scanBitmap(Bitmap bitmap, String type) {
        mRootView.showLoading();
        addSubscribe(
                mModel.scanBitmap(mRootView.getActivity(), bitmap, type)
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String path) {
                                // Loading stays shown after a successful scan; only the error path
                                // hides it here.
                                mRootView.showScanResult(path);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                mRootView.showMessage("扫描失败，请重试");
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    /**
     * 上传印章图片
     */
    public void uploadSealImage(String path, String name) {
        mRootView.showLoading();
        // The body is built the same way as on the make screen: the path, the field name
        // "sealImage" and the caller's name.
        UploadBatchBody uploadImageBean = new UploadBatchBody(path, "sealImage", name);
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().uploadFiles(uploadImageBean)
                        .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                            @Override
                            public void onNext(List<UploadFileResultBean> uploadFileResultBeanList) {
                                if (uploadFileResultBeanList.size() > 0) {
                                    // Takes the first upload result's file id; the name given here
                                    // becomes the type argument of makeSeal.
                                    makeSeal(uploadFileResultBeanList.get(0).getFileId(), name);
                                } else {
                                    // An empty result list calls this subscriber's onError
                                    // directly, sharing its hide-loading and message handling.
                                    onError(new Throwable("上传失败，请重试"));
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }
                        })
        );
    }

    /**
     * 制作印章
     */
    private void makeSeal(String fileId, String type) {
        // Private step reached only from uploadSealImage's onNext, so the loading shown there is
        // still active.
        addSubscribe(
                mModel.createSeal(fileId, type)
                        .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult httpResult) {
                                mRootView.showMessage("制作成功");
                                // Finishing the activity ends the screen right after the success
                                // message.
                                mRootView.getActivity().finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
