/*
 * Binds the org_activity_eid_info layout to eleven typed fields, one ImageView and ten TextViews,
 * under a LinearLayout root. Callers either inflate through one of the two inflate methods, which
 * both end in bind, or pass an already inflated tree to bind directly. bind walks the ids in
 * declaration order; it stops at the first one that cannot be found and throws with that id's
 * resource name. Otherwise it passes all eleven views to the private constructor. Field names
 * match the resource ids one to one in this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_eid_info: a LinearLayout root with 11 child views, all required.
 */
public final class OrgEIdInfoBinding {
  private final LinearLayout rootView;

  public final TextView authNoticeButton;

  /**
   * The only non-TextView child. An element with id licenseImage of another type makes bind throw
   * ClassCastException.
   */
  public final ImageView licenseImage;

  public final TextView companyNameText;

  public final TextView unisidText;

  public final TextView typeValueText;

  public final TextView nameText;

  public final TextView regorgCnText;

  public final TextView esdateText;

  public final TextView regcapText;

  public final TextView opscopeText;

  public final TextView domText;

  /**
   * Argument order must match the call at the end of bind. Every parameter after licenseImage is a
   * TextView, so a swapped pair would still compile.
   */
  private OrgEIdInfoBinding(LinearLayout rootView, TextView authNoticeButton,
      ImageView licenseImage, TextView companyNameText, TextView unisidText,
      TextView typeValueText, TextView nameText, TextView regorgCnText, TextView esdateText,
      TextView regcapText, TextView opscopeText, TextView domText) {
    this.rootView = rootView;
    this.authNoticeButton = authNoticeButton;
    this.licenseImage = licenseImage;
    this.companyNameText = companyNameText;
    this.unisidText = unisidText;
    this.typeValueText = typeValueText;
    this.nameText = nameText;
    this.regorgCnText = regorgCnText;
    this.esdateText = esdateText;
    this.regcapText = regcapText;
    this.opscopeText = opscopeText;
    this.domText = domText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent and no generated
   * LayoutParams.
   */
  public static OrgEIdInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgEIdInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the inflated root itself rather
    // than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.org_activity_eid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a LinearLayout and every one of the eleven ids must
   * resolve beneath it.
   */
  public static OrgEIdInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves it pointing at the missing view.
      id = R.id.authNoticeButton;
      TextView authNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (authNoticeButton == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.unisidText;
      TextView unisidText = ViewBindings.findChildViewById(rootView, id);
      if (unisidText == null) {
        break missingId;
      }

      id = R.id.typeValueText;
      TextView typeValueText = ViewBindings.findChildViewById(rootView, id);
      if (typeValueText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.regorgCnText;
      TextView regorgCnText = ViewBindings.findChildViewById(rootView, id);
      if (regorgCnText == null) {
        break missingId;
      }

      id = R.id.esdateText;
      TextView esdateText = ViewBindings.findChildViewById(rootView, id);
      if (esdateText == null) {
        break missingId;
      }

      id = R.id.regcapText;
      TextView regcapText = ViewBindings.findChildViewById(rootView, id);
      if (regcapText == null) {
        break missingId;
      }

      id = R.id.opscopeText;
      TextView opscopeText = ViewBindings.findChildViewById(rootView, id);
      if (opscopeText == null) {
        break missingId;
      }

      id = R.id.domText;
      TextView domText = ViewBindings.findChildViewById(rootView, id);
      if (domText == null) {
        break missingId;
      }

      return new OrgEIdInfoBinding(
          (LinearLayout) rootView, authNoticeButton, licenseImage, companyNameText, unisidText, typeValueText, nameText, regorgCnText, esdateText, regcapText, opscopeText, domText);
    }
    // Builds the message from the failing id; for example, a name ending in id/licenseImage when
    // only the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
