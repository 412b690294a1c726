/*
 * Wraps the retrieve-file upload layout, whose root is a LinearLayout, and exposes eight children
 * as typed fields. Both inflate overloads create the view tree and delegate to bind. bind searches
 * rootView's descendants for each required id in a fixed order. It then either calls the private
 * constructor with all views found or throws a NullPointerException naming the first id that was
 * not found.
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
 * Binding for user_activity_upload_retrieve_file: a LinearLayout root with 8 child views, all required.
 */
public final class UserUploadRetrieveFileBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout unchecked, so a different root type throws
   * a ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutIdType;

  public final ImageView ivFace;

  public final ImageView ivBack;

  public final ImageView ivHold;

  public final TextView btnSubmit;

  public final TextView tvTip;

  public final LinearLayout layoutIdCard;

  public final TextView tvIdType;

  /**
   * Private, so bind is the only path to an instance and no field can be null.
   */
  private UserUploadRetrieveFileBinding(LinearLayout rootView, LinearLayout layoutIdType,
      ImageView ivFace, ImageView ivBack, ImageView ivHold, TextView btnSubmit, TextView tvTip,
      LinearLayout layoutIdCard, TextView tvIdType) {
    this.rootView = rootView;
    this.layoutIdType = layoutIdType;
    this.ivFace = ivFace;
    this.ivBack = ivBack;
    this.ivHold = ivHold;
    this.btnSubmit = btnSubmit;
    this.tvTip = tvTip;
    this.layoutIdCard = layoutIdCard;
    this.tvIdType = tvIdType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserUploadRetrieveFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserUploadRetrieveFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params. The explicit addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_upload_retrieve_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: layoutIdType, ivFace, ivBack, ivHold, btnSubmit, tvTip, layoutIdCard,
   * tvIdType. With ivHold and tvIdType both missing, the thrown message names ivHold.
   */
  public static UserUploadRetrieveFileBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layoutIdType;
      // The generic lookup casts to the variable's type, so a view with this id but another class
      // throws a ClassCastException rather than breaking out.
      LinearLayout layoutIdType = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdType == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHold;
      ImageView ivHold = ViewBindings.findChildViewById(rootView, id);
      if (ivHold == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.layoutIdCard;
      LinearLayout layoutIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdCard == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      TextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      // Reached only after all eight views were found.
      return new UserUploadRetrieveFileBinding(
          (LinearLayout) rootView, layoutIdType, ivFace, ivBack, ivHold, btnSubmit, tvTip, layoutIdCard, tvIdType);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
