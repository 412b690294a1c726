/*
 * Inflates one screen layout and keeps its LinearLayout root and nine child views in final fields,
 * so callers reach each view without looking it up again. Both inflate overloads end in bind. bind
 * looks up every child by id in a fixed order and calls the private constructor only after all
 * nine are found, so a built object holds no null view. The fields are set once in the
 * constructor, and there is no other state.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_verify_payment: a LinearLayout root with 9 child views, all required.
 */
public final class ActivityVerifyPaymentBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to LinearLayout, so binding a root
   * of any other type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final EditText etAmount;

  public final TextView btnSubmit;

  public final ImageView ivLegalAuth;

  public final TextView tvOrgName;

  public final TextView tvBankCard;

  public final TextView tvBankName;

  public final TextView tvGuide;

  public final TextView tvVerifyTip;

  public final TextView tvApplyTip;

  private ActivityVerifyPaymentBinding(LinearLayout rootView, EditText etAmount,
      TextView btnSubmit, ImageView ivLegalAuth, TextView tvOrgName, TextView tvBankCard,
      TextView tvBankName, TextView tvGuide, TextView tvVerifyTip, TextView tvApplyTip) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.btnSubmit = btnSubmit;
    this.ivLegalAuth = ivLegalAuth;
    this.tvOrgName = tvOrgName;
    this.tvBankCard = tvBankCard;
    this.tvBankName = tvBankName;
    this.tvGuide = tvGuide;
    this.tvVerifyTip = tvVerifyTip;
    this.tvApplyTip = tvApplyTip;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached; the caller must add getRoot() to a hierarchy.
   */
  public static ActivityVerifyPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVerifyPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.org_activity_verify_payment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants. The found view is then cast to the declared
   * local type, so a view with a matching id but a different class throws ClassCastException
   * instead of taking the missing-id path.
   */
  public static ActivityVerifyPaymentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // After each break, id holds the id that failed. For example, if tvGuide and tvApplyTip are
    // both absent, checking stops at tvGuide and only tvGuide is named.
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivLegalAuth;
      ImageView ivLegalAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivLegalAuth == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvBankCard;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvVerifyTip;
      TextView tvVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      id = R.id.tvApplyTip;
      TextView tvApplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityVerifyPaymentBinding(
          (LinearLayout) rootView, etAmount, btnSubmit, ivLegalAuth, tvOrgName, tvBankCard, tvBankName, tvGuide, tvVerifyTip, tvApplyTip);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
