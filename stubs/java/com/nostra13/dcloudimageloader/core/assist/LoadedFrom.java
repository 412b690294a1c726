// Stand-in for the Universal-Image-Loader copy inside the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package com.nostra13.dcloudimageloader.core.assist;

/** Where a displayed image came from. */
public enum LoadedFrom {
    NETWORK, DISC_CACHE, MEMORY_CACHE
}
