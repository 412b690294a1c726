/*
 * Collects the views of the user_activity_setting layout into one immutable object with a typed
 * field for each required child. Either inflate overload produces the root and calls bind. bind
 * looks up the children in declaration order and either builds the binding with all of them or
 * throws, naming the first that is absent. The fields mix Switch, TextView, RelativeLayout and
 * LinearLayout types, and each found view is cast to its field's type on assignment.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;

/**
 * Binding for user_activity_setting: a LinearLayout root with 9 child views, all required.
 */
public final class SettingBinding {
  private final LinearLayout rootView;

  public final Switch pushSwitch;

  public final TextView tvVersion;

  public final TextView tvLogout;

  public final RelativeLayout rlAboutUs;

  public final RelativeLayout rlUploadLog;

  public final LinearLayout llCancelAccount;

  public final LinearLayout llThirdAccount;

  public final LinearLayout llModifyPhone;

  public final LinearLayout llVersion;

  /**
   * Arguments follow the same order as the lookups in bind; the four LinearLayout parameters at
   * the end could be swapped without any compile error.
   */
  private SettingBinding(LinearLayout rootView, Switch pushSwitch, TextView tvVersion,
      TextView tvLogout, RelativeLayout rlAboutUs, RelativeLayout rlUploadLog,
      LinearLayout llCancelAccount, LinearLayout llThirdAccount, LinearLayout llModifyPhone,
      LinearLayout llVersion) {
    this.rootView = rootView;
    this.pushSwitch = pushSwitch;
    this.tvVersion = tvVersion;
    this.tvLogout = tvLogout;
    this.rlAboutUs = rlAboutUs;
    this.rlUploadLog = rlUploadLog;
    this.llCancelAccount = llCancelAccount;
    this.llThirdAccount = llThirdAccount;
    this.llModifyPhone = llModifyPhone;
    this.llVersion = llVersion;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Switch here is android.widget.Switch; a layout that puts a different switch class under
      // this ID fails the implicit cast with ClassCastException.
      id = R.id.pushSwitch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      // The two RelativeLayout containers are looked up before the LinearLayout ones. Changing a
      // container's type in the layout requires changing its field and parameter type here too.
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlUploadLog;
      RelativeLayout rlUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadLog == null) {
        break missingId;
      }

      id = R.id.llCancelAccount;
      LinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.llThirdAccount;
      LinearLayout llThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (llThirdAccount == null) {
        break missingId;
      }

      id = R.id.llModifyPhone;
      LinearLayout llModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPhone == null) {
        break missingId;
      }

      // Last of nine lookups; if only this one fails, eight views were found and discarded, and
      // the message names llVersion.
      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SettingBinding(
          (LinearLayout) rootView, pushSwitch, tvVersion, tvLogout, rlAboutUs, rlUploadLog, llCancelAccount, llThirdAccount, llModifyPhone, llVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
