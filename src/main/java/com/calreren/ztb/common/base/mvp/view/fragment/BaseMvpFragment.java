/*
 * Provides an abstract Fragment base that ties optional EventBus registration, route injection, a
 * presenter and a lazily built loading dialog to the fragment lifecycle. onCreateView registers
 * with EventBus when isEventBusEnabled returns true, runs RouteNavigator injection and
 * initContract, then builds the root view through the overridable createRootView. onViewCreated
 * then runs initView, initData and initListener in that order, so views exist before data is
 * requested and listeners are attached. onDestroy unregisters and finishes the presenter, and
 * onDetach drops the stored context.
 */
package com.calreren.ztb.common.base.mvp.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.BasePageInit;

import com.blankj.utilcode.util.ToastUtils;
import com.calreren.ztb.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.IPresenter;

import router.RouteNavigator;

import event.EventMessage;

/**
 * 描述：MVP模式的Fragment基类
 */

public abstract class BaseMvpFragment<P extends IPresenter> extends Fragment implements BasePageInit,View.OnClickListener {

    /**
     * Stays true until the first onResume finishes; onResume reads it before clearing it, so only
     * the second and later resumes reach onResumeAgain.
     */
    protected boolean firstResume = true;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; showLoading and
     * the subclasses build views from it.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Not assigned in this class; onDestroy calls finish on it when it is non-null and then clears
     * the reference.
     */
    public P presenter;
    /**
     * Created on the first showLoading call and reused for later calls.
     */
    private LoadingDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with unregistration in onDestroy, so an override of
        // isEventBusEnabled should return the same value at both points.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // Injection runs before initContract and before any view is built, so injected fields can
        // be used by both.
        RouteNavigator.getInstance().inject(this);
        initContract();
        return createRootView(inflater, container);
    }

    /**
     * The default ignores the inflater and container and returns getContentView directly;
     * ZTBBaseLoadingPageFragment overrides it to wrap that view.
     */
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        return getContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EventBus check and the presenter cleanup run after super.onDestroy.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if(presenter != null) {
            presenter.finish();
        }
        presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume firstResume is true, so nothing is called and the flag
        // becomes false; on a return from the background it is false, so onResumeAgain runs.
        if(!firstResume){
            onResumeAgain();
        }
        firstResume = false;
    }

    /**
     * Hook for second and later resumes; empty by default.
     */
    protected void onResumeAgain() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView, initData and initListener run in this order on every new view.
        initView();
        initData();
        initListener();
    }

    /**
     * Shows the loading dialog with the default text.
     */
    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * Empty by default; subclasses that register this fragment as a click listener override it to
     * handle the clicks.
     */
    @Override
    public void onClick(View view) {

    }

    public void showMessage(String message) {
        // A null or empty message is dropped and no toast is shown.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void showLoading(String message) {
        // The dialog is built once from the context captured in onAttach and then reused with a
        // new message on each call.
        if (this.loadingDialog == null)
            this.loadingDialog = new LoadingDialog(this.context);

        this.loadingDialog.show(message);
    }

    public void hideLoading() {
        // Does nothing when no dialog has been created yet; LoadingDialog is handled here as a
        // plain Dialog.
        Dialog dialog = this.loadingDialog;
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Subclasses return the view that holds the page content.
     */
    protected abstract View getContentView();

    /**
     * 是否使用eventBus,默认为false
     */
    public boolean isEventBusEnabled() {
        // Default is false, so no EventBus registration happens unless a subclass overrides this.
        return false;
    }

    /**
     * While registered, each posted EventMessage arrives here and is split into action and params
     * for onEventMessage.
     */
    @Subscribe
    public void eventBusDispose(EventMessage eventMessage) {
        try {
            onEventMessage(eventMessage.getAction(), eventMessage.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for EventBus messages; empty by default.
     */
    protected void onEventMessage(String action, Bundle params) {

    }
}
