/*
 * Inflates or wraps common_activity_video_player, whose LinearLayout root must contain one
 * ZTBJzvdStd child with id videoPlayer. The single lookup in bind either succeeds and yields the
 * binding or throws with the missing id's resource name.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.R;
import com.calreren.ztb.common.widget.ZTBJzvdStd;

/**
 * Binding for common_activity_video_player: a LinearLayout root with 1 child views, all required.
 */
public final class VideoPlayerBinding {
  private final LinearLayout rootView;

  public final ZTBJzvdStd videoPlayer;

  private VideoPlayerBinding(LinearLayout rootView, ZTBJzvdStd videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from it.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With one view, the block has one exit: a null lookup breaks to the throw with id still set
    // to R.id.videoPlayer.
    missingId: {
      id = R.id.videoPlayer;
      ZTBJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VideoPlayerBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
