/*
 * Inflates one upload layout and binds four children: a custom OrgUploadFileView and three
 * TextViews. inflate hands the root to bind. bind looks up each id in order and calls the private
 * constructor only if all four exist; otherwise it throws NullPointerException naming the first
 * missing id. The references are final.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.OrgUploadFileView;

/**
 * Binding for org_activity_update_auth: a LinearLayout root with 4 child views, all required.
 */
public final class OrgUpdateAuthBinding {
  /**
   * bind casts the root to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final OrgUploadFileView uploadFileView;

  public final TextView btnSubmit;

  public final TextView tvUploadTips;

  public final TextView tvCurrentValidity;

  private OrgUpdateAuthBinding(LinearLayout rootView, OrgUploadFileView uploadFileView,
      TextView btnSubmit, TextView tvUploadTips, TextView tvCurrentValidity) {
    this.rootView = rootView;
    this.uploadFileView = uploadFileView;
    this.btnSubmit = btnSubmit;
    this.tvUploadTips = tvUploadTips;
    this.tvCurrentValidity = tvCurrentValidity;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgUpdateAuthBinding inflate(LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static OrgUpdateAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it still gets layout params from
    // parent.
    View root = inflater.inflate(R.layout.org_activity_update_auth, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgUpdateAuthBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // After each break, id keeps the id that failed, and the code below the block turns it into
    // the message.
    missingId: {
      // The view found must be an OrgUploadFileView or a subclass; another class under this id
      // throws ClassCastException at this assignment.
      id = R.id.uploadFileView;
      OrgUploadFileView uploadFileView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvUploadTips;
      TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      id = R.id.tvCurrentValidity;
      TextView tvCurrentValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValidity == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new OrgUpdateAuthBinding(
          (LinearLayout) rootView, uploadFileView, btnSubmit, tvUploadTips, tvCurrentValidity);
    }
    // getResourceName gives the package:type/entry name of the failed id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
