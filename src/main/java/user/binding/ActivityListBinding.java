/*
 * Gives typed access to the list and search field of the help-center layout, whose resource name
 * differs from this class's name. inflate builds the tree from that layout, and bind returns a
 * binding only when both ids resolve.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.R;

/**
 * Binding for user_activity_help_center: a LinearLayout root with 2 child views, all required.
 */
public final class ActivityListBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  public final EditText etSearch;

  private ActivityListBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView,
      EditText etSearch) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.etSearch = etSearch;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityListBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Only two lookups run. If recyclerView is missing, id is R.id.recyclerView and etSearch is
    // never searched; otherwise a missing etSearch is the one named.
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ActivityListBinding((LinearLayout) rootView, recyclerView, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
