/*
 * Binds the seal_activity_upload_org_seal layout: confirm and example text buttons, a LinearLayout
 * upload area, a ZTBFixGridLayout of seal types, the seal ImageView and a ZTBMediumBoldTextView
 * title. inflate builds the tree from the layout resource and passes the root to bind. bind
 * resolves the six children in order and calls the private constructor only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class UploadOrgSealBinding {
  private final LinearLayout rootView;

  public final TextView confirmButton;

  public final TextView exampleButton;

  /**
   * Read from btnUpload as a LinearLayout, unlike the two TextView buttons. The declared type must
   * match the layout, or the lookup's assignment throws ClassCastException.
   */
  public final LinearLayout uploadLayout;

  public final ZTBFixGridLayout sealTypeGrid;

  public final ImageView sealView;

  public final ZTBMediumBoldTextView titleText;

  private UploadOrgSealBinding(LinearLayout rootView, TextView confirmButton,
      TextView exampleButton, LinearLayout uploadLayout,
      ZTBFixGridLayout sealTypeGrid, ImageView sealView,
      ZTBMediumBoldTextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.exampleButton = exampleButton;
    this.uploadLayout = uploadLayout;
    this.sealTypeGrid = sealTypeGrid;
    this.sealView = sealView;
    this.titleText = titleText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static UploadOrgSealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false so the inflater returns the layout's own LinearLayout root, which bind casts. The
   * root is added to the parent afterwards only when attachToParent is true, so that case needs a
   * non-null parent.
   */
  public static UploadOrgSealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_upload_org_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadOrgSealBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btnExample;
      TextView exampleButton = ViewBindings.findChildViewById(rootView, id);
      if (exampleButton == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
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

      id = R.id.tvTitle;
      ZTBMediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UploadOrgSealBinding((LinearLayout) rootView, confirmButton, exampleButton,
          uploadLayout, sealTypeGrid, sealView, titleText);
    }
    // id still holds the failed lookup, for example R.id.tvTitle when only the title is absent,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
