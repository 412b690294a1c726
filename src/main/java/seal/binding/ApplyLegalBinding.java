/*
 * Ties the views of the seal_activity_apply_legal layout to typed fields, so callers reach them
 * without their own lookups. Either inflate method builds the view tree detached, adds it to a
 * parent only when asked, and then hands the root to bind. bind resolves six required children in
 * a fixed order. It either returns a binding with every field set or throws on the first child it
 * cannot find.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.seal.R;
import androidx.viewbinding.ViewBindings;

public final class ApplyLegalBinding {
  /**
   * Root of the bound tree, returned by getRoot; each public field is a view found beneath it.
   */
  private final LinearLayout rootView;

  public final TextView fileNameText;

  public final TextView legalIdText;

  public final TextView legalNameText;

  public final TextView orgNameText;

  public final TextView submitText;

  public final OrgUploadFileView uploadFileView;

  private ApplyLegalBinding(LinearLayout rootView, TextView fileNameText, TextView legalIdText,
      TextView legalNameText, TextView orgNameText, TextView submitText,
      OrgUploadFileView uploadFileView) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.legalIdText = legalIdText;
    this.legalNameText = legalNameText;
    this.orgNameText = orgNameText;
    this.submitText = submitText;
    this.uploadFileView = uploadFileView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout. Children are searched under it, and it is cast to
   * LinearLayout, so a root of another type throws ClassCastException only after all six lookups
   * succeed.
   */
  public static ApplyLegalBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvFileName;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tvLegalId;
      TextView legalIdText = ViewBindings.findChildViewById(rootView, id);
      if (legalIdText == null) {
        break missingId;
      }

      id = R.id.tvLegalName;
      TextView legalNameText = ViewBindings.findChildViewById(rootView, id);
      if (legalNameText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.uploadFileView;
      OrgUploadFileView uploadFileView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      return new ApplyLegalBinding((LinearLayout) rootView, fileNameText, legalIdText,
          legalNameText, orgNameText, submitText, uploadFileView);
    }
    // Only reached through a break, so id still holds the lookup that returned null: if tvLegalId
    // is absent, tvFileName has passed and the message names tvLegalId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  public static ApplyLegalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyLegalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // while parent still supplies layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.seal_activity_apply_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
