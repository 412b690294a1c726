/*
 * Registers group scan: eighteen activity routes, one fragment route (ScanOperationFragment) and
 * the IScanServiceImpl provider under /scan/service. Most activities come in Identity and Confirm
 * pairs from the decrypt, eid, encrypt, login, message, revoke and sign packages. Of all these
 * routes, only four declare parameter maps. Keys are put in alphabetical order, each entry
 * carrying the same -1 and Integer.MIN_VALUE trailing values as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.scan.mvp.view.activity.ScanActivity;
import com.calreren.ztb.scan.mvp.view.activity.ScanOnlyResultActivity;
import com.calreren.ztb.scan.mvp.view.activity.decrypt.ScanDecryptConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.decrypt.ScanDecryptIdentityActivity;
import com.calreren.ztb.scan.mvp.view.activity.eid.ScanEIdConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.eid.ScanEIdIdentityActivity;
import com.calreren.ztb.scan.mvp.view.activity.encrypt.ScanEncryptConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.encrypt.ScanEncryptIdentityActivity;
import com.calreren.ztb.scan.mvp.view.activity.login.ScanLoginConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.login.ScanLoginIdentityActivity;
import com.calreren.ztb.scan.mvp.view.activity.message.ScanMessageSignConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.message.ScanMessageSignIdentityActivity;
import com.calreren.ztb.scan.mvp.view.activity.record.ScanOperationRecordActivity;
import com.calreren.ztb.scan.mvp.view.activity.record.ScanOperationSearchActivity;
import com.calreren.ztb.scan.mvp.view.activity.revoke.ScanRevokeConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.revoke.ScanRevokeIdentityActivity;
import com.calreren.ztb.scan.mvp.view.activity.sign.ScanSignConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.sign.ScanSignIdentityActivity;
import com.calreren.ztb.scan.mvp.view.fragment.ScanOperationFragment;
import com.calreren.ztb.scan.service.IScanServiceImpl;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "scan", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ScanActivity and ScanOnlyResultActivity sit in the scan activity package itself rather than
    // in a subpackage, and neither declares parameters.
    atlas.put("/scan/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/scanactivity", "scan", null, -1, -2147483648));
    // Each Identity and Confirm pair gets two separate keys with null parameter maps. The one
    // exception is the eid pair, whose Confirm route declares two parameters.
    atlas.put("/scan/ScanDecryptConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanDecryptConfirmActivity.class, "/scan/scandecryptconfirmactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanDecryptIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanDecryptIdentityActivity.class, "/scan/scandecryptidentityactivity", "scan", null, -1, -2147483648));
    // ScanEIdConfirmActivity is the only Confirm route with parameters: qrCodeInfo and identity,
    // both with code 9.
    atlas.put("/scan/ScanEIdConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEIdConfirmActivity.class, "/scan/scaneidconfirmactivity", "scan", new HashMap<String, Integer>() {{put("qrCodeInfo", 9); put("identity", 9); }}, -1, -2147483648));
    atlas.put("/scan/ScanEIdIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEIdIdentityActivity.class, "/scan/scaneididentityactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanEncryptConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEncryptConfirmActivity.class, "/scan/scanencryptconfirmactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanEncryptIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEncryptIdentityActivity.class, "/scan/scanencryptidentityactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanLoginConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanLoginConfirmActivity.class, "/scan/scanloginconfirmactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanLoginIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanLoginIdentityActivity.class, "/scan/scanloginidentityactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanMessageSignConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanMessageSignConfirmActivity.class, "/scan/scanmessagesignconfirmactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanMessageSignIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanMessageSignIdentityActivity.class, "/scan/scanmessagesignidentityactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanOnlyResultActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOnlyResultActivity.class, "/scan/scanonlyresultactivity", "scan", null, -1, -2147483648));
    // ScanOperationFragment is the group's only FRAGMENT route. isOrg has code 0 and orgInfo code
    // 9, the same codes both names have on ScanOperationSearchActivity.
    atlas.put("/scan/ScanOperationFragment", RouteMeta.build(RouteType.FRAGMENT, ScanOperationFragment.class, "/scan/scanoperationfragment", "scan", new HashMap<String, Integer>() {{put("isOrg", 0); put("orgInfo", 9); }}, -1, -2147483648));
    // ScanOperationRecordActivity takes only orgInfo, with code 9 as in group cert.
    atlas.put("/scan/ScanOperationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOperationRecordActivity.class, "/scan/scanoperationrecordactivity", "scan", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    // ScanOperationSearchActivity adds dataType with code 8 to the orgInfo and isOrg pair that the
    // fragment also declares.
    atlas.put("/scan/ScanOperationSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ScanOperationSearchActivity.class, "/scan/scanoperationsearchactivity", "scan", new HashMap<String, Integer>() {{put("orgInfo", 9); put("dataType", 8); put("isOrg", 0); }}, -1, -2147483648));
    atlas.put("/scan/ScanRevokeConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanRevokeConfirmActivity.class, "/scan/scanrevokeconfirmactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanRevokeIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanRevokeIdentityActivity.class, "/scan/scanrevokeidentityactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanSignConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ScanSignConfirmActivity.class, "/scan/scansignconfirmactivity", "scan", null, -1, -2147483648));
    atlas.put("/scan/ScanSignIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ScanSignIdentityActivity.class, "/scan/scansignidentityactivity", "scan", null, -1, -2147483648));
    // The provider's key and lowercase path are the same string because it has no uppercase
    // letters; the same holds for the /service keys of the cert, miniprogram and public groups.
    atlas.put("/scan/service", RouteMeta.build(RouteType.PROVIDER, IScanServiceImpl.class, "/scan/service", "scan", null, -1, -2147483648));
  }
}
