/*
 * Supplies ViewPager pages for a list of LocalMedia. Each page is a full-size ImageView, built on
 * demand in instantiateItem and loaded through ImageLoader with a placeholder. The ImageView
 * itself is the page key, which is why isViewFromObject compares by identity and destroyItem
 * removes that same view. A long press goes to the single OnMoreClickListener, which is read at
 * press time, so it may be set after pages already exist.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calreren.ztb.common.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.util.ImageLoader;

/**
 * Pages of the image preview: one full-screen picture per LocalMedia (its available path, a local
 * file or a URL). A long press on a picture asks for the "more" actions (save).
 */
public class ImagePagerAdapter extends PagerAdapter {

    /** The "more" actions were asked for on the page shown. */
    public interface OnMoreClickListener {
        void onMoreClick();
    }

    private final Activity activity;
    private final List<LocalMedia> images;
    private OnMoreClickListener onMoreClickListener;

    public ImagePagerAdapter(Activity activity, List<LocalMedia> images) {
        this.activity = activity;
        this.images = images;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so no page is requested from instantiateItem.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Loads whichever path LocalMedia reports as available for that item. The placeholder
        // shows until the load completes.
        ImageLoader.getInstance().loadImage(activity, images.get(position).getAvailablePath(), imageView,
                R.mipmap.icon_placeholder);
        imageView.setOnLongClickListener(v -> {
            // Returning false when no listener is set leaves the long press unconsumed.
            if (onMoreClickListener == null) {
                return false;
            }
            onMoreClickListener.onMoreClick();
            return true;
        });
        // The page must be added to the container before it is returned as its key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
