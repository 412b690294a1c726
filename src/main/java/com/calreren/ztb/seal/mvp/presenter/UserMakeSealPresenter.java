/*
 * Runs the personal seal-making screen: it checks whether a seal already exists, loads the seal
 * types to choose from, and turns a drawn bitmap into a created seal. Creation is a chain of three
 * requests, each started from the previous one's onNext. First the model saves the bitmap and
 * emits a path, then the public service uploads that file, and finally the model creates the seal
 * from the first returned file id. The loading indicator is shown once at the start of the chain
 * and hidden by whichever step fails, while the success path ends by finishing the activity.
 */
package com.calreren.ztb.seal.mvp.presenter;

import android.graphics.Bitmap;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.MakeSealView;
import contract.UserMakeSealModel2;

/**
 * Presenter binding UserMakeSealModel2 to MakeSealView; mModel and mRootView are inherited from
 * BasePresenter and every request here is registered through addSubscribe.
 */
public class UserMakeSealPresenter extends BasePresenter<UserMakeSealModel2, MakeSealView> {
    public UserMakeSealPresenter(UserMakeSealModel2 model, MakeSealView rootView) {
        super(model, rootView);
    }

    /**
     * 查询是否已制作印章
     */
    public void checkSealMade() {
        mRootView.showLoading();
        addSubscribe(mModel.getSealMadeInfo().subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
            @Override
            public void onNext(OrgSealMadeBean bean) {
                // Only the exact string "01" counts as already made; null or any other value opens
                // the form, and putting the constant first keeps a null flag from throwing.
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
                // The failure is turned into display text by ZTBExceptionHelper.handleException
                // before it is shown.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }
        }));
    }

    public void uploadBitmap(Bitmap bitmap, String name) {
        mRootView.showLoading();
        // The model receives the view's activity together with the bitmap; the String it emits is
        // used as the file path for the upload step.
        addSubscribe(mModel.uploadBitmap(mRootView.getActivity(), bitmap).subscribeWith(new DisposableSubscriber<String>() {
            @Override
            public void onNext(String path) {
                // The upload is chained from inside this callback, so the loading shown above
                // stays up until a later step fails or the activity finishes; name is carried
                // through unchanged and ends up as the seal type.
                uploadSealImage(path, name);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // Any error while saving the bitmap shows the same fixed retry message rather than
                // the exception's text.
                mRootView.showMessage("上传失败，请重试");
            }
        }));
    }

    /**
     * 获取印章种类
     */
    public void loadSealTypes() {
        // Reads the dictionary list under the key "seal_type_person_make" from the shared public
        // service instead of the model; no loading indicator is shown for this request.
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("seal_type_person_make")
                        .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                            @Override
                            public void onNext(List<DictionaryBean> types) {
                                // The list is handed to the view first, then the content page is
                                // switched on.
                                mRootView.showSealTypes(types);
                                mRootView.showContentPage();
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The same converted text is computed twice, once for the message
                                // and once for the error page.
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                            }
                        })
        );
    }

    private void uploadSealImage(String path, String name) {
        // The upload body pairs the saved path with the field name "sealImage" and the caller's
        // name.
        UploadBatchBody uploadImageBean = new UploadBatchBody(path, "sealImage", name);
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().uploadFiles(uploadImageBean)
                        .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                            @Override
                            public void onNext(List<UploadFileResultBean> uploadFileResultBeanList) {
                                // Only the first result is used; a two-element list, for example,
                                // creates the seal from element 0's file id and ignores element 1.
                                if (uploadFileResultBeanList.size() > 0) {
                                    makeSeal(uploadFileResultBeanList.get(0).getFileId(), name);
                                } else {
                                    // An empty list is routed by calling this subscriber's own
                                    // onError directly, so it gets the same hide-loading and
                                    // message handling as a network failure.
                                    onError(new Throwable("上传失败，请重试"));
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
                        })
        );
    }

    /**
     * sealImage receives the uploaded file id and type receives the name originally given to
     * uploadBitmap.
     */
    private void makeSeal(String sealImage, String type) {
        addSubscribe(
                mModel.createSeal(sealImage, type)
                        .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult httpResult) {
                                // Success shows the message and then finishes the host activity,
                                // which ends the screen.
                                mRootView.showMessage("制作成功");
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
