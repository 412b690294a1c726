/*
 * Binds the single required list view of the seal_activity_legal_support_platform layout. inflate
 * builds the tree, optionally adds it to a parent and passes the root to bind. bind returns a
 * binding, or throws NullPointerException naming rvList when that view is absent.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.seal.R;
import androidx.viewbinding.ViewBindings;

public final class LegalSupportPlatformBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView listView;

  private LegalSupportPlatformBinding(LinearLayout rootView, ZTBLoadingRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With one lookup the labelled block has a single exit. The root is still cast to LinearLayout,
   * so it must be one.
   */
  public static LegalSupportPlatformBinding bind(View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.rvList;
      ZTBLoadingRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new LegalSupportPlatformBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LegalSupportPlatformBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LegalSupportPlatformBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when requested; parent may be null only if
    // attachToParent is false.
    View root = inflater.inflate(R.layout.seal_activity_legal_support_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
