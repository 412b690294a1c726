/*
 * Binds the seal_activity_manage layout's user container, list view and two text views to typed
 * fields. bind resolves ll_user, rv_list, tvApply and tv_name in that order and throws on the
 * first missing one. inflate feeds a freshly inflated, optionally attached root into bind.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.seal.R;
import androidx.viewbinding.ViewBindings;

public final class ManageBinding {
  private final LinearLayout rootView;

  public final LinearLayout userLayout;

  public final ZTBLoadingRecyclerView listView;

  public final TextView applyText;

  public final TextView nameText;

  private ManageBinding(LinearLayout rootView, LinearLayout userLayout,
      ZTBLoadingRecyclerView listView, TextView applyText, TextView nameText) {
    this.rootView = rootView;
    this.userLayout = userLayout;
    this.listView = listView;
    this.applyText = applyText;
    this.nameText = nameText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All four lookups must succeed before the binding is built, so no field is ever null. A missing
   * rv_list stops the block before tvApply and tv_name are checked.
   */
  public static ManageBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_user;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      ZTBLoadingRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ManageBinding((LinearLayout) rootView, userLayout, listView, applyText, nameText);
    }
    // Converts the integer id to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own. addView runs only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.seal_activity_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
