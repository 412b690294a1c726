/*
 * Gives typed access to the views of a LinearLayout-rooted layout with three ImageViews, one
 * LinearLayout and four TextViews. The two inflate overloads funnel into bind, which walks the
 * required ids in declaration order. bind casts each found view to its field type and passes them
 * all to the private constructor. If any lookup returns null, the method leaves the labeled block
 * and throws instead of returning a partial binding.
 */
package user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.user.R;

public final class ActivityCertificationCommitBinding {
  private final LinearLayout rootView;

  public final ImageView ivUploadBack;

  public final ImageView ivUploadFace;

  public final ImageView ivUploadHold;

  /**
   * Declared as LinearLayout despite its prefix; the cast in bind fails with ClassCastException if
   * the layout uses another view class for this id.
   */
  public final LinearLayout rlUploadBack;

  public final TextView tvIdNumber;

  public final TextView tvName;

  public final TextView tvPleaseUploadIdentity;

  public final TextView tvSubmit;

  private ActivityCertificationCommitBinding(LinearLayout rootView,
      ImageView ivUploadBack, ImageView ivUploadFace,
      ImageView ivUploadHold, LinearLayout rlUploadBack,
      TextView tvIdNumber, TextView tvName,
      TextView tvPleaseUploadIdentity, TextView tvSubmit) {
    this.rootView = rootView;
    this.ivUploadBack = ivUploadBack;
    this.ivUploadFace = ivUploadFace;
    this.ivUploadHold = ivUploadHold;
    this.rlUploadBack = rlUploadBack;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvPleaseUploadIdentity = tvPleaseUploadIdentity;
    this.tvSubmit = tvSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCertificationCommitBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller is then
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityCertificationCommitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_certification_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the layout's LinearLayout root. Children are searched beneath it,
   * so ids that exist only elsewhere in the window are not found.
   */
  public static ActivityCertificationCommitBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each found view is a local inside this block, so nothing outside it can see a half-filled
    // binding; the block either returns or falls through to the throw.
    missingId: {
      id = R.id.ivUploadBack;
      ImageView ivUploadBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBack == null) {
        break missingId;
      }

      id = R.id.ivUploadFace;
      ImageView ivUploadFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.ivUploadHold;
      ImageView ivUploadHold = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadHold == null) {
        break missingId;
      }

      id = R.id.rlUploadBack;
      LinearLayout rlUploadBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUploadBack == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPleaseUploadIdentity;
      TextView tvPleaseUploadIdentity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseUploadIdentity == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would compile but bind the wrong view.
      return new ActivityCertificationCommitBinding((LinearLayout) rootView, ivUploadBack,
          ivUploadFace, ivUploadHold, rlUploadBack, tvIdNumber, tvName, tvPleaseUploadIdentity,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
