/*
 * Holds typed references to the six required child views of the widget_dialog_icon layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout detached and hand the root
 * to bind, which checks each id in order and either constructs the binding or throws for the first
 * missing one. Two of the views are ZTBMediumBoldTextView rather than plain TextView, so the
 * layout must use that class for them.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class DialogIconBinding {
  /**
   * Set from bind's cast to RelativeLayout, so a layout with a different root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ZTBMediumBoldTextView sure;

  @NonNull
  public final ZTBMediumBoldTextView title;

  private DialogIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivIcon, @NonNull TextView cancel, @NonNull TextView content,
      @NonNull ZTBMediumBoldTextView sure, @NonNull ZTBMediumBoldTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivIcon = ivIcon;
    this.cancel = cancel;
    this.content = content;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout parameters have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects; attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.widget_dialog_icon, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findChildViewById returns the generic type assigned here, so a view with this id of
      // another class fails with ClassCastException rather than being reported as missing.
      ZTBMediumBoldTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTBMediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogIconBinding((RelativeLayout) rootView, btnClose, ivIcon, cancel, content,
          sure, title);
    }
    // Only reached through a break, with id still set to the first view that was not found; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
