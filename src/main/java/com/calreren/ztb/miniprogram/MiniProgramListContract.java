/*
 * Defines the MVP contract for the application list. View adds getAppListSuccess and a few
 * overloads (showLoading with a message, showLoadingPage, showTips with a source) to the BaseView
 * methods it redeclares. Model only redeclares finish from BaseModel2.
 */
package com.calreren.ztb.miniprogram;

import android.app.Activity;

import com.calreren.ztb.common.bean.ApplicationCenterBean;

import base.BaseView;

import base.BaseModel2;

public interface MiniProgramListContract {
    interface View extends BaseView {
        @Override
        Activity getActivity();

        /**
         * Called by the presenter with each page of applications fetched from the server.
         */
        void getAppListSuccess(ApplicationCenterBean applicationCenterBean);

        @Override
        void showMessage(String message);

        @Override
        void showLoading();

        void showLoading(String message);

        @Override
        void hideLoading();

        @Override
        void showContentPage();

        void showLoadingPage();

        @Override
        void showErrorPage(String message);

        @Override
        void showEmptyPage();

        @Override
        void showTips(String message);


        void showTips(String from, String message);

        @Override
        void showErrorConfirmDialog(String message);
    }

    interface Model extends BaseModel2 {
        @Override
        void finish();
    }
}
