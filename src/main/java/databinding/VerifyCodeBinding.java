/*
 * Wraps the verification-code layout, whose root is a LinearLayout, and exposes its code input,
 * title bar and three text views as typed fields. inflate creates the tree and delegates to bind.
 * bind checks the five required ids in order and returns a binding built by the private
 * constructor, or throws a NullPointerException naming the first missing id.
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
 * Binding for user_activity_verify_code: a LinearLayout root with 5 child views, all required.
 */
public final class VerifyCodeBinding {
  /**
   * Returned by getRoot. bind casts the view to LinearLayout unchecked.
   */
  private final LinearLayout rootView;

  /**
   * A custom view type. The lookup's generic result is cast to it, so a view with this id of
   * another class throws a ClassCastException.
   */
  public final VerificationCodeInputView codeInputView;

  public final TextView tvSend;

  public final TextView tvSubmit;

  public final ZTBTitleBar titleBar;

  public final TextView tvSendTips;

  private VerifyCodeBinding(LinearLayout rootView, VerificationCodeInputView codeInputView,
      TextView tvSend, TextView tvSubmit, ZTBTitleBar titleBar, TextView tvSendTips) {
    this.rootView = rootView;
    this.codeInputView = codeInputView;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
    this.titleBar = titleBar;
    this.tvSendTips = tvSendTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerifyCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.user_activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks codeInputView, tvSend, tvSubmit, titleBar and tvSendTips in that order among rootView's
   * descendants. If titleBar is the only one absent, three lookups succeed before the block
   * breaks.
   */
  public static VerifyCodeBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.codeInputView;
      VerificationCodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSendTips;
      TextView tvSendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTips == null) {
        break missingId;
      }

      // Every lookup returned a view, so no field is null.
      return new VerifyCodeBinding(
          (LinearLayout) rootView, codeInputView, tvSend, tvSubmit, titleBar, tvSendTips);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
