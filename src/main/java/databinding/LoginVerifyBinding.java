/*
 * Binds the user_activity_login_verify_code layout to a title bar, a confirm button, a code input
 * view and two text views. inflate builds the tree and passes the root to bind, which looks up
 * each id in order and builds the binding only when all five are present. The private constructor
 * is reached only through bind, so no field holds null.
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
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for user_activity_login_verify_code: a LinearLayout root with 5 child views, all required.
 */
public final class LoginVerifyBinding {
  private final LinearLayout rootView;

  public final ZTBTitleBar titleBar;

  public final TextView btnConfirm;

  public final VerificationCodeInputView codeInputView;

  public final TextView tvSendTip;

  public final TextView tvResend;

  /**
   * Private; btnConfirm, tvSendTip and tvResend are all TextViews, so swapping them in the call
   * from bind would compile yet bind the wrong views.
   */
  private LoginVerifyBinding(LinearLayout rootView, ZTBTitleBar titleBar, TextView btnConfirm,
      VerificationCodeInputView codeInputView, TextView tvSendTip, TextView tvResend) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnConfirm = btnConfirm;
    this.codeInputView = codeInputView;
    this.tvSendTip = tvSendTip;
    this.tvResend = tvResend;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginVerifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets LayoutParams; the root is added by hand when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginVerifyBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout id is btn_confirm while the field is btnConfirm, so renaming the id in the
      // layout means changing this reference too.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.codeInputView;
      VerificationCodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.tvSendTip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      return new LoginVerifyBinding(
          (LinearLayout) rootView, titleBar, btnConfirm, codeInputView, tvSendTip, tvResend);
    }
    // Resolves the failing id to a name such as package:id/btn_confirm and throws, so callers
    // never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
