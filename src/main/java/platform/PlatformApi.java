/*
 * Declares two form-encoded POST calls to the platform list endpoints. Each call sends its
 * arguments as named form fields and returns a Flowable that emits the wrapped list of platform
 * records. getPlatformList sends its second argument under the field name platformName.
 */
package platform;

import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Flowable;

public interface PlatformApi {
    /**
     * 获取平台列表
     *
     * @param onlineStatus  平台状态
     * @param platformcName 平台名称
     */
    @POST("ztb-appserver/platform/getPlatformList")
    @FormUrlEncoded
    Flowable<ZTBHttpResult<List<PlatformInfoBean>>> getPlatformList(@Field("onlineStatus") String onlineStatus, @Field("platformName") String platformcName);

    /**
     * 获取平台列表（供下单使用）
     */
    @FormUrlEncoded
    @POST("ztb-appserver/platform/platformListForOrder")
    Flowable<ZTBHttpResult<List<PlatformInfoBean>>> getPlatformListForOrder(@Field("orgId") String orgId, @Field("platformName") String platformName, @Field("caType") String caType);
}
