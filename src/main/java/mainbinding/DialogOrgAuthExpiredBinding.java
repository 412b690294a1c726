/*
 * View binding for main_dialog_org_auth_expired: inflate builds the tree and passes its root to
 * bind. bind finds the list and the close button and returns them with the root, or throws with
 * the resource name of the first missing view.
 */
package mainbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.main.R;

/**
 * Binding for main_dialog_org_auth_expired: a LinearLayout root with 2 child views, all required.
 */
public final class DialogOrgAuthExpiredBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView btnClose;

  private DialogOrgAuthExpiredBinding(LinearLayout rootView, RecyclerView recyclerView,
      TextView btnClose) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnClose = btnClose;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogOrgAuthExpiredBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static DialogOrgAuthExpiredBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout's own root; it is added
    // to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_dialog_org_auth_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrgAuthExpiredBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException.
      return new DialogOrgAuthExpiredBinding((LinearLayout) rootView, recyclerView, btnClose);
    }
    // id still holds the lookup that failed, for example R.id.btn_close when only the button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
