/*
 * Inflates or wraps user_activity_edit_validity and exposes a date text view, a confirm text view,
 * a long-term text view and a date row LinearLayout. Both inflate paths run through bind, which
 * checks all four ids in order and throws at the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_edit_validity: a LinearLayout root with 4 child views, all required.
 */
public final class ActivityEditValidityBinding {
  private final LinearLayout rootView;

  public final TextView tvValidDate;

  public final TextView btnConfirm;

  public final TextView tvLongTerm;

  public final LinearLayout llDate;

  private ActivityEditValidityBinding(LinearLayout rootView, TextView tvValidDate,
      TextView btnConfirm, TextView tvLongTerm, LinearLayout llDate) {
    this.rootView = rootView;
    this.tvValidDate = tvValidDate;
    this.btnConfirm = btnConfirm;
    this.tvLongTerm = tvLongTerm;
    this.llDate = llDate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditValidityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditValidityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_edit_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditValidityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups run tvValidDate, btn_confirm, tvLongTerm, llDate. If tvLongTerm is missing, id
    // holds R.id.tvLongTerm when the break reaches the throw, and llDate is never looked up.
    missingId: {
      id = R.id.tvValidDate;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // The field btnConfirm reads the id btn_confirm, so the layout must keep that exact id.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvLongTerm;
      TextView tvLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTerm == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      return new ActivityEditValidityBinding(
          (LinearLayout) rootView, tvValidDate, btnConfirm, tvLongTerm, llDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
