/*
 * Binds the three child views of cert_activity_list to typed fields: a loading recycler view, a
 * description text and a pay button text. inflate creates the layout and hands its root to bind.
 * bind looks up recyclerView, descText and payButton in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package certbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;

/**
 * Binding for cert_activity_list: a LinearLayout root with 3 child views, all required.
 */
public final class CertListBinding {
  private final LinearLayout rootView;

  public final ZTBLoadingRecyclerView recyclerView;

  public final TextView descText;

  public final TextView payButton;

  private CertListBinding(LinearLayout rootView, ZTBLoadingRecyclerView recyclerView,
      TextView descText, TextView payButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.payButton = payButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and added with addView only when attachToParent is
   * true, so a null parent works only with false.
   */
  public static CertListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cert_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertListBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the inflated root
      // to be a LinearLayout.
      return new CertListBinding((LinearLayout) rootView, recyclerView, descText, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
