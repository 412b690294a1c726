/*
 * Binds the certificate-password layout, a LinearLayout holding three required children, to final
 * fields in one pass. inflate produces the tree and hands it to bind. bind returns a binding only
 * when every child is found; otherwise it throws NullPointerException naming the first absent id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.cert.mvp.view.widget.ConfirmSwitch;

/**
 * Binding for cert_activity_password: a LinearLayout root with 3 child views, all required.
 */
public final class CertPasswordBinding {
  /**
   * getRoot hands back this root, and the fields below are references into its subtree.
   */
  private final LinearLayout rootView;

  public final RelativeLayout rlModifyPassword;

  public final RelativeLayout rlForgetPassword;

  public final ConfirmSwitch switchFingerprint;

  private CertPasswordBinding(LinearLayout rootView, RelativeLayout rlModifyPassword,
      RelativeLayout rlForgetPassword, ConfirmSwitch switchFingerprint) {
    this.rootView = rootView;
    this.rlModifyPassword = rlModifyPassword;
    this.rlForgetPassword = rlForgetPassword;
    this.switchFingerprint = switchFingerprint;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is then added with
   * parent.addView.
   */
  public static CertPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cert_activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertPasswordBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets every failed check share one throw path. Only the return inside the
    // block leaves it normally.
    missingId: {
      id = R.id.rlModifyPassword;
      RelativeLayout rlModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      id = R.id.rlForgetPassword;
      RelativeLayout rlForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetPassword == null) {
        break missingId;
      }

      id = R.id.switchFingerprint;
      ConfirmSwitch switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Binding any other root
      // view fails here with ClassCastException.
      return new CertPasswordBinding(
          (LinearLayout) rootView, rlModifyPassword, rlForgetPassword, switchFingerprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
