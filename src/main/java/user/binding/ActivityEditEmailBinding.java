/*
 * Binds the two child views of a LinearLayout-rooted layout: a ZTBClearEditText field and a
 * TextView. inflate produces the tree and bind looks both up by id, throwing with the missing id's
 * resource name if either is absent.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;
import com.calreren.ztb.widget.ZTBClearEditText;

public final class ActivityEditEmailBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the module's own ZTBClearEditText; the layout must declare that class for this id, or
   * the cast in bind fails.
   */
  public final ZTBClearEditText etEmail;

  public final TextView tvSubmit;

  private ActivityEditEmailBinding(LinearLayout rootView,
      ZTBClearEditText etEmail, TextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvSubmit = tvSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditEmailBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.etEmail;
      ZTBClearEditText etEmail = (ZTBClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached once both lookups returned non-null, so neither field of the new binding is
      // null.
      return new ActivityEditEmailBinding((LinearLayout) rootView, etEmail, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
