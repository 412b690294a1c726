package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import contract.AddressApi;

import re.c_2;

import app.api2.UserApiService;

public class EditEmailModel extends BaseModel implements AddressApi {
    /**
     * Sends the invoice to email through sendInvoiceEmail. orderId and invoiceId are passed on
     * exactly as given.
     */
    @Override
    public c_2<ZTBHttpResult> saveAddress(String email, String orderId, String invoiceId) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).sendInvoiceEmail(email, orderId, invoiceId).b(RxTransformers.schedulerTransformer()).b(RxTransformers.resultTransformer());
    }

    /**
     * Calls editUserInfo with email first and an empty string second, which is the reverse of
     * EditHeaderModel.
     */
    @Override
    public c_2<ZTBHttpResult> deleteAddress(String email) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).editUserInfo(email, "").b(RxTransformers.schedulerTransformer()).b(RxTransformers.resultTransformer());
    }
}
