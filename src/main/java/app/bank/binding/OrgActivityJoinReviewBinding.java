/*
 * Holds typed references to the views of the org_activity_join_review layout. The inflate
 * overloads build the tree and hand its root to bind; bind looks up eleven child views by id,
 * builds the holder when all are present, and otherwise throws with the name of the first missing
 * id. Once built, every field is final and points into the one tree that was passed to bind.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class OrgActivityJoinReviewBinding {
  /**
   * Root of the bound tree, returned by getRoot and required by bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields such as this one are assigned only by the constructor, from lookups in bind that
   * were already checked for null, so they are never null on a built holder.
   */
  @NonNull
  public final ImageView ivReviewStatus;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final TextView tvGetBack;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMainBtn;

  @NonNull
  public final TextView tvOrgCode;

  @NonNull
  public final ZTBMediumBoldTextView tvOrgName;

  @NonNull
  public final ZTBMediumBoldTextView tvReviewStatus;

  @NonNull
  public final TextView tvReviewTips1;

  @NonNull
  public final TextView tvReviewTips2;

  @NonNull
  public final TextView tvReviewTips3;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments are stored as they are.
   */
  private OrgActivityJoinReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReviewStatus, @NonNull LinearLayout llReview,
      @NonNull TextView tvGetBack, @NonNull TextView tvGroupName, @NonNull TextView tvMainBtn,
      @NonNull TextView tvOrgCode, @NonNull ZTBMediumBoldTextView tvOrgName,
      @NonNull ZTBMediumBoldTextView tvReviewStatus, @NonNull TextView tvReviewTips1,
      @NonNull TextView tvReviewTips2, @NonNull TextView tvReviewTips3) {
    this.rootView = rootView;
    this.ivReviewStatus = ivReviewStatus;
    this.llReview = llReview;
    this.tvGetBack = tvGetBack;
    this.tvGroupName = tvGroupName;
    this.tvMainBtn = tvMainBtn;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgName = tvOrgName;
    this.tvReviewStatus = tvReviewStatus;
    this.tvReviewTips1 = tvReviewTips1;
    this.tvReviewTips2 = tvReviewTips2;
    this.tvReviewTips3 = tvReviewTips3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the root is
   * detached and has no layout parameters from a container.
   */
  @NonNull
  public static OrgActivityJoinReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it always returns the new root; attaching, when requested, is
   * done below. A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static OrgActivityJoinReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_join_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven ids in field order, from ivReviewStatus through tvReviewTips3. For example,
   * if every view up to tvMainBtn is found and tvOrgCode is not, id holds R.id.tvOrgCode when the
   * block is left, and that name goes into the exception.
   */
  @NonNull
  public static OrgActivityJoinReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, which is what lets the code after the block report the
      // one that failed.
      id = R.id.ivReviewStatus;
      // The result is cast to the local's declared type, so a view of a different class under this
      // id throws ClassCastException at this assignment.
      ImageView ivReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewStatus == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.tvGetBack;
      TextView tvGetBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBack == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMainBtn;
      TextView tvMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBtn == null) {
        break missingId;
      }

      id = R.id.tvOrgCode;
      TextView tvOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      ZTBMediumBoldTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      ZTBMediumBoldTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tvReviewTips1;
      TextView tvReviewTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTips1 == null) {
        break missingId;
      }

      id = R.id.tvReviewTips2;
      TextView tvReviewTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTips2 == null) {
        break missingId;
      }

      id = R.id.tvReviewTips3;
      TextView tvReviewTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTips3 == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new OrgActivityJoinReviewBinding((LinearLayout) rootView, ivReviewStatus, llReview,
          tvGetBack, tvGroupName, tvMainBtn, tvOrgCode, tvOrgName, tvReviewStatus, tvReviewTips1,
          tvReviewTips2, tvReviewTips3);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops with this exception as soon as one required view is absent, so no holder is
    // ever built with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
