/*
 * Wraps the verification-review layout, whose root is a LinearLayout, and exposes a status image
 * and three text views as typed fields. inflate builds the tree and delegates to bind. bind either
 * returns an instance with every field set or throws a NullPointerException naming the first id it
 * did not find.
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
 * Binding for user_activity_verify_review: a LinearLayout root with 4 child views, all required.
 */
public final class VerifyReviewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout without a check.
   */
  private final LinearLayout rootView;

  public final TextView tvSubmit;

  public final ImageView ivStatus;

  public final TextView tvStatus;

  public final TextView tvContent;

  private VerifyReviewBinding(LinearLayout rootView, TextView tvSubmit, ImageView ivStatus,
      TextView tvStatus, TextView tvContent) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvContent = tvContent;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerifyReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater can still use parent for layout params. The later addView
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_activity_verify_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tvSubmit, ivStatus, tv_status and tvContent in that order among rootView's
   * descendants.
   */
  public static VerifyReviewBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The resource id is tv_status while the field is tvStatus, so a search for this view must
      // use the underscored id.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new VerifyReviewBinding(
          (LinearLayout) rootView, tvSubmit, ivStatus, tvStatus, tvContent);
    }
    // id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
