/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: two
 * text inputs, two LinearLayout rows and three TextViews. Both inflate overloads inflate the
 * layout resource and hand the root to bind. bind looks up each required child by id in a fixed
 * order and either builds the binding or throws. The fields are final and set once by the private
 * constructor, so an instance can only be obtained through inflate or bind.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

public final class ActivityBasicInfoBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout only after every lookup
   * succeeds, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  private final LinearLayout rootView;

  public final TextView btnNext;

  public final EditText etIdNumber;

  public final EditText etName;

  public final LinearLayout llIdentityType;

  public final LinearLayout llSelectArea;

  public final TextView tvArea;

  public final TextView tvIdentityType;

  private ActivityBasicInfoBinding(LinearLayout rootView, TextView btnNext,
      EditText etIdNumber, EditText etName,
      LinearLayout llIdentityType, LinearLayout llSelectArea,
      TextView tvArea, TextView tvIdentityType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.llIdentityType = llIdentityType;
    this.llSelectArea = llSelectArea;
    this.tvArea = tvArea;
    this.tvIdentityType = tvIdentityType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBasicInfoBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the root
    // element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityBasicInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below only when asked.
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBasicInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llIdentityType;
      LinearLayout llIdentityType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIdentityType == null) {
        break missingId;
      }

      id = R.id.llSelectArea;
      LinearLayout llSelectArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvIdentityType;
      TextView tvIdentityType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityType == null) {
        break missingId;
      }

      return new ActivityBasicInfoBinding((LinearLayout) rootView, btnNext, etIdNumber, etName,
          llIdentityType, llSelectArea, tvArea, tvIdentityType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
