/*
 * Registers every page of the seal group with ARouter by filling the route map it is given, one
 * entry per path. ARouter reaches this class through the "seal" key of ARouter$$Root$$app and
 * calls loadInto when a seal path is first used. After that, navigation reads the RouteMeta stored
 * here to find the Activity class and the extras it accepts. All seventeen entries are ACTIVITY
 * routes with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.seal.mvp.view.activity.ApplyLegalSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.ApplyLegalSealReviewActivity;
import com.calreren.ztb.seal.mvp.view.activity.LegalSealSupportPlatformActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgMakeSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgScanSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgSealListActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgSealRecordActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgUploadSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgUploadSealExampleActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealCameraActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealDetailActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealManagerActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserMakeSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserScanSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSealHistoryListActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSealListActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSignActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "seal", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$seal implements IRouteGroup {
  /**
   * ARouter finds a route by its map key, which is the mixed-case path such as
   * "/seal/SealDetailActivity", so navigation must use that exact spelling. The path argument
   * inside each RouteMeta is a lowercase copy of it. Map.put replaces an earlier entry with the
   * same key, so two routes sharing a path would leave only the last one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras map names each value the page accepts and gives it a type code that ARouter uses
    // when it converts incoming values. Each call builds a fresh anonymous HashMap subclass
    // through double-brace initialisation. This page declares one extra, orgInfo, with code 9, and
    // every orgInfo entry in this group uses that same code.
    atlas.put("/seal/ApplyLegalSealActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyLegalSealActivity.class, "/seal/applylegalsealactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/seal/ApplyLegalSealReviewActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyLegalSealReviewActivity.class, "/seal/applylegalsealreviewactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // A null extras map means the route declares no typed extras, so the page is opened with the
    // bare path.
    atlas.put("/seal/LegalSealSupportPlatformActivity", RouteMeta.build(RouteType.ACTIVITY, LegalSealSupportPlatformActivity.class, "/seal/legalsealsupportplatformactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/OrgMakeSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgMakeSealActivity.class, "/seal/orgmakesealactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/seal/OrgScanSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgScanSealActivity.class, "/seal/orgscansealactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // This page takes two extras. fromType has code 3, unlike orgInfo's 9, so the two values are
    // of different kinds.
    atlas.put("/seal/OrgSealListActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSealListActivity.class, "/seal/orgseallistactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/seal/OrgSealRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OrgSealRecordActivity.class, "/seal/orgsealrecordactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/seal/OrgUploadSealActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadSealActivity.class, "/seal/orguploadsealactivity", "seal", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/seal/OrgUploadSealExampleActivity", RouteMeta.build(RouteType.ACTIVITY, OrgUploadSealExampleActivity.class, "/seal/orguploadsealexampleactivity", "seal", null, -1, -2147483648));
    // sealType carries code 9, the same code as orgInfo.
    atlas.put("/seal/SealCameraActivity", RouteMeta.build(RouteType.ACTIVITY, SealCameraActivity.class, "/seal/sealcameraactivity", "seal", new HashMap<String, Integer>() {{put("sealType", 9); }}, -1, -2147483648));
    // sealId carries code 8, the code that the user group gives to values such as phoneNum.
    atlas.put("/seal/SealDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SealDetailActivity.class, "/seal/sealdetailactivity", "seal", new HashMap<String, Integer>() {{put("sealId", 8); }}, -1, -2147483648));
    atlas.put("/seal/SealManagerActivity", RouteMeta.build(RouteType.ACTIVITY, SealManagerActivity.class, "/seal/sealmanageractivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserMakeSealActivity", RouteMeta.build(RouteType.ACTIVITY, UserMakeSealActivity.class, "/seal/usermakesealactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserScanSealActivity", RouteMeta.build(RouteType.ACTIVITY, UserScanSealActivity.class, "/seal/userscansealactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserSealHistoryListActivity", RouteMeta.build(RouteType.ACTIVITY, UserSealHistoryListActivity.class, "/seal/usersealhistorylistactivity", "seal", null, -1, -2147483648));
    atlas.put("/seal/UserSealListActivity", RouteMeta.build(RouteType.ACTIVITY, UserSealListActivity.class, "/seal/userseallistactivity", "seal", null, -1, -2147483648));
    // pageType shares code 3 with fromType on the organisation seal list.
    atlas.put("/seal/UserSignActivity", RouteMeta.build(RouteType.ACTIVITY, UserSignActivity.class, "/seal/usersignactivity", "seal", new HashMap<String, Integer>() {{put("pageType", 3); }}, -1, -2147483648));
  }
}
