/*
 * Gives typed access to the views of the common_activity_base layout: a LinearLayout root holding
 * two FrameLayouts, one for the title bar and one for the content. Either inflate overload creates
 * the layout and hands the new view to bind, which finds both children by ID and builds the
 * binding; bind can also be called on a view inflated elsewhere.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;

public final class CommonActivityBaseBinding {
    private final LinearLayout rootView;
    public final FrameLayout flContent;
    public final FrameLayout flTitleBar;

    private CommonActivityBaseBinding(LinearLayout rootView, FrameLayout flContent, FrameLayout flTitleBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flTitleBar = flTitleBar;
    }

    /**
     * Looks up fl_content first, then fl_title_bar. id always holds the ID just searched, so if
     * either lookup returns null the thrown message names that missing view.
     */
    public static CommonActivityBaseBinding bind(View view) {
        int id = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flContent != null) {
            id = R.id.fl_title_bar;
            FrameLayout flTitleBar = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flTitleBar != null) {
                return new CommonActivityBaseBinding((LinearLayout) view, flContent, flTitleBar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CommonActivityBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_activity_base, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
