/*
 * Binds the org_activity_invite_contacts layout to a list view and an index view. inflate builds
 * the tree and passes its root to bind, which looks up both ids and builds the binding only when
 * both are found, so neither field is null. The binding holds no state apart from these references
 * and the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.IndexView;

/**
 * Binding for org_activity_invite_contacts: a LinearLayout root with 2 child views, all required.
 */
public final class ActivityOrgInviteContactsBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final IndexView indexView;

  /**
   * Private, so bind is the only caller; each field is set once here and never changes.
   */
  private ActivityOrgInviteContactsBinding(LinearLayout rootView, RecyclerView recyclerView,
      IndexView indexView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.indexView = indexView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgInviteContactsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgInviteContactsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so parent only provides LayoutParams. The root is added
    // below only when asked, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.org_activity_invite_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgInviteContactsBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.indexView;
      IndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOrgInviteContactsBinding((LinearLayout) rootView, recyclerView, indexView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
