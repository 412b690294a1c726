/*
 * Holds typed references to the 12 views of the org_activity_update_info layout, resolved once in
 * bind. inflate builds the layout and passes its root to bind. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first one that is absent, so every field of a
 * constructed binding is non-null.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_update_info: a LinearLayout root with 12 child views, all required.
 */
public final class ActivityOrgUpdateInfoBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so another root type fails
   * there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final EditText orgNameEdit;

  public final EditText legalNameEdit;

  public final EditText legalIdEdit;

  public final ImageView faceImage;

  public final ImageView backImage;

  public final ImageView licenseImage;

  public final LinearLayout legalInfoLayout;

  public final LinearLayout legalUploadLayout;

  public final TextView autoReviewTip;

  public final TextView orgCodeText;

  public final TextView submitButton;

  /**
   * The view under this id must be an android.widget.Switch or a subclass of it, or the assignment
   * in bind fails with a ClassCastException.
   */
  public final Switch legalTypeSwitch;

  /**
   * Private; bind is the only caller and passes views in this exact order.
   */
  private ActivityOrgUpdateInfoBinding(LinearLayout rootView, EditText orgNameEdit,
      EditText legalNameEdit, EditText legalIdEdit, ImageView faceImage, ImageView backImage,
      ImageView licenseImage, LinearLayout legalInfoLayout, LinearLayout legalUploadLayout,
      TextView autoReviewTip, TextView orgCodeText, TextView submitButton, Switch legalTypeSwitch) {
    this.rootView = rootView;
    this.orgNameEdit = orgNameEdit;
    this.legalNameEdit = legalNameEdit;
    this.legalIdEdit = legalIdEdit;
    this.faceImage = faceImage;
    this.backImage = backImage;
    this.licenseImage = licenseImage;
    this.legalInfoLayout = legalInfoLayout;
    this.legalUploadLayout = legalUploadLayout;
    this.autoReviewTip = autoReviewTip;
    this.orgCodeText = orgCodeText;
    this.submitButton = submitButton;
    this.legalTypeSwitch = legalTypeSwitch;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgUpdateInfoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  public static ActivityOrgUpdateInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always gets the layout root rather
    // than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.org_activity_update_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgUpdateInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found.
    missingId: {
      // If several views are missing, only the first in this order is reported.
      id = R.id.orgNameEdit;
      EditText orgNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (orgNameEdit == null) {
        break missingId;
      }

      id = R.id.legalNameEdit;
      EditText legalNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (legalNameEdit == null) {
        break missingId;
      }

      id = R.id.legalIdEdit;
      EditText legalIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (legalIdEdit == null) {
        break missingId;
      }

      id = R.id.faceImage;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.legalInfoLayout;
      LinearLayout legalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalInfoLayout == null) {
        break missingId;
      }

      id = R.id.legalUploadLayout;
      LinearLayout legalUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalUploadLayout == null) {
        break missingId;
      }

      id = R.id.autoReviewTip;
      TextView autoReviewTip = ViewBindings.findChildViewById(rootView, id);
      if (autoReviewTip == null) {
        break missingId;
      }

      id = R.id.orgCodeText;
      TextView orgCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orgCodeText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.legalTypeSwitch;
      // The last lookup. Passing it means all 12 views were found.
      Switch legalTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legalTypeSwitch == null) {
        break missingId;
      }

      // Several arguments share a type, so they must follow the constructor's order; a swap would
      // still compile.
      return new ActivityOrgUpdateInfoBinding(
          (LinearLayout) rootView, orgNameEdit, legalNameEdit, legalIdEdit, faceImage, backImage, licenseImage, legalInfoLayout, legalUploadLayout, autoReviewTip, orgCodeText, submitButton, legalTypeSwitch);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
