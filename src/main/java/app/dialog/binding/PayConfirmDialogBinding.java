/*
 * Inflates a confirm-dialog layout and binds six children: five TextViews and a LinearLayout.
 * inflate hands the root to bind. bind checks each id in order and calls the private constructor
 * only when all are present; otherwise it throws NullPointerException naming the first missing id.
 * The fields are final and are set once.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for widget_dialog_pay_confirm: a LinearLayout root with 6 child views, all required.
 */
public final class PayConfirmDialogBinding {
  /**
   * bind casts the root to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView sureButton;

  public final TextView title;

  public final TextView content;

  public final TextView tip;

  public final LinearLayout tipLayout;

  private PayConfirmDialogBinding(LinearLayout rootView, TextView cancelButton,
      TextView sureButton, TextView title, TextView content, TextView tip, LinearLayout tipLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.title = title;
    this.content = content;
    this.tip = tip;
    this.tipLayout = tipLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PayConfirmDialogBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static PayConfirmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent.
    View root = inflater.inflate(R.layout.widget_dialog_pay_confirm, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayConfirmDialogBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // After each break, id holds the id that failed. For example, a layout with no title and no
    // tip reports only title.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // tip and tipLayout are distinct ids and each must be present. A view under tipLayout that
      // is not a LinearLayout throws ClassCastException here.
      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new PayConfirmDialogBinding(
          (LinearLayout) rootView, cancelButton, sureButton, title, content, tip, tipLayout);
    }
    // getResourceName turns the failed id into package:type/entry, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
