/*
 * Binds the five views of the org_activity_register_review layout: an ImageView, a
 * ZTBMediumBoldTextView and three TextViews. inflate produces the root and bind resolves the
 * children. An instance exists only if all five IDs resolve. Otherwise bind throws a
 * NullPointerException naming the first missing ID in lookup order.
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

public final class RegisterReviewBinding {
  private final LinearLayout rootView;

  /**
   * Bound from ivReview; mainBtn, review, reviewTips and reviewTips2 come from the matching
   * tv-prefixed IDs.
   */
  public final ImageView reviewIcon;

  public final TextView mainBtn;

  public final ZTBMediumBoldTextView review;

  public final TextView reviewTips;

  public final TextView reviewTips2;

  /**
   * Private; reachable only from bind, after every view has been checked for null.
   */
  private RegisterReviewBinding(LinearLayout rootView, ImageView reviewIcon, TextView mainBtn,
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

  public static RegisterReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout parameters and the inflater is never told to attach;
   * addView does that afterwards, and it requires a non-null parent when attachToParent is true.
   */
  public static RegisterReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_register_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterReviewBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Each lookup updates id first; on a miss, the break leaves id pointing at that view, for
      // example tvMainBtn if ivReview resolved but tvMainBtn did not.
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

      // Succeeds only when the layout root is a LinearLayout.
      return new RegisterReviewBinding((LinearLayout) rootView, reviewIcon, mainBtn, review,
          reviewTips, reviewTips2);
    }
    // The exception carries the resource name of the one ID that failed, not a list of every
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
