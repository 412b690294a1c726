/*
 * Registers group public: seven activity routes and the IPublicServiceImpl provider under
 * /public/service. Every activity here declares parameters. Names these routes share with other
 * groups keep the codes they have there, for example fromType 3, url and title 8, orderId and
 * money 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.common.mvp.view.DictionaryListActivity;
import com.calreren.ztb.common.mvp.view.FaceVerifyActivity;
import com.calreren.ztb.common.mvp.view.PreviewImageActivity;
import com.calreren.ztb.common.mvp.view.PreviewPdfActivity;
import com.calreren.ztb.common.mvp.view.PreviewPdfDialogActivity;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.common.mvp.view.VideoPlayerActivity;
import com.calreren.ztb.common.service.IPublicServiceImpl;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "public", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$public implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // DictionaryListActivity takes two code-3 values, fromType and dicType, and idTypeList with
    // code 9.
    atlas.put("/public/DictionaryListActivity", RouteMeta.build(RouteType.ACTIVITY, DictionaryListActivity.class, "/public/dictionarylistactivity", "public", new HashMap<String, Integer>() {{put("fromType", 3); put("dicType", 3); put("idTypeList", 9); }}, -1, -2147483648));
    // FaceVerifyActivity declares six parameters. modifyId has code 8, as on
    // ModifyPasswordActivity in group cert, and userInfo is the only code-9 entry.
    atlas.put("/public/FaceVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, FaceVerifyActivity.class, "/public/faceverifyactivity", "public", new HashMap<String, Integer>() {{put("userInfo", 9); put("fromType", 3); put("faceType", 8); put("realName", 8); put("idNumber", 8); put("modifyId", 8); }}, -1, -2147483648));
    // PreviewImageActivity mixes codes: imageList 9, position 3, the two flags isUrl and
    // hideDelete 0, and tag 8.
    atlas.put("/public/PreviewImageActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewImageActivity.class, "/public/previewimageactivity", "public", new HashMap<String, Integer>() {{put("imageList", 9); put("position", 3); put("isUrl", 0); put("hideDelete", 0); put("tag", 8); }}, -1, -2147483648));
    // PreviewPdfActivity and PreviewPdfDialogActivity share previewUrl, shareUrl and orderId, all
    // with code 8. Their code-3 parameter is named previewType here and type on the dialog route.
    atlas.put("/public/PreviewPdfActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPdfActivity.class, "/public/previewpdfactivity", "public", new HashMap<String, Integer>() {{put("previewUrl", 8); put("shareUrl", 8); put("previewType", 3); put("title", 8); put("orderId", 8); put("money", 8); }}, -1, -2147483648));
    atlas.put("/public/PreviewPdfDialogActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPdfDialogActivity.class, "/public/previewpdfdialogactivity", "public", new HashMap<String, Integer>() {{put("orderId", 8); put("type", 3); put("shareUrl", 8); put("previewUrl", 8); }}, -1, -2147483648));
    // PublicWebViewActivity pairs url and title with code 8 and popup with code 0.
    atlas.put("/public/PublicWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, PublicWebViewActivity.class, "/public/publicwebviewactivity", "public", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("popup", 0); }}, -1, -2147483648));
    atlas.put("/public/VideoPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/public/videoplayeractivity", "public", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    // A PROVIDER route; the key has no uppercase letters, so it equals its lowercase path.
    atlas.put("/public/service", RouteMeta.build(RouteType.PROVIDER, IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
  }
}
