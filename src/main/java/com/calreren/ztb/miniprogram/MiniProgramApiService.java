/*
 * Retrofit declarations for two endpoints; each returns a Flowable of ZTBHttpResult that wraps the
 * typed body.
 */
package com.calreren.ztb.miniprogram;

import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;

public interface MiniProgramApiService {

    /**
     * Both filters are sent as string query parameters. getAppList in the service implementation
     * passes "1" and "01".
     */
    @GET("ztb-manager/serviceconfig/getServiceConfigPage")
    Flowable<ZTBHttpResult<ApplicationCenterBean>> getServiceConfigPage(
            @Query("onLine") String onLine, @Query("useStatus")String useStatus);

    /**
     * Sends authType and clientId as form-encoded fields in a POST body.
     */
    @FormUrlEncoded
    @POST("ztb-appserver/third/authorize")
    Flowable<ZTBHttpResult<AuthorizeResultBean>> authorize(
            @Field("authType")String authType,
            @Field("clientId")String clientId
    );
}
