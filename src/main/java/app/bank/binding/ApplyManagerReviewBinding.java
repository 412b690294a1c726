/*
 * Binds the five views of the org_activity_apply_manager_review layout: one ImageView, one
 * ZTBMediumBoldTextView and three TextViews. Either inflate overload hands the inflated root to
 * bind. bind builds an instance only after every lookup succeeds, and otherwise throws a
 * NullPointerException that names the first absent ID.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class ApplyManagerReviewBinding {
  private final LinearLayout rootView;

  /**
   * Field names drop the ID prefixes: reviewIcon comes from ivReview, mainBtn from tvMainBtn,
   * review from tvReview.
   */
  public final ImageView reviewIcon;

  public final TextView mainBtn;

  public final ZTBMediumBoldTextView review;

  public final TextView reviewTips;

  public final TextView reviewTips2;

  /**
   * Private; only bind constructs instances, so none of these fields is ever null.
   */
  private ApplyManagerReviewBinding(LinearLayout rootView, ImageView reviewIcon, TextView mainBtn,
      ZTBMediumBoldTextView review, TextView reviewTips, TextView reviewTips2) {
    this.rootView = rootView;
    this.reviewIcon = reviewIcon;
    this.mainBtn = mainBtn;
    this.review = review;
    this.reviewTips = reviewTips;
    this.reviewTips2 = reviewTips2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplyManagerReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent serves only to shape the root's layout parameters during inflation; when attachToParent
   * is true the root is added with addView, and a null parent then throws.
   */
  public static ApplyManagerReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_apply_manager_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyManagerReviewBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both ivReview and tvReviewTips were missing,
      // the message would name only ivReview.
      id = R.id.ivReview;
      ImageView reviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewIcon == null) {
        break missingId;
      }

      id = R.id.tvMainBtn;
      TextView mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.tvReview;
      ZTBMediumBoldTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.tvReviewTips;
      TextView reviewTips = ViewBindings.findChildViewById(rootView, id);
      if (reviewTips == null) {
        break missingId;
      }

      id = R.id.tvReviewTips2;
      TextView reviewTips2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewTips2 == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type fails this cast even
      // though every child was found.
      return new ApplyManagerReviewBinding((LinearLayout) rootView, reviewIcon, mainBtn, review,
          reviewTips, reviewTips2);
    }
    // Reachable only by breaking out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
