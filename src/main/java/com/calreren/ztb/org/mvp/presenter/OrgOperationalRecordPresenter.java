/*
 * Gives the operation-record view two lists built locally from fixed JSON strings with Gson;
 * neither method calls the model. Each uses an anonymous TypeToken subclass, because a plain
 * List.class would lose the element type and Gson would not produce the bean classes.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.org.bean.OrgOperationRecordBean;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import app.contract.OrgBaseApi;
import app.contract.OrgOperationView;

/**
 * 单位操作记录 Presenter
 */
public class OrgOperationalRecordPresenter extends BasePresenter<OrgBaseApi, OrgOperationView> {

    public OrgOperationalRecordPresenter(OrgBaseApi model, OrgOperationView rootView) {
        super(model, rootView);
    }

    /**
     * 加载操作记录列表（固定的占位数据）
     */
    public void loadRecordList() {
        // Four empty objects parse to four beans with every field at its default, so the view
        // receives a list of size four.
        String json = "[{},{},{},{}]";
        Type type = new TypeToken<List<OrgOperationRecordBean>>() {
        }.getType();
        List<OrgOperationRecordBean> list = new Gson().fromJson(json, type);
        mRootView.showOrgOperationRecords(list);
    }

    /**
     * 加载操作类型列表（固定的占位数据）
     */
    public void loadOperationTypes() {
        // Six identical entries, each with the same name and type "1", parse to six equal beans.
        String json = "[{\"name\":\"扫码登录\",\"type\":\"1\"},{\"name\":\"扫码登录\",\"type\":\"1\"},{\"name\":\"扫码登录\",\"type\":\"1\"},{\"name\":\"扫码登录\",\"type\":\"1\"},{\"name\":\"扫码登录\",\"type\":\"1\"},{\"name\":\"扫码登录\",\"type\":\"1\"}]";
        Type type = new TypeToken<List<OrgOperationTypeListBean>>() {
        }.getType();
        List<OrgOperationTypeListBean> list = new Gson().fromJson(json, type);
        mRootView.showOrgOperationTypes(list);
    }
}
