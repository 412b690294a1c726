/*
 * Queries an organization's payment records for OrgPaymentQueryModel, either for one period or
 * with no period. Both methods call OrgApiService through the shared ZTBHttpClient, apply the same
 * two transformers and return an OrgQueryPaymentBean Flowable, so a presenter can use either one
 * with the same subscriber type.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgPaymentQueryModel;

public class OrgVerifyPaymentModel extends BaseModel implements OrgPaymentQueryModel {

    @Override
    public Flowable<OrgQueryPaymentBean> queryPaymentByPeriod(String orgId, String period) {
        // The period-filtered query goes to verifyPayment and not to queryPaymentRecord. The two
        // methods therefore reach different service calls even though both return
        // OrgQueryPaymentBean.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class)
                .verifyPayment(orgId, period)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgQueryPaymentBean> queryPayment(String orgId) {
        // With no period, queryPaymentRecord is given only the orgId.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class)
                .queryPaymentRecord(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
