/*
 * Gives typed access to the eleven child views of the invoice detail layout. Either inflate
 * overload builds the tree and passes its root to bind. bind checks each id in declaration order
 * and constructs the binding only when every view exists, so no public field is ever null.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_invoice_detail: a LinearLayout root with 11 child views, all required.
 */
public final class ActivityInvoiceDetailBinding {
  /**
   * Must be a LinearLayout: bind casts the root without a check, so any other root type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView tvInvoiceNumber;

  public final TextView tvInvoiceTitle;

  /**
   * llTaxNumber and tvTaxNumber have separate ids and are looked up independently; both must be
   * present.
   */
  public final LinearLayout llTaxNumber;

  public final TextView tvTaxNumber;

  public final TextView tvCreateTime;

  public final TextView tvInvoiceAmount;

  public final LinearLayout llCheckPdf;

  public final LinearLayout llCheckOfd;

  public final LinearLayout llCheckXml;

  public final TextView tvCopy;

  public final TextView tvApply;

  /**
   * Private, so bind is the only way to create a binding, and every view it passes in has already
   * been checked for null.
   */
  private ActivityInvoiceDetailBinding(LinearLayout rootView, TextView tvInvoiceNumber,
      TextView tvInvoiceTitle, LinearLayout llTaxNumber, TextView tvTaxNumber,
      TextView tvCreateTime, TextView tvInvoiceAmount, LinearLayout llCheckPdf,
      LinearLayout llCheckOfd, LinearLayout llCheckXml, TextView tvCopy, TextView tvApply) {
    this.rootView = rootView;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.llTaxNumber = llTaxNumber;
    this.tvTaxNumber = tvTaxNumber;
    this.tvCreateTime = tvCreateTime;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.llCheckPdf = llCheckPdf;
    this.llCheckOfd = llCheckOfd;
    this.llCheckXml = llCheckXml;
    this.tvCopy = tvCopy;
    this.tvApply = tvApply;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from its XML attributes until it is
   * attached elsewhere.
   */
  public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInvoiceDetailBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error below; only a full pass
    // reaches the return. For example, with tvCreateTime missing, the first four lookups succeed
    // and id is R.id.tvCreateTime at the break. The last six views are then never searched.
    missingId: {
      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTitle;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.llTaxNumber;
      LinearLayout llTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTaxNumber == null) {
        break missingId;
      }

      id = R.id.tvTaxNumber;
      TextView tvTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNumber == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.llCheckPdf;
      LinearLayout llCheckPdf = ViewBindings.findChildViewById(rootView, id);
      if (llCheckPdf == null) {
        break missingId;
      }

      id = R.id.llCheckOfd;
      LinearLayout llCheckOfd = ViewBindings.findChildViewById(rootView, id);
      if (llCheckOfd == null) {
        break missingId;
      }

      id = R.id.llCheckXml;
      LinearLayout llCheckXml = ViewBindings.findChildViewById(rootView, id);
      if (llCheckXml == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new ActivityInvoiceDetailBinding(
          (LinearLayout) rootView, tvInvoiceNumber, tvInvoiceTitle, llTaxNumber, tvTaxNumber, tvCreateTime, tvInvoiceAmount, llCheckPdf, llCheckOfd, llCheckXml, tvCopy, tvApply);
    }
    // getResourceName gives the package-qualified name of the id, so the message names the missing
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
