/*
 * Binds the org_activity_transfer_manager layout to a loading list, a refresh layout, a search
 * field and a transfer button. inflate builds the tree and passes the root to bind, which checks
 * the four ids in order and builds the binding only when all exist. Only bind calls the private
 * constructor, so every field is non-null.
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
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;

/**
 * Binding for org_activity_transfer_manager: a LinearLayout root with 4 child views, all required.
 */
public final class OrgActivityTransferManagerBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  public final ZTBSmartRefreshLayout refreshLayout;

  public final EditText etSearch;

  public final TextView btnTransfer;

  /**
   * Private, so bind is the only caller; each field is final and set once from a view bind has
   * already found.
   */
  private OrgActivityTransferManagerBinding(LinearLayout rootView,
      ZTBLoadingRecyclerView recyclerView, ZTBSmartRefreshLayout refreshLayout, EditText etSearch,
      TextView btnTransfer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.etSearch = etSearch;
    this.btnTransfer = btnTransfer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgActivityTransferManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgActivityTransferManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides LayoutParams; the root is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.org_activity_transfer_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure: if refreshLayout and btnTransfer are both missing, the
   * message names refreshLayout, since it is checked first.
   */
  public static OrgActivityTransferManagerBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ZTBSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      TextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new OrgActivityTransferManagerBinding(
          (LinearLayout) rootView, recyclerView, refreshLayout, etSearch, btnTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
