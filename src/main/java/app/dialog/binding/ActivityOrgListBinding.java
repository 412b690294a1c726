/*
 * Inflates a layout whose root is a FrameLayout and binds no children, so bind does nothing but
 * cast the root. The one-argument inflate passes a null parent and false, which leaves the root
 * detached.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;

/**
 * Binding for common_fragment_container: a FrameLayout root with no child views, all required.
 */
public final class ActivityOrgListBinding {
  private final FrameLayout rootView;

  private ActivityOrgListBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrgListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_container, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrgListBinding bind(View rootView) {
    // No lookups run, so no missing-view exception can occur. A root of another type throws
    // ClassCastException, while a null root passes the cast and gives a binding whose getRoot
    // returns null.
    return new ActivityOrgListBinding((FrameLayout) rootView);
  }
}
