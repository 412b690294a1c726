/*
 * Inflates or wraps the common_dialog_app_auth layout and exposes its twelve child views as public
 * final fields: text and image views, four LinearLayout sections, and confirm and cancel text
 * views. Each inflate overload funnels into bind, so callers get the same checks whichever entry
 * they use. bind looks each view up in a fixed order and either returns a fully filled binding or
 * throws. No field is null in a returned object.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for common_dialog_app_auth: a LinearLayout root with 12 child views, all required.
 */
public final class UserInfoAuthBinding {
  private final LinearLayout rootView;

  public final TextView tvAppName;

  public final ImageView ivIcon;

  public final TextView tvPhone;

  public final LinearLayout layoutPhone;

  public final LinearLayout layoutRealName;

  public final TextView tvRealName;

  public final TextView tvIdNumber;

  public final LinearLayout layoutInvoice;

  public final ImageView ivHeader;

  public final LinearLayout layoutUserInfo;

  public final TextView btnConfirm;

  public final TextView btnCancel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private UserInfoAuthBinding(LinearLayout rootView, TextView tvAppName, ImageView ivIcon,
      TextView tvPhone, LinearLayout layoutPhone, LinearLayout layoutRealName, TextView tvRealName,
      TextView tvIdNumber, LinearLayout layoutInvoice, ImageView ivHeader,
      LinearLayout layoutUserInfo, TextView btnConfirm, TextView btnCancel) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.ivIcon = ivIcon;
    this.tvPhone = tvPhone;
    this.layoutPhone = layoutPhone;
    this.layoutRealName = layoutRealName;
    this.tvRealName = tvRealName;
    this.tvIdNumber = tvIdNumber;
    this.layoutInvoice = layoutInvoice;
    this.ivHeader = ivHeader;
    this.layoutUserInfo = layoutUserInfo;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserInfoAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserInfoAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from it.
    // The attach happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_app_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserInfoAuthBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Because id is assigned just
    // before each lookup, it names the view that was missing. For example, if layoutInvoice is
    // absent, the seven lookups before it succeed and the message carries the resource name of
    // R.id.layoutInvoice.
    missingId: {
      id = R.id.tvAppName;
      // findChildViewById searches inside the root's child views, so an id set on the root itself
      // would not be found here.
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutRealName;
      LinearLayout layoutRealName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealName == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.layoutInvoice;
      LinearLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      // The id is btn_confirm, not btnConfirm. A layout change must keep that exact name for this
      // lookup to succeed.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new UserInfoAuthBinding(
          (LinearLayout) rootView, tvAppName, ivIcon, tvPhone, layoutPhone, layoutRealName, tvRealName, tvIdNumber, layoutInvoice, ivHeader, layoutUserInfo, btnConfirm, btnCancel);
    }
    // getResourceName gives the full package:type/entry name, so the exception says which layout
    // id to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
