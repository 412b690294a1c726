/*
 * Gives typed access to five views of the org_activity_register_manual layout: three ImageViews
 * and two TextViews. The inflate overloads inflate the layout, optionally add it to a parent and
 * pass the root to bind. bind finds the views by ID in declaration order and builds the binding
 * only when all five exist; the root must be a LinearLayout.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;

public final class RegisterManualBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUploadBack;

  @NonNull
  public final ImageView ivUploadBusiness;

  @NonNull
  public final ImageView ivUploadFace;

  @NonNull
  public final TextView tvCheckExample;

  @NonNull
  public final TextView tvSubmit;

  private RegisterManualBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUploadBack,
      @NonNull ImageView ivUploadBusiness, @NonNull ImageView ivUploadFace,
      @NonNull TextView tvCheckExample, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadBusiness = ivUploadBusiness;
    this.ivUploadFace = ivUploadFace;
    this.tvCheckExample = tvCheckExample;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards so bind receives the layout root, not the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.org_activity_register_manual, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterManualBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, skipping the
    // constructor call.
    missingId: {
      id = R.id.ivUploadBack;
      ImageView ivUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.ivUploadBusiness;
      ImageView ivUploadBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBusiness == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.tvCheckExample;
      TextView tvCheckExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExample == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is another class.
      return new RegisterManualBinding((LinearLayout) rootView, ivUploadBack, ivUploadBusiness,
          ivUploadFace, tvCheckExample, tvSubmit);
    }
    // If ivUploadFace and tvSubmit are both missing, only ivUploadFace is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
