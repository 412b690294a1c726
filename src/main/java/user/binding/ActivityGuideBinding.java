/*
 * Gives typed access to the guide layout's pager, its two point views and its next button. inflate
 * builds the tree and passes its root to bind, which looks each child up by id in order. A binding
 * is returned only when all four are found.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_guide: a RelativeLayout root with 4 child views, all required.
 */
public final class ActivityGuideBinding {
  private final RelativeLayout rootView;

  public final ViewPager viewPager;

  public final ImageView ivSelectedPoint;

  public final LinearLayout llPoints;

  /**
   * Bound from R.id.btn_next, so the id in the layout differs from this field's name.
   */
  public final TextView btnNext;

  private ActivityGuideBinding(RelativeLayout rootView, ViewPager viewPager,
      ImageView ivSelectedPoint, LinearLayout llPoints, TextView btnNext) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ivSelectedPoint = ivSelectedPoint;
    this.llPoints = llPoints;
    this.btnNext = btnNext;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGuideBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Suppose viewPager is found but ivSelectedPoint is not. Then id still holds
    // R.id.ivSelectedPoint at the break, so the message names that view and llPoints is never
    // searched.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivSelectedPoint;
      ImageView ivSelectedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPoint == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new ActivityGuideBinding(
          (RelativeLayout) rootView, viewPager, ivSelectedPoint, llPoints, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
