/*
 * Provides typed access to the four required views of user_activity_sms_auth: two TextView fields
 * and two EditText fields. The inflate overloads create the tree and hand the root to bind. bind
 * finds each view by ID in order and constructs the binding only when none is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_sms_auth: a LinearLayout root with 4 child views, all required.
 */
public final class SmsAuthBinding {
  private final LinearLayout rootView;

  public final TextView getCodeButton;

  public final TextView submitButton;

  public final EditText phoneEditText;

  public final EditText codeEditText;

  /**
   * The two TextView and the two EditText parameters must keep the same order as the lookups in
   * bind, since swapping same-typed arguments compiles without error.
   */
  private SmsAuthBinding(LinearLayout rootView, TextView getCodeButton, TextView submitButton,
      EditText phoneEditText, EditText codeEditText) {
    this.rootView = rootView;
    this.getCodeButton = getCodeButton;
    this.submitButton = submitButton;
    this.phoneEditText = phoneEditText;
    this.codeEditText = codeEditText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmsAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmsAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_sms_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmsAuthBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order getCodeButton, submitButton, phoneEditText, codeEditText, and
      // only the first missing one is reported. For example, if both inputs are absent, the
      // message names phoneEditText.
      id = R.id.getCodeButton;
      TextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SmsAuthBinding(
          (LinearLayout) rootView, getCodeButton, submitButton, phoneEditText, codeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
