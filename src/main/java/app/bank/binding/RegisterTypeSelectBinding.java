/*
 * Binds the three RelativeLayout children of org_activity_register_type_select. inflate produces
 * the view tree and bind resolves bankView, certFileView and legalView by IDs with the same names.
 * bind returns an instance only when all three exist, and otherwise throws a NullPointerException
 * naming the first one missing.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;

public final class RegisterTypeSelectBinding {
  private final LinearLayout rootView;

  /**
   * All three fields must be RelativeLayout or a subclass; a different view type at these IDs
   * makes bind throw ClassCastException.
   */
  public final RelativeLayout bankView;

  public final RelativeLayout certFileView;

  public final RelativeLayout legalView;

  private RegisterTypeSelectBinding(LinearLayout rootView, RelativeLayout bankView,
      RelativeLayout certFileView, RelativeLayout legalView) {
    this.rootView = rootView;
    this.bankView = bankView;
    this.certFileView = certFileView;
    this.legalView = legalView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterTypeSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build the root's layout parameters; the explicit addView
   * attaches it, which requires a non-null parent.
   */
  public static RegisterTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_register_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterTypeSelectBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Checked first, so if bankView is absent no other ID is tried and the message names
      // bankView.
      id = R.id.bankView;
      RelativeLayout bankView = ViewBindings.findChildViewById(rootView, id);
      if (bankView == null) {
        break missingId;
      }

      id = R.id.certFileView;
      RelativeLayout certFileView = ViewBindings.findChildViewById(rootView, id);
      if (certFileView == null) {
        break missingId;
      }

      id = R.id.legalView;
      RelativeLayout legalView = ViewBindings.findChildViewById(rootView, id);
      if (legalView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RegisterTypeSelectBinding((LinearLayout) rootView, bankView, certFileView,
          legalView);
    }
    // Reports a single ID: the one that caused the break.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
