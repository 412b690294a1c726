package scanapi;

import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.bean.QrCodeBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 扫码接口：识别二维码、选择身份、确认各类操作（登录、签章、撤章、加密、解密、签名、电子营业执照核验）、操作记录。
 * userType "01" 企业身份，"00" 个人身份（orgId 为 "-1"）；verifyId 来自证书密码或指纹校验。
 */
public interface ApiService {

    // 识别扫到的二维码：qrType "01" 操作二维码，"03" 企业邀请二维码
    @POST("ztb-appserver/scan/getQrCodeInfo")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<QrCodeBean>> getQrCodeInfo(@Field("qrCode") String qrCode);

    // 可用于本次操作的身份
    @POST("ztb-appserver/scan/listIdentity")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<ScanIdentityListBean>>> getIdentityList(@Field("allowUserType") String allowUserType,
                                                                         @Field("currentUserType") String currentUserType,
                                                                         @Field("orgCode") String orgCode,
                                                                         @Field("idNumberMD5") String idNumberMD5);

    // 以所选身份确认扫码：证书、印章与套餐状态
    @POST("ztb-appserver/scan/confirmScan")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ScanConfirmBean>> confirmScan(@Field("actionId") String actionId,
                                                         @Field("actionType") String actionType,
                                                         @Field("continueId") String continueId,
                                                         @Field("userType") String userType,
                                                         @Field("orgId") String orgId,
                                                         @Field("platformCode") String platformCode,
                                                         @Field("userId") String userId);

    // 校验证书密码（verifyType "01" 密码，"02" 指纹），通过后得到 verifyId
    @POST("ztb-appserver/appUser/verifyPinCode")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<VerifyIdBean>> requestVerifyId(@Field("verifyType") String verifyType,
                                                          @Field("verifyValue") String verifyValue,
                                                          @Field("timestamp") String timestamp,
                                                          @Field("sign") String sign);

    // 用户取消本次扫码
    @POST("ztb-appserver/scan/cancelScan")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> cancelScan(@Field("platformCode") String platformCode,
                                                      @Field("actionId") String actionId,
                                                      @Field("actionType") String actionType,
                                                      @Field("reason") String reason,
                                                      @Field("continueId") String continueId);

    // 确认登录
    @POST("ztb-appserver/scan/confirmLogin")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmLogin(@Field("actionId") String actionId,
                                                        @Field("actionType") String actionType,
                                                        @Field("platformCode") String platformCode,
                                                        @Field("userType") String userType,
                                                        @Field("orgId") String orgId,
                                                        @Field("verifyId") String verifyId,
                                                        @Field("businessType") String businessType);

    // 确认签章
    @POST("ztb-appserver/scan/confirmSign")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmSign(@Field("actionId") String actionId,
                                                       @Field("actionType") String actionType,
                                                       @Field("platformCode") String platformCode,
                                                       @Field("userType") String userType,
                                                       @Field("orgId") String orgId,
                                                       @Field("verifyId") String verifyId,
                                                       @Field("continueId") String continueId,
                                                       @Field("signOriVal") String signOriVal,
                                                       @Field("businessType") String businessType,
                                                       @Field("certCode") String certCode);

    // 确认撤章
    @POST("ztb-appserver/scan/confirmRevoke")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmRevoke(@Field("actionId") String actionId,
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
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmEncrypt(@Field("actionId") String actionId,
                                                          @Field("actionType") String actionType,
                                                          @Field("platformCode") String platformCode,
                                                          @Field("userType") String userType,
                                                          @Field("orgId") String orgId,
                                                          @Field("verifyId") String verifyId,
                                                          @Field("signOriVal") String signOriVal,
                                                          @Field("businessType") String businessType,
                                                          @Field("certCode") String certCode);

    // 确认解密
    @POST("ztb-appserver/scan/confirmDecrypt")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmDecrypt(@Field("actionId") String actionId,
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
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmMessageSign(@Field("actionId") String actionId,
                                                              @Field("actionType") String actionType,
                                                              @Field("userType") String userType,
                                                              @Field("orgId") String orgId,
                                                              @Field("verifyId") String verifyId,
                                                              @Field("platformCode") String platformCode,
                                                              @Field("signOriVal") String signOriVal,
                                                              @Field("businessType") String businessType,
                                                              @Field("certCode") String certCode);

    // 确认电子营业执照核验
    @POST("ztb-appserver/scan/confirmEId")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ZTBHttpResult>> confirmEId(@Field("actionId") String actionId,
                                                      @Field("actionType") String actionType,
                                                      @Field("platformCode") String platformCode,
                                                      @Field("userType") String userType,
                                                      @Field("orgId") String orgId,
                                                      @Field("verifyId") String verifyId);

    // 操作记录筛选项：操作类型、平台、企业成员（dataType "00"）
    @POST("ztb-appserver/scan/getOperationFilter")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<ScanOperationFilterBean>> getOperationFilter(@Field("orgId") String orgId,
                                                                        @Field("dataType") String dataType);

    // 操作记录（分页，新的在前）；多选条件以逗号分隔，日期为 yyyy-MM-dd
    @POST("ztb-appserver/scan/listOperationRecord")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<ScanOperationRecordBean>>> getOperationRecords(@Field("current") int current,
                                                                               @Field("size") int size,
                                                                               @Field("orgId") String orgId,
                                                                               @Field("dataType") String dataType,
                                                                               @Field("operationType") String operationType,
                                                                               @Field("startTime") String startTime,
                                                                               @Field("endTime") String endTime,
                                                                               @Field("userIds") String userIds,
                                                                               @Field("keyword") String keyword,
                                                                               @Field("platformCodes") String platformCodes);
}
