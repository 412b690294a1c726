/*
 * Gives typed access to tvCheck and tvRegister in the org_activity_register_notice layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which finds tvCheck then
 * tvRegister by ID and throws a NullPointerException naming the first one missing.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class RegisterNoticeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the custom ZTBMediumBoldTextView class while tvRegister is a plain TextView, so the
   * layout must use that class under R.id.tvCheck.
   */
  @NonNull
  public final ZTBMediumBoldTextView tvCheck;

  @NonNull
  public final TextView tvRegister;

  private RegisterNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ZTBMediumBoldTextView tvCheck, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so bind sees the layout root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_register_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.tvCheck;
      ZTBMediumBoldTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new RegisterNoticeBinding((LinearLayout) rootView, tvCheck, tvRegister);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
