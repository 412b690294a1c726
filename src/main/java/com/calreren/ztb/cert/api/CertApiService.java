package com.calreren.ztb.cert.api;

import com.calreren.ztb.cert.bean.CalculateAmountBean;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.cert.bean.PayOrderBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PlatformStatusBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.bean.PriceTypeBean;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 证书相关接口：证书列表、办理记录、套餐与价格、授权协议、订单支付、证书密码。
 * caType "00" 个人证书、"01" 企业证书；个人身份的 orgId 为 "-1"。
 */
public interface CertApiService {

    /** 证书列表 **/
    // 个人证书
    @POST("ztb-appserver/cert/listUserCert")
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listUserCert();

    // 企业证书
    @POST("ztb-appserver/cert/listOrgCert")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listOrgCert(@Field("orgId") String orgId);

    // 办理记录
    @POST("ztb-appserver/cert/listCertRecord")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listCertRecord(@Field("orgId") String orgId,
                                                                   @Field("caType") String caType,
                                                                   @Field("platformCode") String platformCode);

    // 生效中及待生效的套餐包，isAdapt "01" 为企业
    @POST("ztb-appserver/cert/listCertPackage")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<CertPlatformBean>>> listCertPackage(@Field("orgId") String orgId,
                                                                    @Field("isAdapt") String isAdapt,
                                                                    @Field("platformCode") String platformCode);

    /** 证书办理 **/
    // 平台办理状态（handleStatus "01" 可免费领取）
    @POST("ztb-appserver/cert/getPlatformHandleStatus")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<PlatformStatusBean>> getPlatformHandleStatus(@Field("orgId") String orgId,
                                                                        @Field("platformCode") String platformCode);

    // 可选的 CA 机构
    @POST("ztb-appserver/cert/listCa")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<CertCaBean>>> listCa(@Field("orgId") String orgId,
                                                     @Field("caType") String caType,
                                                     @Field("platformCode") String platformCode);

    // 价格类型
    @POST("ztb-appserver/cert/listPriceType")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<PriceTypeBean>>> listPriceType(@Field("caType") String caType,
                                                               @Field("platformCode") String platformCode);

    // 套餐价格
    @POST("ztb-appserver/cert/listPrice")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<PriceListBean>>> listPrice(@Field("platformCode") String platformCode,
                                                           @Field("priceType") String priceType,
                                                           @Field("caType") String caType);

    // 计算应付金额与有效期
    @POST("ztb-appserver/cert/calculateAmount")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CalculateAmountBean>> calculateAmount(@Field("caType") String caType,
                                                                 @Field("orgId") String orgId,
                                                                 @Field("platformCode") String platformCode,
                                                                 @Field("priceConfigId") String priceConfigId);

    // 申请办理，返回授权书地址
    @POST("ztb-appserver/cert/applyCert")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<PayResultBean>> applyCert(@Field("caType") String caType,
                                                     @Field("orgId") String orgId,
                                                     @Field("platformCode") String platformCode,
                                                     @Field("certCode") String certCode);

    // 签署授权书
    @POST("ztb-appserver/cert/submitCertAuth")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> submitCertAuth(@Field("caType") String caType,
                                                       @Field("orgId") String orgId,
                                                       @Field("platformCode") String platformCode,
                                                       @Field("protocolUrl") String protocolUrl);

    // 电子认证服务协议
    @POST("ztb-appserver/cert/getCaProtocol")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<PayResultBean>> getCaProtocol(@Field("certCode") String certCode);

    // 签署电子认证服务协议
    @POST("ztb-appserver/cert/submitCaProtocol")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> submitCaProtocol(@Field("caType") String caType,
                                                         @Field("orgId") String orgId,
                                                         @Field("certCode") String certCode,
                                                         @Field("platformCode") String platformCode,
                                                         @Field("protocolVersion") String protocolVersion,
                                                         @Field("protocolUrl") String protocolUrl,
                                                         @Field("signTime") String signTime);

    // 免费领取
    @POST("ztb-appserver/cert/freeClaim")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> freeClaim(@Field("orgId") String orgId,
                                                  @Field("platformCode") String platformCode,
                                                  @Field("certCode") String certCode);

    /** 订单支付 **/
    // 下单前查询已有套餐（status "01" 时提示）
    @POST("ztb-appserver/payment/queryPayOrder")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> queryPayOrder(@Field("platformCode") String platformCode,
                                                      @Field("caType") String caType,
                                                      @Field("orgId") String orgId,
                                                      @Field("priceType") String priceType);

    // 下单
    @POST("ztb-appserver/payment/submitOrder")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<PayOrderBean>> submitOrder(@Field("priceConfigId") String priceConfigId,
                                                      @Field("platformCode") String platformCode,
                                                      @Field("caType") String caType,
                                                      @Field("orgId") String orgId,
                                                      @Field("payMode") String payMode,
                                                      @Field("payAmount") String payAmount,
                                                      @Field("certCode") String certCode,
                                                      @Field("certPrice") String certPrice,
                                                      @Field("invoiceFlag") String invoiceFlag,
                                                      @Field("invoiceType") String invoiceType,
                                                      @Field("invoiceLine") String invoiceLine,
                                                      @Field("invoiceTitle") String invoiceTitle,
                                                      @Field("taxNumber") String taxNumber,
                                                      @Field("address") String address,
                                                      @Field("telephoneNum") String telephoneNum,
                                                      @Field("bankName") String bankName,
                                                      @Field("bankAccount") String bankAccount,
                                                      @Field("email") String email);

    // 支付结果（payStatus "00" 未支付）
    @POST("ztb-appserver/payment/getOrderResult")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<PayResultBean>> getOrderResult(@Field("outTradeNo") String outTradeNo);

    /** 证书密码（均为 MD5） **/
    // 设置
    @POST("ztb-appserver/appUser/setPinCode")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> setPinCode(@Field("pinCode") String pinCode);

    // 验证原密码后修改
    @POST("ztb-appserver/appUser/updatePinCode")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> updatePinCode(@Field("pinCode") String pinCode,
                                                         @Field("oldPinCode") String oldPinCode);

    // 短信验证后重置
    @POST("ztb-appserver/appUser/resetPinCode")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> resetPinCode(@Field("pinCode") String pinCode,
                                                        @Field("modifyId") String modifyId);

    // 校验证书密码（verifyType "01" 密码，"02" 指纹）
    @POST("ztb-appserver/appUser/verifyPinCode")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<VerifyIdBean>> verifyPinCode(@Field("verifyType") String verifyType,
                                                        @Field("verifyValue") String verifyValue,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("sign") String sign);

    // 开启 "01" / 关闭 "00" 指纹验证
    @POST("ztb-appserver/appUser/setFingerprintStatus")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> setFingerprintStatus(@Field("fingerprintStatus") String fingerprintStatus);
}
