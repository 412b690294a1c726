/*
 * Shows a bitmap by setting it directly on the ImageAware target, ignoring loadedFrom, and returns
 * the same bitmap.
 */
package display;

import android.graphics.Bitmap;

import com.nostra13.dcloudimageloader.core.imageaware.ImageAware;

import com.nostra13.dcloudimageloader.core.assist.LoadedFrom;

public final class ImageViewDisplayer implements ImageDisplayer {

	@Override
	public Bitmap display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
		return bitmap;
	}
}
