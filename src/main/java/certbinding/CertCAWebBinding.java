/*
 * Binds the five child views of the cert_activity_ca_webview layout to typed fields. The inflate
 * overloads inflate the layout and delegate to bind. bind checks the views in the order
 * confirmButton, loadingWebView, titleBar, progressBar, backButton and returns an instance only
 * when all are present. When views are missing, the exception names the first absent one in that
 * order, so if both titleBar and backButton are gone, only titleBar is reported.
 */
package certbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.widget.LoadingWebView;
import com.calreren.ztb.widget.ZTBTitleBar;

/**
 * Binding for cert_activity_ca_webview: a LinearLayout root with 5 child views, all required.
 */
public final class CertCAWebBinding {
  private final LinearLayout rootView;

  public final TextView confirmButton;

  public final LoadingWebView loadingWebView;

  public final ZTBTitleBar titleBar;

  public final ProgressBar progressBar;

  public final TextView backButton;

  private CertCAWebBinding(LinearLayout rootView, TextView confirmButton,
      LoadingWebView loadingWebView, ZTBTitleBar titleBar, ProgressBar progressBar,
      TextView backButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.loadingWebView = loadingWebView;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.backButton = backButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  public static CertCAWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertCAWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and handled by the addView below, which keeps bind working on
    // the layout root. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cert_activity_ca_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertCAWebBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null lookup leaves this block by break. The block ends in a return, so the lines after
    // it run only when a view is missing.
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loadingWebView;
      LoadingWebView loadingWebView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWebView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new CertCAWebBinding(
          (LinearLayout) rootView, confirmButton, loadingWebView, titleBar, progressBar, backButton);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message. It
    // runs only on the failure path, after break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
