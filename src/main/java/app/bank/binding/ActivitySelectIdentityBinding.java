/*
 * Holds typed references to the 8 views of the org_activity_select_identity layout, resolved once
 * in bind. inflate creates the layout and passes its root to bind. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first one missing, so every field of a built
 * binding is non-null.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;

/**
 * Binding for org_activity_select_identity: a LinearLayout root with 8 child views, all required.
 */
public final class ActivitySelectIdentityBinding {
  /**
   * bind casts the given root to LinearLayout, so another root type fails there with a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutPersonalIdentity;

  public final TextView tvRegisterOrg;

  public final TextView tvRealName;

  public final LinearLayout layoutPersonalSection;

  public final LinearLayout layoutRegisterSection;

  /**
   * Declared with the project's ZTBLoadingRecyclerView type, so the view under this id must be
   * that class or a subclass of it.
   */
  public final ZTBLoadingRecyclerView orgListView;

  public final LinearLayout layoutOrgList;

  public final LinearLayout layoutExchangeEmpty;

  /**
   * Private; only bind creates instances, passing views in this order.
   */
  private ActivitySelectIdentityBinding(LinearLayout rootView, LinearLayout layoutPersonalIdentity,
      TextView tvRegisterOrg, TextView tvRealName, LinearLayout layoutPersonalSection,
      LinearLayout layoutRegisterSection, ZTBLoadingRecyclerView orgListView,
      LinearLayout layoutOrgList, LinearLayout layoutExchangeEmpty) {
    this.rootView = rootView;
    this.layoutPersonalIdentity = layoutPersonalIdentity;
    this.tvRegisterOrg = tvRegisterOrg;
    this.tvRealName = tvRealName;
    this.layoutPersonalSection = layoutPersonalSection;
    this.layoutRegisterSection = layoutRegisterSection;
    this.orgListView = orgListView;
    this.layoutOrgList = layoutOrgList;
    this.layoutExchangeEmpty = layoutExchangeEmpty;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.org_activity_select_identity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectIdentityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view.
    missingId: {
      // Only the first missing view in this order is reported.
      id = R.id.layoutPersonalIdentity;
      LinearLayout layoutPersonalIdentity = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalIdentity == null) {
        break missingId;
      }

      id = R.id.tvRegisterOrg;
      TextView tvRegisterOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterOrg == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.layoutPersonalSection;
      LinearLayout layoutPersonalSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalSection == null) {
        break missingId;
      }

      id = R.id.layoutRegisterSection;
      LinearLayout layoutRegisterSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterSection == null) {
        break missingId;
      }

      id = R.id.orgListView;
      ZTBLoadingRecyclerView orgListView = ViewBindings.findChildViewById(rootView, id);
      if (orgListView == null) {
        break missingId;
      }

      id = R.id.layoutOrgList;
      LinearLayout layoutOrgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgList == null) {
        break missingId;
      }

      id = R.id.layoutExchangeEmpty;
      LinearLayout layoutExchangeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeEmpty == null) {
        break missingId;
      }

      // Reached only when all 8 lookups succeeded. The arguments must follow the constructor's
      // order.
      return new ActivitySelectIdentityBinding(
          (LinearLayout) rootView, layoutPersonalIdentity, tvRegisterOrg, tvRealName, layoutPersonalSection, layoutRegisterSection, orgListView, layoutOrgList, layoutExchangeEmpty);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
