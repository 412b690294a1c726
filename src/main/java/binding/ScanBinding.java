/*
 * Wraps the scan_activity_camera layout, whose root is a FrameLayout, in an object with one typed
 * field per required child view. The inflate overloads create the tree and pass its root to bind.
 * bind checks four views in order and builds the binding only when all were found; otherwise it
 * throws, naming the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.uuzuche.lib_zxing.view.ViewfinderView;

import com.calreren.ztb.scan.R;

/**
 * Binding for scan_activity_camera: a FrameLayout root with 4 child views, all required.
 */
public final class ScanBinding {
  private final FrameLayout rootView;

  public final TextView album;

  public final TextView hotProblem;

  public final ImageView close;

  public final ViewfinderView scanView;

  private ScanBinding(FrameLayout rootView, TextView album, TextView hotProblem, ImageView close,
      ViewfinderView scanView) {
    this.rootView = rootView;
    this.album = album;
    this.hotProblem = hotProblem;
    this.close = close;
    this.scanView = scanView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Field names differ from the layout IDs: album is btn_album, hotProblem is btn_help, close
      // is btn_close and scanView is viewfinder_view, so search the layout by ID, not by field
      // name.
      id = R.id.btn_album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView hotProblem = ViewBindings.findChildViewById(rootView, id);
      if (hotProblem == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // The found view is cast to ViewfinderView on assignment, so a view of another class under
      // this ID throws ClassCastException instead of being reported missing.
      ViewfinderView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ScanBinding((FrameLayout) rootView, album, hotProblem, close, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
