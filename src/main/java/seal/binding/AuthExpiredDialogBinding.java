/*
 * Holds typed references to the views of the seal_dialog_list_auth_expired layout: a close image,
 * three update text buttons and three linear sections. Either inflate overload builds the view
 * tree and hands its root to bind, which resolves every child by ID and only then calls the
 * private constructor. An instance therefore exists only when all seven children were found. The
 * fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.seal.R;

public final class AuthExpiredDialogBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Found under btnClose. Field names differ from their IDs: updateGroupButton comes from
   * btnUpdateGroup and groupLayout from groupView, with the same pattern for the legal and main
   * pairs.
   */
  public final ImageView closeButton;

  public final TextView updateGroupButton;

  public final TextView updateLegalButton;

  public final TextView updateMainButton;

  public final LinearLayout groupLayout;

  public final LinearLayout legalLayout;

  public final LinearLayout mainLayout;

  private AuthExpiredDialogBinding(LinearLayout rootView, ImageView closeButton,
      TextView updateGroupButton, TextView updateLegalButton,
      TextView updateMainButton, LinearLayout groupLayout,
      LinearLayout legalLayout, LinearLayout mainLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.updateGroupButton = updateGroupButton;
    this.updateLegalButton = updateLegalButton;
    this.updateMainButton = updateMainButton;
    this.groupLayout = groupLayout;
    this.legalLayout = legalLayout;
    this.mainLayout = mainLayout;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static AuthExpiredDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root rather than the parent, which
   * bind can then cast; the parent still supplies layout parameters. When attachToParent is true,
   * the root is added by hand, which needs a non-null parent.
   */
  public static AuthExpiredDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_dialog_list_auth_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthExpiredDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnUpdateGroup;
      TextView updateGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (updateGroupButton == null) {
        break missingId;
      }

      id = R.id.btnUpdateLegal;
      TextView updateLegalButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLegalButton == null) {
        break missingId;
      }

      id = R.id.btnUpdateMain;
      TextView updateMainButton = ViewBindings.findChildViewById(rootView, id);
      if (updateMainButton == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.legalView;
      LinearLayout legalLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new AuthExpiredDialogBinding((LinearLayout) rootView, closeButton, updateGroupButton,
          updateLegalButton, updateMainButton, groupLayout, legalLayout, mainLayout);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. For example, if
    // btnUpdateLegal is absent, the two earlier lookups succeeded and the message ends with a name
    // of the form package:id/btnUpdateLegal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
