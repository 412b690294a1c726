/*
 * Registers each route of the "org" group into a shared lookup table. Each path string maps to a
 * RouteMeta that names the activity, fragment or service class behind that path. The router passes
 * an atlas map to loadInto and, after the call, reads routes back from that map by path; nothing
 * here navigates or creates anything itself. Each entry records the path, a lowercase copy of the
 * path, the group name, a map from parameter names to integer codes, and two trailing integers.
 * Adding a destination means adding one put with a new key; removing a put means that path no
 * longer resolves through this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.org.mvp.view.activity.OrgAccountAuthActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgAccountAuthReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyAuthSealListActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyDetailActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyInvalidActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyManagerActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyManagerGuideActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyPaymentActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgApplySealActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgAuthorizationListActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgBaseInfoActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgChangeGroupActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgChangeGroupReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgCheckExampleActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgDetailActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgEIdAuthNoticeActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgEIdInfoActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgEIdRegisterActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgEIdRegisterNoticeActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgGetBackActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgGetBackReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgInviteContactsActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgInviteMemberActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgJoinActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgJoinReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgLicenseActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgListActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgMemberInfoActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgMemberListActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgOperationRecordActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgPaymentReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgReceiveInviteActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterBasicInfoReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterForeignActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterGuideActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterLegalVerifyFaceActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterManualActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterNoticeActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterSuccessActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterTypeSelectActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgSearchActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgSelectBankActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgSelectGroupActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgSetManagerActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgTransferManagerActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateAuthActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateAuthReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateInfoActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateNoticeActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateSpecialTipsActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadForeignCertificateActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadForeignCertificationReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadLicenseActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadLicenseReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgVerifyPaymentActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgWaitTaskActivity;
import com.calreren.ztb.org.mvp.view.activity.SelectIdentityActivity;
import com.calreren.ztb.org.mvp.view.fragment.OrgFragment;
import com.calreren.ztb.org.mvp.view.fragment.OrgListFragment;
import com.calreren.ztb.org.service.IOrgServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can load the whole "org" group with a single call. The
 * class holds no fields, so one instance can fill any number of atlas maps, and each call writes
 * the same entries again.
 */
public class ARouter$$Group$$org implements IRouteGroup {
  /**
   * Writes straight into the caller's map instead of returning a new one, so these entries sit
   * beside anything other groups already put there. Map.put replaces any existing value under the
   * same key, so when two entries share a key, whether here or in another group using the same
   * atlas, only the last one written survives. Every key here starts with "/org/", which matches
   * the "org" group string given to each RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry follows the same pattern. The key is the path callers navigate with.
    // RouteMeta.build then takes the route type, the destination class, the same path in lowercase
    // (here "/org/OrgAccountAuthActivity" becomes "/org/orgaccountauthactivity"), the group, the
    // parameter map, and finally -1 and -2147483648 (Integer.MIN_VALUE). Those last two values are
    // the same on every entry in this method. The parameter map is a double-brace HashMap: an
    // anonymous subclass whose initializer block runs the puts, so orgId is stored with code 8.
    atlas.put("/org/OrgAccountAuthActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAccountAuthActivity.class, "/org/orgaccountauthactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // Parameter maps hold only names and integer codes, never values. A HashMap keeps no insertion
    // order, so listing orgType, fromType and orgId in a different order gives an equivalent map
    // and the same route.
    atlas.put("/org/OrgAccountAuthReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAccountAuthReviewActivity.class, "/org/orgaccountauthreviewactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyAuthSealListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyAuthSealListActivity.class, "/org/orgapplyauthseallistactivity", "org", new HashMap<String, Integer>() {{put("authId", 8); }}, -1, -2147483648));
    // recordBean appears only on this route, stored with code 9. Codes are set per route, not per
    // name, so a new entry should take each code from what its own destination expects rather than
    // copying it from another route that uses the same name.
    atlas.put("/org/OrgApplyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyDetailActivity.class, "/org/orgapplydetailactivity", "org", new HashMap<String, Integer>() {{put("recordBean", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyInvalidActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyInvalidActivity.class, "/org/orgapplyinvalidactivity", "org", new HashMap<String, Integer>() {{put("authSceneType", 8); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyManagerActivity.class, "/org/orgapplymanageractivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // fromType has code 3 here and on most routes. OrgGetBackActivity, OrgGetBackReviewActivity,
    // OrgUpdateAuthActivity and OrgUpdateAuthReviewActivity record it as 8 instead. Changing how
    // one screen types this parameter therefore means editing only that screen's entry, and
    // entries are not interchangeable when copying.
    atlas.put("/org/OrgApplyManagerGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyManagerGuideActivity.class, "/org/orgapplymanagerguideactivity", "org", new HashMap<String, Integer>() {{put("fromType", 3); put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyPaymentActivity.class, "/org/orgapplypaymentactivity", "org", new HashMap<String, Integer>() {{put("orgName", 8); put("orgCode", 8); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgApplyReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplyReviewActivity.class, "/org/orgapplyreviewactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // A single route can declare several parameters with different codes. Here orgInfo and
    // platform share code 9, while fromScan uses 0.
    atlas.put("/org/OrgApplySealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgApplySealActivity.class, "/org/orgapplysealactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("fromScan", 0); put("platform", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgAuthorizationListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgAuthorizationListActivity.class, "/org/orgauthorizationlistactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("platform", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgBaseInfoActivity.class, "/org/orgbaseinfoactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgChangeGroupActivity", RouteMeta.build(RouteType.ACTIVITY, OrgChangeGroupActivity.class, "/org/orgchangegroupactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgChangeGroupReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgChangeGroupReviewActivity.class, "/org/orgchangegroupreviewactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgCheckExampleActivity", RouteMeta.build(RouteType.ACTIVITY, OrgCheckExampleActivity.class, "/org/orgcheckexampleactivity", "org", new HashMap<String, Integer>() {{put("exampleType", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrgDetailActivity.class, "/org/orgdetailactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgEIdAuthNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdAuthNoticeActivity.class, "/org/orgeidauthnoticeactivity", "org", new HashMap<String, Integer>() {{put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    // This route mixes all three codes in common use on activity parameters in this group: orgInfo
    // with 9, scan with 0 and orgId with 8.
    atlas.put("/org/OrgEIdInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdInfoActivity.class, "/org/orgeidinfoactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("scan", 0); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgEIdRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdRegisterActivity.class, "/org/orgeidregisteractivity", "org", new HashMap<String, Integer>() {{put("fromType", 3); put("eIdResult", 9); put("orgId", 8); }}, -1, -2147483648));
    // Routes whose destination declares no parameters pass null where other entries pass a map.
    // The stored parameter map for these paths is therefore null, not empty, and anything reading
    // it has to allow for that.
    atlas.put("/org/OrgEIdRegisterNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgEIdRegisterNoticeActivity.class, "/org/orgeidregisternoticeactivity", "org", null, -1, -2147483648));
    // RouteType.FRAGMENT marks the destination as a fragment class rather than an activity.
    // OrgFragment and OrgListFragment are the only two fragment routes in this group, and this one
    // declares no parameters.
    atlas.put("/org/OrgFragment", RouteMeta.build(RouteType.FRAGMENT, OrgFragment.class, "/org/orgfragment", "org", null, -1, -2147483648));
    // Here group has code 8, as it also does on OrgGetBackReviewActivity and
    // OrgSelectGroupActivity. OrgJoinActivity records group as 9, so the same name carries two
    // different codes in this table.
    atlas.put("/org/OrgGetBackActivity", RouteMeta.build(RouteType.ACTIVITY, OrgGetBackActivity.class, "/org/orggetbackactivity", "org", new HashMap<String, Integer>() {{put("fromType", 8); put("orgId", 8); put("group", 8); }}, -1, -2147483648));
    // isDualIdentify appears only on this route, stored with code 8 next to fromType, orgId and
    // group, which are all 8 as well.
    atlas.put("/org/OrgGetBackReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgGetBackReviewActivity.class, "/org/orggetbackreviewactivity", "org", new HashMap<String, Integer>() {{put("fromType", 8); put("isDualIdentify", 8); put("orgId", 8); put("group", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgInviteContactsActivity", RouteMeta.build(RouteType.ACTIVITY, OrgInviteContactsActivity.class, "/org/orginvitecontactsactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgInviteMemberActivity", RouteMeta.build(RouteType.ACTIVITY, OrgInviteMemberActivity.class, "/org/orginvitememberactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // orgInfo has code 9 on every route that lists it, while group on this route is 9, unlike the
    // three routes that record it as 8.
    atlas.put("/org/OrgJoinActivity", RouteMeta.build(RouteType.ACTIVITY, OrgJoinActivity.class, "/org/orgjoinactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("group", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgJoinReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgJoinReviewActivity.class, "/org/orgjoinreviewactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // Three parameters with three codes: canEdit with 0, orgInfo with 9 and url with 8.
    atlas.put("/org/OrgLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, OrgLicenseActivity.class, "/org/orglicenseactivity", "org", new HashMap<String, Integer>() {{put("canEdit", 0); put("orgInfo", 9); put("url", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgListActivity.class, "/org/orglistactivity", "org", new HashMap<String, Integer>() {{put("fromMessage", 0); }}, -1, -2147483648));
    // Fragment routes can declare parameters too. showTitle and fromMessage both use code 0, the
    // same code OrgListActivity gives fromMessage, so the activity and fragment list routes agree
    // on that name.
    atlas.put("/org/OrgListFragment", RouteMeta.build(RouteType.FRAGMENT, OrgListFragment.class, "/org/orglistfragment", "org", new HashMap<String, Integer>() {{put("showTitle", 0); put("fromMessage", 0); }}, -1, -2147483648));
    atlas.put("/org/OrgMemberInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMemberInfoActivity.class, "/org/orgmemberinfoactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMemberListActivity.class, "/org/orgmemberlistactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // Another route with no declared parameters, so its stored parameter map is null.
    atlas.put("/org/OrgOperationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OrgOperationRecordActivity.class, "/org/orgoperationrecordactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgPaymentReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgPaymentReviewActivity.class, "/org/orgpaymentreviewactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgReceiveInviteActivity", RouteMeta.build(RouteType.ACTIVITY, OrgReceiveInviteActivity.class, "/org/orgreceiveinviteactivity", "org", new HashMap<String, Integer>() {{put("inviteInfo", 9); }}, -1, -2147483648));
    // OrgRegisterActivity, OrgRegisterForeignActivity, OrgRegisterGuideActivity and
    // OrgRegisterNoticeActivity all pass null for parameters, unlike the other register routes
    // that take orgId, orgInfo or orgType.
    atlas.put("/org/OrgRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterActivity.class, "/org/orgregisteractivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterBasicInfoReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterBasicInfoReviewActivity.class, "/org/orgregisterbasicinforeviewactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgRegisterForeignActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterForeignActivity.class, "/org/orgregisterforeignactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterGuideActivity.class, "/org/orgregisterguideactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterLegalVerifyFaceActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterLegalVerifyFaceActivity.class, "/org/orgregisterlegalverifyfaceactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // agreeClean appears only here, stored with code 8 next to orgInfo with 9.
    atlas.put("/org/OrgRegisterManualActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterManualActivity.class, "/org/orgregistermanualactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); put("agreeClean", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgRegisterNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterNoticeActivity.class, "/org/orgregisternoticeactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgRegisterReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterReviewActivity.class, "/org/orgregisterreviewactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgRegisterSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterSuccessActivity.class, "/org/orgregistersuccessactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // The key is "/org/OrgRegisterTypeSelect", with no Activity suffix, although the class is
    // OrgRegisterTypeSelectActivity. Callers must use the key exactly as written. The lowercase
    // path, "/org/orgregistertypeselect", follows the key and not the class name.
    atlas.put("/org/OrgRegisterTypeSelect", RouteMeta.build(RouteType.ACTIVITY, OrgRegisterTypeSelectActivity.class, "/org/orgregistertypeselect", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSearchActivity.class, "/org/orgsearchactivity", "org", null, -1, -2147483648));
    atlas.put("/org/OrgSelectBankActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSelectBankActivity.class, "/org/orgselectbankactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // isAllowJoin, orgId and group are all stored with code 8 on this route.
    atlas.put("/org/OrgSelectGroupActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSelectGroupActivity.class, "/org/orgselectgroupactivity", "org", new HashMap<String, Integer>() {{put("isAllowJoin", 8); put("orgId", 8); put("group", 8); }}, -1, -2147483648));
    // The largest mix of codes on one route: orgUserInfo and orgInfo with 9, fromType and
    // isTransform with 3.
    atlas.put("/org/OrgSetManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSetManagerActivity.class, "/org/orgsetmanageractivity", "org", new HashMap<String, Integer>() {{put("fromType", 3); put("orgUserInfo", 9); put("orgInfo", 9); put("isTransform", 3); }}, -1, -2147483648));
    atlas.put("/org/OrgTransferManagerActivity", RouteMeta.build(RouteType.ACTIVITY, OrgTransferManagerActivity.class, "/org/orgtransfermanageractivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateAuthActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateAuthActivity.class, "/org/orgupdateauthactivity", "org", new HashMap<String, Integer>() {{put("fromType", 8); put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateAuthReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateAuthReviewActivity.class, "/org/orgupdateauthreviewactivity", "org", new HashMap<String, Integer>() {{put("fromType", 8); put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateInfoActivity.class, "/org/orgupdateinfoactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // OrgUpdateNoticeActivity and OrgUpdateSpecialTipsActivity declare the same four names with
    // the same codes (popup 0, orgInfo 9, title 8, url 8). Each map is built separately, so
    // editing one entry does not affect the other.
    atlas.put("/org/OrgUpdateNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateNoticeActivity.class, "/org/orgupdatenoticeactivity", "org", new HashMap<String, Integer>() {{put("popup", 0); put("orgInfo", 9); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateReviewActivity.class, "/org/orgupdatereviewactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/org/OrgUpdateSpecialTipsActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUpdateSpecialTipsActivity.class, "/org/orgupdatespecialtipsactivity", "org", new HashMap<String, Integer>() {{put("popup", 0); put("orgInfo", 9); put("title", 8); put("url", 8); }}, -1, -2147483648));
    // The key says OrgUploadCertificateActivity, while the destination class is
    // OrgUploadForeignCertificateActivity. Callers navigate with the key, and the lowercase path
    // "/org/orguploadcertificateactivity" is derived from the key, not from the class.
    atlas.put("/org/OrgUploadCertificateActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadForeignCertificateActivity.class, "/org/orguploadcertificateactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgUploadForeignCertificationReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadForeignCertificationReviewActivity.class, "/org/orguploadforeigncertificationreviewactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("fromType", 3); put("orgId", 8); }}, -1, -2147483648));
    // formBankCert is stored with code 0 here and on the next route. Parameter names are plain
    // string keys, so renaming one has to be repeated on every entry that lists it.
    atlas.put("/org/OrgUploadLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadLicenseActivity.class, "/org/orguploadlicenseactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); put("formBankCert", 0); }}, -1, -2147483648));
    // This review route repeats the orgType 8, fromType 3, orgId 8 set shared by several review
    // routes and adds formBankCert with 0.
    atlas.put("/org/OrgUploadLicenseReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadLicenseReviewActivity.class, "/org/orguploadlicensereviewactivity", "org", new HashMap<String, Integer>() {{put("orgType", 8); put("fromType", 3); put("orgId", 8); put("formBankCert", 0); }}, -1, -2147483648));
    atlas.put("/org/OrgVerifyPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, OrgVerifyPaymentActivity.class, "/org/orgverifypaymentactivity", "org", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/org/OrgWaitTaskActivity", RouteMeta.build(RouteType.ACTIVITY, OrgWaitTaskActivity.class, "/org/orgwaittaskactivity", "org", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // caType appears only on this route, stored with code 8 beside fromType with 3 and orgInfo
    // with 9.
    atlas.put("/org/SelectIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectIdentityActivity.class, "/org/selectidentityactivity", "org", new HashMap<String, Integer>() {{put("fromType", 3); put("caType", 8); put("orgInfo", 9); }}, -1, -2147483648));
    // RouteType.PROVIDER registers a service implementation class under "/org/service" rather than
    // a screen or fragment, with no parameters. It is the only provider entry in this group.
    atlas.put("/org/service", RouteMeta.build(RouteType.PROVIDER, IOrgServiceImpl.class, "/org/service", "org", null, -1, -2147483648));
  }
}
