/*
 * Binds common_activity_preview_image: a RelativeLayout root with back and more ImageViews, a
 * RelativeLayout header, a TextView count and an ImageViewPager. Callers get a binding from
 * inflate, which creates the tree and calls bind, or from bind on an existing root. All six fields
 * are final and are filled once in the constructor.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.widget.ImagePreview.view.ImageViewPager;

public final class CommonActivityPreviewImageBinding {
    private final RelativeLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final RelativeLayout llHeader;
    public final TextView tvCount;
    public final ImageViewPager viewpager;

    private CommonActivityPreviewImageBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivMore,
            RelativeLayout llHeader, TextView tvCount, ImageViewPager viewpager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llHeader = llHeader;
        this.tvCount = tvCount;
        this.viewpager = viewpager;
    }

    /**
     * Checks ivBack, ivMore, llHeader, tvCount and viewpager in order, reassigning id before each
     * lookup. For example, a layout lacking only tvCount throws a message naming tvCount, since
     * the first three checks passed and id was last set to R.id.tvCount.
     */
    public static CommonActivityPreviewImageBinding bind(View view) {
        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.ivMore;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMore != null) {
                id = R.id.llHeader;
                // The child under llHeader is cast to RelativeLayout; if the layout declares
                // another type there, bind fails with ClassCastException rather than the
                // missing-view exception.
                RelativeLayout llHeader = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (llHeader != null) {
                    id = R.id.tvCount;
                    TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCount != null) {
                        id = R.id.viewpager;
                        ImageViewPager viewpager = (ImageViewPager) ViewBindings.findChildViewById(view, id);
                        if (viewpager != null) {
                            return new CommonActivityPreviewImageBinding((RelativeLayout) view, ivBack, ivMore,
                                    llHeader, tvCount, viewpager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CommonActivityPreviewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityPreviewImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_activity_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
