/*
 * Binds four views of org_activity_upload_license under a LinearLayout root: two OrgUploadFileView
 * widgets, a TextView and a Switch. The inflate overloads end in bind, which looks the ids up in
 * order. It either returns a binding with every field set or throws naming the first id it could
 * not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.OrgUploadFileView;

/**
 * Binding for org_activity_upload_license: a LinearLayout root with 4 child views, all required.
 */
public final class OrgUploadLicenseBinding {
  private final LinearLayout rootView;

  public final OrgUploadFileView licenseView;

  public final OrgUploadFileView legalView;

  public final TextView submitButton;

  /**
   * The element with id agentSwitch must be an android.widget.Switch or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  public final Switch agentSwitch;

  private OrgUploadLicenseBinding(LinearLayout rootView, OrgUploadFileView licenseView,
      OrgUploadFileView legalView, TextView submitButton, Switch agentSwitch) {
    this.rootView = rootView;
    this.licenseView = licenseView;
    this.legalView = legalView;
    this.submitButton = submitButton;
    this.agentSwitch = agentSwitch;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgUploadLicenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgUploadLicenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.org_activity_upload_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgUploadLicenseBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Looked up first, so a layout missing both upload views reports licenseView.
      id = R.id.licenseView;
      OrgUploadFileView licenseView = ViewBindings.findChildViewById(rootView, id);
      if (licenseView == null) {
        break missingId;
      }

      id = R.id.legalView;
      OrgUploadFileView legalView = ViewBindings.findChildViewById(rootView, id);
      if (legalView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agentSwitch;
      Switch agentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agentSwitch == null) {
        break missingId;
      }

      return new OrgUploadLicenseBinding(
          (LinearLayout) rootView, licenseView, legalView, submitButton, agentSwitch);
    }
    // id here is whichever lookup broke out of the block; for example, agentSwitch when only the
    // Switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
