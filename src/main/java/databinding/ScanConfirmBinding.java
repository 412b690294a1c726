/*
 * Binds all eighteen child views of scan_confirm_activity to typed final fields: twelve TextViews,
 * one ImageView and five LinearLayouts, under a LinearLayout root. Both inflate overloads finish
 * in bind, which looks the ids up one by one in a fixed order. It breaks out at the first null and
 * throws with that id's resource name. Many fields are named differently from their ids, so the
 * lookup lines in bind are the only place that ties a field to a layout element.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for scan_confirm_activity: a LinearLayout root with 18 child views, all required.
 */
public final class ScanConfirmBinding {
  /**
   * Not one of the eighteen children: it is the root itself, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvIdentityName;

  public final TextView btnConfirm;

  public final ImageView ivAvatar;

  /**
   * Filled from id ll_confirm_info, not from an id named layoutCertInfo.
   */
  public final LinearLayout layoutCertInfo;

  public final LinearLayout layoutNoCert;

  public final TextView btnBuyCert;

  public final LinearLayout layoutNoAuth;

  public final TextView btnApplyAuth;

  public final LinearLayout layoutNoSeal;

  /**
   * Filled from id btn_make_seal, despite the field name.
   */
  public final TextView btnSealList;

  public final TextView tvCertSupport;

  public final TextView tvProductDesc;

  public final TextView tvProductName;

  public final TextView btnRenew;

  public final TextView tvValidity;

  public final TextView tvNoAuthTip;

  public final TextView btnAllPackage;

  /**
   * Filled from id ll_user_identity.
   */
  public final LinearLayout headerView;

  /**
   * Nineteen parameters, mostly TextViews and LinearLayouts in no grouped order. Keep them aligned
   * with the constructor call at the end of bind, since a swapped pair of the same type still
   * compiles.
   */
  private ScanConfirmBinding(LinearLayout rootView, TextView tvIdentityName, TextView btnConfirm,
      ImageView ivAvatar, LinearLayout layoutCertInfo, LinearLayout layoutNoCert,
      TextView btnBuyCert, LinearLayout layoutNoAuth, TextView btnApplyAuth,
      LinearLayout layoutNoSeal, TextView btnSealList, TextView tvCertSupport,
      TextView tvProductDesc, TextView tvProductName, TextView btnRenew, TextView tvValidity,
      TextView tvNoAuthTip, TextView btnAllPackage, LinearLayout headerView) {
    this.rootView = rootView;
    this.tvIdentityName = tvIdentityName;
    this.btnConfirm = btnConfirm;
    this.ivAvatar = ivAvatar;
    this.layoutCertInfo = layoutCertInfo;
    this.layoutNoCert = layoutNoCert;
    this.btnBuyCert = btnBuyCert;
    this.layoutNoAuth = layoutNoAuth;
    this.btnApplyAuth = btnApplyAuth;
    this.layoutNoSeal = layoutNoSeal;
    this.btnSealList = btnSealList;
    this.tvCertSupport = tvCertSupport;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.btnRenew = btnRenew;
    this.tvValidity = tvValidity;
    this.tvNoAuthTip = tvNoAuthTip;
    this.btnAllPackage = btnAllPackage;
    this.headerView = headerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScanConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is this layout's own root and not parent; the cast in
    // bind needs that root to be a LinearLayout.
    View root = inflater.inflate(R.layout.scan_confirm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanConfirmBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups mix id styles, snake_case like tv_identity_name and camelCase like tvCertSupport,
      // so match the layout's exact spelling when adding a view.
      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_confirm_info;
      LinearLayout layoutCertInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_cert;
      LinearLayout layoutNoCert = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCert == null) {
        break missingId;
      }

      // btnBuyCert comes from btn_no_cert_buy.
      id = R.id.btn_no_cert_buy;
      TextView btnBuyCert = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCert == null) {
        break missingId;
      }

      id = R.id.ll_no_auth;
      LinearLayout layoutNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAuth == null) {
        break missingId;
      }

      id = R.id.btn_apply_auth;
      TextView btnApplyAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAuth == null) {
        break missingId;
      }

      id = R.id.ll_no_seal;
      LinearLayout layoutNoSeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSeal == null) {
        break missingId;
      }

      id = R.id.btn_make_seal;
      TextView btnSealList = ViewBindings.findChildViewById(rootView, id);
      if (btnSealList == null) {
        break missingId;
      }

      id = R.id.tvCertSupport;
      TextView tvCertSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCertSupport == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // btnRenew comes from btn_renew_account.
      id = R.id.btn_renew_account;
      TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // tvNoAuthTip comes from tv_no_auth_hint.
      id = R.id.tv_no_auth_hint;
      TextView tvNoAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAuthTip == null) {
        break missingId;
      }

      // btnAllPackage comes from btn_more_package.
      id = R.id.btn_more_package;
      TextView btnAllPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPackage == null) {
        break missingId;
      }

      id = R.id.ll_user_identity;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new ScanConfirmBinding(
          (LinearLayout) rootView, tvIdentityName, btnConfirm, ivAvatar, layoutCertInfo, layoutNoCert, btnBuyCert, layoutNoAuth, btnApplyAuth, layoutNoSeal, btnSealList, tvCertSupport, tvProductDesc, tvProductName, btnRenew, tvValidity, tvNoAuthTip, btnAllPackage, headerView);
    }
    // For example, if only ll_no_seal is absent, the first eight lookups succeed, the ninth breaks
    // out, and id still holds ll_no_seal for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
