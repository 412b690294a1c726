/*
 * Binds the views of the org_activity_join layout to typed fields, so callers reach them without
 * repeated lookups. Callers get an instance from one of the inflate overloads, which build the
 * view tree and pass its root to bind, or they call bind directly on a tree inflated elsewhere.
 * bind finds each of the fourteen child views by id and then either builds the holder from all of
 * them or throws an exception that names the first id it could not find. The fields are final and
 * set once, so a holder stays tied to the one tree it was bound from.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBClearEditText;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;
import com.calreren.ztb.widget.ZTBRoundImageView;

public final class OrgActivityJoinBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed LinearLayout
   * because bind casts whatever root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor from a lookup in bind that
   * already rejected null. Its declared type must match the view placed under this id in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZTBClearEditText etManagerGroup;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ZTBRoundImageView ivOrgLogo;

  @NonNull
  public final LinearLayout llChildManager;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGetBack;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvOrgCode;

  @NonNull
  public final TextView tvOrgManager;

  @NonNull
  public final ZTBMediumBoldTextView tvOrgName;

  @NonNull
  public final OrgUploadFileView uploadFileView;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument was
   * found; the constructor only stores them.
   */
  private OrgActivityJoinBinding(@NonNull LinearLayout rootView,
      @NonNull ZTBClearEditText etManagerGroup, @NonNull EditText etReason,
      @NonNull ZTBRoundImageView ivOrgLogo, @NonNull LinearLayout llChildManager,
      @NonNull LinearLayout llMember, @NonNull TextView tvApply, @NonNull TextView tvCreateTime,
      @NonNull TextView tvGetBack, @NonNull TextView tvGroup, @NonNull TextView tvManager,
      @NonNull TextView tvOrgCode, @NonNull TextView tvOrgManager,
      @NonNull ZTBMediumBoldTextView tvOrgName, @NonNull OrgUploadFileView uploadFileView) {
    this.rootView = rootView;
    this.etManagerGroup = etManagerGroup;
    this.etReason = etReason;
    this.ivOrgLogo = ivOrgLogo;
    this.llChildManager = llChildManager;
    this.llMember = llMember;
    this.tvApply = tvApply;
    this.tvCreateTime = tvCreateTime;
    this.tvGetBack = tvGetBack;
    this.tvGroup = tvGroup;
    this.tvManager = tvManager;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgManager = tvOrgManager;
    this.tvOrgName = tvOrgName;
    this.uploadFileView = uploadFileView;
  }

  /**
   * Returns the same view that was passed to bind, so the caller can place or attach the whole
   * tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout parameters from a
   * container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static OrgActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes are resolved against
   * it, and the inflater is always told not to attach. If attachToParent is true, parent must not
   * be null, or addView throws NullPointerException.
   */
  @NonNull
  public static OrgActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_join, parent, false);
    // The root is attached here rather than by the inflater. When the inflater attaches, it
    // returns the parent instead of the new root, and bind would then search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen required views in field order and stops at the first one that is absent.
   * For example, if etManagerGroup and etReason are found but ivOrgLogo is not, the block is left
   * with id equal to R.id.ivOrgLogo, and the exception message names that resource.
   */
  @NonNull
  public static OrgActivityJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so that if the lookup returns null, id already
      // names the missing view.
      id = R.id.etManagerGroup;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The generic result is cast to the local's type, so a view of another type under
      // this id throws ClassCastException here instead of yielding null.
      ZTBClearEditText etManagerGroup = ViewBindings.findChildViewById(rootView, id);
      if (etManagerGroup == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivOrgLogo;
      ZTBRoundImageView ivOrgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.llChildManager;
      LinearLayout llChildManager = ViewBindings.findChildViewById(rootView, id);
      if (llChildManager == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvGetBack;
      TextView tvGetBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBack == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgManager;
      TextView tvOrgManager = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgManager == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      ZTBMediumBoldTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.uploadFileView;
      OrgUploadFileView uploadFileView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new OrgActivityJoinBinding((LinearLayout) rootView, etManagerGroup, etReason,
          ivOrgLogo, llChildManager, llMember, tvApply, tvCreateTime, tvGetBack, tvGroup, tvManager,
          tvOrgCode, tvOrgManager, tvOrgName, uploadFileView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, when binding, rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
