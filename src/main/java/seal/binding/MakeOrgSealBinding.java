/*
 * Maps the seal_activity_make_org_seal layout onto ten typed fields: three text views with button
 * ids, a number input, a type grid, an info container, two seek bars and two seal views. bind
 * resolves them in declaration order and builds nothing until every lookup succeeds. It reports
 * the first missing id through a NullPointerException. The inflate overloads create the tree with
 * attachToRoot false, add it to the parent only when asked, and then call bind on that same root.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.mvp.view.widget.PersonalSealView;
import com.calreren.ztb.widget.ZTBClearEditText;
import com.calreren.ztb.widget.ZTBFixGridLayout;
import com.calreren.ztb.widget.ZTBSealView;
import com.calreren.ztb.widget.ZTBSeekBar;
import androidx.viewbinding.ViewBindings;

public final class MakeOrgSealBinding {
  private final LinearLayout rootView;

  public final TextView blueButton;

  public final TextView confirmButton;

  public final TextView redButton;

  public final ZTBClearEditText numberEditText;

  public final ZTBFixGridLayout sealTypeGrid;

  public final LinearLayout sealInfoLayout;

  public final ZTBSeekBar sizeSeekBar;

  public final ZTBSeekBar widthSeekBar;

  /**
   * seal_view is bound here as a ZTBSealView, while MakeUserSealBinding binds the same id to a
   * PersonalSealView. The required type for this id therefore depends on which layout is bound.
   */
  public final ZTBSealView sealView;

  public final PersonalSealView userSealView;

  private MakeOrgSealBinding(LinearLayout rootView, TextView blueButton, TextView confirmButton,
      TextView redButton, ZTBClearEditText numberEditText, ZTBFixGridLayout sealTypeGrid,
      LinearLayout sealInfoLayout, ZTBSeekBar sizeSeekBar, ZTBSeekBar widthSeekBar,
      ZTBSealView sealView, PersonalSealView userSealView) {
    this.rootView = rootView;
    this.blueButton = blueButton;
    this.confirmButton = confirmButton;
    this.redButton = redButton;
    this.numberEditText = numberEditText;
    this.sealTypeGrid = sealTypeGrid;
    this.sealInfoLayout = sealInfoLayout;
    this.sizeSeekBar = sizeSeekBar;
    this.widthSeekBar = widthSeekBar;
    this.sealView = sealView;
    this.userSealView = userSealView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Ten lookups run top to bottom. If sb_size is missing, the six lookups before it have already
   * succeeded, but their results are dropped and the message names sb_size.
   */
  public static MakeOrgSealBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_blue;
      TextView blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_red;
      TextView redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.et_no;
      ZTBClearEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.grid_seal_type;
      ZTBFixGridLayout sealTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (sealTypeGrid == null) {
        break missingId;
      }

      id = R.id.ll_seal_info;
      LinearLayout sealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sealInfoLayout == null) {
        break missingId;
      }

      id = R.id.sb_size;
      ZTBSeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_width;
      ZTBSeekBar widthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (widthSeekBar == null) {
        break missingId;
      }

      id = R.id.seal_view;
      ZTBSealView sealView = ViewBindings.findChildViewById(rootView, id);
      if (sealView == null) {
        break missingId;
      }

      id = R.id.user_seal_view;
      PersonalSealView userSealView = ViewBindings.findChildViewById(rootView, id);
      if (userSealView == null) {
        break missingId;
      }

      return new MakeOrgSealBinding((LinearLayout) rootView, blueButton, confirmButton, redButton,
          numberEditText, sealTypeGrid, sealInfoLayout, sizeSeekBar, widthSeekBar, sealView,
          userSealView);
    }
    // The break leaves id at the failing lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MakeOrgSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MakeOrgSealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root. A null parent combined with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.seal_activity_make_org_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
