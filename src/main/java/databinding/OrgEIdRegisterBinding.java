/*
 * Provides typed handles to the seven views of org_activity_eid_register: five TextViews, one
 * ImageView and one EditText. Inflation always goes through bind, which checks the ids one after
 * another. It throws a NullPointerException carrying the resource name of the first missing id. A
 * returned binding therefore has every field set, and getRoot hands back the LinearLayout that was
 * searched.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_eid_register: a LinearLayout root with 7 child views, all required.
 */
public final class OrgEIdRegisterBinding {
  private final LinearLayout rootView;

  public final TextView companyNameText;

  public final TextView unisidText;

  public final TextView nameText;

  public final ImageView licenseImage;

  public final TextView infoButton;

  public final TextView submitButton;

  /**
   * Declared as EditText, so the legalIdEdit element must be an EditText or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  public final EditText legalIdEdit;

  /**
   * Kept private: bind is the sole caller and passes views only after all null checks.
   */
  private OrgEIdRegisterBinding(LinearLayout rootView, TextView companyNameText,
      TextView unisidText, TextView nameText, ImageView licenseImage, TextView infoButton,
      TextView submitButton, EditText legalIdEdit) {
    this.rootView = rootView;
    this.companyNameText = companyNameText;
    this.unisidText = unisidText;
    this.nameText = nameText;
    this.licenseImage = licenseImage;
    this.infoButton = infoButton;
    this.submitButton = submitButton;
    this.legalIdEdit = legalIdEdit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgEIdRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgEIdRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so root is always the layout's
    // own root that bind expects.
    View root = inflater.inflate(R.layout.org_activity_eid_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgEIdRegisterBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order of these lookups fixes which id the error reports when more than one is absent;
      // companyNameText is reported first.
      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.unisidText;
      TextView unisidText = ViewBindings.findChildViewById(rootView, id);
      if (unisidText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.infoButton;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.legalIdEdit;
      EditText legalIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (legalIdEdit == null) {
        break missingId;
      }

      // The null tests above do not check the root's type. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new OrgEIdRegisterBinding(
          (LinearLayout) rootView, companyNameText, unisidText, nameText, licenseImage, infoButton, submitButton, legalIdEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
