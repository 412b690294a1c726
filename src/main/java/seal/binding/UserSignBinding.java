/*
 * Binds the seal_activity_user_sign layout: black and blue ImageView colour buttons, clear and
 * save text buttons, a RelativeLayout sign area, a SignaturePad view from the gcacace signature
 * pad library, and a hint text. inflate builds the tree from the layout resource, and bind
 * resolves seven children by ID in order. The root itself fills contentLayout, so eight views
 * reach the private constructor. A binding is created only when every lookup succeeds.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.calreren.ztb.seal.R;

public final class UserSignBinding {
  private final LinearLayout rootView;

  public final ImageView blackButton;

  public final ImageView blueButton;

  public final TextView clearButton;

  public final TextView saveButton;

  /**
   * Set from the root view itself rather than from a lookup, so it is the same object getRootView
   * returns.
   */
  public final LinearLayout contentLayout;

  public final RelativeLayout signArea;

  public final SignaturePad signaturePad;

  public final TextView hintText;

  private UserSignBinding(LinearLayout rootView, ImageView blackButton,
      ImageView blueButton, TextView clearButton, TextView saveButton,
      LinearLayout contentLayout, RelativeLayout signArea,
      SignaturePad signaturePad, TextView hintText) {
    this.rootView = rootView;
    this.blackButton = blackButton;
    this.blueButton = blueButton;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.signArea = signArea;
    this.signaturePad = signaturePad;
    this.hintText = hintText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static UserSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false so the inflater returns the LinearLayout root for bind to cast. The root is then
   * added to the parent only when attachToParent is true, which needs a non-null parent.
   */
  public static UserSignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_user_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserSignBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_black;
      ImageView blackButton = ViewBindings.findChildViewById(rootView, id);
      if (blackButton == null) {
        break missingId;
      }

      id = R.id.btn_blue;
      ImageView blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // No ID is searched for here; the root is cast directly, so this step never breaks out, and
      // id still holds R.id.btn_save until the next assignment.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_sign;
      RelativeLayout signArea = ViewBindings.findChildViewById(rootView, id);
      if (signArea == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new UserSignBinding((LinearLayout) rootView, blackButton, blueButton, clearButton,
          saveButton, contentLayout, signArea, signaturePad, hintText);
    }
    // If signature_pad is missing, id holds R.id.signature_pad and the hint text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
