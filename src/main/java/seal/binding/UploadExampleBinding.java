/*
 * Binds the seal_activity_upload_example layout: a RelativeLayout root with a back ImageView from
 * ivBack and a RelativeLayout header from llHeader. inflate builds the tree, and bind resolves
 * both children before the private constructor stores them.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.seal.R;

public final class UploadExampleBinding {
  private final RelativeLayout rootView;

  public final ImageView backButton;

  /**
   * Read from llHeader as a RelativeLayout. The declared type must match the layout, or the
   * assignment after the lookup throws ClassCastException.
   */
  public final RelativeLayout headerLayout;

  private UploadExampleBinding(RelativeLayout rootView, ImageView backButton,
      RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static UploadExampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the RelativeLayout root comes back directly for bind. It
   * adds that root to the parent itself only when asked, which needs a non-null parent.
   */
  public static UploadExampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_upload_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadExampleBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new UploadExampleBinding((RelativeLayout) rootView, backButton, headerLayout);
    }
    // If ivBack is missing, the header is never searched for, and the message names ivBack by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
