/*
 * Inflates a small bottom-dialog layout and binds its two TextViews. inflate hands the root to
 * bind. bind requires both views and only then calls the private constructor; otherwise it throws
 * NullPointerException naming the missing id.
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
 * Binding for common_dialog_bottom: a LinearLayout root with 2 child views, all required.
 */
public final class ImageBottomDialogBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView save;

  public final TextView cancel;

  private ImageBottomDialogBinding(LinearLayout rootView, TextView save, TextView cancel) {
    this.rootView = rootView;
    this.save = save;
    this.cancel = cancel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageBottomDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageBottomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageBottomDialogBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The ids tvSave and tvCancel differ from the field names save and cancel, so a missing-view
      // message names the id, for example tvSave, not the field.
      id = R.id.tvSave;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new ImageBottomDialogBinding((LinearLayout) rootView, save, cancel);
    }
    // getResourceName gives the failed id as package:type/entry and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
