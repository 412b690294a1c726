/*
 * Gives typed access to the three child views of the org_activity_apply_manager layout, whose root
 * must be a LinearLayout. Inflating goes through the three-argument inflate, which hands the
 * layout root to bind. bind finds tvExpiredTime, tvSubmit and uploadFileView by ID in that order
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.org.R;

public final class ApplyManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final OrgUploadFileView uploadFileView;

  private ApplyManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpiredTime,
      @NonNull TextView tvSubmit, @NonNull OrgUploadFileView uploadFileView) {
    this.rootView = rootView;
    this.tvExpiredTime = tvExpiredTime;
    this.tvSubmit = tvSubmit;
    this.uploadFileView = uploadFileView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind gets the layout root rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_apply_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.uploadFileView;
      // The view under R.id.uploadFileView must be an OrgUploadFileView, or the assignment's cast
      // throws ClassCastException.
      OrgUploadFileView uploadFileView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      return new ApplyManagerBinding((LinearLayout) rootView, tvExpiredTime, tvSubmit,
          uploadFileView);
    }
    // Converts the ID of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
