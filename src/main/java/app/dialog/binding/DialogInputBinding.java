/*
 * Holds typed references to the six required child views of the widget_dialog_input layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout detached and give its root to
 * bind, which looks up each id in turn and either builds the binding or throws for the first
 * missing one. The field names do not all match the ids: clearButton is bound from R.id.clean and
 * title from R.id.title.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;

public final class DialogInputBinding {
  /**
   * Set from bind's cast to LinearLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText invitation;

  @NonNull
  public final EditText invitationSingle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearButton,
      @NonNull EditText invitation, @NonNull EditText invitationSingle, @NonNull TextView title,
      @NonNull TextView cancel, @NonNull TextView sure) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.invitation = invitation;
    this.invitationSingle = invitationSingle;
    this.title = title;
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout parameters have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects, then attaches it by hand if asked.
    View root = inflater.inflate(R.layout.widget_dialog_input, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // The view found under this id is stored in the clearButton field, so renaming either side
      // means updating this lookup.
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.invitation;
      EditText invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitation_single;
      EditText invitationSingle = ViewBindings.findChildViewById(rootView, id);
      if (invitationSingle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogInputBinding((LinearLayout) rootView, clean, invitation, invitationSingle,
          title, cancel, sure);
    }
    // Only reached through a break, with id holding the first view that was not found; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
