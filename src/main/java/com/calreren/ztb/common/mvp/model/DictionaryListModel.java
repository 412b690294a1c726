/*
 * Fetches the dictionary list from the ZTB API service as a Flowable, which
 * DictionaryListPresenter consumes through its model.
 */
package com.calreren.ztb.common.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import java.util.List;

import api.ZTBApiService;

import io.reactivex.rxjava3.core.Flowable;

import contract.DictionaryListModelContract;

import app.util.RxTransformers;

public class DictionaryListModel  extends BaseModel implements DictionaryListModelContract {
    @Override
    public Flowable<List<DictionaryBean>> loadDictionaries() {
        // Gets the service from the ZTBHttpClient singleton on each call, then applies the
        // scheduler transformer before the data transformer, so callers receive a
        // List<DictionaryBean>.
        return ZTBHttpClient.getInstance().getApiService(ZTBApiService.class)
                .getDictionaryList()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
