/*
 * Holds typed references to the 29 views of the org_activity_apply_seal layout, found once at bind
 * time, so callers need no findViewById. inflate builds the layout and hands its root to bind;
 * bind can also wrap a root that was inflated elsewhere. bind looks up each id in a fixed order
 * and fails fast with a NullPointerException naming the first id it cannot find. A binding object
 * therefore exists only when every view is present.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_apply_seal: a LinearLayout root with 29 child views, all required.
 */
public final class ActivityOrgApplySealBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutPlatform;

  public final LinearLayout layoutStartTime;

  public final LinearLayout layoutEndTime;

  public final LinearLayout layoutSealSelect;

  public final TextView btnSubmit;

  public final TextView tvOrgTab;

  public final TextView tvLegalTab;

  /**
   * The four RecyclerView fields are only found by bind, which sets no adapter or layout manager
   * on them.
   */
  public final RecyclerView rvOrgSeal;

  public final RecyclerView rvOrgBiz;

  public final RecyclerView rvLegalSeal;

  public final RecyclerView rvLegalBiz;

  public final LinearLayout layoutTab;

  public final TextView tvOrgTip;

  public final LinearLayout layoutOrgAuth;

  public final LinearLayout layoutLegalAuth;

  public final TextView tvLegalNotice;

  public final TextView tvOrgNotice;

  public final TextView tvLegalSealEmpty;

  public final TextView tvPlatformName;

  public final ImageView ivPlatformArrow;

  public final LinearLayout layoutTip;

  public final TextView tvTip;

  public final TextView tvOrgSealEmpty;

  /**
   * Typed as a plain View, so a widget of any type under this id satisfies bind.
   */
  public final View viewOrgSealFill;

  public final TextView tvLegalDeadline;

  public final TextView tvOrgDeadline;

  /**
   * Found under R.id.tv_start_time, which is spelled differently from this field. Renaming either
   * one does not rename the other.
   */
  public final TextView tvStartTime;

  /**
   * Found under R.id.tv_end_time, which is spelled differently from this field.
   */
  public final TextView tvEndTime;

  public final EditText etApplyDesc;

  /**
   * Private, so instances come only from bind, which passes every view non-null and in this
   * argument order.
   */
  private ActivityOrgApplySealBinding(LinearLayout rootView, LinearLayout layoutPlatform,
      LinearLayout layoutStartTime, LinearLayout layoutEndTime, LinearLayout layoutSealSelect,
      TextView btnSubmit, TextView tvOrgTab, TextView tvLegalTab, RecyclerView rvOrgSeal,
      RecyclerView rvOrgBiz, RecyclerView rvLegalSeal, RecyclerView rvLegalBiz,
      LinearLayout layoutTab, TextView tvOrgTip, LinearLayout layoutOrgAuth,
      LinearLayout layoutLegalAuth, TextView tvLegalNotice, TextView tvOrgNotice,
      TextView tvLegalSealEmpty, TextView tvPlatformName, ImageView ivPlatformArrow,
      LinearLayout layoutTip, TextView tvTip, TextView tvOrgSealEmpty, View viewOrgSealFill,
      TextView tvLegalDeadline, TextView tvOrgDeadline, TextView tvStartTime, TextView tvEndTime,
      EditText etApplyDesc) {
    this.rootView = rootView;
    this.layoutPlatform = layoutPlatform;
    this.layoutStartTime = layoutStartTime;
    this.layoutEndTime = layoutEndTime;
    this.layoutSealSelect = layoutSealSelect;
    this.btnSubmit = btnSubmit;
    this.tvOrgTab = tvOrgTab;
    this.tvLegalTab = tvLegalTab;
    this.rvOrgSeal = rvOrgSeal;
    this.rvOrgBiz = rvOrgBiz;
    this.rvLegalSeal = rvLegalSeal;
    this.rvLegalBiz = rvLegalBiz;
    this.layoutTab = layoutTab;
    this.tvOrgTip = tvOrgTip;
    this.layoutOrgAuth = layoutOrgAuth;
    this.layoutLegalAuth = layoutLegalAuth;
    this.tvLegalNotice = tvLegalNotice;
    this.tvOrgNotice = tvOrgNotice;
    this.tvLegalSealEmpty = tvLegalSealEmpty;
    this.tvPlatformName = tvPlatformName;
    this.ivPlatformArrow = ivPlatformArrow;
    this.layoutTip = layoutTip;
    this.tvTip = tvTip;
    this.tvOrgSealEmpty = tvOrgSealEmpty;
    this.viewOrgSealFill = viewOrgSealFill;
    this.tvLegalDeadline = tvLegalDeadline;
    this.tvOrgDeadline = tvOrgDeadline;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.etApplyDesc = etApplyDesc;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached and the root's own layout_ attributes
   * are not resolved against any container.
   */
  public static ActivityOrgApplySealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgApplySealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and the root is added by hand afterwards. That
    // way bind always receives the layout root itself, not the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.org_activity_apply_seal, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgApplySealBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its id in id before searching. On a break, id therefore still holds the
    // id of the view that was missing.
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one here is
      // reported.
      id = R.id.layoutPlatform;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // has it.
      LinearLayout layoutPlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatform == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      LinearLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutSealSelect;
      LinearLayout layoutSealSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSealSelect == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvOrgTab;
      TextView tvOrgTab = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTab == null) {
        break missingId;
      }

      id = R.id.tvLegalTab;
      TextView tvLegalTab = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalTab == null) {
        break missingId;
      }

      id = R.id.rvOrgSeal;
      // A view under this id that is not a RecyclerView fails with a ClassCastException at this
      // assignment, not with the missing-view message.
      RecyclerView rvOrgSeal = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgSeal == null) {
        break missingId;
      }

      id = R.id.rvOrgBiz;
      RecyclerView rvOrgBiz = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgBiz == null) {
        break missingId;
      }

      id = R.id.rvLegalSeal;
      RecyclerView rvLegalSeal = ViewBindings.findChildViewById(rootView, id);
      if (rvLegalSeal == null) {
        break missingId;
      }

      id = R.id.rvLegalBiz;
      RecyclerView rvLegalBiz = ViewBindings.findChildViewById(rootView, id);
      if (rvLegalBiz == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tvOrgTip;
      TextView tvOrgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTip == null) {
        break missingId;
      }

      id = R.id.layoutOrgAuth;
      LinearLayout layoutOrgAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgAuth == null) {
        break missingId;
      }

      id = R.id.layoutLegalAuth;
      LinearLayout layoutLegalAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegalAuth == null) {
        break missingId;
      }

      id = R.id.tvLegalNotice;
      TextView tvLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNotice == null) {
        break missingId;
      }

      id = R.id.tvOrgNotice;
      TextView tvOrgNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgNotice == null) {
        break missingId;
      }

      id = R.id.tvLegalSealEmpty;
      TextView tvLegalSealEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalSealEmpty == null) {
        break missingId;
      }

      id = R.id.tvPlatformName;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.ivPlatformArrow;
      ImageView ivPlatformArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformArrow == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvOrgSealEmpty;
      TextView tvOrgSealEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgSealEmpty == null) {
        break missingId;
      }

      id = R.id.viewOrgSealFill;
      View viewOrgSealFill = ViewBindings.findChildViewById(rootView, id);
      if (viewOrgSealFill == null) {
        break missingId;
      }

      id = R.id.tvLegalDeadline;
      TextView tvLegalDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalDeadline == null) {
        break missingId;
      }

      id = R.id.tvOrgDeadline;
      TextView tvOrgDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgDeadline == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      // This lookup uses the layout's snake_case id name; see the tvStartTime field.
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.etApplyDesc;
      // The last lookup. Passing it means all 29 views were found.
      EditText etApplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (etApplyDesc == null) {
        break missingId;
      }

      // Several arguments share a type, so a swapped pair would still compile; they must follow
      // the constructor's order exactly.
      return new ActivityOrgApplySealBinding(
          (LinearLayout) rootView, layoutPlatform, layoutStartTime, layoutEndTime, layoutSealSelect, btnSubmit, tvOrgTab, tvLegalTab, rvOrgSeal, rvOrgBiz, rvLegalSeal, rvLegalBiz, layoutTab, tvOrgTip, layoutOrgAuth, layoutLegalAuth, tvLegalNotice, tvOrgNotice, tvLegalSealEmpty, tvPlatformName, ivPlatformArrow, layoutTip, tvTip, tvOrgSealEmpty, viewOrgSealFill, tvLegalDeadline, tvOrgDeadline, tvStartTime, tvEndTime, etApplyDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
