/*
 * Binds the views of a layout whose root is a CardView: a FrameLayout, a plain View, four
 * ImageViews, a SeekBar, a LinearLayout and two TextViews. inflate creates the tree from the
 * layout resource. bind resolves all ten children by id, in the order they are declared, before
 * building the binding. The first child that cannot be found ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

public final class DialogVerifyCodeBinding {
  /**
   * An androidx CardView; getRoot returns it with that type, and bind casts the passed root to it.
   */
  private final CardView rootView;

  public final FrameLayout dragFlContent;

  /**
   * Kept as a plain View, so any view class can back this id.
   */
  public final View dragFlash;

  public final ImageView dragIvBlock;

  public final ImageView dragIvCover;

  /**
   * The SeekBar is exposed unconfigured; bind sets no listener, range or progress on it.
   */
  public final SeekBar dragSb;

  public final ImageView ivClose;

  public final ImageView ivRevert;

  public final LinearLayout llSuccess;

  public final TextView tvFail;

  public final TextView tvSuccess;

  private DialogVerifyCodeBinding(CardView rootView, FrameLayout dragFlContent,
      View dragFlash, ImageView dragIvBlock, ImageView dragIvCover,
      SeekBar dragSb, ImageView ivClose, ImageView ivRevert,
      LinearLayout llSuccess, TextView tvFail, TextView tvSuccess) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragFlash = dragFlash;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.ivClose = ivClose;
    this.ivRevert = ivRevert;
    this.llSuccess = llSuccess;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static DialogVerifyCodeBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  public static DialogVerifyCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVerifyCodeBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_flash;
      // Unlike the other lookups, this one applies no cast, so it cannot throw ClassCastException;
      // only absence stops it.
      View dragFlash = ViewBindings.findChildViewById(rootView, id);
      if (dragFlash == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ImageView dragIvBlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ImageView dragIvCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_sb;
      SeekBar dragSb = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_revert;
      ImageView ivRevert = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRevert == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned a view. A failed cast earlier propagates
      // as ClassCastException instead of the missing-view message.
      return new DialogVerifyCodeBinding((CardView) rootView, dragFlContent, dragFlash, dragIvBlock,
          dragIvCover, dragSb, ivClose, ivRevert, llSuccess, tvFail, tvSuccess);
    }
    // For example, if drag_sb were absent, the four earlier lookups pass and id holds
    // R.id.drag_sb. The message names that id even though later ids might also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
