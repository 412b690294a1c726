package api;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 国家和地区字典与人脸核验接口
 */
public interface ZTBApiService {

    // 国家和地区，children 为该地区可用的证件类型
    @POST("blade-system/dict-biz/endpoint/getRegionDictionary")
    Flowable<ZTBHttpResult<List<DictionaryBean>>> getDictionaryList();

    // 人脸核验结果（更换手机号）：通过则可换绑，多次不通过转人工
    @POST("ztb-appserver/faceVerify/faceImageVerify")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<CommonBean>> postFaceImageVerify(@Field("certifyId") String certifyId,
                                                            @Field("fromSource") String fromSource,
                                                            @Field("modifyId") String modifyId,
                                                            @Field("faceType") String faceType);

    // 发起实人认证，返回 certifyId
    @POST("ztb-appserver/faceVerify/initFaceVerify")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<FaceVerifyBean>> postFaceVerify(@Field("realName") String realName,
                                                           @Field("idNumber") String idNumber,
                                                           @Field("metaInfo") String metaInfo,
                                                           @Field("fromSource") String fromSource,
                                                           @Field("faceType") String faceType);
}
