/*
 * Binds the org_activity_update_review layout to four typed fields. inflate creates the views and
 * passes the root to bind, which confirms each required id before calling the private constructor,
 * so every field is non-null. The binding keeps only these references and does nothing after
 * construction.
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
 * Binding for org_activity_update_review: a LinearLayout root with 4 child views, all required.
 */
public final class ActivityOrgUpdateReviewBinding {
  private final LinearLayout rootView;

  public final TextView btnAction;

  public final ImageView ivStatus;

  public final TextView tvStatus;

  public final TextView tvTips;

  /**
   * Three parameters are TextViews, so their order here must match the call in bind, or a field
   * would silently hold the wrong view.
   */
  private ActivityOrgUpdateReviewBinding(LinearLayout rootView, TextView btnAction,
      ImageView ivStatus, TextView tvStatus, TextView tvTips) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgUpdateReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgUpdateReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent lends LayoutParams, and addView below attaches the root
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_update_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgUpdateReviewBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Looked up under the id tv_status, which differs in spelling from the tvStatus field.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOrgUpdateReviewBinding(
          (LinearLayout) rootView, btnAction, ivStatus, tvStatus, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
