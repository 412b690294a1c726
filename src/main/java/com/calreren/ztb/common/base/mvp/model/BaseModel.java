/*
 * Model base whose finish hook does nothing; BasePresenter.finish calls it.
 */
package com.calreren.ztb.common.base.mvp.model;

import androidx.lifecycle.LifecycleObserver;

import base.BaseModel2;

public class BaseModel implements BaseModel2, LifecycleObserver{

    @Override
    public void finish(){

    }

}
