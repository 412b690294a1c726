package scanapi;

import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.bean.ScanConfirmBean;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 扫码确认页（整页确认）的接口：与 ApiService 的扫码确认同一组服务端接口。
 */
public interface ScanApiService {

    // 以所选身份确认扫码：证书、印章与套餐状态
    @POST("ztb-appserver/scan/confirmScan")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ScanConfirmBean>> getConfirmInfo(@Field("actionId") String actionId,
                                                            @Field("actionType") String actionType,
                                                            @Field("continueId") String continueId,
                                                            @Field("userType") String userType,
                                                            @Field("orgId") String orgId,
                                                            @Field("platformCode") String platformCode,
                                                            @Field("userId") String userId);

    // 校验证书密码（verifyType "01" 密码，"02" 指纹）
    @POST("ztb-appserver/appUser/verifyPinCode")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<VerifyIdBean>> verifyId(@Field("verifyType") String verifyType,
                                                   @Field("verifyValue") String verifyValue,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("sign") String sign);

    // 确认登录
    @POST("ztb-appserver/scan/confirmLogin")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> loginConfirm(@Field("actionId") String actionId,
                                                        @Field("actionType") String actionType,
                                                        @Field("platformCode") String platformCode,
                                                        @Field("userType") String userType,
                                                        @Field("orgId") String orgId,
                                                        @Field("verifyId") String verifyId,
                                                        @Field("businessType") String businessType);

    // 确认签章
    @POST("ztb-appserver/scan/confirmSign")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> signConfirm(@Field("actionId") String actionId,
                                                       @Field("actionType") String actionType,
                                                       @Field("platformCode") String platformCode,
                                                       @Field("userType") String userType,
                                                       @Field("orgId") String orgId,
                                                       @Field("verifyId") String verifyId,
                                                       @Field("continueId") String continueId,
                                                       @Field("signOriVal") String signOriVal,
                                                       @Field("businessType") String businessType);

    // 确认撤章
    @POST("ztb-appserver/scan/confirmRevoke")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> revokeConfirm(@Field("actionId") String actionId,
                                                         @Field("actionType") String actionType,
                                                         @Field("platformCode") String platformCode,
                                                         @Field("userType") String userType,
                                                         @Field("orgId") String orgId,
                                                         @Field("verifyId") String verifyId,
                                                         @Field("signCertSn") String signCertSn,
                                                         @Field("idNumberMD5") String idNumberMD5,
                                                         @Field("signOriVal") String signOriVal,
                                                         @Field("businessType") String businessType);

    // 确认加密
    @POST("ztb-appserver/scan/confirmEncrypt")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> encryptConfirm(@Field("actionId") String actionId,
                                                          @Field("actionType") String actionType,
                                                          @Field("platformCode") String platformCode,
                                                          @Field("userType") String userType,
                                                          @Field("orgId") String orgId,
                                                          @Field("verifyId") String verifyId,
                                                          @Field("signOriVal") String signOriVal,
                                                          @Field("businessType") String businessType);

    // 确认解密
    @POST("ztb-appserver/scan/confirmDecrypt")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> decryptConfirm(@Field("actionId") String actionId,
                                                          @Field("actionType") String actionType,
                                                          @Field("platformCode") String platformCode,
                                                          @Field("userType") String userType,
                                                          @Field("orgId") String orgId,
                                                          @Field("verifyId") String verifyId,
                                                          @Field("encCertSn") String encCertSn,
                                                          @Field("idNumberMD5") String idNumberMD5,
                                                          @Field("signOriVal") String signOriVal,
                                                          @Field("businessType") String businessType);

    // 确认签名（消息签名）
    @POST("ztb-appserver/scan/confirmMessageSign")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> messageSignConfirm(@Field("actionId") String actionId,
                                                              @Field("actionType") String actionType,
                                                              @Field("userType") String userType,
                                                              @Field("orgId") String orgId,
                                                              @Field("verifyId") String verifyId,
                                                              @Field("platformCode") String platformCode,
                                                              @Field("signOriVal") String signOriVal,
                                                              @Field("businessType") String businessType);
}
