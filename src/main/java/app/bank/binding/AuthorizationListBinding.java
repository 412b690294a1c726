/*
 * Binds four views of org_activity_authorization_list: a TabLayout, a ViewPager and two TextViews.
 * inflate feeds bind, which either returns a fully populated object or throws a
 * NullPointerException naming the first ID it cannot find. No listener, adapter or tab-to-pager
 * wiring happens in these methods.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calreren.ztb.org.R;

public final class AuthorizationListBinding {
  private final LinearLayout rootView;

  /**
   * Bound from btn_valid_auth; the field name does not match the ID.
   */
  public final TextView validAuthButton;

  public final TabLayout tabLayout;

  public final TextView register;

  /**
   * Must be an androidx ViewPager or a subclass, since bind assigns the lookup result to that
   * type.
   */
  public final ViewPager viewPager;

  private AuthorizationListBinding(LinearLayout rootView, TextView validAuthButton,
      TabLayout tabLayout, TextView register, ViewPager viewPager) {
    this.rootView = rootView;
    this.validAuthButton = validAuthButton;
    this.tabLayout = tabLayout;
    this.register = register;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthorizationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater; attaching is a separate addView call
   * that needs a non-null parent.
   */
  public static AuthorizationListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_authorization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthorizationListBinding bind(View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in this order, so when several are absent the error names the earliest,
      // here btn_valid_auth before tlTab.
      id = R.id.btn_valid_auth;
      TextView validAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (validAuthButton == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs a LinearLayout root; other root types throw ClassCastException here after all four
      // lookups pass.
      return new AuthorizationListBinding((LinearLayout) rootView, validAuthButton, tabLayout,
          register, viewPager);
    }
    // Only the first missing ID appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
