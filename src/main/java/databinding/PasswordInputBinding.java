/*
 * Holds typed references to the three views of cert_activity_modify_password, including a
 * VerificationCodeInputView from com.calreren.ztb.common.widget.verificationInputView. inflate
 * produces the tree and calls bind. bind resolves btn_confirm, codeInputView and tvTip in that
 * order and throws for the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.verificationInputView.VerificationCodeInputView;

/**
 * Binding for cert_activity_modify_password: a LinearLayout root with 3 child views, all required.
 */
public final class PasswordInputBinding {
  private final LinearLayout rootView;

  /**
   * Filled from the resource id btn_confirm, whose spelling differs from the field name; search
   * for btn_confirm when editing the layout.
   */
  public final TextView btnConfirm;

  public final VerificationCodeInputView codeInputView;

  public final TextView tvTip;

  private PasswordInputBinding(LinearLayout rootView, TextView btnConfirm,
      VerificationCodeInputView codeInputView, TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.codeInputView = codeInputView;
    this.tvTip = tvTip;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PasswordInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PasswordInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name is cert_activity_modify_password, not one derived from the class name, so a
    // renamed layout must be changed here.
    View root = inflater.inflate(R.layout.cert_activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordInputBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.codeInputView;
      // The lookup result is assigned to VerificationCodeInputView, so a view of a different class
      // under this id fails with ClassCastException rather than the missing-view error.
      VerificationCodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PasswordInputBinding((LinearLayout) rootView, btnConfirm, codeInputView, tvTip);
    }
    // Only reached after a lookup returned null, with id naming that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
