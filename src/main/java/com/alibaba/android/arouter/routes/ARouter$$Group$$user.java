/*
 * Registers the pages and the one service of the user group with ARouter by filling the route map
 * it is given. ARouter reaches this class through the "user" key of ARouter$$Root$$app and calls
 * loadInto when a user path is first used. The stored RouteMeta then gives the target class and
 * the extras it accepts. Fourteen entries are ACTIVITY routes and the last, "/user/service", is a
 * PROVIDER route, so IUserServiceImpl can be reached by this path and also by interface name
 * through ARouter$$Providers$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.user.mvp.view.activity.AuthMethodChooseActivity;
import com.calreren.ztb.user.mvp.view.activity.AuthSuccessActivity;
import com.calreren.ztb.user.mvp.view.activity.BasicInfoCommitActivity;
import com.calreren.ztb.user.mvp.view.activity.CertificationCommitActivity;
import com.calreren.ztb.user.mvp.view.activity.GuideActivity;
import com.calreren.ztb.user.mvp.view.activity.LoginActivity;
import com.calreren.ztb.user.mvp.view.activity.LoginVerifyActivity;
import com.calreren.ztb.user.mvp.view.activity.ModifyPhoneActivity;
import com.calreren.ztb.user.mvp.view.activity.RetrieveAccountActivity;
import com.calreren.ztb.user.mvp.view.activity.SmsAuthActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadRetrieveFileActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyCodeActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyReviewActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyUserInfoActivity;
import com.calreren.ztb.user.service.IUserServiceImpl;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "user", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * The keys are mixed-case paths that navigation must match exactly, while each RouteMeta carries
   * the lowercase form. A repeated key would overwrite the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // userInfo has code 9, as orgInfo does in the seal group. The certification and SMS pages
    // declare this same single extra.
    atlas.put("/user/AuthMethodChooseActivity", RouteMeta.build(RouteType.ACTIVITY, AuthMethodChooseActivity.class, "/user/authmethodchooseactivity", "user", new HashMap<String, Integer>() {{put("userInfo", 9); }}, -1, -2147483648));
    atlas.put("/user/AuthSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, AuthSuccessActivity.class, "/user/authsuccessactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BasicInfoCommitActivity", RouteMeta.build(RouteType.ACTIVITY, BasicInfoCommitActivity.class, "/user/basicinfocommitactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CertificationCommitActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationCommitActivity.class, "/user/certificationcommitactivity", "user", new HashMap<String, Integer>() {{put("userInfo", 9); }}, -1, -2147483648));
    atlas.put("/user/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/user/guideactivity", "user", null, -1, -2147483648));
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, -2147483648));
    // This page has six extras, the most of any page here. Five have code 8 and fromType has code
    // 3. A HashMap keeps no order, so the order of the put calls has no meaning.
    atlas.put("/user/LoginVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, LoginVerifyActivity.class, "/user/loginverifyactivity", "user", new HashMap<String, Integer>() {{put("phoneNum", 8); put("areaCode", 8); put("smsId", 8); put("fromType", 3); put("wxCode", 8); put("state", 8); }}, -1, -2147483648));
    atlas.put("/user/ModifyPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/user/modifyphoneactivity", "user", new HashMap<String, Integer>() {{put("fromType", 3); put("modifyId", 8); }}, -1, -2147483648));
    // modifyId has code 8 on every page in this group that declares it.
    atlas.put("/user/RetrieveAccountActivity", RouteMeta.build(RouteType.ACTIVITY, RetrieveAccountActivity.class, "/user/retrieveaccountactivity", "user", new HashMap<String, Integer>() {{put("modifyId", 8); }}, -1, -2147483648));
    atlas.put("/user/SmsAuthActivity", RouteMeta.build(RouteType.ACTIVITY, SmsAuthActivity.class, "/user/smsauthactivity", "user", new HashMap<String, Integer>() {{put("userInfo", 9); }}, -1, -2147483648));
    // All four extras here have code 8.
    atlas.put("/user/UploadRetrieveFileActivity", RouteMeta.build(RouteType.ACTIVITY, UploadRetrieveFileActivity.class, "/user/uploadretrievefileactivity", "user", new HashMap<String, Integer>() {{put("modifyId", 8); put("identityType", 8); put("identityTypeValue", 8); put("realName", 8); }}, -1, -2147483648));
    atlas.put("/user/VerifyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeActivity.class, "/user/verifycodeactivity", "user", new HashMap<String, Integer>() {{put("areaCode", 8); put("phoneNum", 8); put("smsId", 8); put("modifyId", 8); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/user/VerifyReviewActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyReviewActivity.class, "/user/verifyreviewactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VerifyUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyUserInfoActivity.class, "/user/verifyuserinfoactivity", "user", new HashMap<String, Integer>() {{put("modifyId", 8); put("phoneNum", 8); }}, -1, -2147483648));
    // Navigating to this PROVIDER path returns the service object instead of opening a page. Its
    // path and group match the IUserService entry in the provider table, so both lookups name the
    // same class.
    atlas.put("/user/service", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/user/service", "user", null, -1, -2147483648));
  }
}
