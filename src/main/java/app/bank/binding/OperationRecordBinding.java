/*
 * Gives typed access to the three required child views of the org_activity_operation_record
 * layout: a ZTBSmartRefreshLayout, a ZTBLoadingRecyclerView and a plain RecyclerView. The inflate
 * overloads create the tree and optionally attach it. bind then resolves each view by id and fails
 * fast on the first one that is absent.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.org.R;
import androidx.viewbinding.ViewBindings;

public final class OperationRecordBinding {
    private final LinearLayout rootView;

    public final ZTBSmartRefreshLayout refreshLayout;

    public final ZTBLoadingRecyclerView rvList;

    /**
     * Declared as the base RecyclerView, so any RecyclerView subclass carrying rv_type in the
     * layout binds here.
     */
    public final RecyclerView rvType;

    private OperationRecordBinding(LinearLayout rootView,
            ZTBSmartRefreshLayout refreshLayout, ZTBLoadingRecyclerView rvList,
            RecyclerView rvType) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.rvType = rvType;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OperationRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_operation_record, parent, false);
        // Attachment happens only after inflation, so the view passed to bind is always the layout
        // root, never parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OperationRecordBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With refreshLayout present but rv_list missing, id is R.id.rv_list at the break, rv_type
        // is never checked, and the thrown message names rv_list.
        missingId: {
            id = R.id.refreshLayout;
            ZTBSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            ZTBLoadingRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_type;
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            return new OperationRecordBinding((LinearLayout) rootView, refreshLayout, rvList,
                    rvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
