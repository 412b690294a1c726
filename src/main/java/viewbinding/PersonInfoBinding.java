/*
 * Wraps the person-info layout in a binding with fifteen typed child fields plus the LinearLayout
 * root. inflate builds the tree from the layout resource and optionally attaches it. bind then
 * resolves each child by id: the row layouts first, then the image view, then the text views. Once
 * bind returns, each field refers to a view of that tree, so callers work on the views through the
 * fields and no further lookups are made.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_person_info: a LinearLayout root with 15 child views, all required.
 */
public final class PersonInfoBinding {
  /**
   * This field is private, so callers obtain the root only through getRoot. It is typed
   * LinearLayout because bind casts the given root to that type.
   */
  private final LinearLayout rootView;

  public final RelativeLayout rlHeader;

  public final LinearLayout llIDPhoto;

  public final LinearLayout llEmail;

  public final LinearLayout llValidity;

  public final LinearLayout llPhoneNum;

  public final RelativeLayout rlInvoiceTitle;

  public final ImageView ivHeader;

  public final TextView tvRealName;

  public final TextView tvIdNumber;

  public final TextView tvPhone;

  public final TextView tvValidity;

  public final TextView tvCertificationType;

  public final TextView tvEmail;

  public final TextView tvIdPhotoStatus;

  public final TextView tvCertificationStatus;

  /**
   * Called only from bind, after all fifteen lookups have succeeded. Eight parameters are
   * TextViews, so swapping two of those arguments still compiles but wires fields to the wrong
   * views.
   */
  private PersonInfoBinding(LinearLayout rootView, RelativeLayout rlHeader, LinearLayout llIDPhoto,
      LinearLayout llEmail, LinearLayout llValidity, LinearLayout llPhoneNum,
      RelativeLayout rlInvoiceTitle, ImageView ivHeader, TextView tvRealName, TextView tvIdNumber,
      TextView tvPhone, TextView tvValidity, TextView tvCertificationType, TextView tvEmail,
      TextView tvIdPhotoStatus, TextView tvCertificationStatus) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.llIDPhoto = llIDPhoto;
    this.llEmail = llEmail;
    this.llValidity = llValidity;
    this.llPhoneNum = llPhoneNum;
    this.rlInvoiceTitle = rlInvoiceTitle;
    this.ivHeader = ivHeader;
    this.tvRealName = tvRealName;
    this.tvIdNumber = tvIdNumber;
    this.tvPhone = tvPhone;
    this.tvValidity = tvValidity;
    this.tvCertificationType = tvCertificationType;
    this.tvEmail = tvEmail;
    this.tvIdPhotoStatus = tvIdPhotoStatus;
    this.tvCertificationStatus = tvCertificationStatus;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached tree. Because no parent is given, the root's XML layout parameters are
   * dropped.
   */
  public static PersonInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PersonInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Getting back the inflated root rather than
    // parent is what lets bind search the right subtree.
    View root = inflater.inflate(R.layout.user_activity_person_info, parent, false);
    // Appends the root as the last child of parent. A null parent combined with attachToParent
    // true throws NullPointerException at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With fifteen checks in sequence, the reported id is the first one missing in this order. If
    // rlHeader and tvEmail were both absent, only rlHeader appears in the message.
    missingId: {
      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.llIDPhoto;
      LinearLayout llIDPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llIDPhoto == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llValidity;
      LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      id = R.id.llPhoneNum;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.rlInvoiceTitle;
      RelativeLayout rlInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvCertificationType;
      TextView tvCertificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationType == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIdPhotoStatus;
      TextView tvIdPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPhotoStatus == null) {
        break missingId;
      }

      id = R.id.tvCertificationStatus;
      TextView tvCertificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationStatus == null) {
        break missingId;
      }

      return new PersonInfoBinding(
          (LinearLayout) rootView, rlHeader, llIDPhoto, llEmail, llValidity, llPhoneNum, rlInvoiceTitle, ivHeader, tvRealName, tvIdNumber, tvPhone, tvValidity, tvCertificationType, tvEmail, tvIdPhotoStatus, tvCertificationStatus);
    }
    // This line is reached only through a break, so id holds the lookup that returned null.
    // getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
