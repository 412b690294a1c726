/*
 * Binds the miniprogram_activity_webview layout: a progress bar, a title bar, a submit text view
 * and a BridgeWebView. inflate loads the layout without attaching, adds it to the parent when
 * requested, and returns bind(root). bind checks the four children in a fixed order and stops at
 * the first absent one. It then throws NullPointerException carrying that view's resource name, so
 * a layout missing several views reports only the earliest in the order.
 */
package com.calreren.ztb.miniprogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calreren.ztb.miniprogram.R;
import com.calreren.ztb.widget.ZTBTitleBar;

public final class MiniprogramActivityWebviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final BridgeWebView webView;

  private MiniprogramActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ZTBTitleBar titleBar, @NonNull TextView tvSubmit,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniprogramActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniprogramActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.miniprogram_activity_webview, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniprogramActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run progressBar, titleBar, tvSubmit, webView; if titleBar is missing, id stays
    // R.id.titleBar and the message names it even when later views are missing too.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.webView;
      // The view with this id must be a BridgeWebView, as the lookup's result is typed to that
      // class.
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new MiniprogramActivityWebviewBinding((LinearLayout) rootView, progressBar, titleBar,
          tvSubmit, webView);
    }
    // id holds whichever lookup failed, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
