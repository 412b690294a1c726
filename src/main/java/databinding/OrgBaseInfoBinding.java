/*
 * Holds typed references to the ten TextViews of the org_activity_base_info layout, so callers
 * need no findViewById calls of their own. Both inflate overloads route through the three-argument
 * version, which inflates the layout and then hands the root to bind. bind checks each child id in
 * a fixed order and either builds the instance or throws. Once built, every field is final and
 * non-null, and getRoot returns the same LinearLayout the fields were found under.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_base_info: a LinearLayout root with 10 child views, all required.
 */
public final class OrgBaseInfoBinding {
  /**
   * The inflated or supplied root. bind casts it to LinearLayout, so a layout with a different
   * root type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView groupManagerPhone;

  public final TextView orgManagerName;

  public final TextView exitButton;

  public final TextView userName;

  public final TextView phone;

  public final TextView orgName;

  public final TextView orgCode;

  public final TextView groupName;

  public final TextView legalName;

  public final TextView groupManagerName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private OrgBaseInfoBinding(LinearLayout rootView, TextView groupManagerPhone,
      TextView orgManagerName, TextView exitButton, TextView userName, TextView phone,
      TextView orgName, TextView orgCode, TextView groupName, TextView legalName,
      TextView groupManagerName) {
    this.rootView = rootView;
    this.groupManagerPhone = groupManagerPhone;
    this.orgManagerName = orgManagerName;
    this.exitButton = exitButton;
    this.userName = userName;
    this.phone = phone;
    this.orgName = orgName;
    this.orgCode = orgCode;
    this.groupName = groupName;
    this.legalName = legalName;
    this.groupManagerName = groupManagerName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no parent LayoutParams are generated for the root, and the
   * returned view stays detached for the caller to place.
   */
  public static OrgBaseInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgBaseInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only for the
    // root's LayoutParams. The add happens explicitly below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.org_activity_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all ten ids are found. A view that exists but has another type
   * passes the null check and instead fails at the assignment's cast with a ClassCastException.
   */
  public static OrgBaseInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // not found; for example, a missing groupManagerPhone yields a message ending in a name of
      // the form package:id/groupManagerPhone.
      id = R.id.groupManagerPhone;
      TextView groupManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerPhone == null) {
        break missingId;
      }

      id = R.id.orgManagerName;
      TextView orgManagerName = ViewBindings.findChildViewById(rootView, id);
      if (orgManagerName == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.orgCode;
      TextView orgCode = ViewBindings.findChildViewById(rootView, id);
      if (orgCode == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.legalName;
      TextView legalName = ViewBindings.findChildViewById(rootView, id);
      if (legalName == null) {
        break missingId;
      }

      id = R.id.groupManagerName;
      TextView groupManagerName = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerName == null) {
        break missingId;
      }

      return new OrgBaseInfoBinding(
          (LinearLayout) rootView, groupManagerPhone, orgManagerName, exitButton, userName, phone, orgName, orgCode, groupName, legalName, groupManagerName);
    }
    // Reached only through a break. getResourceName turns the failing numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
