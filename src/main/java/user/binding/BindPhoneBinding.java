/*
 * Gives typed references to the views of the modify-phone layout. inflate builds the layout and
 * passes the root to bind; bind looks up eight children, throws for the first one absent, and
 * hands them to the private constructor with two of them passed twice. Ten public fields thus
 * point at eight views, and each pair of names reaches the same object.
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
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for user_activity_modify_phone: a LinearLayout root with 8 child views, all required.
 * The layout has one tip and one button: ModifyPhoneActivity names them tvTip and btnNext,
 * BindPhoneActivity tvTips and btnConfirm.
 */
public final class BindPhoneBinding {
  private final LinearLayout rootView;

  public final ZTBTitleBar titleBar;

  public final TextView tvTitle;

  /**
   * Same TextView object as tvTips; text set through one name shows through the other.
   */
  public final TextView tvTip;

  /**
   * Bound from R.id.btn_next, the one snake_case id here; btnConfirm holds the same object.
   */
  public final TextView btnNext;

  public final EditText etPhone;

  public final LinearLayout layoutArea;

  public final TextView tvAreaCode;

  public final LinearLayout llSelectArea;

  /**
   * Never looked up on its own: bind passes btnNext in this slot, so a click listener set through
   * either name replaces one set through the other.
   */
  public final TextView btnConfirm;

  /**
   * Never looked up on its own; bind passes tvTip in this slot.
   */
  public final TextView tvTips;

  /**
   * Takes ten views, but bind supplies only eight distinct ones; the last two parameters are the
   * aliases.
   */
  private BindPhoneBinding(LinearLayout rootView, ZTBTitleBar titleBar, TextView tvTitle,
      TextView tvTip, TextView btnNext, EditText etPhone, LinearLayout layoutArea,
      TextView tvAreaCode, LinearLayout llSelectArea, TextView btnConfirm, TextView tvTips) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.layoutArea = layoutArea;
    this.tvAreaCode = tvAreaCode;
    this.llSelectArea = llSelectArea;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BindPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BindPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BindPhoneBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The resource id is btn_next, not btnNext; if the layout's id is renamed, this reference no
      // longer compiles.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layoutArea;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.llSelectArea;
      LinearLayout llSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      // Passing btnNext and tvTip again as btnConfirm and tvTips is what makes each pair one view;
      // the root is cast only after all eight lookups succeed.
      return new BindPhoneBinding(
          (LinearLayout) rootView, titleBar, tvTitle, tvTip, btnNext, etPhone, layoutArea, tvAreaCode, llSelectArea, btnNext, tvTip);
    }
    // The id left from the failed lookup is turned into its full resource name, so the message
    // says which of the eight views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
