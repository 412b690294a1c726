/*
 * Binds the TextView btnContinue and the LinearLayout payInfoView of cert_activity_pay_success
 * under a LinearLayout root. The inflate methods go through bind, which returns a complete binding
 * or throws naming the missing id.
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
 * Binding for cert_activity_pay_success: a LinearLayout root with 2 child views, all required.
 */
public final class PaySuccessBinding {
  private final LinearLayout rootView;

  public final TextView btnContinue;

  /**
   * Held as a LinearLayout, so the payInfoView element must be one. The views nested inside it get
   * no fields here.
   */
  public final LinearLayout payInfoView;

  private PaySuccessBinding(LinearLayout rootView, TextView btnContinue, LinearLayout payInfoView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.payInfoView = payInfoView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaySuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaySuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.cert_activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaySuccessBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.payInfoView;
      LinearLayout payInfoView = ViewBindings.findChildViewById(rootView, id);
      if (payInfoView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new PaySuccessBinding((LinearLayout) rootView, btnContinue, payInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
