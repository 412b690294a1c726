/*
 * Wraps the upload-log layout, whose root is a LinearLayout, and exposes three of its children as
 * typed fields. inflate creates the tree and passes it to bind. bind either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_upload_log: a LinearLayout root with 3 child views, all required.
 */
public final class UserUploadLogBinding {
  /**
   * Returned by getRoot, and cast to LinearLayout in bind without a check.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutDate;

  public final TextView btnSubmit;

  public final TextView tvDate;

  private UserUploadLogBinding(LinearLayout rootView, LinearLayout layoutDate, TextView btnSubmit,
      TextView tvDate) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.btnSubmit = btnSubmit;
    this.tvDate = tvDate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserUploadLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserUploadLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes the root's layout params. Adding it afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.user_activity_upload_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layoutDate, btnSubmit and tvDate in that order. A layout lacking only tvDate passes the
   * first two lookups and then fails with a message naming tvDate.
   */
  public static UserUploadLogBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field is non-null.
      return new UserUploadLogBinding((LinearLayout) rootView, layoutDate, btnSubmit, tvDate);
    }
    // id is the last one assigned, which is the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
