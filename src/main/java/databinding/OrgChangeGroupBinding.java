/*
 * Gives typed access to the five views of org_activity_change_group: a LinearLayout container, an
 * EditText for text entry and three TextViews. The inflate overloads funnel into the
 * three-argument form, which inflates, optionally attaches, then calls bind. bind resolves each id
 * in order and builds the instance only when none is missing. The fields are final, so the binding
 * always reflects the view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for org_activity_change_group: a LinearLayout root with 5 child views, all required.
 */
public final class OrgChangeGroupBinding {
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id groupSelector must be a LinearLayout or bind fails
   * with a ClassCastException.
   */
  public final LinearLayout groupSelector;

  public final EditText reasonInput;

  public final TextView submitButton;

  public final TextView groupName;

  public final TextView groupManagerName;

  private OrgChangeGroupBinding(LinearLayout rootView, LinearLayout groupSelector,
      EditText reasonInput, TextView submitButton, TextView groupName, TextView groupManagerName) {
    this.rootView = rootView;
    this.groupSelector = groupSelector;
    this.reasonInput = reasonInput;
    this.submitButton = submitButton;
    this.groupName = groupName;
    this.groupManagerName = groupManagerName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgChangeGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgChangeGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_change_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgChangeGroupBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if several ids are missing, the error names groupSelector before any
      // later one.
      id = R.id.groupSelector;
      LinearLayout groupSelector = ViewBindings.findChildViewById(rootView, id);
      if (groupSelector == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupManagerName;
      TextView groupManagerName = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerName == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The root cast assumes the layout's top element
      // is a LinearLayout.
      return new OrgChangeGroupBinding(
          (LinearLayout) rootView, groupSelector, reasonInput, submitButton, groupName, groupManagerName);
    }
    // Only reachable via break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
