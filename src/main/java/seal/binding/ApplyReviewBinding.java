/*
 * Binds the four required views of the seal_activity_apply_review layout to public final fields.
 * inflate builds the tree without attaching it, optionally adds it to the given parent, and passes
 * the root to bind. bind looks the views up in the order ivReview, tvMainBtn, tvReview,
 * tvReviewTips and throws NullPointerException naming the first one not found.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.seal.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;
import androidx.viewbinding.ViewBindings;

public final class ApplyReviewBinding {
  private final LinearLayout rootView;

  public final ImageView reviewIcon;

  public final TextView mainButton;

  public final ZTBMediumBoldTextView reviewText;

  public final TextView reviewTipsText;

  private ApplyReviewBinding(LinearLayout rootView, ImageView reviewIcon, TextView mainButton,
      ZTBMediumBoldTextView reviewText, TextView reviewTipsText) {
    this.rootView = rootView;
    this.reviewIcon = reviewIcon;
    this.mainButton = mainButton;
    this.reviewText = reviewText;
    this.reviewTipsText = reviewTipsText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The generic lookup is cast to each field's type at assignment. A view under tvReview of the
   * wrong class therefore throws ClassCastException instead of reaching the missing-view path.
   */
  public static ApplyReviewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivReview;
      ImageView reviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewIcon == null) {
        break missingId;
      }

      id = R.id.tvMainBtn;
      TextView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.tvReview;
      ZTBMediumBoldTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.tvReviewTips;
      TextView reviewTipsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTipsText == null) {
        break missingId;
      }

      return new ApplyReviewBinding((LinearLayout) rootView, reviewIcon, mainButton, reviewText,
          reviewTipsText);
    }
    // The name comes from the root's Resources, so the message shows the package-qualified id name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ApplyReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout's own root as the return value. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.seal_activity_apply_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
