// Stand-in for the Universal-Image-Loader copy inside the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package com.nostra13.dcloudimageloader.core.download;

import java.io.IOException;
import java.io.InputStream;

/** Opens the stream of an image URI. */
public interface ImageDownloader {

    InputStream getStream(String imageUri, Object extra) throws IOException;
}
