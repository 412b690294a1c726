package api;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Invitations to an organisation that do not go through its QR code.
 */
public interface InvitationContract {

    /**
     * 短信邀请成员：给该手机号发送加入组织的邀请短信
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgQr/smsInvite")
    Flowable<ZTBHttpResult<Object>> postInvite(@Field("phone") String phone, @Field("orgId") String orgId);

    /**
     * 转让主管理员的候选人：各管理组及其成员，按姓名筛选（realName 为空时全部）
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/memberGroupList")
    Flowable<ZTBHttpResult<List<OrgGroupListBean>>> getOrgGroups(@Field("orgId") String orgId, @Field("realName") String realName);

    /**
     * 转让主管理员：把本企业的主管理员身份转给该成员
     */
    @FormUrlEncoded
    @POST("ztb-appserver/orgGroup/transferMainManager")
    Flowable<ZTBHttpResult<Object>> postTransferManager(@Field("orgId") String orgId, @Field("userId") String userId);

    /**
     * What a list of invited contacts tells its screen: a member taken off the invitation.
     */
    interface Presenter {
        void removeMember(com.calreren.ztb.org.bean.OrgSmsMemberBean member);
    }
}
