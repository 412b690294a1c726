/*
 * Lets the user pick a log date and upload that day's log. loadLogDates asks LogManager for the
 * available dates and hands them to the view; uploadLogsForDate asks LogManager for the file of
 * one date and passes each emitted file to uploadLogFile, which posts it through the model as a
 * multipart part. Failures while reading dates or files are only logged through LogManager and
 * never reach the view, while upload failures hide loading and show a message.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.FileUploadApi;
import contract.DateSelectView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.Date;
import java.util.List;

import logging.LogManager;

import okhttp3.MultipartBody;

public class UploadLogPresenter extends BasePresenter<FileUploadApi, DateSelectView> {

    public UploadLogPresenter(FileUploadApi model, DateSelectView rootView) {
        super(model, rootView);
    }

    public void loadLogDates() {
        addSubscribe(LogManager.getLogDates().subscribeWith(new DisposableSubscriber<List<Date>>() {
            @Override
            public void onNext(List<Date> dates) {
                mRootView.showDates(dates);
            }

            @Override
            public void onError(Throwable t) {
                // Only the throwable's message is logged; the view is not told, so the date list
                // simply stays as it was.
                LogManager.logError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void uploadLogsForDate(Date date) {
        addSubscribe(LogManager.getLogFile(date).subscribeWith(new DisposableSubscriber<File>() {
            @Override
            public void onNext(File file) {
                // Each file emitted for the date starts its own upload request, so several emitted
                // files mean several uploads.
                uploadLogFile(file);
            }

            @Override
            public void onError(Throwable t) {
                LogManager.logError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void uploadLogFile(File logFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), logFile);
        // The part uses the form field name "file" and carries the local file name as its
        // filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", logFile.getName(), requestBody);
        addSubscribe(
                mModel.uploadFile(body).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        // LogManager is notified before the view is, so onLogUploaded runs before
                        // showResult receives the server result.
                        LogManager.getInstance().onLogUploaded();
                        mRootView.showResult(result);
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
}
