/*
 * Inflates or wraps org_activity_eid_auth_notice, taking its layout and ids from
 * com.calreren.ztb.org.R rather than com.calreren.ztb.R, and exposes two TextViews. bind maps the
 * id tvCheck to the field checkButton and tvRegister to registerButton, so the field names differ
 * from the ids.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;

/**
 * Binding for org_activity_eid_auth_notice: a LinearLayout root with 2 child views, all required.
 */
public final class OrgEIdAuthNoticeBinding {
  private final LinearLayout rootView;

  public final TextView checkButton;

  public final TextView registerButton;

  private OrgEIdAuthNoticeBinding(LinearLayout rootView, TextView checkButton,
      TextView registerButton) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.registerButton = registerButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgEIdAuthNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgEIdAuthNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_eid_auth_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgEIdAuthNoticeBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A missing tvCheck breaks out with id still R.id.tvCheck, and tvRegister is never looked up.
    missingId: {
      id = R.id.tvCheck;
      TextView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new OrgEIdAuthNoticeBinding((LinearLayout) rootView, checkButton, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
