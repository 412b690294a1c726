/*
 * Binds the miniprogram_activity_uniapp layout, exposing a logo image and an app name text view.
 * inflate loads the layout detached, adds it to the parent only when asked, then passes the root
 * to bind. bind finds ivLogo and then tvAppName in that order and throws NullPointerException
 * naming the first one missing.
 */
package com.calreren.ztb.miniprogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dcloud.android.widget.RoundAngleImageView;
import com.calreren.ztb.miniprogram.R;

public final class MiniprogramActivityUniappBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  private MiniprogramActivityUniappBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivLogo, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniprogramActivityUniappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniprogramActivityUniappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new layout root, which bind needs, instead of
    // the parent view.
    View root = inflater.inflate(R.layout.miniprogram_activity_uniapp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniprogramActivityUniappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that comes back null jumps past the constructor call, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.ivLogo;
      RoundAngleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Reached only when ivLogo exists; if tvAppName is then missing, the message names
      // tvAppName.
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a LinearLayout.
      return new MiniprogramActivityUniappBinding((LinearLayout) rootView, ivLogo, tvAppName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
