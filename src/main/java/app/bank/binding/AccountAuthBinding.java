/*
 * Gives typed access to the views of the org_activity_account_auth layout. Both inflate overloads
 * inflate that layout, optionally add it to a parent, and pass the root to bind. bind looks up
 * eleven child views by ID in a fixed order and builds the binding only when every one is found. A
 * missing child ends in a NullPointerException naming its resource, and a root that is not a
 * LinearLayout fails the cast in bind.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.org.R;

public final class AccountAuthBinding {
  /**
   * Private and reachable only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final ImageView ivProve;

  @NonNull
  public final OrgUploadFileView legalCertificateFileView;

  @NonNull
  public final OrgUploadFileView legalSealFileView;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llLegalSeal;

  @NonNull
  public final Switch switchLegal;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCheckExample;

  @NonNull
  public final TextView tvCheckExampleLicense;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so the only way to get an instance is bind, which has already found every view passed
   * here.
   */
  private AccountAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLicense,
      @NonNull ImageView ivProve, @NonNull OrgUploadFileView legalCertificateFileView,
      @NonNull OrgUploadFileView legalSealFileView, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llLegalSeal, @NonNull Switch switchLegal, @NonNull TextView tvApply,
      @NonNull TextView tvCheckExample, @NonNull TextView tvCheckExampleLicense,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.ivProve = ivProve;
    this.legalCertificateFileView = legalCertificateFileView;
    this.legalSealFileView = legalSealFileView;
    this.llCertificate = llCertificate;
    this.llLegalSeal = llLegalSeal;
    this.switchLegal = switchLegal;
    this.tvApply = tvApply;
    this.tvCheckExample = tvCheckExample;
    this.tvCheckExampleLicense = tvCheckExampleLicense;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
   * are not applied against any parent.
   */
  @NonNull
  public static AccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, because an inflate
    // that attaches would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.org_activity_account_auth, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // The labeled block lets any failed lookup skip the return with one break and fall through to
    // the throw below.
    missingId: {
      id = R.id.ivLicense;
      // findChildViewById returns null when no descendant of rootView carries the ID; the result
      // is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ivProve;
      ImageView ivProve = ViewBindings.findChildViewById(rootView, id);
      if (ivProve == null) {
        break missingId;
      }

      id = R.id.legalCertificateFileView;
      OrgUploadFileView legalCertificateFileView = ViewBindings.findChildViewById(rootView, id);
      if (legalCertificateFileView == null) {
        break missingId;
      }

      id = R.id.legalSealFileView;
      OrgUploadFileView legalSealFileView = ViewBindings.findChildViewById(rootView, id);
      if (legalSealFileView == null) {
        break missingId;
      }

      id = R.id.llCertificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llLegalSeal;
      LinearLayout llLegalSeal = ViewBindings.findChildViewById(rootView, id);
      if (llLegalSeal == null) {
        break missingId;
      }

      id = R.id.switchLegal;
      Switch switchLegal = ViewBindings.findChildViewById(rootView, id);
      if (switchLegal == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCheckExample;
      TextView tvCheckExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExample == null) {
        break missingId;
      }

      id = R.id.tvCheckExampleLicense;
      TextView tvCheckExampleLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExampleLicense == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast fails unless the root view is a
      // LinearLayout.
      return new AccountAuthBinding((LinearLayout) rootView, ivLicense, ivProve,
          legalCertificateFileView, legalSealFileView, llCertificate, llLegalSeal, switchLegal,
          tvApply, tvCheckExample, tvCheckExampleLicense, tvFileName);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so when both
    // ivProve and tvApply are missing, only ivProve is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
