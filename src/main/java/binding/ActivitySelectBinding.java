/*
 * Holds typed references to the views of the platform_activity_select layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * seven required children by ID and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.widget.IndexView;
import com.calreren.ztb.platform.R;
import com.calreren.ztb.widget.ZTBClearEditText;

import androidx.viewbinding.ViewBindings;

public final class ActivitySelectBinding {
  private final LinearLayout rootView;

  public final ZTBClearEditText searchEditText;

  public final ImageView emptyImage;

  public final IndexView stickyIndexView;

  public final LinearLayout emptyLayout;

  public final RecyclerView listView;

  public final TextView emptyText;

  public final TextView stickyTipText;

  private ActivitySelectBinding(LinearLayout rootView,
      ZTBClearEditText searchEditText, ImageView emptyImage,
      IndexView stickyIndexView, LinearLayout emptyLayout,
      RecyclerView listView, TextView emptyText,
      TextView stickyTipText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.emptyImage = emptyImage;
    this.stickyIndexView = stickyIndexView;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.emptyText = emptyText;
    this.stickyTipText = stickyTipText;
  }

  /**
   * Returns the root view that bind received and cast.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  public static ActivitySelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that adding to the parent happens only in the step below;
    // passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a view is null, the break leaves id
    // holding that view's ID for the message below.
    missingId: {
      id = R.id.etSearch;
      ZTBClearEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_empty_preview;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ivStickyIndex;
      IndexView stickyIndexView = ViewBindings.findChildViewById(rootView, id);
      if (stickyIndexView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvStickyTip;
      TextView stickyTipText = ViewBindings.findChildViewById(rootView, id);
      if (stickyTipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySelectBinding((LinearLayout) rootView, searchEditText, emptyImage,
          stickyIndexView, emptyLayout, listView, emptyText, stickyTipText);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
