/*
 * Gives typed access to the four child views of the invoice title list layout. Either inflate
 * overload builds the tree and hands its root to bind. bind returns a binding only when all four
 * ids resolve, so every public field is non-null.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;

/**
 * Binding for user_activity_invoice_title_list: a LinearLayout root with 4 child views, all required.
 */
public final class ActivityInvoiceTitleListBinding {
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic. If the view with this id is not a ZTBLoadingRecyclerView, the
   * assignment in bind throws ClassCastException instead of yielding null.
   */
  public final ZTBLoadingRecyclerView recyclerView;

  public final ZTBSmartRefreshLayout refreshLayout;

  public final TextView btnAdd;

  public final LinearLayout emptyView;

  private ActivityInvoiceTitleListBinding(LinearLayout rootView,
      ZTBLoadingRecyclerView recyclerView, ZTBSmartRefreshLayout refreshLayout, TextView btnAdd,
      LinearLayout emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInvoiceTitleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInvoiceTitleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.user_activity_invoice_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInvoiceTitleListBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Suppose recyclerView and refreshLayout are present but btnAdd is absent. Then id is
    // R.id.btnAdd when the break fires, so the message names btnAdd and emptyView is not searched.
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

      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      return new ActivityInvoiceTitleListBinding(
          (LinearLayout) rootView, recyclerView, refreshLayout, btnAdd, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
