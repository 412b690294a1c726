/*
 * Exposes ten typed views of the org_activity_upload_foreign_certificate layout: three ImageViews,
 * four TextViews, a CheckBox and two OrgUploadFileView instances. The inflate methods create the
 * view tree and delegate to bind. bind resolves each id in a set order and throws with the name of
 * the first unresolved id; otherwise it returns a fully populated binding. Three field names
 * differ from their ids: businessLicenseImage, faceImage and backImage come from ivUploadBusiness,
 * ivUploadFace and ivUploadBack.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.OrgUploadFileView;

/**
 * Binding for org_activity_upload_foreign_certificate: a LinearLayout root with 10 child views, all required.
 */
public final class OrgUploadCertificateBinding {
  private final LinearLayout rootView;

  public final ImageView businessLicenseImage;

  public final ImageView faceImage;

  public final ImageView backImage;

  public final TextView submitButton;

  public final CheckBox legalSealCheckBox;

  /**
   * OrgUploadFileView comes from com.calreren.ztb.common.widget. bind requires the element with id
   * mainManagerTrustView to be that type or a subclass.
   */
  public final OrgUploadFileView mainManagerTrustView;

  public final OrgUploadFileView legalSealTrustView;

  public final TextView exampleLink;

  public final TextView legalSealTipFirst;

  public final TextView legalSealTipSecond;

  /**
   * Three ImageViews followed by runs of same-typed views make adjacent parameters easy to swap
   * without a compile error, so keep this order in step with the call in bind.
   */
  private OrgUploadCertificateBinding(LinearLayout rootView, ImageView businessLicenseImage,
      ImageView faceImage, ImageView backImage, TextView submitButton, CheckBox legalSealCheckBox,
      OrgUploadFileView mainManagerTrustView, OrgUploadFileView legalSealTrustView,
      TextView exampleLink, TextView legalSealTipFirst, TextView legalSealTipSecond) {
    this.rootView = rootView;
    this.businessLicenseImage = businessLicenseImage;
    this.faceImage = faceImage;
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.legalSealCheckBox = legalSealCheckBox;
    this.mainManagerTrustView = mainManagerTrustView;
    this.legalSealTrustView = legalSealTrustView;
    this.exampleLink = exampleLink;
    this.legalSealTipFirst = legalSealTipFirst;
    this.legalSealTipSecond = legalSealTipSecond;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgUploadCertificateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgUploadCertificateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the layout root, not parent.
    // Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.org_activity_upload_foreign_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgUploadCertificateBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Field and id names differ here and for the next two lookups, so search by the id when
      // tracing a missing-view error back to this field.
      id = R.id.ivUploadBusiness;
      ImageView businessLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseImage == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.ivUploadBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.legalSealCheckBox;
      // An element with this id of any type other than CheckBox passes the null check but fails
      // the assignment cast.
      CheckBox legalSealCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (legalSealCheckBox == null) {
        break missingId;
      }

      id = R.id.mainManagerTrustView;
      OrgUploadFileView mainManagerTrustView = ViewBindings.findChildViewById(rootView, id);
      if (mainManagerTrustView == null) {
        break missingId;
      }

      id = R.id.legalSealTrustView;
      OrgUploadFileView legalSealTrustView = ViewBindings.findChildViewById(rootView, id);
      if (legalSealTrustView == null) {
        break missingId;
      }

      id = R.id.exampleLink;
      TextView exampleLink = ViewBindings.findChildViewById(rootView, id);
      if (exampleLink == null) {
        break missingId;
      }

      id = R.id.legalSealTipFirst;
      TextView legalSealTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (legalSealTipFirst == null) {
        break missingId;
      }

      id = R.id.legalSealTipSecond;
      TextView legalSealTipSecond = ViewBindings.findChildViewById(rootView, id);
      if (legalSealTipSecond == null) {
        break missingId;
      }

      return new OrgUploadCertificateBinding(
          (LinearLayout) rootView, businessLicenseImage, faceImage, backImage, submitButton, legalSealCheckBox, mainManagerTrustView, legalSealTrustView, exampleLink, legalSealTipFirst, legalSealTipSecond);
    }
    // For example, if the layout lacks exampleLink, the first seven lookups succeed, the eighth
    // breaks out, and the message names exampleLink's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
