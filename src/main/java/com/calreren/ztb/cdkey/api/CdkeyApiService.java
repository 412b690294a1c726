package com.calreren.ztb.cdkey.api;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 兑换码
 */
public interface CdkeyApiService {

    /**
     * 查询兑换码：未使用且在有效期内的兑换码返回其券信息
     */
    @FormUrlEncoded
    @POST("ztb-appserver/exchangeCode/getExchangeInfo")
    Flowable<ZTBHttpResult<ExchangeInfoBean>> getExchangeInfo(@Field("exchangeCode") String exchangeCode);

    /**
     * 使用兑换码：orgId 为空时兑换到个人账号
     */
    @FormUrlEncoded
    @POST("ztb-appserver/exchangeCode/exchange")
    Flowable<ZTBHttpResult<ExchangeInfoBean>> exchange(@Field("orgId") String orgId, @Field("id") String id);

    /**
     * 兑换记录
     */
    @FormUrlEncoded
    @POST("ztb-appserver/exchangeCode/listExchangeRecord")
    Flowable<ZTBHttpResult<List<ExchangeInfoBean>>> listExchangeRecord(@Field("current") int current, @Field("size") int size);
}
