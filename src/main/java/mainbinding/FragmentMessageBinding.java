/*
 * View binding for main_fragment_message: inflate builds the tree and passes its root to bind.
 * bind finds the loading list and the refresh layout, or throws NullPointerException with the
 * resource name of the first missing view.
 */
package mainbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.main.R;

/**
 * Binding for main_fragment_message: a LinearLayout root with 2 child views, all required.
 */
public final class FragmentMessageBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  public final ZTBSmartRefreshLayout refreshLayout;

  private FragmentMessageBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView,
      ZTBSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a container.
   */
  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; the addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A view with this id that is not a ZTBLoadingRecyclerView fails with ClassCastException
      // here, not through the missing-id path.
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ZTBSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast fixes the root type; a root that is not a LinearLayout throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // id holds R.id.refreshLayout if the list was found but the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
