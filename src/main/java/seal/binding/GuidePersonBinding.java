/*
 * Wraps the seal_guide_person layout, whose RelativeLayout root is its only bound view; inflate
 * builds the tree and bind wraps the root.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calreren.ztb.seal.R;

public final class GuidePersonBinding {
  private final RelativeLayout rootView;

  private GuidePersonBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static GuidePersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuidePersonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_guide_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is done, so any non-null view passes this check and must then be a
   * RelativeLayout, or the cast throws.
   */
  public static GuidePersonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuidePersonBinding((RelativeLayout) rootView);
  }
}
