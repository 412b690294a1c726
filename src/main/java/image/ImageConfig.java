/*
 * Immutable request for ImageEngine.loadImage, made with the nested Builder: set url, view and
 * placeholder in any order, then build copies them into final fields.
 */
package image;

import android.widget.ImageView;

/**
 * What to load, into which view, with which placeholder.
 */
public class ImageConfig {

    private final String url;
    private final ImageView imageView;
    /**
     * A drawable resource id; 0, the Builder's default, means no placeholder, and
     * DefaultImageEngine.loadImage sets nothing in that case.
     */
    private final int placeholder;

    private ImageConfig(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public static class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Each build returns a new config; later Builder calls don't change configs already built.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
