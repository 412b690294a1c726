/*
 * Saves a previewed image to the album off the calling thread. savePreviewImage wraps
 * saveImageToAlbum in a Flowable. That method loads the bitmap, adds a watermark, writes the image
 * as a PNG and emits the saved path. Success and failure each end in a message on the view.
 */
package com.calreren.ztb.common.mvp.presenter;

import android.graphics.Bitmap;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import commonview.AboutUsView;
import contract.CommonModelContract;

import tools.BitmapSaver;

import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.RxTransformers;

/**
 * 描述:图片预览
 */
public class PreviewImagePresenter extends BasePresenter<CommonModelContract,AboutUsView>{
    /**
     * 构造器
     *
     * @param view 视图
     */
    public PreviewImagePresenter(AboutUsView view) {
        super(view);
    }

    public void savePreviewImage(String picPath) {
        // BUFFER is given as the backpressure strategy, though at most one path is ever emitted.
        // Flowable.create turns an exception thrown inside the lambda into onError.
        addSubscribe(Flowable.<String>create(
                        emitter -> saveImageToAlbum(picPath, emitter),
                        BackpressureStrategy.BUFFER)
                .compose(RxTransformers.schedulerTransformer())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String filePath) {
                        mRootView.showMessage("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage("");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 保存图片到相册
     * @param picPath 图片路径
     * @param emitter 发射器
     */
    private void saveImageToAlbum(String picPath, FlowableEmitter emitter) throws Throwable {
        // Needs an attached view, because mRootView.getActivity() is used both to load the bitmap
        // and to save it.
        Bitmap bitmap = AppUtils.addWatermark(ImageLoader.getInstance().loadBitmap(mRootView.getActivity(),picPath));
        // The name is the current epoch milliseconds plus .png, so 1234 gives 1234.png, and two
        // saves within the same millisecond produce the same name.
        String fileName = System.currentTimeMillis() + ".png";
        String filePath = BitmapSaver.save(mRootView.getActivity(), fileName, bitmap);
        // Exactly one path is emitted and then completion follows; onNext in savePreviewImage does
        // not use the path value.
        emitter.onNext(filePath);
        emitter.onComplete();
    }




}
