/*
 * Binds the miniprogram_activity_app_list layout to a typed holder. inflate loads the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up the one required
 * child, rv_app, and throws NullPointerException naming its resource when it is absent.
 */
package com.calreren.ztb.miniprogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.miniprogram.R;

public final class MiniprogramActivityAppListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTBLoadingRecyclerView rvApp;

  private MiniprogramActivityAppListBinding(@NonNull LinearLayout rootView,
      @NonNull ZTBLoadingRecyclerView rvApp) {
    this.rootView = rootView;
    this.rvApp = rvApp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniprogramActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniprogramActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root rather than the
    // parent, while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.miniprogram_activity_app_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniprogramActivityAppListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // the code below turns into a resource name.
    missingId: {
      id = R.id.rv_app;
      ZTBLoadingRecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MiniprogramActivityAppListBinding((LinearLayout) rootView, rvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
