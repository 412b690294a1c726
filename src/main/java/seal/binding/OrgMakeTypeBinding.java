/*
 * Binds the seal_org_make_type layout: a LinearLayout holding a close text, a RelativeLayout make
 * option, and LinearLayout scan and upload options. inflate creates the tree from the layout
 * resource and passes its root to bind. bind finds the four children by ID before the private
 * constructor stores them, and a failed lookup throws before any binding is made.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.seal.R;

public final class OrgMakeTypeBinding {
  private final LinearLayout rootView;

  public final TextView closeButton;

  /**
   * Typed as RelativeLayout because the generic lookup result is cast on assignment. A view of
   * another class under btn_make throws ClassCastException there.
   */
  public final RelativeLayout makeButton;

  public final LinearLayout scanButton;

  public final LinearLayout uploadButton;

  private OrgMakeTypeBinding(LinearLayout rootView, TextView closeButton,
      RelativeLayout makeButton, LinearLayout scanButton,
      LinearLayout uploadButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.makeButton = makeButton;
    this.scanButton = scanButton;
    this.uploadButton = uploadButton;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static OrgMakeTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the inflated root itself, then attaches
   * it manually only on request. Passing attachToParent true with a null parent fails at addView.
   */
  public static OrgMakeTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_org_make_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgMakeTypeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_make;
      RelativeLayout makeButton = ViewBindings.findChildViewById(rootView, id);
      if (makeButton == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      LinearLayout uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new OrgMakeTypeBinding((LinearLayout) rootView, closeButton, makeButton, scanButton,
          uploadButton);
    }
    // Reached only by break, with id left at the failed lookup. If btn_scan is absent, close and
    // make were found first, and the message ends with the btn_scan resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
