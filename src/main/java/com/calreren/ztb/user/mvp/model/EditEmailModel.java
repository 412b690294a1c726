/*
 * Implements AddressApi with two email-related requests. saveAddress sends an invoice to an email
 * through sendInvoiceEmail. deleteAddress calls editUserInfo with the email in the first slot and
 * an empty second argument. Both return the raw ZTBHttpResult after resultTransformer.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import contract.AddressApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class EditEmailModel extends BaseModel implements AddressApi {
    @Override
    public Flowable<ZTBHttpResult> saveAddress(String email, String orderId, String invoiceId) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).sendInvoiceEmail(email, orderId, invoiceId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> deleteAddress(String email) {
        // EditHeaderModel calls the same editUserInfo with the slots reversed: an empty string
        // first and a header URL second.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).editUserInfo(email, "").compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }
}
