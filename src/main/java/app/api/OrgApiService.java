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

import re.c_2;

public interface OrgApiService {


  /**
   * @desc Description:撤销任务
   */
  @FormUrlEncoded
  @POST("ztb-appserver/task/revokeTask")
  c_2<ZTBHttpResult<AuthExpiredResult>> revokeTask(@Field("waitTaskId") String waitTaskId);

  /**
   * @desc Description:审核申请
   * @param waitTaskId
   * @param auditStatus
   */
  @FormUrlEncoded
  @POST("ztb-appserver/task/auditTask")
  c_2<ZTBHttpResult<AuthExpiredResult>> auditTask(@Field("waitTaskId") String waitTaskId,@Field("auditStatus") String auditStatus);

  /**
   * @desc Description:获取申请列表
   * @param orgId
   * @param auditStatus
   */
  @FormUrlEncoded
  @POST("ztb-appserver/task/listTask")
  c_2<ZTBHttpResult<List<OrgWaitTaskBean>>> listTasks(@Field("orgId") String orgId,@Field("auditStatus") String auditStatus,@Field("current") String current,@Field("size") String size);

  /**
   *  @desc Description:收回印章授权
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/takeBackSealAuth")
  c_2<ZTBHttpResult<AuthExpiredResult>> takeBackSealAuth(@Field("authId") String authId);

  /**
   *  @desc Description:管理员变更
   *   变更组织机构管理员
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/changedOrgManager")
  c_2<ZTBHttpResult<AuthExpiredResult>> changeOrgManager(@Field("scene") String scene, @Field("orgId") String orgId, @Field("userId") String userId,
                                                                  @Field("validityPeriod") String validityPeriod);

  /**
   *  @desc Description:管理员变更
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/changedGroupManager")
  c_2<ZTBHttpResult<AuthExpiredResult>> changeGroupManager(@Field("scene") String scene, @Field("orgId") String orgId,@Field("groupId") String groupId,
                                                                      @Field("userId") String userId,  @Field("validityPeriod") String validityPeriod);

  /**
   * @desc 获取银行联行号
   * @return 联行号集合
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/listBankName")
  c_2<ZTBHttpResult<List<OrgGroupOrBankBean>>> listBankNames(@Field("bankName") String bankName);


  /**
   *  @desc Description:获取组织找回状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/getRetrieveOrgStatus")
  c_2<ZTBHttpResult<ApplyStatusBean>> getRetrieveOrgStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:找回组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/retrieveOrg")
  c_2<ZTBHttpResult<OrgRegisterBean>> retrieveOrg(@Field("orgId") String orgId, @Field("legalRealName") String legalRealName,
                                                  @Field("legalIdNumber") String legalIdNumber, @Field("fileId") String fileId,
                                                  @Field("validityPeriod") String validityPeriod);

  /**
   *  @desc Description:撤销组织找回
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/revokeRetrieveOrg")
  c_2<ZTBHttpResult<Object>> revokeRetrieveOrg(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取组织分组找回状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/getRetrieveOrgGroupStatus")
  c_2<ZTBHttpResult<ApplyStatusBean>> getRetrieveOrgGroupStatus(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId);

  /**
   *  @desc Description:获取用户身份
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/getUserIdentify")
  c_2<ZTBHttpResult<ApplyStatusBean>> getUserIdentity(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId);

  /**
   *  @desc Description:撤销加入组织申请
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinRevokeApply")
  c_2<ZTBHttpResult<ZTBHttpResult>> revokeJoinApply(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取加入组织申请状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinApplyStatus")
  c_2<ZTBHttpResult<OrgJoinStateBean>> getJoinApplyStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:提醒管理员处理加入申请
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinApplyRemindManager")
  c_2<ZTBHttpResult<ZTBHttpResult>> remindManagerOfJoinApply(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取组织证书审核状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgCertificateAuditsStatus")
  c_2<ZTBHttpResult<ApplyStatusBean>> getOrgCertificateAuditsStatus(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId,@Field("scene") String scene);

  /**
   *  @desc Description:组织审核详情
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getTempOrgAuditInfo")
  c_2<ZTBHttpResult<OrgRegisterReviewBean>> getTempOrgAuditInfo(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取二维码邀请者的组织信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgQr/getQrInviterOrgInfo")
  c_2<ZTBHttpResult<OrgReceiveInviteInfoBean>> getQrInviterOrgInfo(@Field("qrId") String qrId);

  /**
   *  @desc Description:二维码邀请加入组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgQr/qrInviteJoinOrg")
  c_2<ZTBHttpResult<ZTBHttpResult>> inviteJoinOrgByQr(@Field("inviterUserId") String inviterUserId, @Field("orgGroupId") String orgGroupId,
                                                     @Field("orgId") String orgId);
  /**
   *  @desc Description:作为普通员工加入组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinOrgAsNormal")
  c_2<ZTBHttpResult<ZTBHttpResult>> joinOrgAsNormal(@Field("orgId") String orgId, @Field("groupId") String groupId,
                                                     @Field("joinExplain") String joinExplain);
  /**
   *  @desc Description:获取组织邀请二维码信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgQr/getQrInfo")
  c_2<ZTBHttpResult<OrgInviteInfoBean>> getQrInfo(@Field("orgId") String orgId);

  /**
   *  @desc Description:组织基础注册
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/baseInfoRegister")
  c_2<ZTBHttpResult<OrgRegisterBean>> registerBaseInfo(@Field("orgName") String orgName, @Field("orgCode") String orgCode, @Field("orgType") String orgType,
                                                    @Field("regionCode") String regionCode, @Field("legalRealName") String legalRealName, @Field("legalIdNumber") String legalIdNumber,
                                                    @Field("isLegal") String isLegal, @Field("agreeCleanCharacter") String agreeCleanCharacter, @Field("manualServiceStatus") String manualServiceStatus,
                                                    @Field("businessLicenseFileId") String businessLicenseFileId, @Field("legalIdCardFrontFileId") String legalIdCardFrontFileId,
                                                    @Field("legalIdCardSideFileId") String legalIdCardSideFileId);
  /**
   *  @desc Description:撤销申请主签
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/revokeApplyMainManager")
  c_2<ZTBHttpResult<ZTBHttpResult>> revokeApplyMainManager(@Field("orgId") String orgId);
  /**
   *  @desc Description:申请使用印章权限
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/applySealAuth")
  c_2<ZTBHttpResult<ZTBHttpResult>> applySealAuth(@Field("orgId") String orgId,@Field("platformCode") String platformCode,@Field("sealId") String sealId,
  @Field("bizType") String bizType,@Field("startTime") String startTime,@Field("endTime") String endTime,@Field("applyReason") String applyReason);

  /**
   *  @desc Description:撤销使用印章权限
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/revokeSealAuth")
  c_2<ZTBHttpResult<ZTBHttpResult>> revokeSealAuth(@Field("authId") String authId);

  /**
   *  @desc Description:申请打款
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/paymentApply")
  c_2<ZTBHttpResult<OrgQueryPaymentBean>> applyPayment(@Field("orgId") String orgId, @Field("bankCard") String bankCard,
                                                                @Field("bankId") String bankId,
                                                                @Field("bankName") String bankName);
  /**
   *  @desc Description:退出公司
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/exitOrg")
  c_2<ZTBHttpResult<ZTBHttpResult>> exitOrg(@Field("orgId") String orgId);


  /**
   *  @desc Description:全部印章授权申请列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/listAllApply")
  c_2<ZTBHttpResult<List<OrgApplyAuthRecordBean>>> listAllSealApplies(@Field("orgId") String orgId,@Field("validStatus") String validStatus,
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
  c_2<ZTBHttpResult<List<OrgApplyAuthRecordBean>>> listMySealApplies(@Field("orgId") String orgId,@Field("validStatus") String validStatus,
                                                                                 @Field("auditStatusValue") String auditStatusValue,
                                                                                 @Field("current") int current,
                                                                                 @Field("size") int size,@Field("authSceneType") String authSceneType);
  /**
   *  @desc Description:查询打款记录
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/queryRecord")
  c_2<ZTBHttpResult<OrgQueryPaymentBean>> queryPaymentRecord(@Field("orgId") String orgId);
  /**
   *  @desc Description:获取申请主签状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/applyMainManagerStatus")
  c_2<ZTBHttpResult<ApplyStatusBean>> getApplyMainManagerStatus(@Field("orgId") String orgId);
  /**
   *  @desc Description:全部组织列表
   */
  @POST("ztb-appserver/org/orgListAll")
  c_2<ZTBHttpResult<List<OrgInfoBean>>> listAllOrgs();
  /**
   *  @desc Description:授权即将过期的组织列表
   */
  @POST("ztb-appserver/org/listOrgAuthWillExpired")
  c_2<ZTBHttpResult<List<OrgAuthWillExpiredBean>>> listOrgAuthWillExpired();
  /**
   *  @desc Description:组织列表
   */
  @POST("ztb-appserver/org/orgList")
  c_2<ZTBHttpResult<List<OrgInfoBean>>> listOrgs();

  /**
   *  @desc Description:组织详情
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/orgDetail")
  c_2<ZTBHttpResult<OrgInfoBean>> getOrgDetail(@Field("orgId") String orgId);

  /**
   *  @desc Description:查询行政区域列表
   */
  @FormUrlEncoded
  @POST("blade-system/region/lazy-tree")
  c_2<ZTBHttpResult<List<AreaListBean>>> listRegionTree(@Field("parentCode") String parentCode);


  /**
   *  @desc Description:上传认证文件
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/uploadAuthFile")
  c_2<ZTBHttpResult<OrgRegisterBean>> uploadBusinessAuthFile(@Field("orgId") String orgId, @Field("authType") String authType,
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
  c_2<ZTBHttpResult<OrgRegisterBean>> uploadBankAuthFile(@Field("orgId") String orgId, @Field("authType") String authType,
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
  c_2<ZTBHttpResult<OrgRegisterBean>> uploadLegalAuthFile(@Field("orgId") String orgId, @Field("authType") String authType,
  @Field("legalCertificateFileId") String legalCertificateFileId,  @Field("legalSealAuthFileId") String legalSealAuthFileId,
  @Field("manualServiceStatus") String manualServiceStatus,  @Field("orgValidityPeriod") String orgValidityPeriod,
  @Field("legalSealValidityPeriod") String legalSealValidityPeriod);

  /**
   *  @desc Description:加入组织并创建分组
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/joinOrgAndCreateGroup")
  c_2<ZTBHttpResult<OrgRegisterBean>> joinOrgAndCreateGroup(@Field("orgId") String orgId,@Field("groupName") String groupName,@Field("fileId") String fileId,
                                                                       @Field("manualServiceStatus") String manualServiceStatus,@Field("validityPeriod") String validityPeriod);


  /**
   *  @desc Description:非大陆组织注册
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/notMainlandOrgRegister")
  c_2<ZTBHttpResult<OrgRegisterBean>> registerNotMainlandOrg(@Field("orgId") String orgId, @Field("orgName") String orgName,
                                                              @Field("orgCode") String orgCode,
                                                              @Field("regionCode") String regionCode,
                                                              @Field("legalRealName") String legalRealName,
                                                              @Field("legalIdNumber") String legalIdNumber);

  /**
   *  @desc Description:法人人脸认证
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/legalFaceAuthFinancial")
  c_2<ZTBHttpResult<Object>> verifyLegalFaceAuth(@Field("certifyId") String certifyId, @Field("orgId") String orgId,
                                                           @Field("sceneType") String sceneType);
  /**
   *  @desc Description:按名称搜索组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/searchList")
  c_2<ZTBHttpResult<List<OrgInfoBean>>> searchOrgs(@Field("orgName") String orgName);

  /**
   *  @desc Description:获取组织信息变更状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgInfoChangeStatus")
  c_2<ZTBHttpResult<ApplyStatusBean>> getOrgInfoChangeStatus(@Field("orgId") String orgId);
  /**
   *  @desc Description:获取签章和业务列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/getSealAndScene")
  c_2<ZTBHttpResult<OrgApplyAuthBean>> getSealAndScene(@Field("orgId") String orgId,@Field("authSceneType") String authSceneType);

  /**
   *  @desc Description:申请法人印章授权
   *   applyReason 申请说明
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/applyLegalSealAuth")
  c_2<ZTBHttpResult<ZTBHttpResult>> applyLegalSealAuth(@Field("orgId") String orgId,@Field("platformCode") String platformCode,@Field("sealId") String sealId,
                                                                   @Field("bizType") String bizType,@Field("startTime") String startTime,@Field("endTime") String endTime,
                                                                   @Field("applyReason") String applyReason);
  /**
   *  @desc Description:查看授权印章
   */
  @FormUrlEncoded
  @POST("ztb-appserver/sealUseAuth/getApplyAuthSealList")
  c_2<ZTBHttpResult<List<OrgApplyAuthRecordSealBean>>> getApplyAuthSeals(@Field("authId") String authId);

  /**
   *  @desc Description:从组织移除成员
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/removeMemberFormOrg")
  c_2<ZTBHttpResult<AuthExpiredResult>> removeGroupMember(@Field("orgId") String orgId,@Field("userId") String userId);
  /**
   *  @desc Description:电子营业执照：获取组织信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-getOrgInfo")
  c_2<ZTBHttpResult<OrgEIdBean.OrgInfo>> getElectricLicenseOrgInfo(@Field("orgId") String orgId);
  /**
   *  @desc Description:电子营业执照：获取认证结果
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-getAuthResult")
  c_2<ZTBHttpResult<OrgEIdBean>> getElectricLicenseAuthResult(@Field("qrid") String qrid);

  /**
   *  @desc Description:电子营业执照：获取营业执照信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-businessLicense")
  c_2<ZTBHttpResult<OrgEIdBean>> getElectricLicenseBusinessLicense(@Field("qrid") String qrid, @Field("orgId") String orgId);
  /**
   *  @desc Description:电子营业执照：获取二维码ID
   */
  @POST("ztb-appserver/org/electricLicense-getQrId")
  c_2<ZTBHttpResult<OrgEIdBean>> getElectricLicenseQrId();

  /**
   *  @desc Description:电子营业执照：修改组织信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-editOrgInfo")
  c_2<ZTBHttpResult<ZTBHttpResult>> editElectricLicenseOrgInfo(@Field("qrid") String qrid, @Field("orgId") String orgId, @Field("legalIdNumber") String legalIdNumber
  );
  /**
   *  @desc Description:电子营业执照：组织注册
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/electricLicense-orgRegister")
  c_2<ZTBHttpResult<OrgRegisterBean>> registerElectricLicenseOrg(@Field("qrid") String qrid,
                                                                             @Field("legalIdNumber") String legalIdNumber);
  /**
   *  @desc Description:修改组织证书
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/updateOrgLegalCertificate")
  c_2<ZTBHttpResult<OrgRegisterBean>> updateOrgLegalCertificate(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId,
                                                                @Field("legalCertificateFileId") String legalCertificateFileId,
                                                                @Field("manualServiceStatus") String manualServiceStatus,
                                                                @Field("validityPeriod") String validityPeriod,
                                                                @Field("certificateType") String certificateType);

  /**
   *  @desc Description:获取组织及法人印章授权到期时间
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgAndLegalSealAuthExpireTime")
  c_2<ZTBHttpResult<OrgAuthTimeDetail>> getOrgAndLegalSealAuthExpireTime(@Field("orgId") String orgId);

  /**
   *  @desc Description:删除组织
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/delMyOrg")
  c_2<ZTBHttpResult<ZTBHttpResult>> deleteMyOrg(@Field("orgId") String orgId);
  /**
   *   * @desc Description:找回组织分组
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/retrieveOrgGroup")
  c_2<ZTBHttpResult<OrgRegisterBean>> retrieveOrgGroup(@Field("orgId") String orgId,@Field("orgGroupId") String orgGroupId,@Field("fileId") String fileId,@Field("validityPeriod") String validityPeriod);
  /**
   *  @desc Description:撤销组织分组找回
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/revokeRetrieveOrgGroup")
  c_2<ZTBHttpResult<Object>> revokeRetrieveOrgGroup(@Field("orgId") String orgId, @Field("orgGroupId") String orgGroupId);

  /**
   *  @desc Description:分组变更状态
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/changeGroupStatus")
  c_2<ZTBHttpResult<ApplyStatusBean>> changeGroupStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:获取组织基础信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/getOrgBaseInfo")
  c_2<ZTBHttpResult<OrgInfoBean>> getOrgBaseInfo(@Field("orgId") String orgId);
  /**
   *  @desc Description:修改组织机构信息
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/editOrgInfo")
  c_2<ZTBHttpResult<OrgRegisterBean>> editOrgInfo(@Field("orgId") String orgId,@Field("orgName") String orgName,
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
  c_2<ZTBHttpResult<OrgInfoBean>> getOrgUserStatus(@Field("orgId") String orgId);

  /**
   *  @desc Description:修改组织营业执照
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/editOrgBusinessLicense")
  c_2<ZTBHttpResult<AuthExpiredResult>> editOrgBusinessLicense(@Field("orgId") String orgId, @Field("businessLicenseFileId") String businessLicenseFileId);
  /**
   *  @desc Description:获取成员详情
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/memberDetail")
  c_2<ZTBHttpResult<OrgMemberInfoBean>> getMemberDetail(@Field("orgId") String orgId, @Field("userId") String userId);
  /**
   *  @desc Description:获取组织分组列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/orgGroupList")
  c_2<ZTBHttpResult<List<OrgGroupOrBankBean>>> listOrgGroups(@Field("orgId") String orgId, @Field("isAllowJoin") String isAllowJoin);

  /**
   *  @desc Description:获取成员分组列表
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/memberGroupList")
  c_2<ZTBHttpResult<List<OrgGroupListBean>>> listMemberGroups(@Field("orgId") String orgId, @Field("realName") String realName);

  /**
   *  @desc Description:申请主签
   */
  @FormUrlEncoded
  @POST("ztb-appserver/orgGroup/applyMainManager")
  c_2<ZTBHttpResult<CommonBean>> applyMainManager(@Field("orgId") String orgId, @Field("fileId") String fileId
      , @Field("validityPeriod") String validityPeriod);
  /**
   *  @desc Description:打款金额验证
   */
  @FormUrlEncoded
  @POST("ztb-appserver/org/paymentVerify")
  c_2<ZTBHttpResult<OrgQueryPaymentBean>> verifyPayment(@Field("orgId") String orgId,@Field("amount") String amount);

}
