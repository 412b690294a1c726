// Stand-in for the Universal-Image-Loader copy inside the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package com.nostra13.dcloudimageloader.core.imageaware;

import android.graphics.Bitmap;

/** A view (or other target) that can show a loaded image. */
public interface ImageAware {

    /**
     * @return true when the bitmap was set, false when the target is gone
     */
    boolean setImageBitmap(Bitmap bitmap);
}
