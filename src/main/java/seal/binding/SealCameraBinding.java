/*
 * Binds the seal_activity_seal_camera layout: a RelativeLayout holding a Camera2View surface, the
 * cameraTake ImageView, a frame ImageView and a ZTBTitleBar. inflate builds the tree from the
 * layout resource, and bind resolves the four children in order. The binding is constructed only
 * when all four are found.
 */
package seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.mvp.view.widget.Camera2View;
import com.calreren.ztb.widget.ZTBTitleBar;

public final class SealCameraBinding {
  private final RelativeLayout rootView;

  /**
   * Found under camera_surface and typed as the module's Camera2View. The assignment from the
   * generic lookup casts it, so a different view type at that ID throws ClassCastException.
   */
  public final Camera2View cameraSurface;

  public final ImageView takeButton;

  public final ImageView frameView;

  public final ZTBTitleBar titleBar;

  private SealCameraBinding(RelativeLayout rootView, Camera2View cameraSurface,
      ImageView takeButton, ImageView frameView,
      ZTBTitleBar titleBar) {
    this.rootView = rootView;
    this.cameraSurface = cameraSurface;
    this.takeButton = takeButton;
    this.frameView = frameView;
    this.titleBar = titleBar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static SealCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the RelativeLayout root itself rather than
   * the parent. It then adds that root by hand only when attachToParent is true, in which case
   * parent must be non-null.
   */
  public static SealCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_seal_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SealCameraBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.camera_surface;
      Camera2View cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.cameraTake;
      ImageView takeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeButton == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZTBTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SealCameraBinding((RelativeLayout) rootView, cameraSurface, takeButton, frameView,
          titleBar);
    }
    // Only the failure path arrives here. If iv_frame is absent, id holds R.id.iv_frame and
    // title_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
