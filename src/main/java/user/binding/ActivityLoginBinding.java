/*
 * Gives typed access to the twelve child views of the login layout, including the phone field,
 * area-code views, agreement and policy texts, the agree icon and a tips view. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up each id in declaration order
 * and returns a binding only when all twelve exist, so every public field is non-null.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.ZTBTipsView;

/**
 * Binding for user_activity_login: a LinearLayout root with 12 child views, all required.
 */
public final class ActivityLoginBinding {
  private final LinearLayout rootView;

  public final LinearLayout llPersonReg;

  public final TextView tvAgreement;

  public final TextView tvPolicy;

  public final LinearLayout llAreaCode;

  public final TextView tvVerifyCode;

  public final TextView tvRetrieve;

  public final ImageView ivWXLogin;

  public final ImageView ivSytaRex;

  /**
   * Bound through findChildViewById's generic return, so a view with this id that is not a
   * ZTBTipsView throws ClassCastException in bind.
   */
  public final ZTBTipsView tipsView;

  public final EditText etPhone;

  public final TextView tvAreaCode;

  public final ImageView ivAgree;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityLoginBinding(LinearLayout rootView, LinearLayout llPersonReg,
      TextView tvAgreement, TextView tvPolicy, LinearLayout llAreaCode, TextView tvVerifyCode,
      TextView tvRetrieve, ImageView ivWXLogin, ImageView ivSytaRex, ZTBTipsView tipsView,
      EditText etPhone, TextView tvAreaCode, ImageView ivAgree) {
    this.rootView = rootView;
    this.llPersonReg = llPersonReg;
    this.tvAgreement = tvAgreement;
    this.tvPolicy = tvPolicy;
    this.llAreaCode = llAreaCode;
    this.tvVerifyCode = tvVerifyCode;
    this.tvRetrieve = tvRetrieve;
    this.ivWXLogin = ivWXLogin;
    this.ivSytaRex = ivSytaRex;
    this.tipsView = tipsView;
    this.etPhone = etPhone;
    this.tvAreaCode = tvAreaCode;
    this.ivAgree = ivAgree;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied until it is attached
   * elsewhere.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Twelve lookups run in a fixed order. Suppose everything up to ivSytaRex is found but
    // tipsView is absent. Then id is R.id.tipsView at the break and the message names it; etPhone,
    // tvAreaCode and ivAgree are never searched.
    missingId: {
      id = R.id.llPersonReg;
      LinearLayout llPersonReg = ViewBindings.findChildViewById(rootView, id);
      if (llPersonReg == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvRetrieve;
      TextView tvRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieve == null) {
        break missingId;
      }

      id = R.id.ivWXLogin;
      ImageView ivWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWXLogin == null) {
        break missingId;
      }

      id = R.id.ivSytaRex;
      ImageView ivSytaRex = ViewBindings.findChildViewById(rootView, id);
      if (ivSytaRex == null) {
        break missingId;
      }

      id = R.id.tipsView;
      ZTBTipsView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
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

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityLoginBinding(
          (LinearLayout) rootView, llPersonReg, tvAgreement, tvPolicy, llAreaCode, tvVerifyCode, tvRetrieve, ivWXLogin, ivSytaRex, tipsView, etPhone, tvAreaCode, ivAgree);
    }
    // The name comes from the root's resources, so it is package-qualified rather than a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
