/*
 * Holds typed references to the views of the org_activity_apply_manager_guide layout, either by
 * inflating that layout or by wrapping a view tree that is already inflated. Both inflate
 * overloads end in bind. bind looks up thirteen child views by ID in a fixed order and stops at
 * the first one that is absent. As a result, any instance that is returned has every field set,
 * and a layout that lacks a view fails at bind time rather than later when the field is used.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class ApplyManagerGuideBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts it to LinearLayout, so
   * the layout's top-level element must be one.
   */
  private final LinearLayout rootView;

  public final TextView explain;

  public final TextView groupTips;

  public final TextView managerName1;

  public final TextView managerName2;

  public final TextView managerPhone1;

  public final TextView managerPhone2;

  public final TextView submit;

  public final TextView submit1;

  public final TextView subtitle1;

  public final TextView subtitle2;

  public final TextView tips;

  /**
   * title1 and title2 are typed as ZTBMediumBoldTextView, so the views at tvTitle1 and tvTitle2
   * must be that class or a subclass; otherwise the generic lookup's implicit cast in bind throws
   * ClassCastException.
   */
  public final ZTBMediumBoldTextView title1;

  public final ZTBMediumBoldTextView title2;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private ApplyManagerGuideBinding(LinearLayout rootView, TextView explain, TextView groupTips,
      TextView managerName1, TextView managerName2, TextView managerPhone1,
      TextView managerPhone2, TextView submit, TextView submit1, TextView subtitle1,
      TextView subtitle2, TextView tips, ZTBMediumBoldTextView title1,
      ZTBMediumBoldTextView title2) {
    this.rootView = rootView;
    this.explain = explain;
    this.groupTips = groupTips;
    this.managerName1 = managerName1;
    this.managerName2 = managerName2;
    this.managerPhone1 = managerPhone1;
    this.managerPhone2 = managerPhone2;
    this.submit = submit;
    this.submit1 = submit1;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.tips = tips;
    this.title1 = title1;
    this.title2 = title2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's own
   * layout attributes are not applied; use the three-argument form when the result goes into a
   * known container.
   */
  public static ApplyManagerGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to generate the root's layout parameters and is always told not
   * to attach; attaching is done afterwards with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  public static ApplyManagerGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_apply_manager_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyManagerGuideBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it still holds the ID that was not
      // found; for example, if tvExplain exists but tvGroupTips does not, the second break leaves
      // id equal to tvGroupTips.
      id = R.id.tvExplain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.tvGroupTips;
      TextView groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.tvManagerName1;
      TextView managerName1 = ViewBindings.findChildViewById(rootView, id);
      if (managerName1 == null) {
        break missingId;
      }

      id = R.id.tvManagerName2;
      TextView managerName2 = ViewBindings.findChildViewById(rootView, id);
      if (managerName2 == null) {
        break missingId;
      }

      id = R.id.tvManagerPhone1;
      TextView managerPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (managerPhone1 == null) {
        break missingId;
      }

      id = R.id.tvManagerPhone2;
      TextView managerPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (managerPhone2 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvSubmit1;
      TextView submit1 = ViewBindings.findChildViewById(rootView, id);
      if (submit1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      ZTBMediumBoldTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      ZTBMediumBoldTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; if the root is not a LinearLayout
      // this cast throws ClassCastException instead of the missing-view error.
      return new ApplyManagerGuideBinding((LinearLayout) rootView, explain, groupTips, managerName1,
          managerName2, managerPhone1, managerPhone2, submit, submit1, subtitle1, subtitle2, tips,
          title1, title2);
    }
    // Only a break reaches this line, and only the first missing view is named even if later ones
    // are absent too; getResourceName turns the numeric ID into its full resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
