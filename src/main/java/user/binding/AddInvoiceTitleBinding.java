/*
 * Gives typed references to every view of the invoice-title layout, so a screen can read and set
 * them without its own lookups. inflate builds the layout and hands the new root to bind; bind can
 * also be called alone on a root that is already inflated. bind finds each required child, throws
 * with the id of the first one absent, and passes all references to the private constructor. The
 * binding holds only these final references, so each name keeps pointing at the view found at bind
 * time.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_select_invoice: a LinearLayout root with 30 child views, all required.
 * The layout serves two screens: AddInvoiceTitleActivity names the unit form's views etTaxNumber,
 * etAddress, etPhone, etBankName, etBankAccount and its blocks ll*; SelectInvoiceActivity names
 * the same views etOrg* and layout*. Both names are bound to one view.
 */
public final class AddInvoiceTitleBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts its argument to LinearLayout, so any
   * other root type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Bound from its own id; unlike etOrgTaxNumber and the other etOrg* fields it has no second name
   * in this binding.
   */
  public final EditText etOrgTitle;

  /**
   * Title field of the special-invoice block; the etSpecial* fields come from ids of their own,
   * distinct from the etTaxNumber family, so they are separate views.
   */
  public final EditText etSpecialTitle;

  public final TextView tvOrg;

  public final TextView tvPerson;

  public final TextView tvOrdinaryInvoice;

  public final TextView tvSpecialInvoice;

  public final TextView tvExpand;

  public final TextView btnSubmit;

  public final TextView btnCancel;

  public final EditText etSpecialTaxNumber;

  public final EditText etSpecialAddress;

  public final EditText etSpecialPhone;

  public final EditText etSpecialBankName;

  public final EditText etSpecialBankAccount;

  /**
   * Same object as etOrgTaxNumber: bind looks up R.id.etTaxNumber for both, so text set through
   * either name shows in the one field.
   */
  public final EditText etTaxNumber;

  public final EditText etPersonTitle;

  /**
   * Shares its view with etOrgAddress; etPhone, etBankName and etBankAccount below likewise share
   * theirs with etOrgPhone, etOrgBankName and etOrgBankAccount.
   */
  public final EditText etAddress;

  public final EditText etPhone;

  public final EditText etBankName;

  public final EditText etBankAccount;

  public final TextView tvTip;

  public final LinearLayout llTitleAnchor;

  /**
   * Same view as layoutSpecialInfo; llOrgInfo, llPersonInfo, llMoreOptions and llTitleAnchor
   * likewise share theirs with layoutOrgInfo, layoutPersonInfo, layoutMoreOptions and
   * layoutPopupAnchor, so showing or hiding a block through one name changes it for the other.
   */
  public final LinearLayout llSpecialInfo;

  public final LinearLayout llOrgInfo;

  public final LinearLayout llPersonInfo;

  public final LinearLayout llMoreOptions;

  public final EditText etEmail;

  public final TextView tvSelectTitle;

  public final TextView tvNoInvoice;

  /**
   * Unlike the other layout* fields, bound from its own id R.id.layoutInvoiceInfo and not an alias
   * of an ll* block.
   */
  public final LinearLayout layoutInvoiceInfo;

  public final EditText etOrgTaxNumber;

  public final LinearLayout layoutPopupAnchor;

  public final EditText etOrgAddress;

  public final EditText etOrgPhone;

  public final EditText etOrgBankName;

  public final EditText etOrgBankAccount;

  public final LinearLayout layoutMoreOptions;

  public final LinearLayout layoutSpecialInfo;

  public final LinearLayout layoutOrgInfo;

  public final LinearLayout layoutPersonInfo;

  private AddInvoiceTitleBinding(LinearLayout rootView, EditText etOrgTitle,
      EditText etSpecialTitle, TextView tvOrg, TextView tvPerson, TextView tvOrdinaryInvoice,
      TextView tvSpecialInvoice, TextView tvExpand, TextView btnSubmit, TextView btnCancel,
      EditText etSpecialTaxNumber, EditText etSpecialAddress, EditText etSpecialPhone,
      EditText etSpecialBankName, EditText etSpecialBankAccount, EditText etTaxNumber,
      EditText etPersonTitle, EditText etAddress, EditText etPhone, EditText etBankName,
      EditText etBankAccount, TextView tvTip, LinearLayout llTitleAnchor,
      LinearLayout llSpecialInfo, LinearLayout llOrgInfo, LinearLayout llPersonInfo,
      LinearLayout llMoreOptions, EditText etEmail, TextView tvSelectTitle, TextView tvNoInvoice,
      LinearLayout layoutInvoiceInfo, EditText etOrgTaxNumber, LinearLayout layoutPopupAnchor,
      EditText etOrgAddress, EditText etOrgPhone, EditText etOrgBankName,
      EditText etOrgBankAccount, LinearLayout layoutMoreOptions, LinearLayout layoutSpecialInfo,
      LinearLayout layoutOrgInfo, LinearLayout layoutPersonInfo) {
    this.rootView = rootView;
    this.etOrgTitle = etOrgTitle;
    this.etSpecialTitle = etSpecialTitle;
    this.tvOrg = tvOrg;
    this.tvPerson = tvPerson;
    this.tvOrdinaryInvoice = tvOrdinaryInvoice;
    this.tvSpecialInvoice = tvSpecialInvoice;
    this.tvExpand = tvExpand;
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
    this.etSpecialTaxNumber = etSpecialTaxNumber;
    this.etSpecialAddress = etSpecialAddress;
    this.etSpecialPhone = etSpecialPhone;
    this.etSpecialBankName = etSpecialBankName;
    this.etSpecialBankAccount = etSpecialBankAccount;
    this.etTaxNumber = etTaxNumber;
    this.etPersonTitle = etPersonTitle;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.etBankName = etBankName;
    this.etBankAccount = etBankAccount;
    this.tvTip = tvTip;
    this.llTitleAnchor = llTitleAnchor;
    this.llSpecialInfo = llSpecialInfo;
    this.llOrgInfo = llOrgInfo;
    this.llPersonInfo = llPersonInfo;
    this.llMoreOptions = llMoreOptions;
    this.etEmail = etEmail;
    this.tvSelectTitle = tvSelectTitle;
    this.tvNoInvoice = tvNoInvoice;
    this.layoutInvoiceInfo = layoutInvoiceInfo;
    this.etOrgTaxNumber = etOrgTaxNumber;
    this.layoutPopupAnchor = layoutPopupAnchor;
    this.etOrgAddress = etOrgAddress;
    this.etOrgPhone = etOrgPhone;
    this.etOrgBankName = etOrgBankName;
    this.etOrgBankAccount = etOrgBankAccount;
    this.layoutMoreOptions = layoutMoreOptions;
    this.layoutSpecialInfo = layoutSpecialInfo;
    this.layoutOrgInfo = layoutOrgInfo;
    this.layoutPersonInfo = layoutPersonInfo;
  }

  /**
   * Returns the root given to bind; after inflate(inflater) it has no parent until the caller adds
   * it to a view tree.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_* attributes and the
   * caller must add getRoot() to a view tree itself.
   */
  public static AddInvoiceTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddInvoiceTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToParent false even when attaching is asked for: the parent then
    // only supplies LayoutParams, and inflate returns the layout's own root, not parent, which is
    // what bind must search.
    View root = inflater.inflate(R.layout.user_activity_select_invoice, parent, false);
    // When attaching is asked for, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddInvoiceTitleBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was missing; a full pass returns from inside and never
    // reaches the throw.
    missingId: {
      id = R.id.etOrgTitle;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException.
      EditText etOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (etOrgTitle == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order, so if both etSpecialTitle and tvTip were
      // absent, the exception would name etSpecialTitle, the earlier one.
      id = R.id.etSpecialTitle;
      EditText etSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tvOrg;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvOrdinaryInvoice;
      TextView tvOrdinaryInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryInvoice == null) {
        break missingId;
      }

      id = R.id.tvSpecialInvoice;
      TextView tvSpecialInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialInvoice == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etSpecialTaxNumber;
      EditText etSpecialTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialTaxNumber == null) {
        break missingId;
      }

      id = R.id.etSpecialAddress;
      EditText etSpecialAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialAddress == null) {
        break missingId;
      }

      id = R.id.etSpecialPhone;
      EditText etSpecialPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialPhone == null) {
        break missingId;
      }

      id = R.id.etSpecialBankName;
      EditText etSpecialBankName = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialBankName == null) {
        break missingId;
      }

      id = R.id.etSpecialBankAccount;
      EditText etSpecialBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialBankAccount == null) {
        break missingId;
      }

      id = R.id.etTaxNumber;
      EditText etTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNumber == null) {
        break missingId;
      }

      id = R.id.etPersonTitle;
      EditText etPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPersonTitle == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.llTitleAnchor;
      LinearLayout llTitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAnchor == null) {
        break missingId;
      }

      id = R.id.llSpecialInfo;
      LinearLayout llSpecialInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialInfo == null) {
        break missingId;
      }

      id = R.id.llOrgInfo;
      LinearLayout llOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrgInfo == null) {
        break missingId;
      }

      id = R.id.llPersonInfo;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.llMoreOptions;
      LinearLayout llMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptions == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvSelectTitle;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvNoInvoice;
      TextView tvNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoice == null) {
        break missingId;
      }

      // The 30th and last new id; a layout lacking only this view fails here after 29 successful
      // lookups.
      id = R.id.layoutInvoiceInfo;
      LinearLayout layoutInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.etTaxNumber;
      EditText etOrgTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrgTaxNumber == null) {
        break missingId;
      }

      id = R.id.llTitleAnchor;
      LinearLayout layoutPopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupAnchor == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (etOrgAddress == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etOrgPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOrgPhone == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etOrgBankName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgBankName == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etOrgBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etOrgBankAccount == null) {
        break missingId;
      }

      id = R.id.llMoreOptions;
      LinearLayout layoutMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOptions == null) {
        break missingId;
      }

      id = R.id.llSpecialInfo;
      LinearLayout layoutSpecialInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialInfo == null) {
        break missingId;
      }

      id = R.id.llOrgInfo;
      LinearLayout layoutOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgInfo == null) {
        break missingId;
      }

      id = R.id.llPersonInfo;
      LinearLayout layoutPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonInfo == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a missing view is reported before a
      // wrong root type would be.
      return new AddInvoiceTitleBinding(
          (LinearLayout) rootView, etOrgTitle, etSpecialTitle, tvOrg, tvPerson, tvOrdinaryInvoice, tvSpecialInvoice, tvExpand, btnSubmit, btnCancel, etSpecialTaxNumber, etSpecialAddress, etSpecialPhone, etSpecialBankName, etSpecialBankAccount, etTaxNumber, etPersonTitle, etAddress, etPhone, etBankName, etBankAccount, tvTip, llTitleAnchor, llSpecialInfo, llOrgInfo, llPersonInfo, llMoreOptions, etEmail, tvSelectTitle, tvNoInvoice, layoutInvoiceInfo, etOrgTaxNumber, layoutPopupAnchor, etOrgAddress, etOrgPhone, etOrgBankName, etOrgBankAccount, layoutMoreOptions, layoutSpecialInfo, layoutOrgInfo, layoutPersonInfo);
    }
    // getResourceName gives the full name in the form package:id/name, so the message names the
    // exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message names only the first
    // missing view, not every one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
