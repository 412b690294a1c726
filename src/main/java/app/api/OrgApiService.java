/*
 * Declares the app's organization HTTP API as a Retrofit interface, covering organization
 * registration and retrieval, certification file uploads, bank payment verification, member, group
 * and manager changes, join requests and QR invites, seal-use authorization, and electronic
 * business licence flows. Retrofit generates the implementation, and each method returns a
 * Flowable that wraps a ZTBHttpResult around the typed payload the server sends back. Through the
 * RxJava 3 call adapter, no request goes out until the caller subscribes. Every method annotated
 * with FormUrlEncoded sends its arguments as form fields named by the Field annotations, and
 * Retrofit leaves out any field whose argument is null. The four parameterless calls, listAllOrgs,
 * listOrgAuthWillExpired, listOrgs and getElectricLicenseQrId, carry only POST, because Retrofit
 * rejects a form-encoded method that has no Field.
 */
package app.api;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.bean.OrgApplyAuthBean;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.bean.OrgInviteInfoBean;
import com.calreren.ztb.org.bean.OrgJoinStateBean;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;
import com.calreren.ztb.org.bean.OrgWaitTaskBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Every path lacks a leading slash, so Retrofit resolves it against the base URL given when the
 * instance is built. Every path but one sits under ztb-appserver, while listRegionTree goes to
 * blade-system. uploadBusinessAuthFile, uploadBankAuthFile and uploadLegalAuthFile all post to the
 * same uploadAuthFile path and differ only in which fields they send. The two seal-application
 * lists take int paging values, whereas listTasks takes String ones, yet both end up as text in
 * the form body.
 */
public interface OrgApiService {


  /**
   * @desc Description:撤销任务
   */
  @FormUrlEncoded
  @POST("ztb-appserver/task/revokeTask")
  Flowable<ZTBHttpResult<AuthExpiredResult>> revokeTask(@Field("waitTaskId") String waitTaskId);

  /**
   * @desc Description:审核申请
   * @param waitTaskId
   * @param auditStatus
   */
  @FormUrlEncoded
  @POST("ztb-appserver/task/auditTask")
  Flowable<ZTBHttpResult<AuthExpiredResult>> auditTask(@Field("waitTaskId") String waitTaskId,@Field("auditStatus") String auditStatus);

  /**
   * @desc Description:获取申请列表
   * @param orgId
   * @param auditStatus
   */
  @FormUrlEncoded
  @POST("ztb-appserver/task/listTask")
  Flowable<ZTBHttpResult<List<OrgWaitTaskBean>>> listTasks(@Field("orgId") String orgId,@Field("auditStatus") String auditStatus,@Field("current") String current,@Field("size") String size);

  /**
   *  @desc Description:收回印章授权
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/takeBackSealAuth")
  Flowable<ZTBHttpResult<AuthExpiredResult>> takeBackSealAuth(@Field("authId") String authId);

  /**
   *  @desc Description:管理员变更
   *   变更组织机构管理员
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/changedOrgManager")
  Flowable<ZTBHttpResult<AuthExpiredResult>> changeOrgManager(@Field("scene") String scene, @Field("orgId") String orgId, @Field("userId") String userId,
                                                                  @Field("validityPeriod") String validityPeriod);

  /**
   *  @desc Description:管理员变更
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/changedGroupManager")
  Flowable<ZTBHttpResult<AuthExpiredResult>> changeGroupManager(@Field("scene") String scene, @Field("orgId") String orgId,@Field("groupId") String groupId,
                                                                      @Field("userId") String userId,  @Field("validityPeriod") String validityPeriod);

  /**
   * @desc 获取银行联行号
   * @return 联行号集合
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/listBankName")
  Flowable<ZTBHttpResult<List<OrgGroupOrBankBean>>> listBankNames(@Field("bankName") String bankName);


  /**
   *  @desc Description:获取组织找回状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/getRetrieveOrgStatus")
  Flowable<ZTBHttpResult<ApplyStatusBean>> getRetrieveOrgStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:找回组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/retrieveOrg")
  Flowable<ZTBHttpResult<OrgRegisterBean>> retrieveOrg(@Field("orgId") String orgId, @Field("legalRealName") String legalRealName,
                                                  @Field("legalIdNumber") String legalIdNumber, @Field("fileId") String fileId,
                                                  @Field("validityPeriod") String validityPeriod);

  /**
   *  @desc Description:撤销组织找回
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/revokeRetrieveOrg")
  Flowable<ZTBHttpResult<Object>> revokeRetrieveOrg(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取组织分组找回状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/getRetrieveOrgGroupStatus")
  Flowable<ZTBHttpResult<ApplyStatusBean>> getRetrieveOrgGroupStatus(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId);

  /**
   *  @desc Description:获取用户身份
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/getUserIdentify")
  Flowable<ZTBHttpResult<ApplyStatusBean>> getUserIdentity(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId);

  /**
   *  @desc Description:撤销加入组织申请
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinRevokeApply")
  Flowable<ZTBHttpResult<ZTBHttpResult>> revokeJoinApply(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取加入组织申请状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinApplyStatus")
  Flowable<ZTBHttpResult<OrgJoinStateBean>> getJoinApplyStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:提醒管理员处理加入申请
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinApplyRemindManager")
  Flowable<ZTBHttpResult<ZTBHttpResult>> remindJoinApplyManager(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取组织证书审核状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgCertificateAuditsStatus")
  Flowable<ZTBHttpResult<ApplyStatusBean>> getOrgCertificateAuditsStatus(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId,@Field("scene") String scene);

  /**
   *  @desc Description:组织审核详情
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getTempOrgAuditInfo")
  Flowable<ZTBHttpResult<OrgRegisterReviewBean>> getTempOrgAuditInfo(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取二维码邀请者的组织信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgQr/getQrInviterOrgInfo")
  Flowable<ZTBHttpResult<OrgReceiveInviteInfoBean>> getQrInviterOrgInfo(@Field("qrId") String qrId);

  /**
   *  @desc Description:二维码邀请加入组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgQr/qrInviteJoinOrg")
  Flowable<ZTBHttpResult<ZTBHttpResult>> inviteJoinOrgByQr(@Field("inviterUserId") String inviterUserId, @Field("orgGroupId") String orgGroupId,
                                                     @Field("orgId") String orgId);
  /**
   *  @desc Description:作为普通员工加入组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinOrgAsNormal")
  Flowable<ZTBHttpResult<ZTBHttpResult>> joinOrgAsNormal(@Field("orgId") String orgId, @Field("groupId") String groupId,
                                                     @Field("joinExplain") String joinExplain);
  /**
   *  @desc Description:获取组织邀请二维码信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgQr/getQrInfo")
  Flowable<ZTBHttpResult<OrgInviteInfoBean>> getQrInfo(@Field("orgId") String orgId);

  /**
   *  @desc Description:组织基础注册
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/baseInfoRegister")
  Flowable<ZTBHttpResult<OrgRegisterBean>> registerBaseInfo(@Field("orgName") String orgName, @Field("orgCode") String orgCode, @Field("orgType") String orgType,
                                                    @Field("regionCode") String regionCode, @Field("legalRealName") String legalRealName, @Field("legalIdNumber") String legalIdNumber,
                                                    @Field("isLegal") String isLegal, @Field("agreeCleanCharacter") String agreeCleanCharacter, @Field("manualServiceStatus") String manualServiceStatus,
                                                    @Field("businessLicenseFileId") String businessLicenseFileId, @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,
                                                    @Field("legalIdCardSideFileId") String legalIdCardSideFileId);
  /**
   *  @desc Description:撤销申请主签
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/revokeApplyMainManager")
  Flowable<ZTBHttpResult<ZTBHttpResult>> revokeApplyMainManager(@Field("orgId") String orgId);
  /**
   *  @desc Description:申请使用印章权限
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/applySealAuth")
  Flowable<ZTBHttpResult<ZTBHttpResult>> applySealAuth(@Field("orgId") String orgId,@Field("platformCode") String platformCode,@Field("sealId") String sealId,
  @Field("bizType") String bizType,@Field("startTime") String startTime,@Field("endTime") String endTime,@Field("applyReason") String applyReason);

  /**
   *  @desc Description:撤销使用印章权限
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/revokeSealAuth")
  Flowable<ZTBHttpResult<ZTBHttpResult>> revokeSealAuth(@Field("authId") String authId);

  /**
   *  @desc Description:申请打款
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/paymentApply")
  Flowable<ZTBHttpResult<OrgQueryPaymentBean>> applyPayment(@Field("orgId") String orgId, @Field("bankCard") String bankCard,
                                                                @Field("bankId") String bankId,
                                                                @Field("bankName") String bankName);
  /**
   *  @desc Description:退出公司
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/exitOrg")
  Flowable<ZTBHttpResult<ZTBHttpResult>> exitOrg(@Field("orgId") String orgId);


  /**
   *  @desc Description:全部印章授权申请列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/listAllApply")
  Flowable<ZTBHttpResult<List<OrgApplyAuthRecordBean>>> listAllSealApplies(@Field("orgId") String orgId,@Field("validStatus") String validStatus,
                                                                               @Field("auditStatusValue") String auditStatusValue,
                                                                                 @Field("current") int current,
                                                                                 @Field("size") int size,
                                                                                 @Field("authSceneType") String authSceneType
  );
  /**
   *  @desc Description:我的印章授权申请列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/listMyApply")
  Flowable<ZTBHttpResult<List<OrgApplyAuthRecordBean>>> listMySealApplies(@Field("orgId") String orgId,@Field("validStatus") String validStatus,
                                                                                 @Field("auditStatusValue") String auditStatusValue,
                                                                                 @Field("current") int current,
                                                                                 @Field("size") int size,@Field("authSceneType") String authSceneType);
  /**
   *  @desc Description:查询打款记录
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/queryRecord")
  Flowable<ZTBHttpResult<OrgQueryPaymentBean>> queryPaymentRecord(@Field("orgId") String orgId);
  /**
   *  @desc Description:获取申请主签状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/applyMainManagerStatus")
  Flowable<ZTBHttpResult<ApplyStatusBean>> getApplyMainManagerStatus(@Field("orgId") String orgId);
  /**
   *  @desc Description:全部组织列表
   */
  @POST("ztb-appserver/org/orgListAll")
  Flowable<ZTBHttpResult<List<OrgInfoBean>>> listAllOrgs();
  /**
   *  @desc Description:授权即将过期的组织列表
   */
  @POST("ztb-appserver/org/listOrgAuthWillExpired")
  Flowable<ZTBHttpResult<List<OrgAuthWillExpiredBean>>> listOrgAuthWillExpired();
  /**
   *  @desc Description:组织列表
   */
  @POST("ztb-appserver/org/orgList")
  Flowable<ZTBHttpResult<List<OrgInfoBean>>> listOrgs();

  /**
   *  @desc Description:组织详情
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/orgDetail")
  Flowable<ZTBHttpResult<OrgInfoBean>> getOrgDetail(@Field("orgId") String orgId);

  /**
   *  @desc Description:查询行政区域列表
   */
  @FormUrlEncoded
  @POST("blade-system/region/lazy-tree")
  Flowable<ZTBHttpResult<List<AreaListBean>>> listRegionTree(@Field("parentCode") String parentCode);


  /**
   *  @desc Description:上传认证文件
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/uploadAuthFile")
  Flowable<ZTBHttpResult<OrgRegisterBean>> uploadBusinessAuthFile(@Field("orgId") String orgId, @Field("authType") String authType,
                                                              @Field("businessLicenseFileId") String businessLicenseFileId,
                                                              @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,
                                                              @Field("legalIdCardSideFileId") String legalIdCardSideFileId,
                                                              @Field("legalCertificateFileId") String legalCertificateFileId,
                                                              @Field("legalSealAuthFileId") String legalSealAuthFileId,
                                                              @Field("manualServiceStatus") String manualServiceStatus,
                                                              @Field("orgValidityPeriod") String orgValidityPeriod,
                                                              @Field("legalSealValidityPeriod") String legalSealValidityPeriod);

  /**
   *  @desc Description:上传认证文件（含银行开户文件）
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/uploadAuthFile")
  Flowable<ZTBHttpResult<OrgRegisterBean>> uploadBankAuthFile(@Field("orgId") String orgId, @Field("authType") String authType,
                                                              @Field("businessLicenseFileId") String businessLicenseFileId,
                                                              @Field("bankAccountFileId") String bankAccountFileId,
                                                              @Field("legalCertificateFileId") String legalCertificateFileId,
                                                              @Field("legalSealAuthFileId") String legalSealAuthFileId,
                                                              @Field("manualServiceStatus") String manualServiceStatus,
                                                              @Field("orgValidityPeriod") String orgValidityPeriod,
                                                              @Field("legalSealValidityPeriod") String legalSealValidityPeriod);
  /**
   *  @desc Description:上传认证文件（法人证书及法人印章授权文件）
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/uploadAuthFile")
  Flowable<ZTBHttpResult<OrgRegisterBean>> uploadLegalAuthFile(@Field("orgId") String orgId, @Field("authType") String authType,
  @Field("legalCertificateFileId") String legalCertificateFileId,  @Field("legalSealAuthFileId") String legalSealAuthFileId,
  @Field("manualServiceStatus") String manualServiceStatus,  @Field("orgValidityPeriod") String orgValidityPeriod,
  @Field("legalSealValidityPeriod") String legalSealValidityPeriod);

  /**
   *  @desc Description:加入组织并创建分组
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinOrgAndCreateGroup")
  Flowable<ZTBHttpResult<OrgRegisterBean>> joinOrgAndCreateGroup(@Field("orgId") String orgId,@Field("groupName") String groupName,@Field("fileId") String fileId,
                                                                       @Field("manualServiceStatus") String manualServiceStatus,@Field("validityPeriod") String validityPeriod);


  /**
   *  @desc Description:非大陆组织注册
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/notMainlandOrgRegister")
  Flowable<ZTBHttpResult<OrgRegisterBean>> registerNotMainlandOrg(@Field("orgId") String orgId, @Field("orgName") String orgName,
                                                              @Field("orgCode") String orgCode,
                                                              @Field("regionCode") String regionCode,
                                                              @Field("legalRealName") String legalRealName,
                                                              @Field("legalIdNumber") String legalIdNumber);

  /**
   *  @desc Description:法人人脸认证
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/legalFaceAuthFinancial")
  Flowable<ZTBHttpResult<Object>> verifyLegalFaceAuth(@Field("certifyId") String certifyId, @Field("orgId") String orgId,
                                                           @Field("sceneType") String sceneType);
  /**
   *  @desc Description:按名称搜索组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/searchList")
  Flowable<ZTBHttpResult<List<OrgInfoBean>>> searchOrgs(@Field("orgName") String orgName);

  /**
   *  @desc Description:获取组织信息变更状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgInfoChangeStatus")
  Flowable<ZTBHttpResult<ApplyStatusBean>> getOrgInfoChangeStatus(@Field("orgId") String orgId);
  /**
   *  @desc Description:获取签章和业务列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/getSealAndScene")
  Flowable<ZTBHttpResult<OrgApplyAuthBean>> getSealAndScene(@Field("orgId") String orgId,@Field("authSceneType") String authSceneType);

  /**
   *  @desc Description:申请法人印章授权
   *   applyReason 申请说明
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/applyLegalSealAuth")
  Flowable<ZTBHttpResult<ZTBHttpResult>> applyLegalSealAuth(@Field("orgId") String orgId,@Field("platformCode") String platformCode,@Field("sealId") String sealId,
                                                                   @Field("bizType") String bizType,@Field("startTime") String startTime,@Field("endTime") String endTime,
                                                                   @Field("applyReason") String applyReason);
  /**
   *  @desc Description:查看授权印章
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/getApplyAuthSealList")
  Flowable<ZTBHttpResult<List<OrgApplyAuthRecordSealBean>>> getApplyAuthSeals(@Field("authId") String authId);

  /**
   *  @desc Description:从组织移除成员
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/removeMemberFormOrg")
  Flowable<ZTBHttpResult<AuthExpiredResult>> removeGroupMember(@Field("orgId") String orgId,@Field("userId") String userId);
  /**
   *  @desc Description:电子营业执照：获取组织信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-getOrgInfo")
  Flowable<ZTBHttpResult<OrgEIdBean.OrgInfo>> getElectricLicenseOrgInfo(@Field("orgId") String orgId);
  /**
   *  @desc Description:电子营业执照：获取认证结果
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-getAuthResult")
  Flowable<ZTBHttpResult<OrgEIdBean>> getElectricLicenseAuthResult(@Field("qrid") String qrid);

  /**
   *  @desc Description:电子营业执照：获取营业执照信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-businessLicense")
  Flowable<ZTBHttpResult<OrgEIdBean>> getElectricLicenseBusinessLicense(@Field("qrid") String qrid, @Field("orgId") String orgId);
  /**
   *  @desc Description:电子营业执照：获取二维码ID
   */
  @POST("ztb-appserver/org/electricLicense-getQrId")
  Flowable<ZTBHttpResult<OrgEIdBean>> getElectricLicenseQrId();

  /**
   *  @desc Description:电子营业执照：修改组织信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-editOrgInfo")
  Flowable<ZTBHttpResult<ZTBHttpResult>> editElectricLicenseOrgInfo(@Field("qrid") String qrid, @Field("orgId") String orgId, @Field("legalIdNumber") String legalIdNumber
  );
  /**
   *  @desc Description:电子营业执照：组织注册
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-orgRegister")
  Flowable<ZTBHttpResult<OrgRegisterBean>> registerElectricLicenseOrg(@Field("qrid") String qrid,
                                                                             @Field("legalIdNumber") String legalIdNumber);
  /**
   *  @desc Description:修改组织证书
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/updateOrgLegalCertificate")
  Flowable<ZTBHttpResult<OrgRegisterBean>> updateOrgLegalCertificate(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId,
                                                                @Field("legalCertificateFileId") String legalCertificateFileId,
                                                                @Field("manualServiceStatus") String manualServiceStatus,
                                                                @Field("validityPeriod") String validityPeriod,
                                                                @Field("certificateType") String certificateType);

  /**
   *  @desc Description:获取组织及法人印章授权到期时间
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgAndLegalSealAuthExpireTime")
  Flowable<ZTBHttpResult<OrgAuthTimeDetail>> getOrgAuthExpireTime(@Field("orgId") String orgId);

  /**
   *  @desc Description:删除组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/delMyOrg")
  Flowable<ZTBHttpResult<ZTBHttpResult>> deleteMyOrg(@Field("orgId") String orgId);
  /**
   *   * @desc Description:找回组织分组
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/retrieveOrgGroup")
  Flowable<ZTBHttpResult<OrgRegisterBean>> retrieveOrgGroup(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId,@Field("fileId") String fileId,@Field("validityPeriod") String validityPeriod);
  /**
   *  @desc Description:撤销组织分组找回
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/revokeRetrieveOrgGroup")
  Flowable<ZTBHttpResult<Object>> revokeRetrieveOrgGroup(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId);

  /**
   *  @desc Description:分组变更状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/changeGroupStatus")
  Flowable<ZTBHttpResult<ApplyStatusBean>> changeGroupStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取组织基础信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgBaseInfo")
  Flowable<ZTBHttpResult<OrgInfoBean>> getOrgBaseInfo(@Field("orgId") String orgId);
  /**
   *  @desc Description:修改组织机构信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/editOrgInfo")
  Flowable<ZTBHttpResult<OrgRegisterBean>> editOrgInfo(@Field("orgId") String orgId,@Field("orgName") String orgName,
                                                             @Field("legalRealName") String legalRealName,
                                                             @Field("legalIdNumber") String legalIdNumber,
                                                             @Field("businessLicenseFileId") String businessLicenseFileId,
                                                             @Field("isLegalChanged") String isLegalChanged,
                                                             @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,
                                                             @Field("legalIdCardSideFileId") String legalIdCardSideFileId,
                                                             @Field("manualServiceStatus") String manualServiceStatus);
  /**
   *  @desc Description:获取用户在组织中的状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/orgUserStatus")
  Flowable<ZTBHttpResult<OrgInfoBean>> getOrgUserStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:修改组织营业执照
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/editOrgBusinessLicense")
  Flowable<ZTBHttpResult<AuthExpiredResult>> editOrgBusinessLicense(@Field("orgId") String orgId, @Field("businessLicenseFileId") String businessLicenseFileId);
  /**
   *  @desc Description:获取成员详情
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/memberDetail")
  Flowable<ZTBHttpResult<OrgMemberInfoBean>> getMemberDetail(@Field("orgId") String orgId, @Field("userId") String userId);
  /**
   *  @desc Description:获取组织分组列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/orgGroupList")
  Flowable<ZTBHttpResult<List<OrgGroupOrBankBean>>> listOrgGroups(@Field("orgId") String orgId, @Field("isAllowJoin") String isAllowJoin);

  /**
   *  @desc Description:获取成员分组列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/memberGroupList")
  Flowable<ZTBHttpResult<List<OrgGroupListBean>>> listMemberGroups(@Field("orgId") String orgId, @Field("realName") String realName);

  /**
   *  @desc Description:申请主签
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/applyMainManager")
  Flowable<ZTBHttpResult<CommonBean>> applyMainManager(@Field("orgId") String orgId, @Field("fileId") String fileId
      , @Field("validityPeriod") String validityPeriod);
  /**
   *  @desc Description:打款金额验证
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/paymentVerify")
  Flowable<ZTBHttpResult<OrgQueryPaymentBean>> verifyPayment(@Field("orgId") String orgId,@Field("amount") String amount);

}
