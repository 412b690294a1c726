/*
 * Inflates or wraps org_activity_detail and exposes four TextViews (managerName, orgName, orgCode,
 * certificateTime) and a RecyclerView groupList. Both inflate overloads end in bind, which returns
 * a binding only when all five lookups succeed and otherwise throws with the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_detail: a LinearLayout root with 5 child views, all required.
 */
public final class OrgDetailBinding {
  private final LinearLayout rootView;

  public final TextView managerName;

  public final TextView orgName;

  public final TextView orgCode;

  public final TextView certificateTime;

  public final RecyclerView groupList;

  /**
   * Private; instances are built only by bind once every view has been found.
   */
  private OrgDetailBinding(LinearLayout rootView, TextView managerName, TextView orgName,
      TextView orgCode, TextView certificateTime, RecyclerView groupList) {
    this.rootView = rootView;
    this.managerName = managerName;
    this.orgName = orgName;
    this.orgCode = orgCode;
    this.certificateTime = certificateTime;
    this.groupList = groupList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, which is not attached here. The addView
    // below does the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgDetailBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order from managerName to groupList and stop at the first null. If
    // certificateTime is missing, three views were found, id holds R.id.certificateTime, and
    // groupList is never searched.
    missingId: {
      id = R.id.managerName;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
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

      id = R.id.certificateTime;
      TextView certificateTime = ViewBindings.findChildViewById(rootView, id);
      if (certificateTime == null) {
        break missingId;
      }

      id = R.id.groupList;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      return new OrgDetailBinding(
          (LinearLayout) rootView, managerName, orgName, orgCode, certificateTime, groupList);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
