/*
 * Binds the seal_activity_scan_org_seal layout: black, blue and red colour text buttons, a colour
 * title, camera and confirm buttons, a ZTBFixGridLayout of seal types and the seal ImageView.
 * inflate turns the layout resource into a tree whose root goes to bind. bind looks up all eight
 * children in a fixed order and only then runs the private constructor, so every public field of a
 * returned binding is non-null. A missing child ends the lookup at once with a
 * NullPointerException.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.seal.R;
import com.calreren.ztb.widget.ZTBFixGridLayout;

public final class ScanOrgSealBinding {
  private final LinearLayout rootView;

  public final TextView blackButton;

  public final TextView blueButton;

  public final TextView cameraButton;

  public final TextView confirmButton;

  public final TextView redButton;

  /**
   * Holds the custom grid from grid_seal_type. The upload seal binding uses the same ID, but each
   * binding searches only within the root it is given.
   */
  public final ZTBFixGridLayout sealTypeGrid;

  public final ImageView sealView;

  public final TextView colorTitle;

  private ScanOrgSealBinding(LinearLayout rootView, TextView blackButton,
      TextView blueButton, TextView cameraButton,
      TextView confirmButton, TextView redButton,
      ZTBFixGridLayout sealTypeGrid, ImageView sealView,
      TextView colorTitle) {
    this.rootView = rootView;
    this.blackButton = blackButton;
    this.blueButton = blueButton;
    this.cameraButton = cameraButton;
    this.confirmButton = confirmButton;
    this.redButton = redButton;
    this.sealTypeGrid = sealTypeGrid;
    this.sealView = sealView;
    this.colorTitle = colorTitle;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ScanOrgSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root, which bind casts to
   * LinearLayout; the root is added to the parent afterwards only if asked, which needs a non-null
   * parent.
   */
  public static ScanOrgSealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_scan_org_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanOrgSealBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each null check jumps past the end of this labeled block, skipping the return, with id still
    // set to the last ID tried. For example, if the grid is missing, id equals R.id.grid_seal_type
    // and the five button lookups before it had all succeeded.
    missingId: {
      id = R.id.btn_black;
      TextView blackButton = ViewBindings.findChildViewById(rootView, id);
      if (blackButton == null) {
        break missingId;
      }

      id = R.id.btn_blue;
      TextView blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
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
      ImageView sealView = ViewBindings.findChildViewById(rootView, id);
      if (sealView == null) {
        break missingId;
      }

      id = R.id.tv_color_title;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      return new ScanOrgSealBinding((LinearLayout) rootView, blackButton, blueButton, cameraButton,
          confirmButton, redButton, sealTypeGrid, sealView, colorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
