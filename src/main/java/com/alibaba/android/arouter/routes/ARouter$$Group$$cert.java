/*
 * Registers the routes of group cert in the given map: thirteen activities and one provider,
 * ICertServiceImpl. Each entry pairs a path key with a RouteMeta built from these arguments: the
 * route type, the target class, the lowercased path, the group name, an optional map from
 * parameter name to an integer code, and two trailing values. The trailing values are -1 and
 * Integer.MIN_VALUE on every entry here. Parameter names recur across routes, and a few carry
 * different codes on different routes, so compare codes with the entries below before reusing a
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.cert.mvp.view.activity.CertAllPackageActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertAuthWebActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertCAWebActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertDetailActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertListActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertManagerActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertPasswordActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertPayActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertSelectCaActivity;
import com.calreren.ztb.cert.mvp.view.activity.ConfirmOrderActivity;
import com.calreren.ztb.cert.mvp.view.activity.ModifyPasswordActivity;
import com.calreren.ztb.cert.mvp.view.activity.PaySuccessActivity;
import com.calreren.ztb.cert.mvp.view.activity.VerifyPasswordActivity;
import com.calreren.ztb.cert.service.ICertServiceImpl;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "cert", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$cert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key holds an empty segment between cert and the class name, and the lowercase path
    // repeats it, so the registered string must be matched exactly. from has code 3 here, as on
    // CertAuthWebActivity, while the other seven names use 8.
    atlas.put("/cert//CertCAWebActivity", RouteMeta.build(RouteType.ACTIVITY, CertCAWebActivity.class, "/cert//certcawebactivity", "cert", new HashMap<String, Integer>() {{put("orgId", 8); put("certCa", 8); put("certCode", 8); put("version", 8); put("url", 8); put("time", 8); put("platform", 8); put("from", 3); }}, -1, -2147483648));
    atlas.put("/cert/CertAllPackageActivity", RouteMeta.build(RouteType.ACTIVITY, CertAllPackageActivity.class, "/cert/certallpackageactivity", "cert", new HashMap<String, Integer>() {{put("orgId", 8); put("platformCode", 8); }}, -1, -2147483648));
    atlas.put("/cert/CertAuthWebActivity", RouteMeta.build(RouteType.ACTIVITY, CertAuthWebActivity.class, "/cert/certauthwebactivity", "cert", new HashMap<String, Integer>() {{put("orgId", 8); put("from", 3); put("url", 8); put("platform", 8); put("certCa", 8); put("certCode", 8); }}, -1, -2147483648));
    // platform has code 9 here and on CertPayActivity but 8 on the two web activity routes, so the
    // code for that name depends on the route.
    atlas.put("/cert/CertDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CertDetailActivity.class, "/cert/certdetailactivity", "cert", new HashMap<String, Integer>() {{put("platform", 9); put("orgInfo", 9); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/cert/CertListActivity", RouteMeta.build(RouteType.ACTIVITY, CertListActivity.class, "/cert/certlistactivity", "cert", new HashMap<String, Integer>() {{put("orgInfo", 9); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/cert/CertManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CertManagerActivity.class, "/cert/certmanageractivity", "cert", new HashMap<String, Integer>() {{put("orgInfo", 9); put("fromType", 3); }}, -1, -2147483648));
    // CertPasswordActivity declares no parameters, so its map argument is null.
    atlas.put("/cert/CertPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, CertPasswordActivity.class, "/cert/certpasswordactivity", "cert", null, -1, -2147483648));
    atlas.put("/cert/CertPayActivity", RouteMeta.build(RouteType.ACTIVITY, CertPayActivity.class, "/cert/certpayactivity", "cert", new HashMap<String, Integer>() {{put("orgInfo", 9); put("platform", 9); }}, -1, -2147483648));
    atlas.put("/cert/CertSelectCaActivity", RouteMeta.build(RouteType.ACTIVITY, CertSelectCaActivity.class, "/cert/certselectcaactivity", "cert", new HashMap<String, Integer>() {{put("certCode", 8); put("certList", 9); }}, -1, -2147483648));
    // certCa has code 9 on this route but 8 on the two web activity routes. isFromFast uses 0, as
    // on PaySuccessActivity.
    atlas.put("/cert/ConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/cert/confirmorderactivity", "cert", new HashMap<String, Integer>() {{put("orgInfo", 9); put("platformInfo", 9); put("pricePackage", 9); put("certCa", 9); put("isFromFast", 0); }}, -1, -2147483648));
    atlas.put("/cert/ModifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/cert/modifypasswordactivity", "cert", new HashMap<String, Integer>() {{put("fromType", 3); put("status", 3); put("password", 8); put("oldPassword", 8); put("modifyId", 8); }}, -1, -2147483648));
    atlas.put("/cert/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/cert/paysuccessactivity", "cert", new HashMap<String, Integer>() {{put("orgInfo", 9); put("isFromFast", 0); put("isFree", 0); }}, -1, -2147483648));
    atlas.put("/cert/VerifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyPasswordActivity.class, "/cert/verifypasswordactivity", "cert", new HashMap<String, Integer>() {{put("fromType", 3); }}, -1, -2147483648));
    // The service entry is a PROVIDER route, not an activity. Its key ends in /service, as do the
    // provider keys of the miniprogram, public and scan groups.
    atlas.put("/cert/service", RouteMeta.build(RouteType.PROVIDER, ICertServiceImpl.class, "/cert/service", "cert", null, -1, -2147483648));
  }
}
