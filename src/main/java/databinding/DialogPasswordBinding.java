/*
 * Binds the widget_dialog_password layout to a confirm button, a container, a number keyboard and
 * a close button. inflate builds the tree and passes the root to bind, which looks up the four ids
 * in order and builds the binding only when all are found. The private constructor is reached only
 * from bind, so the fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.ZTBNumberKeyboard;

/**
 * Binding for widget_dialog_password: a LinearLayout root with 4 child views, all required.
 */
public final class DialogPasswordBinding {
  private final LinearLayout rootView;

  public final TextView confirmButton;

  public final LinearLayout pointContainer;

  public final ZTBNumberKeyboard keyboard;

  public final TextView closeButton;

  /**
   * Private; only bind creates instances, after checking every argument it passes is non-null.
   */
  private DialogPasswordBinding(LinearLayout rootView, TextView confirmButton,
      LinearLayout pointContainer, ZTBNumberKeyboard keyboard, TextView closeButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.pointContainer = pointContainer;
    this.keyboard = keyboard;
    this.closeButton = closeButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies LayoutParams; when attachToParent is true
    // the root is added next, and parent must not be null.
    View root = inflater.inflate(R.layout.widget_dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in this order is the one reported: with confirmButton and pointContainer
   * present but keyboard and closeButton absent, id ends as R.id.keyboard and the message names
   * keyboard.
   */
  public static DialogPasswordBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pointContainer;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ZTBNumberKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // here.
      return new DialogPasswordBinding(
          (LinearLayout) rootView, confirmButton, pointContainer, keyboard, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
