/*
 * Exposes the views of scan_activity_eid_confirm as typed final fields, so callers can fill in and
 * toggle them without repeated lookups. Inflation goes through either inflate overload into bind,
 * which resolves eleven children in a fixed order. It stops at the first one absent and throws
 * with its resource name. Only when all eleven are present does it cast the root to LinearLayout
 * and call the private constructor, so a binding never holds a null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for scan_activity_eid_confirm: a LinearLayout root with 11 child views, all required.
 */
public final class ScanEIdConfirmBinding {
  private final LinearLayout rootView;

  public final TextView btnConfirm;

  public final TextView tvDataSource;

  public final TextView tvBackHome;

  public final LinearLayout layoutLicenseInfo;

  public final LinearLayout layoutNoAuth;

  public final LinearLayout layoutOrgInfo;

  public final TextView tvOrgName;

  public final TextView tvCompanyName;

  public final TextView tvUnisid;

  public final TextView tvName;

  public final ImageView ivLicense;

  /**
   * Parameter order matches the lookup order in bind. Reordering one without the other would
   * silently swap views, because many arguments share the TextView or LinearLayout type and still
   * compile.
   */
  private ScanEIdConfirmBinding(LinearLayout rootView, TextView btnConfirm, TextView tvDataSource,
      TextView tvBackHome, LinearLayout layoutLicenseInfo, LinearLayout layoutNoAuth,
      LinearLayout layoutOrgInfo, TextView tvOrgName, TextView tvCompanyName, TextView tvUnisid,
      TextView tvName, ImageView ivLicense) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvDataSource = tvDataSource;
    this.tvBackHome = tvBackHome;
    this.layoutLicenseInfo = layoutLicenseInfo;
    this.layoutNoAuth = layoutNoAuth;
    this.layoutOrgInfo = layoutOrgInfo;
    this.tvOrgName = tvOrgName;
    this.tvCompanyName = tvCompanyName;
    this.tvUnisid = tvUnisid;
    this.tvName = tvName;
    this.ivLicense = ivLicense;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScanEIdConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanEIdConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so that bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.scan_activity_eid_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanEIdConfirmBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Several fields are named apart from their IDs: btnConfirm is btn_confirm, layoutNoAuth is
      // ll_no_auth and layoutOrgInfo is ll_eid_info.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvDataSource;
      TextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tvBackHome;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.layoutLicenseInfo;
      LinearLayout layoutLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicenseInfo == null) {
        break missingId;
      }

      // If this lookup fails, the first four views were found, id holds ll_no_auth, and the
      // remaining six lookups are never attempted.
      id = R.id.ll_no_auth;
      LinearLayout layoutNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAuth == null) {
        break missingId;
      }

      id = R.id.ll_eid_info;
      LinearLayout layoutOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgInfo == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvUnisid;
      TextView tvUnisid = ViewBindings.findChildViewById(rootView, id);
      if (tvUnisid == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      // Views are matched by ID only, and the result is cast to the declared type on assignment. A
      // view of another class under this ID therefore throws ClassCastException instead of being
      // reported missing.
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      return new ScanEIdConfirmBinding(
          (LinearLayout) rootView, btnConfirm, tvDataSource, tvBackHome, layoutLicenseInfo, layoutNoAuth, layoutOrgInfo, tvOrgName, tvCompanyName, tvUnisid, tvName, ivLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
