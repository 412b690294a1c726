/*
 * Inflates a dialog layout and binds six children: five TextViews and one plain View. inflate
 * hands the root to bind. bind looks up each id in order and calls the private constructor only
 * when all six are found; the first missing id ends it with a NullPointerException that names that
 * id. The fields are final and are set once.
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
 * Binding for common_dialog_hint: a LinearLayout root with 6 child views, all required.
 */
public final class HintDialogBinding {
  /**
   * bind casts the root to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView positiveButton;

  public final TextView negativeButton;

  public final TextView title;

  public final TextView message;

  public final TextView footer;

  public final View divider;

  private HintDialogBinding(LinearLayout rootView, TextView positiveButton,
      TextView negativeButton, TextView title, TextView message, TextView footer, View divider) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.title = title;
    this.message = message;
    this.footer = footer;
    this.divider = divider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HintDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the dialog root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static HintDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply the layout params.
    View root = inflater.inflate(R.layout.common_dialog_hint, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HintDialogBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the failed lookup. If both title and footer are missing, only title
    // is reported, because it is checked first.
    missingId: {
      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // divider is typed as plain View, so any view class with this id is accepted and only its
      // absence fails.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new HintDialogBinding(
          (LinearLayout) rootView, positiveButton, negativeButton, title, message, footer, divider);
    }
    // getResourceName renders the failed id as package:type/entry, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
