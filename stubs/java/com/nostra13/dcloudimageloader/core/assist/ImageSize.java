// Stand-in for the Universal-Image-Loader copy inside the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package com.nostra13.dcloudimageloader.core.assist;

/** Width and height of an image or of its target, in pixels. */
public class ImageSize {

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
