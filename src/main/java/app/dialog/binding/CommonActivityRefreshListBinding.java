/*
 * Binds common_activity_refresh_list: a LinearLayout root holding a top divider, a tab
 * LinearLayout, a ZTBLoadingRecyclerView, a ZTBSmartRefreshLayout, four numbered RelativeLayouts,
 * four numbered ZTBMediumBoldTextViews and a register TextView. inflate builds the tree and passes
 * it to bind. bind resolves all thirteen children before creating the binding, so no field of a
 * returned binding is null. Numbered views are exposed through matching numbered fields, rlFilter1
 * through rlFilter4 and tvFilter1 through tvFilter4.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;

public final class CommonActivityRefreshListBinding {
    private final LinearLayout rootView;
    /**
     * Kept as a plain View, so bind stores whatever view type the layout uses under divider_top
     * without a cast.
     */
    public final View dividerTop;
    public final LinearLayout llTab;
    public final ZTBLoadingRecyclerView recyclerView;
    public final ZTBSmartRefreshLayout refreshLayout;
    public final RelativeLayout rlFilter1;
    public final RelativeLayout rlFilter2;
    public final RelativeLayout rlFilter3;
    public final RelativeLayout rlFilter4;
    public final ZTBMediumBoldTextView tvFilter1;
    public final ZTBMediumBoldTextView tvFilter2;
    public final ZTBMediumBoldTextView tvFilter3;
    public final ZTBMediumBoldTextView tvFilter4;
    public final TextView tvRegister;

    private CommonActivityRefreshListBinding(LinearLayout rootView, View dividerTop, LinearLayout llTab,
            ZTBLoadingRecyclerView recyclerView, ZTBSmartRefreshLayout refreshLayout,
            RelativeLayout rlFilter1, RelativeLayout rlFilter2, RelativeLayout rlFilter3, RelativeLayout rlFilter4,
            ZTBMediumBoldTextView tvFilter1, ZTBMediumBoldTextView tvFilter2, ZTBMediumBoldTextView tvFilter3,
            ZTBMediumBoldTextView tvFilter4, TextView tvRegister) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.llTab = llTab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlFilter1 = rlFilter1;
        this.rlFilter2 = rlFilter2;
        this.rlFilter3 = rlFilter3;
        this.rlFilter4 = rlFilter4;
        this.tvFilter1 = tvFilter1;
        this.tvFilter2 = tvFilter2;
        this.tvFilter3 = tvFilter3;
        this.tvFilter4 = tvFilter4;
        this.tvRegister = tvRegister;
    }

    /**
     * Thirteen nested lookups run in a fixed order: divider_top, llTab, recyclerView,
     * refreshLayout, rlFilter1 to rlFilter4, tvFilter1 to tvFilter4, tvRegister. id is rewritten
     * before each search, so after a null result it still holds the failing ID. For instance, if
     * rlFilter3 is absent, seven lookups are attempted, the seventh returns null, the message
     * carries the resource name of rlFilter3, and nothing after it is searched.
     */
    public static CommonActivityRefreshListBinding bind(View view) {
        int id = R.id.divider_top;
        // No cast is needed here since the field type is View. Every other lookup is cast to its
        // field's type and fails with ClassCastException if the layout declares a different type.
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop != null) {
            id = R.id.llTab;
            LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTab != null) {
                id = R.id.recyclerView;
                ZTBLoadingRecyclerView recyclerView = (ZTBLoadingRecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.refreshLayout;
                    // Like every lookup here, findChildViewById searches the descendants of the
                    // given view, so refreshLayout is found at any depth below the root, not only
                    // as a direct child.
                    ZTBSmartRefreshLayout refreshLayout = (ZTBSmartRefreshLayout) ViewBindings.findChildViewById(view,
                            id);
                    if (refreshLayout != null) {
                        id = R.id.rlFilter1;
                        RelativeLayout rlFilter1 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (rlFilter1 != null) {
                            id = R.id.rlFilter2;
                            RelativeLayout rlFilter2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (rlFilter2 != null) {
                                id = R.id.rlFilter3;
                                RelativeLayout rlFilter3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (rlFilter3 != null) {
                                    id = R.id.rlFilter4;
                                    RelativeLayout rlFilter4 = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            id);
                                    if (rlFilter4 != null) {
                                        // The label lookups start only after all four
                                        // RelativeLayouts were found, so a missing rlFilter view
                                        // is always reported before any missing tvFilter view.
                                        id = R.id.tvFilter1;
                                        ZTBMediumBoldTextView tvFilter1 = (ZTBMediumBoldTextView) ViewBindings
                                                .findChildViewById(view, id);
                                        if (tvFilter1 != null) {
                                            id = R.id.tvFilter2;
                                            ZTBMediumBoldTextView tvFilter2 = (ZTBMediumBoldTextView) ViewBindings
                                                    .findChildViewById(view, id);
                                            if (tvFilter2 != null) {
                                                id = R.id.tvFilter3;
                                                ZTBMediumBoldTextView tvFilter3 = (ZTBMediumBoldTextView) ViewBindings
                                                        .findChildViewById(view, id);
                                                if (tvFilter3 != null) {
                                                    id = R.id.tvFilter4;
                                                    ZTBMediumBoldTextView tvFilter4 = (ZTBMediumBoldTextView) ViewBindings
                                                            .findChildViewById(view, id);
                                                    if (tvFilter4 != null) {
                                                        id = R.id.tvRegister;
                                                        TextView tvRegister = (TextView) ViewBindings
                                                                .findChildViewById(view, id);
                                                        if (tvRegister != null) {
                                                            // Constructor arguments follow the same order as the
                                                            // fields, so adding a view means extending the
                                                            // lookup chain, the field list and this argument
                                                            // list together.
                                                            return new CommonActivityRefreshListBinding(
                                                                    (LinearLayout) view, dividerTop, llTab,
                                                                    recyclerView, refreshLayout, rlFilter1, rlFilter2,
                                                                    rlFilter3, rlFilter4, tvFilter1, tvFilter2,
                                                                    tvFilter3, tvFilter4, tvRegister);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null parent means the root's XML layout params are not applied and nothing is attached;
     * the caller receives a detached view through getRoot.
     */
    public static CommonActivityRefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, which bind
        // casts to LinearLayout. When attachToParent is true, the root is added to parent as its
        // last child through addView.
        View view = inflater.inflate(R.layout.common_activity_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
