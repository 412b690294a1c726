/*
 * Binds five required views of the seal_activity_make_user_seal layout: three text views with
 * button ids, a type grid and a personal seal view. It reads btn_blue, btn_confirm, btn_red,
 * grid_seal_type and seal_view, the same ids MakeOrgSealBinding reads, but here seal_view must be
 * a PersonalSealView. inflate creates the detached tree, optionally attaches it and delegates to
 * bind, which throws on the first missing view.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.mvp.view.widget.PersonalSealView;
import com.calreren.ztb.widget.ZTBFixGridLayout;
import androidx.viewbinding.ViewBindings;

public final class MakeUserSealBinding {
  private final LinearLayout rootView;

  public final TextView blueButton;

  public final TextView confirmButton;

  public final TextView redButton;

  public final ZTBFixGridLayout sealTypeGrid;

  /**
   * Found under seal_view. If the layout places a different view type there, the assignment's cast
   * throws ClassCastException rather than reporting a missing id.
   */
  public final PersonalSealView personalSealView;

  private MakeUserSealBinding(LinearLayout rootView, TextView blueButton, TextView confirmButton,
      TextView redButton, ZTBFixGridLayout sealTypeGrid, PersonalSealView personalSealView) {
    this.rootView = rootView;
    this.blueButton = blueButton;
    this.confirmButton = confirmButton;
    this.redButton = redButton;
    this.sealTypeGrid = sealTypeGrid;
    this.personalSealView = personalSealView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be a LinearLayout containing all five ids; the lookups search beneath
   * it, not the root itself.
   */
  public static MakeUserSealBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_blue;
      TextView blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_red;
      TextView redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.grid_seal_type;
      ZTBFixGridLayout sealTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (sealTypeGrid == null) {
        break missingId;
      }

      id = R.id.seal_view;
      PersonalSealView personalSealView = ViewBindings.findChildViewById(rootView, id);
      if (personalSealView == null) {
        break missingId;
      }

      return new MakeUserSealBinding((LinearLayout) rootView, blueButton, confirmButton, redButton,
          sealTypeGrid, personalSealView);
    }
    // Builds the message from the id left by the break, for example grid_seal_type when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MakeUserSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MakeUserSealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the LinearLayout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.seal_activity_make_user_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
