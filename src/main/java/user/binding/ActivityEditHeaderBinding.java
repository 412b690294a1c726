/*
 * Holds the views of a RelativeLayout-rooted layout: two ImageViews, a PhotoView and a nested
 * RelativeLayout. inflate builds the tree, and bind locates each child by id in a fixed order.
 * bind returns the binding or throws with the name of the first id it could not resolve.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.calreren.ztb.user.R;

public final class ActivityEditHeaderBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  /**
   * A PhotoView from the picture library rather than a plain ImageView; bind casts to that class,
   * so the layout must use it for this id.
   */
  public final PhotoView ivHeader;

  public final ImageView ivMore;

  public final RelativeLayout llHeader;

  private ActivityEditHeaderBinding(RelativeLayout rootView, ImageView ivBack,
      PhotoView ivHeader, ImageView ivMore, RelativeLayout llHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.llHeader = llHeader;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityEditHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so it works the same whether or not the
    // root was attached.
    return bind(root);
  }

  public static ActivityEditHeaderBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      PhotoView ivHeader = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // A RelativeLayout child distinct from the root; the root itself is cast separately when the
      // binding is built.
      RelativeLayout llHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      return new ActivityEditHeaderBinding((RelativeLayout) rootView, ivBack, ivHeader, ivMore,
          llHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
