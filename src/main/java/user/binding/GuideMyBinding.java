/*
 * Wraps a layout that has no bound children, keeping only its RelativeLayout root; inflate builds
 * the tree, and bind checks and casts that root.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calreren.ztb.user.R;

public final class GuideMyBinding {
  private final RelativeLayout rootView;

  private GuideMyBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GuideMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_guide_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideMyBinding bind(View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideMyBinding((RelativeLayout) rootView);
  }
}
