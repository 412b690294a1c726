/*
 * Wraps the two required views of cdkey_activity_exchange_code, a TextView and a CustomEditText,
 * in a binding object. Both inflate overloads produce the root and hand it to bind. bind looks up
 * btnExchange and then etExchangeCode, and builds the binding only if both exist; otherwise it
 * throws with the missing ID's resource name.
 */
package cdkeybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.cdkey.R;
import com.calreren.ztb.cdkey.mvp.view.utils.CustomEditText;

/**
 * Binding for cdkey_activity_exchange_code: a LinearLayout root with 2 child views, all required.
 */
public final class ExchangeCodeBinding {
  private final LinearLayout rootView;

  public final TextView btnExchange;

  public final CustomEditText etExchangeCode;

  private ExchangeCodeBinding(LinearLayout rootView, TextView btnExchange,
      CustomEditText etExchangeCode) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etExchangeCode = etExchangeCode;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExchangeCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExchangeCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // R comes from the cdkey package, so this layout and its IDs resolve there.
    View root = inflater.inflate(R.layout.cdkey_activity_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeCodeBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.etExchangeCode;
      // The found view is cast to CustomEditText on assignment, so a plain EditText under this ID
      // throws ClassCastException instead of being reported missing.
      CustomEditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      return new ExchangeCodeBinding((LinearLayout) rootView, btnExchange, etExchangeCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
