/*
 * Gives callers typed, ready-made references to the views of the org_activity_invite_member
 * layout. Either inflate overload builds the view tree and hands its root to bind. bind looks the
 * child views up one at a time in a fixed order and calls the private constructor only when every
 * lookup succeeded. The resulting object does not change: each public field points at a non-null
 * view for the life of the binding, and getRoot returns the same root every time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_invite_member: a LinearLayout root with 9 child views, all required.
 */
public final class OrgInviteMemberBinding {
  /**
   * Kept private and reached through getRoot; it is the view that bind received, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView orgNameText;

  public final TextView groupNameText;

  public final TextView saveQrButton;

  public final TextView inviteSelectButton;

  public final TextView shareImageButton;

  public final TextView featureButton;

  public final TextView shareWebpageButton;

  public final ImageView qrImage;

  public final LinearLayout qrContainer;

  /**
   * Private, so an instance can only come from bind after all nine lookups returned non-null
   * views.
   */
  private OrgInviteMemberBinding(LinearLayout rootView, TextView orgNameText,
      TextView groupNameText, TextView saveQrButton, TextView inviteSelectButton,
      TextView shareImageButton, TextView featureButton, TextView shareWebpageButton,
      ImageView qrImage, LinearLayout qrContainer) {
    this.rootView = rootView;
    this.orgNameText = orgNameText;
    this.groupNameText = groupNameText;
    this.saveQrButton = saveQrButton;
    this.inviteSelectButton = inviteSelectButton;
    this.shareImageButton = shareImageButton;
    this.featureButton = featureButton;
    this.shareWebpageButton = shareWebpageButton;
    this.qrImage = qrImage;
    this.qrContainer = qrContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so nothing is attached and the root's layout
   * params are not resolved against any container.
   */
  public static OrgInviteMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgInviteMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true the inflater would return the parent instead of the
    // layout root, and bind needs the root itself. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.org_activity_invite_member, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; otherwise a lookup breaks out or
   * the final cast throws ClassCastException.
   */
  public static OrgInviteMemberBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup leaves this labeled block with id still holding the ID that was not found,
    // and the later lookups are skipped; only full success returns from inside it.
    missingId: {
      id = R.id.orgNameText;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.groupNameText;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.saveQrButton;
      TextView saveQrButton = ViewBindings.findChildViewById(rootView, id);
      if (saveQrButton == null) {
        break missingId;
      }

      id = R.id.inviteSelectButton;
      TextView inviteSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteSelectButton == null) {
        break missingId;
      }

      id = R.id.shareImageButton;
      TextView shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.featureButton;
      TextView featureButton = ViewBindings.findChildViewById(rootView, id);
      if (featureButton == null) {
        break missingId;
      }

      id = R.id.shareWebpageButton;
      TextView shareWebpageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWebpageButton == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qrContainer;
      LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      return new OrgInviteMemberBinding(
          (LinearLayout) rootView, orgNameText, groupNameText, saveQrButton, inviteSelectButton, shareImageButton, featureButton, shareWebpageButton, qrImage, qrContainer);
    }
    // Turns the int ID into its full resource name, of the form package:id/qrImage when the eighth
    // lookup fails, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
