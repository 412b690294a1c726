/*
 * Inflates or wraps user_activity_feedback and exposes a RecyclerView for images, an EditText for
 * content and a submit TextView. Each inflate overload ends in bind, so a returned binding has all
 * three views set, none null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_feedback: a LinearLayout root with 3 child views, all required.
 */
public final class ActivityFeedbackBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvImages;

  public final EditText etContent;

  public final TextView btnSubmit;

  private ActivityFeedbackBinding(LinearLayout rootView, RecyclerView rvImages, EditText etContent,
      TextView btnSubmit) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.etContent = etContent;
    this.btnSubmit = btnSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without attaching it. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks to the throw with id naming that view. For example, a missing
    // etContent yields its resource name after rvImages was already found.
    missingId: {
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new ActivityFeedbackBinding((LinearLayout) rootView, rvImages, etContent, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
