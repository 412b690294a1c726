/*
 * Binds the eighteen required child views of cert_activity_confirm_order to typed final fields, so
 * callers can read and update them without their own lookups. Construction always goes through
 * bind: the inflate overloads inflate the layout, optionally attach it, and pass the root on. bind
 * resolves each ID in declaration order. The first null result abandons the rest and raises a
 * NullPointerException naming that ID. Full success casts the root to LinearLayout and hands all
 * eighteen views to the private constructor, after which no field is null or reassigned.
 */
package certbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for cert_activity_confirm_order: a LinearLayout root with 18 child views, all required.
 */
public final class ActivityConfirmOrderBinding {
  private final LinearLayout rootView;

  public final TextView serviceName;

  public final TextView priceText;

  public final TextView validUntil;

  public final TextView platformName;

  public final TextView certType;

  public final TextView orgName;

  public final LinearLayout certCaLayout;

  public final TextView certName;

  public final LinearLayout invoiceLayout;

  public final TextView invoiceText;

  public final LinearLayout payModeLayout;

  /**
   * Typed as plain View, so callers get no widget-specific methods through it.
   */
  public final View noOpView;

  public final LinearLayout agreementLayout;

  public final ImageView agreementCheck;

  public final TextView agreementLink;

  public final TextView confirmButton;

  public final RecyclerView payModeRecycler;

  public final LinearLayout payModeListLayout;

  /**
   * Arguments follow the lookup order in bind. With ten TextView and five child LinearLayout
   * parameters, swapping two of the same type compiles and binds the wrong view.
   */
  private ActivityConfirmOrderBinding(LinearLayout rootView, TextView serviceName,
      TextView priceText, TextView validUntil, TextView platformName, TextView certType,
      TextView orgName, LinearLayout certCaLayout, TextView certName, LinearLayout invoiceLayout,
      TextView invoiceText, LinearLayout payModeLayout, View noOpView,
      LinearLayout agreementLayout, ImageView agreementCheck, TextView agreementLink,
      TextView confirmButton, RecyclerView payModeRecycler, LinearLayout payModeListLayout) {
    this.rootView = rootView;
    this.serviceName = serviceName;
    this.priceText = priceText;
    this.validUntil = validUntil;
    this.platformName = platformName;
    this.certType = certType;
    this.orgName = orgName;
    this.certCaLayout = certCaLayout;
    this.certName = certName;
    this.invoiceLayout = invoiceLayout;
    this.invoiceText = invoiceText;
    this.payModeLayout = payModeLayout;
    this.noOpView = noOpView;
    this.agreementLayout = agreementLayout;
    this.agreementCheck = agreementCheck;
    this.agreementLink = agreementLink;
    this.confirmButton = confirmButton;
    this.payModeRecycler = payModeRecycler;
    this.payModeListLayout = payModeListLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below, so the inflater returns the layout root that bind
    // expects. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.cert_activity_confirm_order, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConfirmOrderBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById searches inside rootView's children and returns null if rootView is not
      // a ViewGroup. Passing a lone view therefore fails on this first lookup and reports
      // serviceName.
      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.validUntil;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      id = R.id.platformName;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.certType;
      TextView certType = ViewBindings.findChildViewById(rootView, id);
      if (certType == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.certCaLayout;
      LinearLayout certCaLayout = ViewBindings.findChildViewById(rootView, id);
      if (certCaLayout == null) {
        break missingId;
      }

      id = R.id.certName;
      TextView certName = ViewBindings.findChildViewById(rootView, id);
      if (certName == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceText;
      TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.payModeLayout;
      LinearLayout payModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payModeLayout == null) {
        break missingId;
      }

      id = R.id.noOpView;
      // Any view class satisfies this lookup because the declared type is View; only the view's
      // absence can fail it.
      View noOpView = ViewBindings.findChildViewById(rootView, id);
      if (noOpView == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      ImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreementLink;
      TextView agreementLink = ViewBindings.findChildViewById(rootView, id);
      if (agreementLink == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.payModeRecycler;
      // The found view is cast to RecyclerView on assignment, so a view of another class under
      // this ID throws ClassCastException instead of being reported missing.
      RecyclerView payModeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (payModeRecycler == null) {
        break missingId;
      }

      id = R.id.payModeListLayout;
      // Eighteenth and last lookup. For example, if only this fails, seventeen views were found
      // and discarded, and the message ends in payModeListLayout.
      LinearLayout payModeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (payModeListLayout == null) {
        break missingId;
      }

      return new ActivityConfirmOrderBinding(
          (LinearLayout) rootView, serviceName, priceText, validUntil, platformName, certType, orgName, certCaLayout, certName, invoiceLayout, invoiceText, payModeLayout, noOpView, agreementLayout, agreementCheck, agreementLink, confirmButton, payModeRecycler, payModeListLayout);
    }
    // getResourceName expands the int ID to the package:type/entry form, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals any missing view, so callers cannot tell which one from the
    // exception type alone and must read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
