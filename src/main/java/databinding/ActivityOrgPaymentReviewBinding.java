/*
 * Binds the org_activity_payment_review layout to five typed fields. inflate builds the tree and
 * hands the root to bind, which checks each id in turn and builds the binding only when every view
 * exists. Only bind calls the private constructor, so no field is ever null.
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
 * Binding for org_activity_payment_review: a LinearLayout root with 5 child views, all required.
 */
public final class ActivityOrgPaymentReviewBinding {
  private final LinearLayout rootView;

  public final TextView tvMainBtn;

  public final TextView tvApply;

  public final ImageView ivStatus;

  public final TextView tvStatus;

  public final TextView tvMessage;

  private ActivityOrgPaymentReviewBinding(LinearLayout rootView, TextView tvMainBtn,
      TextView tvApply, ImageView ivStatus, TextView tvStatus, TextView tvMessage) {
    this.rootView = rootView;
    this.tvMainBtn = tvMainBtn;
    this.tvApply = tvApply;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvMessage = tvMessage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgPaymentReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgPaymentReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent serves only for LayoutParams, and the explicit addView
    // below attaches the root when requested.
    View root = inflater.inflate(R.layout.org_activity_payment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure in this order: if both tvApply and tvMessage are missing,
   * the exception names tvApply.
   */
  public static ActivityOrgPaymentReviewBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvMainBtn;
      TextView tvMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBtn == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The layout id is tv_status while the field is tvStatus, so renaming the id in the layout
      // means updating this reference as well.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityOrgPaymentReviewBinding(
          (LinearLayout) rootView, tvMainBtn, tvApply, ivStatus, tvStatus, tvMessage);
    }
    // Maps the failing id to a name such as package:id/tv_status for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
