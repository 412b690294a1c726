/*
 * Binds the three required views of scan_activity_operation_search, a search EditText and two
 * custom widgets, to typed fields. The inflate overloads produce the root and delegate to bind.
 * bind checks etSearch, recyclerView and refreshLayout in that order and throws at the first
 * missing one, naming its ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.scan.R;

/**
 * Binding for scan_activity_operation_search: a LinearLayout root with 3 child views, all required.
 */
public final class ScanOperationSearchBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final ZTBLoadingRecyclerView recyclerView;

  public final ZTBSmartRefreshLayout refreshLayout;

  private ScanOperationSearchBinding(LinearLayout rootView, EditText etSearch,
      ZTBLoadingRecyclerView recyclerView, ZTBSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScanOperationSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanOperationSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // R is imported from the scan package, so this layout and the ID constants below resolve there
    // rather than in the package the other bindings use.
    View root = inflater.inflate(R.layout.scan_activity_operation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanOperationSearchBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The found view is cast to ZTBLoadingRecyclerView on assignment; a view of another class
      // with this ID throws ClassCastException rather than breaking out.
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ZTBSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views; the root must be a
      // LinearLayout for the cast to succeed.
      return new ScanOperationSearchBinding(
          (LinearLayout) rootView, etSearch, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
