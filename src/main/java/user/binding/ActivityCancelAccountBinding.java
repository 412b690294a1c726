/*
 * Binds the views of a LinearLayout-rooted layout holding an ImageView, a LinearLayout row and
 * three TextViews. inflate creates the view tree and passes its root to bind. bind resolves each
 * child by id and returns a set of final references, or throws naming the first id it could not
 * find.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

public final class ActivityCancelAccountBinding {
  private final LinearLayout rootView;

  public final ImageView ivAgreement;

  public final LinearLayout llAgreement;

  public final TextView tvAgreement;

  public final TextView tvConfirm;

  public final TextView tvContent;

  private ActivityCancelAccountBinding(LinearLayout rootView,
      ImageView ivAgreement, LinearLayout llAgreement,
      TextView tvAgreement, TextView tvConfirm, TextView tvContent) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCancelAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCancelAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root the
    // parent's layout params without adding it; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.user_activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCancelAccountBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if the layout had no tvConfirm, the first three lookups succeed and id is left at
    // R.id.tvConfirm when the break runs. The exception text then ends with that id's full
    // resource name in package:id/entry form.
    missingId: {
      id = R.id.ivAgreement;
      ImageView ivAgreement = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityCancelAccountBinding((LinearLayout) rootView, ivAgreement, llAgreement,
          tvAgreement, tvConfirm, tvContent);
    }
    // Reached only through a break, so id always holds the last id looked up, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
