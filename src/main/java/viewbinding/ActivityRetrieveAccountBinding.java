/*
 * Inflates or wraps the retrieve-account layout and exposes its root and seven child views as
 * typed final fields. Both inflate overloads lead into bind, which looks up each child by id and
 * either builds the binding or throws, so a binding object never holds a null view. The
 * one-argument inflate leaves the view detached, and callers attach getRoot themselves.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for user_activity_retrieve_account: a LinearLayout root with 7 child views, all required.
 */
public final class ActivityRetrieveAccountBinding {
  /**
   * This field is private and is exposed through getRoot. bind casts the root it is given to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ZTBTitleBar titleBar;

  public final LinearLayout llAreaCode;

  public final TextView tvGetVerifyCode;

  public final TextView btnSubmit;

  public final EditText etPhone;

  public final TextView tvAreaCode;

  public final EditText etVerifyCode;

  private ActivityRetrieveAccountBinding(LinearLayout rootView, ZTBTitleBar titleBar,
      LinearLayout llAreaCode, TextView tvGetVerifyCode, TextView btnSubmit, EditText etPhone,
      TextView tvAreaCode, EditText etVerifyCode) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llAreaCode = llAreaCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.tvAreaCode = tvAreaCode;
    this.etVerifyCode = etVerifyCode;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRetrieveAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRetrieveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the parent provide layout parameters. It
    // also makes inflate return the layout's own root rather than parent, which is the view bind
    // needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_activity_retrieve_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRetrieveAccountBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the view
    // that was absent. For example, if titleBar is found but llAreaCode is not, the message names
    // R.id.llAreaCode.
    missingId: {
      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      return new ActivityRetrieveAccountBinding(
          (LinearLayout) rootView, titleBar, llAreaCode, tvGetVerifyCode, btnSubmit, etPhone, tvAreaCode, etVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
