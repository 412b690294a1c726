/*
 * Wraps the views of a layout whose root is a RelativeLayout: an ImageView, two RelativeLayout
 * containers, a RecyclerView and a TextView. inflate builds the tree from the layout resource, and
 * bind resolves the five children by id, stopping at the first one missing. The resulting object
 * only exposes references; it sets no listeners, adapters or content.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

public final class ActivityContactServiceBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot hands the same
   * instance back.
   */
  private final RelativeLayout rootView;

  public final ImageView beginnerView;

  public final RelativeLayout btnContact;

  public final RelativeLayout btnContactPhone;

  /**
   * bind sets no layout manager or adapter on this RecyclerView; that is left to the caller.
   */
  public final RecyclerView recyclerView;

  public final TextView tvProblemCentre;

  private ActivityContactServiceBinding(RelativeLayout rootView,
      ImageView beginnerView, RelativeLayout btnContact,
      RelativeLayout btnContactPhone, RecyclerView recyclerView,
      TextView tvProblemCentre) {
    this.rootView = rootView;
    this.beginnerView = beginnerView;
    this.btnContact = btnContact;
    this.btnContactPhone = btnContactPhone;
    this.recyclerView = recyclerView;
    this.tvProblemCentre = tvProblemCentre;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityContactServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContactServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_contact_service, parent, false);
    // Attaching here rather than through the inflater keeps the returned view the layout's own
    // root. With attachToRoot true, the inflater would return the parent and bind would search the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContactServiceBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.beginnerView;
      ImageView beginnerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beginnerView == null) {
        break missingId;
      }

      // These resource names use underscores (btn_contact, btn_contact_phone) while the fields are
      // camel case. Renaming an id in the layout means changing these constants too.
      id = R.id.btn_contact;
      RelativeLayout btnContact = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_contact_phone;
      RelativeLayout btnContactPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnContactPhone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvProblemCentre;
      TextView tvProblemCentre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProblemCentre == null) {
        break missingId;
      }

      return new ActivityContactServiceBinding((RelativeLayout) rootView, beginnerView, btnContact,
          btnContactPhone, recyclerView, tvProblemCentre);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
