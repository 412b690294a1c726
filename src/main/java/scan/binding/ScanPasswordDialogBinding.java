/*
 * Binds the scan_dialog_password layout to typed fields for its buttons, containers, loading
 * indicator, number keyboard and text labels. Callers reach them directly instead of searching the
 * view tree. Both inflate overloads end in bind, which checks all 28 required children in a fixed
 * order. The first missing child stops the process with an exception; otherwise bind builds an
 * immutable holder whose getRoot returns the RelativeLayout at the top of the layout. Callers read
 * the public fields only after bind has returned.
 */
package scan.binding;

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

import com.calreren.ztb.scan.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;
import com.calreren.ztb.widget.ZTBNumberKeyboard;

public final class ScanPasswordDialogBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one; callers reach
   * it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApplyAuth;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnMakeSeal;

  @NonNull
  public final TextView btnMorePackage;

  @NonNull
  public final TextView btnNoCertBuy;

  @NonNull
  public final TextView btnRenewAccount;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ZTBNumberKeyboard keyboard;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llConfirmInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoAuth;

  @NonNull
  public final LinearLayout llNoCert;

  @NonNull
  public final LinearLayout llNoSeal;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvCert;

  @NonNull
  public final ZTBMediumBoldTextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ZTBMediumBoldTextView tvNoAuthHint;

  @NonNull
  public final ZTBMediumBoldTextView tvNoSealHint;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is its only caller in this class. bind has already
   * null-checked every argument, which keeps the NonNull markings on the fields true.
   */
  private ScanPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnApplyAuth, @NonNull ImageView btnClose, @NonNull TextView btnConfirm,
      @NonNull TextView btnMakeSeal, @NonNull TextView btnMorePackage,
      @NonNull TextView btnNoCertBuy, @NonNull TextView btnRenewAccount,
      @NonNull TextView btnSwitch, @NonNull LinearLayout input, @NonNull ImageView ivLoading,
      @NonNull ZTBNumberKeyboard keyboard, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llConfirmInfo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoAuth,
      @NonNull LinearLayout llNoCert, @NonNull LinearLayout llNoSeal, @NonNull LinearLayout llPassword,
      @NonNull TextView tvCert, @NonNull ZTBMediumBoldTextView tvContent, @NonNull TextView tvEndTime,
      @NonNull ZTBMediumBoldTextView tvNoAuthHint, @NonNull ZTBMediumBoldTextView tvNoSealHint,
      @NonNull TextView tvPlatform, @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyAuth = btnApplyAuth;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnMakeSeal = btnMakeSeal;
    this.btnMorePackage = btnMorePackage;
    this.btnNoCertBuy = btnNoCertBuy;
    this.btnRenewAccount = btnRenewAccount;
    this.btnSwitch = btnSwitch;
    this.input = input;
    this.ivLoading = ivLoading;
    this.keyboard = keyboard;
    this.llAccount = llAccount;
    this.llConfirmInfo = llConfirmInfo;
    this.llContent = llContent;
    this.llLoading = llLoading;
    this.llNoAuth = llNoAuth;
    this.llNoCert = llNoCert;
    this.llNoSeal = llNoSeal;
    this.llPassword = llPassword;
    this.tvCert = tvCert;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvNoAuthHint = tvNoAuthHint;
    this.tvNoSealHint = tvNoSealHint;
    this.tvPlatform = tvPlatform;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container, and the caller must
    // attach it wherever the dialog shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root; with true it
    // would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.scan_dialog_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, the call fails here with a
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPasswordDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its resource name.
    int id;
    // Each successful lookup falls through to the next one. Any null result breaks out of the
    // block to the throw below, skipping the return. The variable id always holds the ID of the
    // lookup that failed.
    missingId: {
      // The order of these lookups decides which view the error names when several are absent. For
      // example, if both btn_close and tv_title are missing, the message names btn_close, because
      // it is checked second and tv_title last.
      id = R.id.btn_apply_auth;
      TextView btnApplyAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAuth == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_make_seal;
      TextView btnMakeSeal = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeSeal == null) {
        break missingId;
      }

      id = R.id.btn_more_package;
      TextView btnMorePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnMorePackage == null) {
        break missingId;
      }

      id = R.id.btn_no_cert_buy;
      TextView btnNoCertBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCertBuy == null) {
        break missingId;
      }

      id = R.id.btn_renew_account;
      TextView btnRenewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewAccount == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // findChildViewById is generic, so the declared variable type sets the cast. If a view with
      // this ID is not a ZTBNumberKeyboard, this line throws ClassCastException instead of
      // returning null.
      ZTBNumberKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_confirm_info;
      LinearLayout llConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_auth;
      LinearLayout llNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (llNoAuth == null) {
        break missingId;
      }

      id = R.id.ll_no_cert;
      LinearLayout llNoCert = ViewBindings.findChildViewById(rootView, id);
      if (llNoCert == null) {
        break missingId;
      }

      id = R.id.ll_no_seal;
      LinearLayout llNoSeal = ViewBindings.findChildViewById(rootView, id);
      if (llNoSeal == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tvCert;
      TextView tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tvContent, tvNoAuthHint and tvNoSealHint are declared as ZTBMediumBoldTextView, while the
      // other labels are plain TextView. The layout must use that class for these three IDs, or
      // the assignment's cast fails.
      ZTBMediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_no_auth_hint;
      ZTBMediumBoldTextView tvNoAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_no_seal_hint;
      ZTBMediumBoldTextView tvNoSealHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSealHint == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only when all 28 lookups returned a view. If the root given to bind is not
      // a RelativeLayout, the cast throws here, after every child was already found.
      return new ScanPasswordDialogBinding((RelativeLayout) rootView, btnApplyAuth, btnClose,
          btnConfirm, btnMakeSeal, btnMorePackage, btnNoCertBuy, btnRenewAccount, btnSwitch, input,
          ivLoading, keyboard, llAccount, llConfirmInfo, llContent, llLoading, llNoAuth, llNoCert,
          llNoSeal, llPassword, tvCert, tvContent, tvEndTime, tvNoAuthHint, tvNoSealHint,
          tvPlatform, tvProductDesc, tvProductName, tvTitle);
    }
    // getResourceName turns the numeric ID back into its full package-qualified resource name, so
    // the message shows a readable ID such as the one for ll_password rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the view's name, not a null return, so a
    // caller never receives a holder with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
