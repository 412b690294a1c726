/*
 * Activity shell that puts a title bar and a loading page into a common base layout. Subclasses
 * switch that page between loading, content, error and empty states. The loading page wraps the
 * subclass content view, and when a reload is requested it calls onReloadData, which reruns
 * initData. onResume tells the first resume from later ones and calls onResumeRefresh only on
 * returns.
 */
package com.calreren.ztb.common.base.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.calreren.ztb.common.widget.ZTBLoadingPage;
import com.calreren.ztb.widget.LoadingPage;
import com.calreren.ztb.widget.ZTBTitleBar;

import app.dialog.binding.CommonActivityBaseBinding;

import mvp.IPresenter;

public abstract class ZTBBaseLoadingPageActivity<P extends IPresenter> extends ZTBBaseActivity<P> {

    protected LoadingPage mLoadingPage;
    protected CommonActivityBaseBinding activityBaseBinding;
    protected boolean isFirstResume = true;
    private ZTBTitleBar titleBar;

    protected abstract String getPageTitle();

    @Override
    protected void createContentView() {
        // Replaces the plain content view set by the parent; it runs inside
        // ZTBBaseActivity.onCreate before initView.
        activityBaseBinding = CommonActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(activityBaseBinding.getRoot());
        activityBaseBinding.flContent.addView(createLoadingPage());
        titleBar = createTitleBarView();
        if (titleBar != null) activityBaseBinding.flTitleBar.addView(titleBar);
    }

    protected View createLoadingPage() {
        mLoadingPage = new ZTBLoadingPage(this) {
            @Override
            protected void onReloadRequested() {
                ZTBBaseLoadingPageActivity.this.onReloadData();
            }

            @Override
            protected View getLayoutView() {
                return ZTBBaseLoadingPageActivity.this.getContentView();
            }
        };
        return mLoadingPage;
    }

    protected ZTBTitleBar createTitleBarView() {
        return new ZTBTitleBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already built the title bar through
        // createContentView.
        titleBar.setTitleText(getPageTitle());
    }

    protected void onReloadData() {
        initData();
    }

    public void showLoadingPage() {
        if (mLoadingPage != null) {
            mLoadingPage.showLoading();
        }
    }

    public void showContentPage() {
        if (mLoadingPage != null) {
            mLoadingPage.showSuccess();
        }
    }

    public void showErrorPage(String errorMsg) {
        if (mLoadingPage != null) {
            mLoadingPage.showError(errorMsg);
        }
    }

    public void showEmptyPage() {
        if (mLoadingPage != null) {
            mLoadingPage.showEmpty();
        }
    }

    protected void setEmptyContent(int iconRes, String emptyContent) {
        // No null check: these setters need createContentView to have set mLoadingPage first.
        this.mLoadingPage.setEmptyContent(iconRes, emptyContent);
    }

    protected void setEmptyContent(int iconRes, int emptyContentRes) {
        this.mLoadingPage.setEmptyContentRes(iconRes, emptyContentRes);
    }

    protected void setErrorContent(int iconRes, String errorContent) {
        this.mLoadingPage.setErrorIconAndMessage(iconRes, errorContent);
    }

    public ZTBTitleBar getTitleBar() {
        return this.titleBar;
    }

    protected void onResumeRefresh() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, which follows onCreate where initData has just run; every later
        // resume calls onResumeRefresh.
        if (!isFirstResume) {
            onResumeRefresh();
        }
        isFirstResume = false;
    }
}
