// Stand-in for the Universal-Image-Loader copy inside the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package com.nostra13.dcloudimageloader.core.assist;

/** How the target view shows an image. */
public enum ViewScaleType {
    FIT_INSIDE, CROP
}
