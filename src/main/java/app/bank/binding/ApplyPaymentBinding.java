/*
 * Binds the nine views of org_activity_apply_payment: a ZTBClearEditText, an ImageView, two nested
 * LinearLayouts and five TextViews. Inflation, whether detached or inside a parent, is passed on
 * to bind. bind resolves each ID in declaration order and creates the object only when all of them
 * are found. The first absent ID is reported in a NullPointerException, so callers never see a
 * partly filled binding.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBClearEditText;

public final class ApplyPaymentBinding {
  private final LinearLayout rootView;

  /**
   * Bound from etBankAccount; the view there must be a ZTBClearEditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  public final ZTBClearEditText bankAccount;

  public final ImageView paymentIcon;

  public final LinearLayout payment;

  /**
   * selectBank is the LinearLayout llSelectBank, while selectBankLabel is the TextView
   * tvSelectBank; keep the two apart when editing the layout, because swapping their types breaks
   * the lookups.
   */
  public final LinearLayout selectBank;

  public final TextView accountName;

  public final TextView agreement;

  public final TextView apply;

  public final TextView desc;

  public final TextView selectBankLabel;

  /**
   * Private; bind calls it only after a null check on every argument.
   */
  private ApplyPaymentBinding(LinearLayout rootView, ZTBClearEditText bankAccount,
      ImageView paymentIcon, LinearLayout payment, LinearLayout selectBank,
      TextView accountName, TextView agreement, TextView apply, TextView desc,
      TextView selectBankLabel) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.paymentIcon = paymentIcon;
    this.payment = payment;
    this.selectBank = selectBank;
    this.accountName = accountName;
    this.agreement = agreement;
    this.apply = apply;
    this.desc = desc;
    this.selectBankLabel = selectBankLabel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never attaches inside the inflater; the explicit addView runs only
   * when attachToParent is true, and it requires parent to be non-null.
   */
  public static ApplyPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_apply_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyPaymentBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // A layout without etBankAccount fails at this first step, and the message names
      // etBankAccount even if other IDs are also missing.
      id = R.id.etBankAccount;
      ZTBClearEditText bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.llSelectBank;
      LinearLayout selectBank = ViewBindings.findChildViewById(rootView, id);
      if (selectBank == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvSelectBank;
      TextView selectBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectBankLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ApplyPaymentBinding((LinearLayout) rootView, bankAccount, paymentIcon, payment,
          selectBank, accountName, agreement, apply, desc, selectBankLabel);
    }
    // The message is built only on the break path; only the single ID held in id at that moment is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
