/*
 * Gives typed access to the four child views of the about-us layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks the views up by id in a fixed order and
 * returns a binding whose fields are all non-null, or throws naming the first id it could not
 * find.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

/**
 * Binding for user_activity_about_us: a LinearLayout root with 4 child views, all required.
 */
public final class AboutUsBinding {
  private final LinearLayout rootView;

  public final TextView tvVersion;

  public final RelativeLayout rlAgreement;

  public final RelativeLayout rlPolicy;

  public final RelativeLayout rlThird;

  private AboutUsBinding(LinearLayout rootView, TextView tvVersion, RelativeLayout rlAgreement,
      RelativeLayout rlPolicy, RelativeLayout rlThird) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.rlAgreement = rlAgreement;
    this.rlPolicy = rlPolicy;
    this.rlThird = rlThird;
  }

  /**
   * Returns the exact view that was passed to bind; no copy or wrapper is made.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to give the root matching layout params. Attaching happens
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AboutUsBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. With rlPolicy
    // absent, the exception names rlPolicy and rlThird is never searched.
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.rlAgreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rlPolicy;
      RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rlThird;
      RelativeLayout rlThird = ViewBindings.findChildViewById(rootView, id);
      if (rlThird == null) {
        break missingId;
      }

      return new AboutUsBinding((LinearLayout) rootView, tvVersion, rlAgreement, rlPolicy, rlThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
