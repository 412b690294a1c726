/*
 * Inflates or wraps org_activity_get_back and exposes seven views: an OrgUploadFileView, a submit
 * TextView, two EditTexts for the legal representative's name and id, a status TextView, a
 * manual-review LinearLayout and an upload-tip TextView. Both inflate overloads delegate to bind,
 * which checks all seven ids in declaration order and throws at the first missing one. A returned
 * binding therefore never has a null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.OrgUploadFileView;

/**
 * Binding for org_activity_get_back: a LinearLayout root with 7 child views, all required.
 */
public final class OrgGetBackBinding {
  private final LinearLayout rootView;

  public final OrgUploadFileView uploadFileView;

  public final TextView submitButton;

  public final EditText legalRepNameInput;

  public final EditText legalRepIdInput;

  public final TextView statusText;

  public final LinearLayout manualReviewLayout;

  public final TextView uploadTipText;

  /**
   * Private, so only bind creates instances, after all seven lookups succeed.
   */
  private OrgGetBackBinding(LinearLayout rootView, OrgUploadFileView uploadFileView,
      TextView submitButton, EditText legalRepNameInput, EditText legalRepIdInput,
      TextView statusText, LinearLayout manualReviewLayout, TextView uploadTipText) {
    this.rootView = rootView;
    this.uploadFileView = uploadFileView;
    this.submitButton = submitButton;
    this.legalRepNameInput = legalRepNameInput;
    this.legalRepIdInput = legalRepIdInput;
    this.statusText = statusText;
    this.manualReviewLayout = manualReviewLayout;
    this.uploadTipText = uploadTipText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgGetBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgGetBackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_get_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgGetBackBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each of the seven lookups sets id first and breaks out on null, so the throw below reports
    // the earliest missing view. For example, with statusText absent, four views are found, id
    // holds R.id.statusText, and manualReviewLayout and uploadTipText are not searched.
    missingId: {
      id = R.id.uploadFileView;
      // findChildViewById searches within the root's children, so the OrgUploadFileView must be
      // inside the root, not the root itself.
      OrgUploadFileView uploadFileView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.legalRepNameInput;
      EditText legalRepNameInput = ViewBindings.findChildViewById(rootView, id);
      if (legalRepNameInput == null) {
        break missingId;
      }

      id = R.id.legalRepIdInput;
      EditText legalRepIdInput = ViewBindings.findChildViewById(rootView, id);
      if (legalRepIdInput == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.manualReviewLayout;
      LinearLayout manualReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualReviewLayout == null) {
        break missingId;
      }

      id = R.id.uploadTipText;
      TextView uploadTipText = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new OrgGetBackBinding(
          (LinearLayout) rootView, uploadFileView, submitButton, legalRepNameInput, legalRepIdInput, statusText, manualReviewLayout, uploadTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
