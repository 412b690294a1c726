/*
 * Wraps the user-info verification layout, whose root is a LinearLayout, and exposes two input
 * fields, a title bar and two text views. inflate creates the tree and passes it to bind. bind
 * checks five required ids in a fixed order and either builds an instance through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for user_activity_verify_user_info: a LinearLayout root with 5 child views, all required.
 */
public final class VerifyUserInfoBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout unchecked, so another root type throws a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView tvNext;

  /**
   * Typed as EditText, so a view with this id must be an EditText or a subclass of it, or the
   * lookup's cast fails.
   */
  public final EditText etRealName;

  public final EditText etIdNumber;

  public final ZTBTitleBar titleBar;

  public final TextView tvTips;

  private VerifyUserInfoBinding(LinearLayout rootView, TextView tvNext, EditText etRealName,
      EditText etIdNumber, ZTBTitleBar titleBar, TextView tvTips) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.etRealName = etRealName;
    this.etIdNumber = etIdNumber;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VerifyUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. It must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_activity_verify_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: tvNext, etRealName, etIdNumber, titleBar, tvTips. With etIdNumber and tvTips
   * both missing, the message names etIdNumber.
   */
  public static VerifyUserInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Every field is non-null here, since each lookup passed.
      return new VerifyUserInfoBinding(
          (LinearLayout) rootView, tvNext, etRealName, etIdNumber, titleBar, tvTips);
    }
    // id is the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
