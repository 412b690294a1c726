/*
 * Binds a layout whose root is a LinearLayout holding the btn_1 text view, exposed as button1.
 * bind is the only entry point here, so the caller must inflate the layout first.
 */
package widget.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.widget.R;

public final class TextButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView button1;

  private TextButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonBinding bind(@NonNull View rootView) {
    int id = R.id.btn_1;
    AppCompatTextView button1 = ViewBindings.findChildViewById(rootView, id);
    if (button1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here, after btn_1 was found.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new TextButtonBinding(rootView_, button1);
  }
}
