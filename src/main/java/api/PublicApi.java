package api;

import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.bean.MsgPurchaseInfoBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 公共接口（IPublicServiceImpl 使用）
 */
public interface PublicApi {

    // 发送短信验证码（图形验证通过后带上 captchaSuccessId）
    @POST("blade-resource/sms/endpoint/ztb-send-message")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<SmsBean>> sendSms(@Field("areaCode") String areaCode,
                                             @Field("phone") String phone,
                                             @Field("captchaSuccessId") String captchaSuccessId);

    // 给当前登录用户的手机号发送短信验证码
    @POST("blade-resource/sms/endpoint/ztb-send-user-message")
    Flowable<ZTBHttpResult<SmsBean>> getSmsInfo();

    // 查询当前登录用户信息
    @POST("ztb-appserver/appUser/getUserInfo")
    Flowable<ZTBHttpResult<UserInfo>> getUserInfo();

    // 广告列表，advertCode: "00" 首页 banner，"01" 我的
    @POST("ztb-appserver/advertising/listAdvertising")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<AdvertisingBean>>> getAdvertisingList(@Field("advertCode") String advertCode);

    // 组织待办数量
    @POST("ztb-appserver/task/getWaitTaskCount")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> getCommonData(@Field("orgId") String orgId);

    // 应用配置（客服电话、邮箱、微信客服链接等）
    @POST("blade-system/common/getAppConfig")
    Flowable<ZTBHttpResult<ConfigBean>> getConfig();

    // 按字典编码查询数据字典，如 phone_area_code
    @POST("blade-system/dict-biz/endpoint/getDictionary")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<DictionaryBean>>> getDictionaryList(@Field("code") String code);

    // 法人章申请状态
    @POST("ztb-appserver/seal/getLegalSealStatus")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<LegalSealStatus>> getLegalSealStatus(@Field("operatorId") String operatorId);

    // 批量上传文件，每个文件块的 filename 是 UploadBatchBody 的 JSON
    @POST("blade-resource/file/uploadBatch")
    @Multipart
    Flowable<ZTBHttpResult<List<UploadFileResultBean>>> uploadFiles(@Part List<MultipartBody.Part> files);

    // 消息对应的证书购买信息
    @POST("ztb-appserver/message/getMsgPurchaseInfo")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<MsgPurchaseInfoBean>> getMsgPurchaseInfo(@Field("msgId") String msgId);
}
