/*
 * Submits an organization's payment account (holder name, account number and bank name) through
 * applyPayment. The reply comes back as a Flowable of OrgQueryPaymentBean, composed with the
 * scheduler transformer and then the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgPaymentModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;

import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyPaymentModel extends BaseModel implements OrgPaymentModel {
    @Override
    public Flowable<OrgQueryPaymentBean> queryOrgPayment(String orgId, String accountName, String accountNumber, String bankName) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).applyPayment(orgId, accountName, accountNumber, bankName).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
