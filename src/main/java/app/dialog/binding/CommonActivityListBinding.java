/*
 * Binds common_activity_list, whose root is a ScrollView rather than a LinearLayout, so getRoot
 * returns a ScrollView. Inside it bind expects a LinearLayout header, a ZTBLoadingRecyclerView and
 * a TextView for an expired time. The inflate overloads build the tree and delegate to bind.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;

public final class CommonActivityListBinding {
    private final ScrollView rootView;
    public final LinearLayout llHeader;
    public final ZTBLoadingRecyclerView recyclerView;
    public final TextView tvExpiredTime;

    private CommonActivityListBinding(ScrollView rootView, LinearLayout llHeader, ZTBLoadingRecyclerView recyclerView,
            TextView tvExpiredTime) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.recyclerView = recyclerView;
        this.tvExpiredTime = tvExpiredTime;
    }

    /**
     * Resolves llHeader, recyclerView and tvExpiredTime in that order. The first null stops the
     * chain, and the ID of that lookup is turned into its resource name for the
     * NullPointerException message.
     */
    public static CommonActivityListBinding bind(View view) {
        int id = R.id.llHeader;
        LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llHeader != null) {
            id = R.id.recyclerView;
            ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tvExpiredTime;
                TextView tvExpiredTime = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvExpiredTime != null) {
                    return new CommonActivityListBinding((ScrollView) view, llHeader, recyclerView, tvExpiredTime);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent, so the root's layout params from the XML are not applied and the view
     * is not attached; callers that need either use the three-argument overload.
     */
    public static CommonActivityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
