/*
 * View binding for scan_activity_select_identity: inflate builds the tree detached and passes its
 * root to bind. bind looks up seven views in order, then either returns a binding holding them
 * with the root or throws NullPointerException naming the first id it could not find.
 */
package scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;

/**
 * Binding for scan_activity_select_identity: a LinearLayout root with 7 child views, all required.
 */
public final class ScanSelectIdentityBinding {
  private final LinearLayout rootView;

  /**
   * Several fields differ from their ids: this one comes from rv_identity, layoutPersonal from
   * ll_user_identity, layoutOrg from ll_org_identity and btnConfirm from btn_confirm.
   */
  public final ZTBLoadingRecyclerView identityListView;

  public final ImageView ivPersonalSelect;

  public final TextView btnConfirm;

  public final LinearLayout layoutPersonalItem;

  public final LinearLayout layoutPersonal;

  public final LinearLayout layoutOrg;

  public final TextView tvPersonalName;

  /**
   * Private, so every instance comes from bind with all seven views non-null.
   */
  private ScanSelectIdentityBinding(LinearLayout rootView, ZTBLoadingRecyclerView identityListView,
      ImageView ivPersonalSelect, TextView btnConfirm, LinearLayout layoutPersonalItem,
      LinearLayout layoutPersonal, LinearLayout layoutOrg, TextView tvPersonalName) {
    this.rootView = rootView;
    this.identityListView = identityListView;
    this.ivPersonalSelect = ivPersonalSelect;
    this.btnConfirm = btnConfirm;
    this.layoutPersonalItem = layoutPersonalItem;
    this.layoutPersonal = layoutPersonal;
    this.layoutOrg = layoutOrg;
    this.tvPersonalName = tvPersonalName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a container.
   */
  public static ScanSelectIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanSelectIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as this layout's own root for bind; the
    // optional addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_activity_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanSelectIdentityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the failed lookup, for example R.id.btn_confirm when the list and
    // the personal select icon were found but the button was not.
    missingId: {
      id = R.id.rv_identity;
      // A view under rv_identity of another class throws ClassCastException here instead of taking
      // the missing-id path.
      ZTBLoadingRecyclerView identityListView = ViewBindings.findChildViewById(rootView, id);
      if (identityListView == null) {
        break missingId;
      }

      id = R.id.ivPersonalSelect;
      ImageView ivPersonalSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalSelect == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutPersonalItem;
      LinearLayout layoutPersonalItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalItem == null) {
        break missingId;
      }

      id = R.id.ll_user_identity;
      LinearLayout layoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.ll_org_identity;
      LinearLayout layoutOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrg == null) {
        break missingId;
      }

      id = R.id.tvPersonalName;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      // The argument order must follow the constructor, since several LinearLayout and TextView
      // parameters could be swapped without a compile error.
      return new ScanSelectIdentityBinding(
          (LinearLayout) rootView, identityListView, ivPersonalSelect, btnConfirm, layoutPersonalItem, layoutPersonal, layoutOrg, tvPersonalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
