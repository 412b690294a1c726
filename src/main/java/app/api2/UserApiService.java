package app.api2;

import okhttp3.RequestBody;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.orgJoinInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.HelpCentreBean;
import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;
import com.calreren.ztb.user.bean.ThirdAccountBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.bean.WxOauthResultBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 用户/登录相关接口
 */
public interface UserApiService {

    /** 第三方登录 **/
    // 查询第三方登录方式
    @POST("blade-user/userAuth/socialLoginType")
    Flowable<ZTBHttpResult<List<ThirdAccountBean>>> getSocialLoginTypes();

    // 绑定第三方账号
    @POST("blade-user/userAuth/socialAuthBinding")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> bindSocialAuth(@Field("code") String code,
                                                                @Field("socialType") String socialType);

    // 解除绑定第三方账号
    @POST("blade-user/userAuth/socialAuthUnBinding")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> unbindSocialAuth(@Field("socialType") String socialType);

    /** 验证码 **/
    // 验证图形code
    @POST("blade-resource/sms/endpoint/ztb-verify-captcha")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CheckVerificationCodeBean>> verifyCaptcha(@Field("codeId") String codeId,
                                                                     @Field("xpos") String xpos);

    // 获取验证码图形
    @POST("blade-resource/sms/endpoint/ztb-captcha-image")
    Flowable<ZTBHttpResult<VerificationCodeBean>> getCaptchaImage();

    // 给指定手机号发送短信验证码
    @POST("blade-resource/sms/endpoint/ztb-send-phone-message")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> sendPhoneCode(@Field("phone") String phone,
                                                            @Field("type") String type);

    // 验证短信验证码
    @POST("blade-resource/sms/endpoint/ztb-validate-message")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> validateSmsCode(@Field("smsCode") String smsCode,
                                                              @Field("smsId") String smsId);

    /** 获取Token **/
    // 获取clientSecret
    @POST("blade-system/common/getClientSecret")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<AuthTokenBean>> getClientSecret(@Field("secretType") String secretType,
                                                                 @Field("systemType") String systemType);
    /**
     * 使用 accessToken 获取 Token
     */
    @POST("blade-auth/oauth/token")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<AuthTokenBean>> requestTokenByAccessToken(@Field("grant_type") String grant_type,
                                                                           @Field("accessToken") String accessToken);

    // 获取 Auth Token
    @POST("blade-auth/oauth/token")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<AuthTokenBean>> requestAuthTokenByLogin(@Field("grant_type") String grant_type,
                                                                         @Field("source") String source,
                                                                         @Field("code") String code,
                                                                         @Field("operateType") String operateType,
                                                                         @Field("state") String state,
                                                                         @Field("areaCode") String areaCode,
                                                                         @Field("phone") String phone,
                                                                         @Field("smsId") String smsId,
                                                                         @Field("smsCode") String smsCode,
                                                                         @Field("Key")String key);

    // 手机号 + 短信验证码 登录
    @POST("blade-auth/oauth/token")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<AuthTokenBean>> requestAuthTokenByPhone(@Field("areaCode") String areaCode,
                                                                         @Field("phone") String phone,
                                                                         @Field("smsId") String smsId,
                                                                         @Field("smsCode") String smsCode,
                                                                         @Field("grant_type") String grant_type);

    /** 微信登录 **/
    /**
     * 请求Wx授权的Token
     */
    @POST("blade-auth/oauth/token")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<WxOauthResultBean>> requestWxOauthToken(@Field("grant_type") String grant_type,
                                                                       @Field("source") String source,
                                                                       @Field("code") String code,
                                                                       @Field("operateType") String operateType,
                                                                       @Field("state") String state);

    /** 用户基本信息 **/
    // 查询用户证书认证状态
    @POST("ztb-appserver/appUser/getUserCertificationStatus")
    Flowable<ZTBHttpResult<UserInfo>> getUserCertificationStatus();

    // 修改用户信息
    @POST("ztb-appserver/appUser/editUserInfo")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> editUserInfo(@Field("email") String email,
                                                              @Field("headPortrait") String headPortrait);

    // 校验证件号码
    @POST("ztb-appserver/appUser/idNumberCheck")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> checkIdNumber(@Field("identityType") String identityType,
                                                            @Field("idNumber") String idNumber);

    // 用户手机号认证校验
    @POST("ztb-appserver/appUser/userPhoneVerify")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<SmsBean>> userPhoneVerify(@Field("realName") String realName,
                                                           @Field("idNumber") String idNumber,
                                                           @Field("areaCode") String areaCode,
                                                           @Field("phone") String phone,
                                                           @Field("verifyType") String verifyType);

    // 查询组织加入信息
    @POST("ztb-appserver/appUser/orgJoinInfo")
    Flowable<ZTBHttpResult<orgJoinInfoBean>> getOrgJoinInfo();

    // app上传日志文件
    @POST("blade-resource/file/uploadAppLog")
    @Multipart
    Flowable<ZTBHttpResult<ZTBHttpResult>> uploadAppLog(@Part("appType") RequestBody appType,
                                                              @Part MultipartBody.Part file);

    // 注册并实名认证
    @POST("ztb-appserver/appUser/registerAndVerifyFinancial")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> registerAndVerifyFinancial(@Field("regionCode") String regionCode,
                                                                         @Field("identityType") String identityType,
                                                                         @Field("realName") String realName,
                                                                         @Field("idNumber") String idNumber,
                                                                         @Field("areaCode") String areaCode,
                                                                         @Field("phone") String phone,
                                                                         @Field("checkCode") String checkCode,
                                                                         @Field("smsId") String smsId,
                                                                         @Field("verifyType") String verifyType,
                                                                         @Field("certifyId") String certifyId,
                                                                         @Field("sceneType") String sceneType);

    // 实名认证-用户信息提交
    @POST("ztb-appserver/appUser/userCertificateVerify")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> userCertificateVerify(@Field("regionCode") String regionCode,
                                                                    @Field("identityType") String identityType,
                                                                    @Field("realName") String realName,
                                                                    @Field("idNumber") String idNumber,
                                                                    @Field("idCardFront") String idCardFront,
                                                                    @Field("idCardSide") String idCardSide,
                                                                    @Field("idCardHand") String idCardHand,
                                                                    @Field("idCardExpireDate") String idCardExpireDate,
                                                                    @Field("manualServiceStatus") String manualServiceStatus);

    // 账户资料注销-查询注销说明
    @POST("ztb-appserver/appUser/getLogoffRemark")
    Flowable<ZTBHttpResult<DictionaryBean>> getLogoffRemark();

    // 账户资料注销
    @POST("ztb-appserver/appUser/logoffUser")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> logoffUser(@Field("smsCode") String smsCode,
                                                         @Field("smsId") String smsId);

    // 账户安全确认-校验原手机号
    @POST("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<AccountRetrieveBean>> verifyOrigPhone(@Field("areaCode") String areaCode,
                                                                            @Field("phone") String phone);

    // 账户安全确认-校验身份证
    @POST("ztb-appserver/appUser/accountRetrieve-verifyIdNumber")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<AccountRetrieveBean>> verifyAccountRetrieveIdNumber(@Field("realName") String realName,
                                                                                          @Field("idNumber") String idNumber,
                                                                                          @Field("modifyId") String modifyId);

    // 账户安全确认-提交审核
    @POST("ztb-appserver/appUser/accountRetrieve-uploadVerifyFile")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> uploadAccountRetrieveVerifyFile(@Field("idCardFront") String idCardFront,
                                                                 @Field("idCardSide") String idCardSide,
                                                                 @Field("idCardHand") String idCardHand,
                                                                 @Field("identityType") String identityType,
                                                                 @Field("modifyId") String modifyId);

    // 账户安全确认-校验新手机号
    @POST("ztb-appserver/appUser/accountRetrieve-verifyNewPhone")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> verifyNewPhoneForAccountRetrieve(@Field("areaCode") String areaCode,
                                                                                  @Field("phone") String phone,
                                                                                  @Field("smsCode") String smsCode,
                                                                                  @Field("smsId") String smsId,
                                                                                  @Field("modifyId") String modifyId);

    // 更新用户身份证信息
    @POST("ztb-appserver/appUser/updateUserIdCard")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> updateUserIdCard(@Field("idCardFront") String idCardFront,
                                                                 @Field("idCardSide") String idCardSide,
                                                                 @Field("idCardHand") String idCardHand,
                                                                 @Field("idCardExpireDate") String idCardExpireDate);

    // 更改新手机号
    @POST("ztb-appserver/appUser/modifyNewPhone")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> modifyNewPhone(@Field("areaCode") String areaCode,
                                                                @Field("newPhone") String newPhone,
                                                                @Field("smsCode") String smsCode,
                                                                @Field("smsId") String smsId);

    // 帮助中心
    @POST("blade-system/dict-biz/endpoint/getHelpQuestion")
    Flowable<ZTBHttpResult<List<HelpCentreBean>>> getHelpQuestions();

    // 提交意见反馈
    @POST("blade-resource/feedback/add")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> addFeedback(@Field("content") String content, // 反馈内容
                                                          @Field("fileId") String fileId); // 反馈截图ID

    /**
     * 电子发票列表，查询用户的账单
     */
    @POST("ztb-appserver/payment/listUserOrderForInvoice")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<OrderCentreBean>>> listUserOrdersForInvoice(@Field("current") int current,
                                                                                @Field("size") int size);

    // 电子发票开票
    @POST("ztb-appserver/invoice/invoiceDraw/drawInvoice")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> drawInvoice(@Field("orderId") String orderId, // 订单号
                                                          @Field("invoiceAmount") String invoiceAmount, // 发票金额
                                                          @Field("invoiceType") String invoiceType, // 发票类型
                                                          @Field("invoiceTitle") String invoiceTitle, // 发票抬头
                                                          @Field("taxNumber") String taxNumber,
                                                          @Field("address") String address,
                                                          @Field("telephoneNum") String telephoneNum,
                                                          @Field("bankName") String bankName,
                                                          @Field("bankAccount") String bankAccount,
                                                          @Field("email") String email,
                                                          @Field("invoiceLine") String invoiceLine, // 发票来源
                                                          @Field("receivePhone") String receivePhone); // 接收短信的手机号

    // 发票管理-发票详情
    @POST("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<InvoiceDetailBean>> getInvoiceDetail(@Field("orderId") String orderId); // 订单号


    // 发票管理-重新开票
    @POST("ztb-appserver/invoice/invoiceDraw/reDrawInvoice")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> redrawInvoice(@Field("orderId") String orderId, // 订单号
                                                          @Field("invoiceAmount") String invoiceAmount, // 发票金额
                                                          @Field("invoiceType") String invoiceType, // 发票类型
                                                          @Field("invoiceTitle") String invoiceTitle, // 发票抬头
                                                          @Field("taxNumber") String taxNumber,
                                                          @Field("address") String address,
                                                          @Field("telephoneNum") String telephoneNum,
                                                          @Field("bankName") String bankName,
                                                          @Field("bankAccount") String bankAccount,
                                                          @Field("email") String email,
                                                          @Field("invoiceLine") String invoiceLine, // 发票来源
                                                          @Field("receivePhone") String receivePhone); // 接收短信的手机号

    // 发票管理-邮件发送发票
    @POST("ztb-appserver/invoice/invoiceDraw/sendInvoiceEmail")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<LegalSealStatus>> sendInvoiceEmail(@Field("email") String email, // 邮箱
                                                                    @Field("orderId") String orderId, // 订单号
                                                                    @Field("fileType") String fileType); // 发票文件类型

    // 发票管理-我的发票抬头列表
    @POST("ztb-appserver/invoiceTitle/listTitle")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<InvoiceTitleListBean>>> listInvoiceTitles(@Field("invoiceLine") String invoiceLine); // 发票来源

    // 发票管理-新增/修改我的发票抬头
    @POST("ztb-appserver/invoiceTitle/addOrEdit")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> addOrEditInvoiceTitle(@Field("invoiceTitle") String invoiceTitle, // 发票抬头， string
                                                                       @Field("taxNumber") String taxNumber, // 纳税人识别号， string
                                                                       @Field("address") String address, // 公司注册地址， string
                                                                       @Field("telephoneNum") String telephoneNum, // 注册电话， string
                                                                       @Field("bankName") String bankName, // 银行名称， string
                                                                       @Field("bankAccount") String bankAccount, // 银行账号， string
                                                                       @Field("invoiceType") String invoiceType,
                                                                       @Field("invoiceLine") String invoiceLine, // 发票来源
                                                                       @Field("id") String id); // 数据ID

    // 发票管理-删除我的发票抬头
    @POST("ztb-appserver/invoiceTitle/delete")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> deleteInvoiceTitle(@Field("invoiceId") String invoiceId); // 发票id

    // 判断电子发票渠道类型
    @POST("ztb-appserver/invoiceTitle/isInvoiceLineType")
    Flowable<ZTBHttpResult<InvoiceTitleListBean>> checkInvoiceLineType();

    // 登出
    @POST("blade-auth/oauth/logout")
    Flowable<ZTBHttpResult<ZTBHttpResult>> logout();

    // 查询匹配的发票抬头
    @POST("ztb-appserver/invoiceTitle/matchInvoiceTitle")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<InvoiceTitleListBean>>> matchInvoiceTitle(@Field("invoiceTitle") String invoiceTitle);

}
