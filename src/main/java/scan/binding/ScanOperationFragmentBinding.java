/*
 * Binds the scan_fragment_operation layout to typed fields: the organisation row, its name label,
 * the refresh layout and the loading list. Both inflate overloads end in bind. bind looks up the
 * four required children, throws if any is absent, and otherwise builds a holder whose getRoot
 * returns the layout's top view.
 */
package scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.scan.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class ScanOperationFragmentBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrg;

  @NonNull
  public final ZTBLoadingRecyclerView recyclerView;

  @NonNull
  public final ZTBSmartRefreshLayout refreshLayout;

  @NonNull
  public final ZTBMediumBoldTextView tvOrgName;

  private ScanOperationFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrg,
      @NonNull ZTBLoadingRecyclerView recyclerView, @NonNull ZTBSmartRefreshLayout refreshLayout,
      @NonNull ZTBMediumBoldTextView tvOrgName) {
    this.rootView = rootView;
    this.llOrg = llOrg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attach is always false, so inflate
    // returns the new root rather than the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.scan_fragment_operation, parent, false);
    // A true flag with a null parent fails here before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanOperationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its resource name.
    int id;
    missingId: {
      id = R.id.ll_org;
      LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
      if (llOrg == null) {
        break missingId;
      }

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

      id = R.id.tv_org_name;
      ZTBMediumBoldTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ScanOperationFragmentBinding((LinearLayout) rootView, llOrg, recyclerView,
          refreshLayout, tvOrgName);
    }
    // The message names the view that was missing, e.g. the tv_org_name resource name when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
