/*
 * Registers group my: twenty activity routes and one fragment route, MyFragment, with no provider.
 * Routes that take input list each parameter name with an integer code. Wherever they appear in
 * this group, fromType uses 3, orderId and money use 8, and invoiceTitle uses 9. Routes with no
 * input pass null for the map. Keys are put in alphabetical order, and every entry ends with the
 * same -1 and Integer.MIN_VALUE pair, so a new entry in the same form repeats them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calreren.ztb.user.mvp.view.activity.AboutUsActivity;
import com.calreren.ztb.user.mvp.view.activity.AddInvoiceTitleActivity;
import com.calreren.ztb.user.mvp.view.activity.BindPhoneActivity;
import com.calreren.ztb.user.mvp.view.activity.CancelAccountActivity;
import com.calreren.ztb.user.mvp.view.activity.ContactServiceActivity;
import com.calreren.ztb.user.mvp.view.activity.EditEmailActivity;
import com.calreren.ztb.user.mvp.view.activity.EditHeaderActivity;
import com.calreren.ztb.user.mvp.view.activity.EditValidityActivity;
import com.calreren.ztb.user.mvp.view.activity.FeedbackActivity;
import com.calreren.ztb.user.mvp.view.activity.HelpCentreActivity;
import com.calreren.ztb.user.mvp.view.activity.HotProblemActivity;
import com.calreren.ztb.user.mvp.view.activity.InvoiceDetailActivity;
import com.calreren.ztb.user.mvp.view.activity.InvoiceTitleListActivity;
import com.calreren.ztb.user.mvp.view.activity.OrderCentreActivity;
import com.calreren.ztb.user.mvp.view.activity.PersonInfoActivity;
import com.calreren.ztb.user.mvp.view.activity.SelectInvoiceActivity;
import com.calreren.ztb.user.mvp.view.activity.SettingActivity;
import com.calreren.ztb.user.mvp.view.activity.ThirdAccountActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadCredentialsActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadLogActivity;
import com.calreren.ztb.user.mvp.view.fragment.MyFragment;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "my", in the form ARouter's route processor writes.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AboutUsActivity, like the other entries here with a null map, declares no parameters.
    atlas.put("/my/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/my/aboutusactivity", "my", null, -1, -2147483648));
    // invoiceTitle has code 9, as on SelectInvoiceActivity. isEdit has code 0, the code every
    // is-prefixed name in these groups uses, such as isFromFast, isFree, isOrg and isUrl.
    atlas.put("/my/AddInvoiceTitleActivity", RouteMeta.build(RouteType.ACTIVITY, AddInvoiceTitleActivity.class, "/my/addinvoicetitleactivity", "my", new HashMap<String, Integer>() {{put("invoiceTitle", 9); put("isEdit", 0); }}, -1, -2147483648));
    // BindPhoneActivity takes wxCode and state, both with code 8.
    atlas.put("/my/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/my/bindphoneactivity", "my", new HashMap<String, Integer>() {{put("wxCode", 8); put("state", 8); }}, -1, -2147483648));
    atlas.put("/my/CancelAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/my/cancelaccountactivity", "my", null, -1, -2147483648));
    atlas.put("/my/ContactServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ContactServiceActivity.class, "/my/contactserviceactivity", "my", null, -1, -2147483648));
    // EditEmailActivity takes two code-3 values, fromType and invoiceType, plus orderId with code
    // 8, the code orderId also has on SelectInvoiceActivity and the PDF preview routes.
    atlas.put("/my/EditEmailActivity", RouteMeta.build(RouteType.ACTIVITY, EditEmailActivity.class, "/my/editemailactivity", "my", new HashMap<String, Integer>() {{put("fromType", 3); put("orderId", 8); put("invoiceType", 3); }}, -1, -2147483648));
    atlas.put("/my/EditHeaderActivity", RouteMeta.build(RouteType.ACTIVITY, EditHeaderActivity.class, "/my/editheaderactivity", "my", null, -1, -2147483648));
    atlas.put("/my/EditValidityActivity", RouteMeta.build(RouteType.ACTIVITY, EditValidityActivity.class, "/my/editvalidityactivity", "my", null, -1, -2147483648));
    atlas.put("/my/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/my/feedbackactivity", "my", null, -1, -2147483648));
    atlas.put("/my/HelpCentreActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCentreActivity.class, "/my/helpcentreactivity", "my", null, -1, -2147483648));
    atlas.put("/my/HotProblemActivity", RouteMeta.build(RouteType.ACTIVITY, HotProblemActivity.class, "/my/hotproblemactivity", "my", new HashMap<String, Integer>() {{put("fromType", 3); }}, -1, -2147483648));
    // invoiceDetail uses code 9 and money code 8. money carries code 8 on SelectInvoiceActivity
    // and PreviewPdfActivity as well.
    atlas.put("/my/InvoiceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailActivity.class, "/my/invoicedetailactivity", "my", new HashMap<String, Integer>() {{put("invoiceDetail", 9); put("money", 8); }}, -1, -2147483648));
    // listType has code 8 here, while fromType keeps code 3.
    atlas.put("/my/InvoiceTitleListActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceTitleListActivity.class, "/my/invoicetitlelistactivity", "my", new HashMap<String, Integer>() {{put("fromType", 3); put("listType", 8); }}, -1, -2147483648));
    // MyFragment is the group's only FRAGMENT route; its lowercase path follows the same rule as
    // the activity keys.
    atlas.put("/my/MyFragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/my/myfragment", "my", null, -1, -2147483648));
    atlas.put("/my/OrderCentreActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCentreActivity.class, "/my/ordercentreactivity", "my", null, -1, -2147483648));
    atlas.put("/my/PersonInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/my/personinfoactivity", "my", null, -1, -2147483648));
    // SelectInvoiceActivity declares four parameters, the most of any route in this group. Each
    // name's code matches the code it has on the other routes of the group.
    atlas.put("/my/SelectInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, SelectInvoiceActivity.class, "/my/selectinvoiceactivity", "my", new HashMap<String, Integer>() {{put("invoiceTitle", 9); put("orderId", 8); put("money", 8); put("fromType", 3); }}, -1, -2147483648));
    atlas.put("/my/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/settingactivity", "my", null, -1, -2147483648));
    atlas.put("/my/ThirdAccountActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdAccountActivity.class, "/my/thirdaccountactivity", "my", null, -1, -2147483648));
    atlas.put("/my/UploadCredentialsActivity", RouteMeta.build(RouteType.ACTIVITY, UploadCredentialsActivity.class, "/my/uploadcredentialsactivity", "my", null, -1, -2147483648));
    atlas.put("/my/UploadLogActivity", RouteMeta.build(RouteType.ACTIVITY, UploadLogActivity.class, "/my/uploadlogactivity", "my", null, -1, -2147483648));
  }
}
