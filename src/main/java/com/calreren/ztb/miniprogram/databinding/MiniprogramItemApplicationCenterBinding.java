/*
 * Binds one item layout, miniprogram_item_application_center, exposing an icon, a second image
 * view named ivNew and a name text view. inflate creates the view detached, attaches it to the
 * parent only on request, and returns bind(root). bind requires all three children and, checking
 * ivIcon, then iv_new, then tvName, throws NullPointerException naming the first missing resource.
 */
package com.calreren.ztb.miniprogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.miniprogram.R;
import com.calreren.ztb.widget.ZTBRoundImageView;

public final class MiniprogramItemApplicationCenterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZTBRoundImageView ivIcon;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvName;

  private MiniprogramItemApplicationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ZTBRoundImageView ivIcon, @NonNull ImageView ivNew, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNew = ivNew;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniprogramItemApplicationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniprogramItemApplicationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item's own root, which bind casts; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.miniprogram_item_application_center, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniprogramItemApplicationCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block, so the constructor runs only when every child has
    // been found.
    missingId: {
      id = R.id.ivIcon;
      ZTBRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This resource id is iv_new, while the field it fills is named ivNew.
      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the item layout's root element must be one.
      return new MiniprogramItemApplicationCenterBinding((LinearLayout) rootView, ivIcon, ivNew,
          tvName);
    }
    // id still holds the failed lookup's value, here resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
