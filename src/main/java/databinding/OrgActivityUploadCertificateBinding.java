/*
 * Binds the org_activity_upload_certificate layout to four image views, four text views and one
 * nested layout. inflate builds the tree and hands the root to bind, which looks up the nine ids
 * in field order and calls the private constructor only when all are found, so no field is null.
 * Callers may inflate a fresh tree or bind a root that is already inflated. The binding keeps only
 * these references and the root.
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
 * Binding for org_activity_upload_certificate: a LinearLayout root with 9 child views, all required.
 */
public final class OrgActivityUploadCertificateBinding {
  private final LinearLayout rootView;

  public final ImageView ivUploadBusiness;

  public final ImageView ivUploadCertificate;

  public final ImageView ivUploadFace;

  public final ImageView ivUploadBack;

  public final TextView tvDownloadAuth;

  public final TextView btnSubmit;

  public final TextView tvOrgName;

  public final TextView tvOrgCode;

  public final LinearLayout layoutAuthorization;

  /**
   * Private; four parameters are ImageViews and four are TextViews, so their order in the call
   * from bind must match this list exactly, or an image field could hold the wrong upload view
   * without any compile error.
   */
  private OrgActivityUploadCertificateBinding(LinearLayout rootView, ImageView ivUploadBusiness,
      ImageView ivUploadCertificate, ImageView ivUploadFace, ImageView ivUploadBack,
      TextView tvDownloadAuth, TextView btnSubmit, TextView tvOrgName, TextView tvOrgCode,
      LinearLayout layoutAuthorization) {
    this.rootView = rootView;
    this.ivUploadBusiness = ivUploadBusiness;
    this.ivUploadCertificate = ivUploadCertificate;
    this.ivUploadFace = ivUploadFace;
    this.ivUploadBack = ivUploadBack;
    this.tvDownloadAuth = tvDownloadAuth;
    this.btnSubmit = btnSubmit;
    this.tvOrgName = tvOrgName;
    this.tvOrgCode = tvOrgCode;
    this.layoutAuthorization = layoutAuthorization;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgActivityUploadCertificateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgActivityUploadCertificateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies LayoutParams; the root is added below
    // when attachToParent is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.org_activity_upload_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so after a break it holds the view that failed. With
   * ivUploadFace and tvOrgCode both missing, the third lookup breaks first and the message names
   * ivUploadFace.
   */
  public static OrgActivityUploadCertificateBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivUploadBusiness;
      ImageView ivUploadBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBusiness == null) {
        break missingId;
      }

      id = R.id.ivUploadCertificate;
      ImageView ivUploadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCertificate == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.tvDownloadAuth;
      TextView tvDownloadAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAuth == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      // This LinearLayout is a child of the LinearLayout root; the lookup searches the views below
      // the root, so this nested layout is found, while an id on the root itself never would be.
      id = R.id.layoutAuthorization;
      LinearLayout layoutAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorization == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, else ClassCastException.
      return new OrgActivityUploadCertificateBinding(
          (LinearLayout) rootView, ivUploadBusiness, ivUploadCertificate, ivUploadFace, ivUploadBack, tvDownloadAuth, btnSubmit, tvOrgName, tvOrgCode, layoutAuthorization);
    }
    // Turns the failing id into a name such as package:id/layoutAuthorization for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
