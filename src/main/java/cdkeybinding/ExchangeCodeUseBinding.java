/*
 * Maps the seven required child views of cdkey_activity_exchange_code_use onto typed final fields:
 * one LinearLayout and six TextViews. Either inflate overload builds the tree and passes its root
 * to bind. bind checks each ID in a fixed order and throws on the first one missing; otherwise it
 * casts the root and calls the private constructor.
 */
package cdkeybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.cdkey.R;

/**
 * Binding for cdkey_activity_exchange_code_use: a LinearLayout root with 7 child views, all required.
 */
public final class ExchangeCodeUseBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutSelectOrg;

  public final TextView btnConfirm;

  public final TextView tvTitle;

  public final TextView tvValidityDate;

  public final TextView tvLimit;

  public final TextView tvType;

  public final TextView tvOrgName;

  /**
   * There are six TextView parameters in a row. Their order must match the lookups in bind,
   * because a swap compiles and silently binds the wrong text.
   */
  private ExchangeCodeUseBinding(LinearLayout rootView, LinearLayout layoutSelectOrg,
      TextView btnConfirm, TextView tvTitle, TextView tvValidityDate, TextView tvLimit,
      TextView tvType, TextView tvOrgName) {
    this.rootView = rootView;
    this.layoutSelectOrg = layoutSelectOrg;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.tvValidityDate = tvValidityDate;
    this.tvLimit = tvLimit;
    this.tvType = tvType;
    this.tvOrgName = tvOrgName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExchangeCodeUseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExchangeCodeUseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cdkey_activity_exchange_code_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeCodeUseBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layoutSelectOrg;
      LinearLayout layoutSelectOrg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectOrg == null) {
        break missingId;
      }

      // The field is btnConfirm but the ID is btn_confirm; every other field here shares its ID's
      // name.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidityDate;
      TextView tvValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDate == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup; if only tvOrgName is missing, six views were found and discarded, and the
      // exception names it.
      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ExchangeCodeUseBinding(
          (LinearLayout) rootView, layoutSelectOrg, btnConfirm, tvTitle, tvValidityDate, tvLimit, tvType, tvOrgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
