/*
 * Wraps a subclass's content view in a LoadingPage with loading, empty, error and success states,
 * placed under an optional ZTBTitleBar inside a CommonActivityBaseBinding layout. createRootView
 * inflates the binding, adds the result of createLoadingPage to flContent and the title bar to
 * flTitleBar. The show*Page methods switch the LoadingPage state and do nothing while loadingPage
 * is null.
 */
package com.calreren.ztb.common.base.mvp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.binding.CommonActivityBaseBinding;

import com.calreren.ztb.common.widget.ZTBLoadingPage;
import com.calreren.ztb.widget.LoadingPage;
import com.calreren.ztb.widget.ZTBTitleBar;

import mvp.IPresenter;

/**
 * 描述：带loadingPage的页面基类
 */

public abstract class ZTBBaseLoadingPageFragment<P extends IPresenter> extends BaseMvpFragment<P> {

    /**
     * Set by createLoadingPage; an override of that method has to assign it itself, as
     * ZTBBaseListFragment does.
     */
    protected LoadingPage loadingPage;
    protected CommonActivityBaseBinding binding;
    /**
     * Held from createRootView; getTitleBar returns null before that or when createTitleBar
     * returns null.
     */
    private ZTBTitleBar titleBar;

    protected View createLoadingPage() {
        // A reload request from the loading page re-runs initData, and its content is the view
        // from getContentView.
        loadingPage = new ZTBLoadingPage(getContext()) {
            @Override
            protected void onReloadRequested() {
                ZTBBaseLoadingPageFragment.this.initData();
            }

            @Override
            protected View getLayoutView() {
                return ZTBBaseLoadingPageFragment.this.getContentView();
            }
        };
        return loadingPage;
    }

    protected ZTBTitleBar createTitleBar() {
        // An override may return null to leave out the title bar, since createRootView checks for
        // it.
        ZTBTitleBar titleBar = new ZTBTitleBar(context);
        titleBar.setTitleText(getTitleText());
        titleBar.applyDefaultStyle();
        return titleBar;
    }

    protected abstract String getTitleText();

    public ZTBTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Calls loadingPage without a null check, so it is for use after createRootView has run.
     */
    protected void showCustomError(int emptyContentImage, String emptyContentTip) {
        loadingPage.setEmptyContent(emptyContentImage, emptyContentTip);
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own getLayoutInflater instead of the inflater parameter,
        // and without attaching to the container.
        binding = CommonActivityBaseBinding.inflate(getLayoutInflater());
        // The loading page goes into its container before the title bar is created.
        binding.flContent.addView(createLoadingPage()); //填充内容容器
        titleBar = createTitleBar();
        if (titleBar != null)
            binding.flTitleBar.addView(titleBar); //填充标题栏容器
        return binding.getRoot();
    }

    public void showContentPage() {
        if (loadingPage != null) {
            loadingPage.showSuccess();
        }
    }

    public void showEmptyPage() {
        if (loadingPage != null) {
            loadingPage.showEmpty();
        }
    }

    public void showErrorPage(String msg) {
        if (loadingPage != null) {
            loadingPage.showError(msg);
        }
    }

    public void showLoadingPage() {
        if (loadingPage != null) {
            loadingPage.showLoading();
        }
    }
}
