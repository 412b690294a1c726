/*
 * Gives typed access to the views of the org_activity_register_guide layout, whose root is a
 * ScrollView. The inflate overloads inflate the layout, optionally add it to a parent and pass its
 * root to bind, which finds eleven descendant views by ID in a fixed order. The binding is built
 * only when every lookup succeeds; otherwise a NullPointerException names the first ID that was
 * not found. A root of any other class fails the ScrollView cast.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class RegisterGuideBinding {
  /**
   * Typed as ScrollView to match the cast in bind; a ScrollView holds a single direct child, so
   * the views below are all found inside that child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llEIdRegister;

  @NonNull
  public final LinearLayout llForeignRegister;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOperatorRegister;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * tvEId, tvJoin, tvRegister and tvRegisterOther all use the custom ZTBMediumBoldTextView class,
   * so each ID must name a view of that class.
   */
  @NonNull
  public final ZTBMediumBoldTextView tvEId;

  @NonNull
  public final ZTBMediumBoldTextView tvJoin;

  @NonNull
  public final ZTBMediumBoldTextView tvRegister;

  @NonNull
  public final ZTBMediumBoldTextView tvRegisterOther;

  /**
   * Private; bind calls it once every lookup has produced a non-null view.
   */
  private RegisterGuideBinding(@NonNull ScrollView rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llEIdRegister, @NonNull LinearLayout llForeignRegister,
      @NonNull LinearLayout llJoin, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llOperatorRegister, @NonNull RelativeLayout rlBack,
      @NonNull ZTBMediumBoldTextView tvEId, @NonNull ZTBMediumBoldTextView tvJoin,
      @NonNull ZTBMediumBoldTextView tvRegister, @NonNull ZTBMediumBoldTextView tvRegisterOther) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llEIdRegister = llEIdRegister;
    this.llForeignRegister = llForeignRegister;
    this.llJoin = llJoin;
    this.llMain = llMain;
    this.llOperatorRegister = llOperatorRegister;
    this.rlBack = rlBack;
    this.tvEId = tvEId;
    this.tvJoin = tvJoin;
    this.tvRegister = tvRegister;
    this.tvRegisterOther = tvRegisterOther;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated detached and its root layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the layout
    // root, which bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.org_activity_register_guide, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // The labeled block routes every failed lookup to the single throw after it.
    missingId: {
      id = R.id.ivImage;
      // Returns null when no descendant of rootView has the ID, which triggers the break.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llEIdRegister;
      LinearLayout llEIdRegister = ViewBindings.findChildViewById(rootView, id);
      if (llEIdRegister == null) {
        break missingId;
      }

      id = R.id.llForeignRegister;
      LinearLayout llForeignRegister = ViewBindings.findChildViewById(rootView, id);
      if (llForeignRegister == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llOperatorRegister;
      LinearLayout llOperatorRegister = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorRegister == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvEId;
      ZTBMediumBoldTextView tvEId = ViewBindings.findChildViewById(rootView, id);
      if (tvEId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ZTBMediumBoldTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      ZTBMediumBoldTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterOther;
      ZTBMediumBoldTextView tvRegisterOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterOther == null) {
        break missingId;
      }

      // The ScrollView cast happens last, after all eleven children were found.
      return new RegisterGuideBinding((ScrollView) rootView, ivImage, llEIdRegister,
          llForeignRegister, llJoin, llMain, llOperatorRegister, rlBack, tvEId, tvJoin, tvRegister,
          tvRegisterOther);
    }
    // Builds the message from the failed ID's resource name; if llJoin and rlBack are both
    // missing, only llJoin is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
