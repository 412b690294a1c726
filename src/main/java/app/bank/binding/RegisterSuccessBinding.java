/*
 * Binds eight views of org_activity_register_success: an ImageView, four LinearLayouts, a
 * ZTBMediumBoldTextView and two TextViews. Both inflate paths delegate to bind. bind walks the IDs
 * in order and returns an object only when every view is present. The first missing ID ends the
 * walk and is reported in a NullPointerException.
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

public final class RegisterSuccessBinding {
  private final LinearLayout rootView;

  public final ImageView reviewIcon;

  /**
   * certManager, helpCentre, reviewSuccess and sealManager are LinearLayouts bound from
   * llCertManager, llHelpCentre, llReviewSuccess and llSealManager; changing any of them to
   * another view type breaks bind.
   */
  public final LinearLayout certManager;

  public final LinearLayout helpCentre;

  public final LinearLayout reviewSuccess;

  public final LinearLayout sealManager;

  public final TextView finish;

  public final ZTBMediumBoldTextView review;

  public final TextView reviewTips;

  /**
   * Private; bind is the only caller, and it has confirmed that every argument is non-null.
   */
  private RegisterSuccessBinding(LinearLayout rootView, ImageView reviewIcon,
      LinearLayout certManager, LinearLayout helpCentre, LinearLayout reviewSuccess,
      LinearLayout sealManager, TextView finish, ZTBMediumBoldTextView review,
      TextView reviewTips) {
    this.rootView = rootView;
    this.reviewIcon = reviewIcon;
    this.certManager = certManager;
    this.helpCentre = helpCentre;
    this.reviewSuccess = reviewSuccess;
    this.sealManager = sealManager;
    this.finish = finish;
    this.review = review;
    this.reviewTips = reviewTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout parameters only; the root is attached with addView only when
   * attachToParent is true, and that path fails on a null parent.
   */
  public static RegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterSuccessBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so a layout missing both llHelpCentre and tvFinish
      // reports llHelpCentre.
      id = R.id.ivReview;
      ImageView reviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewIcon == null) {
        break missingId;
      }

      id = R.id.llCertManager;
      LinearLayout certManager = ViewBindings.findChildViewById(rootView, id);
      if (certManager == null) {
        break missingId;
      }

      id = R.id.llHelpCentre;
      LinearLayout helpCentre = ViewBindings.findChildViewById(rootView, id);
      if (helpCentre == null) {
        break missingId;
      }

      id = R.id.llReviewSuccess;
      LinearLayout reviewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (reviewSuccess == null) {
        break missingId;
      }

      id = R.id.llSealManager;
      LinearLayout sealManager = ViewBindings.findChildViewById(rootView, id);
      if (sealManager == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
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

      // Reached once all eight views are found; a root other than LinearLayout throws
      // ClassCastException here.
      return new RegisterSuccessBinding((LinearLayout) rootView, reviewIcon, certManager,
          helpCentre, reviewSuccess, sealManager, finish, review, reviewTips);
    }
    // Only the break path reaches this throw, and it names just the ID held in id at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
