/*
 * Loads help-centre sections with UserApiService.getHelpQuestions. After the scheduler and data
 * transformers the caller gets a list of HelpCentreBean, each a named section with its
 * DictionaryBean entries.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.HelpCentreBean;

import contract.HelpCentreModel2;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class HelpCentreModel extends BaseModel implements HelpCentreModel2 {
    @Override
    public Flowable<List<HelpCentreBean>> getHelpQuestions() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).getHelpQuestions().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
