/*
 * Gives typed access to the ten text views of the seal_activity_detail layout. The views are
 * resolved once by bind, which walks a fixed list of ids from tv_certOwner to tv_version and stops
 * at the first absent one, so a returned binding never holds a null field. inflate is the usual
 * entry point: it inflates detached, attaches only on request and then delegates to bind. getRoot
 * returns the cast LinearLayout root.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.seal.R;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding {
  /**
   * Only assigned by the private constructor, which is reached only through bind.
   */
  private final LinearLayout rootView;

  public final TextView certOwnerText;

  public final TextView certSnText;

  public final TextView duringText;

  public final TextView fileTypeText;

  public final TextView makerText;

  public final TextView nameText;

  public final TextView sizeText;

  public final TextView timeText;

  public final TextView typeText;

  public final TextView versionText;

  private DetailBinding(LinearLayout rootView, TextView certOwnerText, TextView certSnText,
      TextView duringText, TextView fileTypeText, TextView makerText, TextView nameText,
      TextView sizeText, TextView timeText, TextView typeText, TextView versionText) {
    this.rootView = rootView;
    this.certOwnerText = certOwnerText;
    this.certSnText = certSnText;
    this.duringText = duringText;
    this.fileTypeText = fileTypeText;
    this.makerText = makerText;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.versionText = versionText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which id the exception reports when several are missing. With both
   * tv_maker and tv_size absent, the block breaks at tv_maker and never checks tv_size or the ids
   * after it.
   */
  public static DetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_certOwner;
      TextView certOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (certOwnerText == null) {
        break missingId;
      }

      id = R.id.tv_certSn;
      TextView certSnText = ViewBindings.findChildViewById(rootView, id);
      if (certSnText == null) {
        break missingId;
      }

      id = R.id.tv_during;
      TextView duringText = ViewBindings.findChildViewById(rootView, id);
      if (duringText == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView fileTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeText == null) {
        break missingId;
      }

      id = R.id.tv_maker;
      TextView makerText = ViewBindings.findChildViewById(rootView, id);
      if (makerText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The cast here throws ClassCastException if
      // the root is not a LinearLayout.
      return new DetailBinding((LinearLayout) rootView, certOwnerText, certSnText, duringText,
          fileTypeText, makerText, nameText, sizeText, timeText, typeText, versionText);
    }
    // id holds the last value assigned before the break, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and no attachment, so the root's layout params are not resolved against a
   * container.
   */
  public static DetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attachment is done separately so that inflate's return
    // value stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.seal_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
