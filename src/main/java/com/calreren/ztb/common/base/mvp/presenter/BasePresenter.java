/*
 * Base presenter that holds a model and a view. When the view is a LifecycleOwner, it attaches
 * itself, and the model if that is an observer, to the view's lifecycle. Rx subscriptions are
 * collected in one lazily created CompositeDisposable. finish disposes them, finishes the model
 * and drops both references.
 */
package com.calreren.ztb.common.base.mvp.presenter;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import base.BaseModel2;
import base.BaseView;
import mvp.IPresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 简述:MVP模式中专用于处理交互逻辑的类
 */
public class BasePresenter<M extends BaseModel2, V extends BaseView> implements IPresenter, LifecycleObserver {

    protected M mModel;
    protected V mRootView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        // Runs after the fields are set, so the model is registered as an observer as well when
        // one is passed in.
        initialization();
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        initialization();
    }

    private void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        // Created on first use. Once finish has disposed it, RxJava disposes any Disposable added
        // later at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void finish() {
        unSubscribe();
        if (mModel != null) {
            mModel.finish();
        }
        this.mModel = null;
        // Nulled so the presenter stops holding the view after finish.
        this.mRootView = null;
    }

    public void initialization() {
        if (mRootView != null) {
            if (mRootView instanceof LifecycleOwner) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
                if (mModel != null && mModel instanceof LifecycleObserver) {
                    ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) this.mModel);
                }
            }
        }
    }
}
