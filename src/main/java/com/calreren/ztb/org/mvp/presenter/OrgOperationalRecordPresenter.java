package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.org.bean.OrgOperationRecordBean;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;

import java.util.List;

import app.contract.OrgBaseApi;
import app.contract.OrgOperationView;

import io.reactivex.rxjava3.subscribers.a_2;

/**
 * 单位操作记录 Presenter
 */
public class OrgOperationalRecordPresenter extends BasePresenter<OrgBaseApi, OrgOperationView> {

    public OrgOperationalRecordPresenter(OrgBaseApi model, OrgOperationView rootView) {
        super(model, rootView);
    }

    /**
     * 加载操作记录列表
     */
    public void loadRecordList(String orgId, String userId, String type, int page) {
        addSubscribe(mModel.queryOperationRecords(orgId, userId, type, page)
                .subscribeWith(new a_2<List<OrgOperationRecordBean>>() {
                    @Override
                    public void onNext(List<OrgOperationRecordBean> list) {
                        mRootView.showOrgOperationRecords(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载操作类型列表
     */
    public void loadOperationTypes() {
        addSubscribe(mModel.queryOperationTypes()
                .subscribeWith(new a_2<List<OrgOperationTypeListBean>>() {
                    @Override
                    public void onNext(List<OrgOperationTypeListBean> list) {
                        mRootView.showOrgOperationTypes(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
