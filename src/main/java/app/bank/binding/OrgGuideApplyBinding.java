/*
 * Wraps the root of the org_guide_apply layout and exposes no child views, so the holder keeps
 * only the root. The inflate overloads create the tree and hand it to bind, which rejects null and
 * casts the root to RelativeLayout.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calreren.ztb.org.R;

public final class OrgGuideApplyBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OrgGuideApplyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgGuideApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgGuideApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_guide_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgGuideApplyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard in bind; it
    // throws with the message rootView instead of building a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException here.
    return new OrgGuideApplyBinding((RelativeLayout) rootView);
  }
}
