/*
 * Inflates one form layout and binds eleven children: TextViews and three LinearLayouts. inflate
 * hands the root to bind. bind checks each id in a fixed order and builds the object through the
 * private constructor only when every child is present; otherwise it throws NullPointerException
 * naming the first absent id. The fields are final and are set only by the constructor.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_set_manager: a LinearLayout root with 11 child views, all required.
 */
public final class OrgSetManagerBinding {
  /**
   * bind casts the root to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView optionUntilChanged;

  public final TextView optionOneYear;

  public final TextView tvValidityDesc;

  public final LinearLayout layoutUntilChangedTips;

  public final LinearLayout layoutOneYearTips;

  public final TextView viewMoreOptions;

  public final TextView btnConfirm;

  public final TextView tvAuthorityTitle;

  public final TextView tvAuthorityContent;

  public final LinearLayout layoutValidity;

  public final TextView tvTransferValidity;

  private OrgSetManagerBinding(LinearLayout rootView, TextView optionUntilChanged,
      TextView optionOneYear, TextView tvValidityDesc, LinearLayout layoutUntilChangedTips,
      LinearLayout layoutOneYearTips, TextView viewMoreOptions, TextView btnConfirm,
      TextView tvAuthorityTitle, TextView tvAuthorityContent, LinearLayout layoutValidity,
      TextView tvTransferValidity) {
    this.rootView = rootView;
    this.optionUntilChanged = optionUntilChanged;
    this.optionOneYear = optionOneYear;
    this.tvValidityDesc = tvValidityDesc;
    this.layoutUntilChangedTips = layoutUntilChangedTips;
    this.layoutOneYearTips = layoutOneYearTips;
    this.viewMoreOptions = viewMoreOptions;
    this.btnConfirm = btnConfirm;
    this.tvAuthorityTitle = tvAuthorityTitle;
    this.tvAuthorityContent = tvAuthorityContent;
    this.layoutValidity = layoutValidity;
    this.tvTransferValidity = tvTransferValidity;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgSetManagerBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent layout
    // params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  public static OrgSetManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater build layout params from parent before
    // any attach happens.
    View root = inflater.inflate(R.layout.org_activity_set_manager, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgSetManagerBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run in field order. If the root has no matching descendants at all, the first id,
    // optionUntilChanged, is the one reported.
    missingId: {
      id = R.id.optionUntilChanged;
      TextView optionUntilChanged = ViewBindings.findChildViewById(rootView, id);
      if (optionUntilChanged == null) {
        break missingId;
      }

      id = R.id.optionOneYear;
      TextView optionOneYear = ViewBindings.findChildViewById(rootView, id);
      if (optionOneYear == null) {
        break missingId;
      }

      id = R.id.tvValidityDesc;
      TextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDesc == null) {
        break missingId;
      }

      // The two tips containers and layoutValidity are cast to LinearLayout. A view with one of
      // these ids but another class throws ClassCastException instead of reaching the missing-id
      // message.
      id = R.id.layoutUntilChangedTips;
      LinearLayout layoutUntilChangedTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutUntilChangedTips == null) {
        break missingId;
      }

      id = R.id.layoutOneYearTips;
      LinearLayout layoutOneYearTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneYearTips == null) {
        break missingId;
      }

      id = R.id.viewMoreOptions;
      TextView viewMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreOptions == null) {
        break missingId;
      }

      // This id is spelled btn_confirm while the field is btnConfirm, so a missing-view message
      // shows btn_confirm, not the field name.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvAuthorityTitle;
      TextView tvAuthorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthorityContent;
      TextView tvAuthorityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityContent == null) {
        break missingId;
      }

      id = R.id.layoutValidity;
      LinearLayout layoutValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidity == null) {
        break missingId;
      }

      id = R.id.tvTransferValidity;
      TextView tvTransferValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferValidity == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new OrgSetManagerBinding(
          (LinearLayout) rootView, optionUntilChanged, optionOneYear, tvValidityDesc, layoutUntilChangedTips, layoutOneYearTips, viewMoreOptions, btnConfirm, tvAuthorityTitle, tvAuthorityContent, layoutValidity, tvTransferValidity);
    }
    // id holds the first id that came back null. getResourceName gives its package:type/entry
    // name, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
