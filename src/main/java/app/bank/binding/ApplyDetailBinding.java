/*
 * Gives typed access to the views of the org_activity_apply_detail layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the root to bind. bind looks up thirteen child views by ID in a fixed order and returns a
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing ID. Field names are camelCase forms of the IDs, which here mix snake_case and camelCase,
 * so R.id.btn_seal backs btnSeal while R.id.tvDate backs tvDate.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class ApplyDetailBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot is its only
   * accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSeal;

  @NonNull
  public final ImageView ivAuditStatus;

  @NonNull
  public final LinearLayout llApplySeal;

  @NonNull
  public final LinearLayout llAuditUser;

  @NonNull
  public final TextView tvAuditUser;

  @NonNull
  public final TextView tvBiz;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSeal;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTakeBack;

  /**
   * Uses the custom ZTBMediumBoldTextView class, so the view under R.id.tvTaskName must be that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final ZTBMediumBoldTextView tvTaskName;

  /**
   * Private; bind calls it only after every lookup has produced a non-null view.
   */
  private ApplyDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnSeal,
      @NonNull ImageView ivAuditStatus, @NonNull LinearLayout llApplySeal,
      @NonNull LinearLayout llAuditUser, @NonNull TextView tvAuditUser, @NonNull TextView tvBiz,
      @NonNull TextView tvDate, @NonNull TextView tvEnd, @NonNull TextView tvReason,
      @NonNull TextView tvSeal, @NonNull TextView tvStart, @NonNull TextView tvTakeBack,
      @NonNull ZTBMediumBoldTextView tvTaskName) {
    this.rootView = rootView;
    this.btnSeal = btnSeal;
    this.ivAuditStatus = ivAuditStatus;
    this.llApplySeal = llApplySeal;
    this.llAuditUser = llAuditUser;
    this.tvAuditUser = tvAuditUser;
    this.tvBiz = tvBiz;
    this.tvDate = tvDate;
    this.tvEnd = tvEnd;
    this.tvReason = tvReason;
    this.tvSeal = tvSeal;
    this.tvStart = tvStart;
    this.tvTakeBack = tvTakeBack;
    this.tvTaskName = tvTaskName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, which inflates a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so the value passed to bind is always the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.org_activity_apply_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // The labeled block turns every null lookup into one break to the shared error path after it.
    missingId: {
      id = R.id.btn_seal;
      // The declared type decides the cast, so the view under btn_seal must be a RelativeLayout.
      RelativeLayout btnSeal = ViewBindings.findChildViewById(rootView, id);
      if (btnSeal == null) {
        break missingId;
      }

      id = R.id.iv_audit_status;
      ImageView ivAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditStatus == null) {
        break missingId;
      }

      id = R.id.ll_apply_seal;
      LinearLayout llApplySeal = ViewBindings.findChildViewById(rootView, id);
      if (llApplySeal == null) {
        break missingId;
      }

      id = R.id.ll_audit_user;
      LinearLayout llAuditUser = ViewBindings.findChildViewById(rootView, id);
      if (llAuditUser == null) {
        break missingId;
      }

      id = R.id.tv_audit_user;
      TextView tvAuditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditUser == null) {
        break missingId;
      }

      id = R.id.tv_biz;
      TextView tvBiz = ViewBindings.findChildViewById(rootView, id);
      if (tvBiz == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_seal;
      TextView tvSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvSeal == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTakeBack;
      TextView tvTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBack == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      ZTBMediumBoldTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ApplyDetailBinding((RelativeLayout) rootView, btnSeal, ivAuditStatus, llApplySeal,
          llAuditUser, tvAuditUser, tvBiz, tvDate, tvEnd, tvReason, tvSeal, tvStart, tvTakeBack,
          tvTaskName);
    }
    // getResourceName converts the numeric ID to its resource name for the message; with tv_end
    // and tv_reason both absent, only tv_end is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
