/*
 * Holds the settings for loading and decoding one image: the source URI, memory cache key, target
 * size, scale types, downloader with its extra object, and decode options. The constructor takes
 * most values as given. It pulls the scale type, downloader extra, EXIF flag and decode options
 * from the display options. It copies the decode options field by field into its own instance,
 * copying the newer fields only when the running API level has them. Every field is final and is
 * exposed only through getters.
 */
package imageloader;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.dcloudimageloader.core.assist.ImageScaleType;
import com.nostra13.dcloudimageloader.core.assist.ViewScaleType;
import com.nostra13.dcloudimageloader.core.download.ImageDownloader;

import com.nostra13.dcloudimageloader.core.DisplayImageOptions;

import com.nostra13.dcloudimageloader.core.assist.ImageSize;

/**
 * 图片解码配置
 *
 */
public class ImageLoadInfo {

	private final String uri;
	private final String memoryCacheKey;
	private final ImageSize imageSize; 
	private final ImageScaleType scaleType;
	private final ViewScaleType viewScaleType;
	private final ImageDownloader downloader;
	private final Object extraForDownloader;
	private final boolean considerExifParams;
	private final BitmapFactory.Options decodingOptions;
	
	public ImageLoadInfo(String uri, 
			String memoryCacheKey, 
			ImageSize imageSize, 
			ViewScaleType viewScaleType,
			ImageDownloader downloader, DisplayImageOptions displayOptions) {
		this.uri = uri;
		this.memoryCacheKey = memoryCacheKey;
		this.imageSize = imageSize;
		// displayOptions must be non-null, because the scale type, downloader extra, EXIF flag and
		// decode options all come from it rather than from separate parameters.
		scaleType = displayOptions.getImageScaleType();
		this.viewScaleType = viewScaleType;
		this.downloader = downloader;
		extraForDownloader = displayOptions.getExtraForDownloader();
		considerExifParams = displayOptions.isConsiderExifParams();
		// A separate Options instance, so setting its fields does not change the one from
		// displayOptions.getDecodingOptions(). inTempStorage and inBitmap still point to the same objects as the
		// source.
		decodingOptions = new BitmapFactory.Options();
		copyOptions(displayOptions.getDecodingOptions(), decodingOptions);
	}
	
	/**
     * 拷贝BitmapFactory.Options(这是为兼容安卓低版本BitmapFactory部分属性没有)
     */
    private void copyOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
        destOptions.inDensity = srcOptions.inDensity;
        destOptions.inDither = srcOptions.inDither;
        destOptions.inInputShareable = srcOptions.inInputShareable;
        destOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        destOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        destOptions.inPurgeable = srcOptions.inPurgeable;
        destOptions.inSampleSize = srcOptions.inSampleSize;
        destOptions.inScaled = srcOptions.inScaled;
        destOptions.inScreenDensity = srcOptions.inScreenDensity;
        destOptions.inTargetDensity = srcOptions.inTargetDensity;
        destOptions.inTempStorage = srcOptions.inTempStorage;
        // GINGERBREAD_MR1 is API level 10, the level named on copyQualityOptions, so the field
        // read there is touched only when the runtime reports that level or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            copyQualityOptions(srcOptions, destOptions);
        }
        // HONEYCOMB is API level 11, the level named on copyBitmapOptions; on lower levels
        // inBitmap and inMutable keep the defaults of a freshly created Options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            copyBitmapOptions(srcOptions, destOptions);
        }
    }

    @TargetApi(10)
	private void copyQualityOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
		destOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
	}

    @TargetApi(11)
	private void copyBitmapOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
		destOptions.inBitmap = srcOptions.inBitmap;
		destOptions.inMutable = srcOptions.inMutable;
	}
	
	/**
	 * Returns the instance owned by this object, not a copy, so any change a caller makes to it is
	 * seen by every later reader of this ImageLoadInfo.
	 */
	public BitmapFactory.Options getDecodingOptions() {
		return decodingOptions;
	}

	public ImageDownloader getDownloader() {
		return downloader;
	}

	public Object getExtraForDownloader() {
		return extraForDownloader;
	}

	public String getUri() {
		return uri;
	}

	public ImageScaleType getScaleType() {
		return scaleType;
	}

	public String getMemoryCacheKey() {
		return memoryCacheKey;
	}
	
	public ImageSize getImageSize() {
		return imageSize;
	}
	
	public ViewScaleType getViewScaleType() {
		return viewScaleType;
	}

	public boolean isConsiderExifParams() {
		return considerExifParams;
	}
}
