/*
 * Downloads a PDF with OkHttpUtils into the activity's shared data directory, sends the stored
 * user token as the Blade-Auth header, and reports the outcome to a PdfView. openPdf and
 * downloadPdf build the same request. They differ only in the callback's openOnComplete flag and
 * in downloadPdf's NO_CACHE mode. The inner PdfDownloadCallback computes the target path once and
 * then either shows the PDF or announces the finished download.
 */
package com.calreren.ztb.common.mvp.presenter;

import android.util.Log;

import com.lzy.okhttputils.cache.CacheMode;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.service.IUserService;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import java.io.File;

import com.lzy.okhttputils.callback.FileCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import com.calreren.ztb.common.mvp.model.PreviewPdfModel;
import contract.PdfView;

import app.common.AppDirectories;

import utils.SpUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;

public class PreviewPdfPresenter extends BasePresenter<PreviewPdfModel, PdfView> {

    IUserService userService;

    /**
     * Inner class so that it can reach the presenter's mRootView; each instance serves one
     * request.
     */
    private class PdfDownloadCallback extends FileCallback {

        private String filePath;
        // 为 true 时下载完成后直接打开预览
        private boolean openOnComplete;

        public PdfDownloadCallback(String destFileDir, String destFileName, boolean openOnComplete) {
            super(destFileDir, destFileName);
            // Joins the directory and the name, so /share and a.pdf give /share/a.pdf, which is
            // the path handed to the view on success.
            filePath = destFileDir + File.separator + destFileName;
            this.openOnComplete = openOnComplete;
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            Log.e("downloadPreviewFile", "" + currentSize);
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            // Every view call is skipped when mRootView is null.
            if (mRootView != null) {
                // onOpenPdfFailed is called only in open mode; both modes then hide loading and
                // show a message.
                if (openOnComplete) {
                    mRootView.onOpenPdfFailed();
                }
                mRootView.hideLoading();
                mRootView.showMessage("");
            }
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            if (mRootView != null) {
                // Open mode hands the path to showPdf without calling hideLoading. Download mode
                // hides loading and reports the path through onPdfDownloaded.
                if (openOnComplete) {
                    mRootView.showPdf(filePath);
                } else {
                    mRootView.hideLoading();
                    mRootView.onPdfDownloaded(filePath);
                }
            }
        }
    }

    /**
     * 构造器
     *
     * @param view 视图
     */
    public PreviewPdfPresenter(PdfView view) {
        super(view);

        userService = ZTBServiceProvider.getInstance().getUserService();
    }


    public void openPdf(String pdfUrl, String fileName) {
        // mRootView must be non-null here, because the target directory is resolved from its
        // activity.
        String dirPath = AppDirectories.getInstance().getShareDataDirectory(mRootView.getActivity());
        // The token is read from shared preferences under sp_user_token on every call, and the
        // request is tagged pdf.
        BaseRequest request = OkHttpUtils.get(pdfUrl)
                .tag("pdf").headers("Blade-Auth",  SpUtils.getString(BaseApplication.getContext(), "sp_user_token"));
        request.headers("X-APP-TYPE", "");
        request.execute(new PdfDownloadCallback(dirPath, fileName, true));
    }




    public void downloadPdf(String pdfUrl, String fileName) {
        String dirPath = AppDirectories.getInstance().getShareDataDirectory(mRootView.getActivity());
        BaseRequest request = OkHttpUtils.get(pdfUrl).tag("pdf").headers("Blade-Auth",  SpUtils.getString(BaseApplication.getContext(), "sp_user_token"));
        request.headers("X-APP-TYPE", "");
        // Unlike openPdf, this request sets CacheMode.NO_CACHE before it executes, and its
        // callback reports completion instead of opening the file.
        request.cacheMode(CacheMode.NO_CACHE).execute(new PdfDownloadCallback(dirPath, fileName, false));
    }


}
