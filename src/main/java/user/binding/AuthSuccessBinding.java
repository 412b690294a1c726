/*
 * Gives typed references to the four required views of the auth-success layout, one LinearLayout
 * and three TextViews. inflate builds the layout and hands its root to bind, which finds each
 * child in turn and either constructs the binding or throws for the first id absent. The
 * references are final, so the binding keeps pointing at the views found at bind time.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

/**
 * Binding for user_activity_auth_success: a LinearLayout root with 4 child views, all required.
 */
public final class AuthSuccessBinding {
  private final LinearLayout rootView;

  public final TextView tvContent;

  /**
   * The only LinearLayout child; it is looked up as LinearLayout, so a view of another class under
   * this id fails with ClassCastException.
   */
  public final LinearLayout llJoinOrg;

  public final TextView tvFinish;

  public final TextView tvHandlePersonCert;

  private AuthSuccessBinding(LinearLayout rootView, TextView tvContent, LinearLayout llJoinOrg,
      TextView tvFinish, TextView tvHandlePersonCert) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.llJoinOrg = llJoinOrg;
    this.tvFinish = tvFinish;
    this.tvHandlePersonCert = tvHandlePersonCert;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuthSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the layout's own root comes back and is attached by
    // addView below when asked.
    View root = inflater.inflate(R.layout.user_activity_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthSuccessBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checked in the order tvContent, llJoinOrg, tvFinish, tvHandlePersonCert: with llJoinOrg and
    // tvFinish both absent, the exception names llJoinOrg.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.llJoinOrg;
      LinearLayout llJoinOrg = ViewBindings.findChildViewById(rootView, id);
      if (llJoinOrg == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvHandlePersonCert;
      TextView tvHandlePersonCert = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlePersonCert == null) {
        break missingId;
      }

      return new AuthSuccessBinding(
          (LinearLayout) rootView, tvContent, llJoinOrg, tvFinish, tvHandlePersonCert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
