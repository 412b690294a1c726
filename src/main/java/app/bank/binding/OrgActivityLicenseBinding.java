/*
 * Binds the org_activity_license layout's root and three child views to typed fields. The inflate
 * overloads create the tree and call bind, which looks up ivLicense, tvSubmit and tvUpdate by id
 * in that order and throws, naming the first missing one, if any lookup returns null.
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

public final class OrgActivityLicenseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private OrgActivityLicenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLicense,
      @NonNull TextView tvSubmit, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.tvSubmit = tvSubmit;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so the returned root is the new tree; attaching happens
   * below when requested, and it needs a non-null parent.
   */
  @NonNull
  public static OrgActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With three lookups, the failing id is whichever comes first in the order ivLicense, tvSubmit,
   * tvUpdate. If only tvUpdate is missing, the message names R.id.tvUpdate.
   */
  @NonNull
  public static OrgActivityLicenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivLicense;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new OrgActivityLicenseBinding((LinearLayout) rootView, ivLicense, tvSubmit, tvUpdate);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
