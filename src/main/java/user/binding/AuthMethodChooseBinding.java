/*
 * Binds the one required child of the auth-method-choose layout, a ZTBLoadingRecyclerView, so a
 * screen can reach it without its own lookup. inflate builds the layout and passes the new root to
 * bind, which checks the child and either returns an instance or throws naming the missing id.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.R;

/**
 * Binding for user_activity_auth_method_choose: a LinearLayout root with 1 child views, all required.
 */
public final class AuthMethodChooseBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  private AuthMethodChooseBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthMethodChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AuthMethodChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here; inflate returns the layout's root, not parent, and
    // addView attaches it when asked.
    View root = inflater.inflate(R.layout.user_activity_auth_method_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthMethodChooseBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root of the wrong type fails with
      // ClassCastException only once the child has been found.
      return new AuthMethodChooseBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
