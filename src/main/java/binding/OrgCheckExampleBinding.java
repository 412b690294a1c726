/*
 * Inflates or wraps org_activity_check_example and exposes a back TextView, a ZTBTitleBar and an
 * example ImageView. Each inflate overload delegates to bind, which finds the three views in order
 * and throws naming the first missing id. A binding therefore never holds a null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for org_activity_check_example: a LinearLayout root with 3 child views, all required.
 */
public final class OrgCheckExampleBinding {
  private final LinearLayout rootView;

  public final TextView backButton;

  public final ZTBTitleBar titleBar;

  public final ImageView exampleImage;

  private OrgCheckExampleBinding(LinearLayout rootView, TextView backButton, ZTBTitleBar titleBar,
      ImageView exampleImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.exampleImage = exampleImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgCheckExampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgCheckExampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_check_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgCheckExampleBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup so that a break leaves it pointing at the view that failed.
    // With titleBar missing, the message names R.id.titleBar and exampleImage is not searched.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.exampleImage;
      ImageView exampleImage = ViewBindings.findChildViewById(rootView, id);
      if (exampleImage == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException.
      return new OrgCheckExampleBinding(
          (LinearLayout) rootView, backButton, titleBar, exampleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
