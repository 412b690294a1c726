/*
 * Inflates or wraps the common_dialog_top_float layout and hands back its root and two TextViews
 * as final fields. Both inflate overloads end in bind, which looks up each child by id and throws
 * if one is absent. A binding object therefore only exists once every view has been found.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for common_dialog_top_float: a LinearLayout root with 2 child views, all required.
 */
public final class TopFloatDialogBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView content;

  private TopFloatDialogBinding(LinearLayout rootView, TextView title, TextView content) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TopFloatDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopFloatDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_top_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopFloatDialogBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break skips the return and reaches the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new TopFloatDialogBinding((LinearLayout) rootView, title, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
