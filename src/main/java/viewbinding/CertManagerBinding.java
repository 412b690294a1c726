/*
 * Builds a typed handle on the certificate-management layout. inflate creates the view tree,
 * optionally adds it to a parent, and passes it to bind, which resolves seven children by id in a
 * fixed order. On success the binding's public fields refer to views inside that tree. If any
 * child is missing, bind stops with an exception.
 */
package viewbinding;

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
 * Binding for cert_activity_manage: a LinearLayout root with 7 child views, all required.
 */
public final class CertManagerBinding {
  /**
   * This is the root of the bound tree: the same view bind received, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  public final LinearLayout layoutSwitchOrg;

  public final LinearLayout layoutPersonalCert;

  public final ImageView ivExpand;

  public final TextView btnPay;

  public final TextView tvCertDesc;

  public final TextView tvOrgName;

  private CertManagerBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView,
      LinearLayout layoutSwitchOrg, LinearLayout layoutPersonalCert, ImageView ivExpand,
      TextView btnPay, TextView tvCertDesc, TextView tvOrgName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.layoutSwitchOrg = layoutSwitchOrg;
    this.layoutPersonalCert = layoutPersonalCert;
    this.ivExpand = ivExpand;
    this.btnPay = btnPay;
    this.tvCertDesc = tvCertDesc;
    this.tvOrgName = tvOrgName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload gives a detached tree. Because there is no parent, the root's layout parameters
   * from XML are not applied.
   */
  public static CertManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the inflated root itself. The explicit
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.cert_activity_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertManagerBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run from recyclerView first to tvOrgName last. When several children are absent,
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutSwitchOrg;
      LinearLayout layoutSwitchOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchOrg == null) {
        break missingId;
      }

      id = R.id.layoutPersonalCert;
      LinearLayout layoutPersonalCert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalCert == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tvCertDesc;
      TextView tvCertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCertDesc == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      return new CertManagerBinding(
          (LinearLayout) rootView, recyclerView, layoutSwitchOrg, layoutPersonalCert, ivExpand, btnPay, tvCertDesc, tvOrgName);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
