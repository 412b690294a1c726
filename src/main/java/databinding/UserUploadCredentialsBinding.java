/*
 * Wraps the credentials-upload layout, whose root is a LinearLayout, and exposes seven of its
 * child views as typed fields. inflate builds the tree and delegates to bind. bind checks each
 * required id in a fixed order and either builds an instance through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_upload_credentials: a LinearLayout root with 7 child views, all required.
 */
public final class UserUploadCredentialsBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout unchecked, so any other root
   * type throws a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivFace;

  public final ImageView ivBack;

  public final LinearLayout layoutValidity;

  public final TextView tvLongTerm;

  public final TextView tvValidity;

  public final TextView btnSubmit;

  public final TextView tvTip;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private UserUploadCredentialsBinding(LinearLayout rootView, ImageView ivFace, ImageView ivBack,
      LinearLayout layoutValidity, TextView tvLongTerm, TextView tvValidity, TextView btnSubmit,
      TextView tvTip) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.ivBack = ivBack;
    this.layoutValidity = layoutValidity;
    this.tvLongTerm = tvLongTerm;
    this.tvValidity = tvValidity;
    this.btnSubmit = btnSubmit;
    this.tvTip = tvTip;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserUploadCredentialsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserUploadCredentialsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater can still use parent for layout params. The root is
    // added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_upload_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivFace, ivBack, layoutValidity, tvLongTerm, tvValidity, btnSubmit and tvTip in that
   * order, searching rootView's descendants. If both ivBack and tvTip are absent, the message
   * names ivBack, because the block is left at the first miss.
   */
  public static UserUploadCredentialsBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivFace;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutValidity;
      LinearLayout layoutValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidity == null) {
        break missingId;
      }

      id = R.id.tvLongTerm;
      TextView tvLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTerm == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Only reached once all seven views were found.
      return new UserUploadCredentialsBinding(
          (LinearLayout) rootView, ivFace, ivBack, layoutValidity, tvLongTerm, tvValidity, btnSubmit, tvTip);
    }
    // id holds the failing lookup's id, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
