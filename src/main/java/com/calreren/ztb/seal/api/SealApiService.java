package com.calreren.ztb.seal.api;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.seal.bean.OrgSealListMsgBean;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealDetailBean;
import com.calreren.ztb.seal.bean.SealOCRBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 电子印章：企业印章、个人印章与签名、法定代表人电子签章授权
 */
public interface SealApiService {

    /**
     * @desc Description:企业生效中的印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/listOrgSeal")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> listOrgSeal(@Field("orgId") String orgId);

    /**
     * @desc Description:企业印章列表的提示
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/getOrgSealMsg")
    Flowable<ZTBHttpResult<OrgSealListMsgBean>> getOrgSealMsg(@Field("orgId") String orgId);

    /**
     * @desc Description:删除企业印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/deleteOrgSeal")
    Flowable<ZTBHttpResult<AuthExpiredResult>> deleteOrgSeal(@Field("orgId") String orgId, @Field("sealId") String sealId);

    /**
     * @desc Description:企业印章制作记录
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/listOrgSealRecord")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> listOrgSealRecord(@Field("orgId") String orgId, @Field("sealType") String sealType,
                                                                 @Field("current") int current, @Field("size") int size);

    /**
     * @desc Description:印章详情
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/getSealDetail")
    Flowable<ZTBHttpResult<SealDetailBean>> getSealDetail(@Field("sealId") String sealId);

    /**
     * @desc Description:企业可制作的印章类型
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/listOrgSealType")
    Flowable<ZTBHttpResult<List<SealTypeBean>>> listOrgSealType(@Field("orgId") String orgId);

    /**
     * @desc Description:企业是否已有生效中的该类型印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/isOrgSealMade")
    Flowable<ZTBHttpResult<OrgSealMadeBean>> isOrgSealMade(@Field("orgId") String orgId, @Field("sealType") String sealType);

    /**
     * @desc Description:识别上传的印章图片
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/checkSealImage")
    Flowable<ZTBHttpResult<SealOCRBean>> checkSealImage(@Field("fileId") String fileId, @Field("orgId") String orgId,
                                                        @Field("sealType") String sealType);

    /**
     * @desc Description:制作企业印章（同类型生效中的印章作废）
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/makeOrgSeal")
    Flowable<ZTBHttpResult<AuthExpiredResult>> makeOrgSeal(@Field("fileId") String fileId, @Field("orgId") String orgId,
                                                           @Field("sealType") String sealType, @Field("sealNumber") String sealNumber);

    /**
     * @desc Description:申请法定代表人电子签章授权
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/applyLegalSeal")
    Flowable<ZTBHttpResult<CommonBean>> applyLegalSeal(@Field("orgId") String orgId, @Field("fileId") String fileId,
                                                       @Field("manualServiceStatus") String manualServiceStatus,
                                                       @Field("validityPeriod") String validityPeriod);

    /**
     * @desc Description:支持法定代表人章的平台
     */
    @POST("ztb-appserver/seal/listLegalSealPlatform")
    Flowable<ZTBHttpResult<List<PlatformInfoBean>>> listLegalSealPlatform();

    /**
     * @desc Description:个人生效中的印章与签名
     */
    @POST("ztb-appserver/seal/listUserSeal")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> listUserSeal();

    /**
     * @desc Description:删除个人印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/deleteUserSeal")
    Flowable<ZTBHttpResult<ZTBHttpResult>> deleteUserSeal(@Field("sealId") String sealId);

    /**
     * @desc Description:个人印章制作记录
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/listUserSealRecord")
    Flowable<ZTBHttpResult<List<SealInfoBean>>> listUserSealRecord(@Field("sealType") String sealType,
                                                                  @Field("current") int current, @Field("size") int size);

    /**
     * @desc Description:个人可制作的印章类型
     */
    @POST("ztb-appserver/seal/listUserSealType")
    Flowable<ZTBHttpResult<List<SealTypeBean>>> listUserSealType();

    /**
     * @desc Description:个人是否已有生效中的该类型印章
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/isUserSealMade")
    Flowable<ZTBHttpResult<OrgSealMadeBean>> isUserSealMade(@Field("sealType") String sealType);

    /**
     * @desc Description:制作个人印章或签名（同类型生效中的作废）
     */
    @FormUrlEncoded
    @POST("ztb-appserver/seal/makeUserSeal")
    Flowable<ZTBHttpResult<ZTBHttpResult>> makeUserSeal(@Field("fileId") String fileId, @Field("sealType") String sealType);
}
