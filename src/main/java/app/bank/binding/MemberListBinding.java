/*
 * Binds the org_activity_member_list layout to four typed public fields. inflate creates the tree
 * from that layout and delegates to bind. bind checks each required id in turn and builds the
 * binding only when all four are present; otherwise it throws with the first missing id's resource
 * name.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.ZTBSmartRefreshLayout;
import com.calreren.ztb.org.R;
import androidx.viewbinding.ViewBindings;

public final class MemberListBinding {
    private final LinearLayout rootView;

    public final LinearLayout btnInvite;

    public final EditText etName;

    public final ZTBLoadingRecyclerView recyclerView;

    public final ZTBSmartRefreshLayout refreshLayout;

    private MemberListBinding(LinearLayout rootView, LinearLayout btnInvite,
            EditText etName, ZTBLoadingRecyclerView recyclerView,
            ZTBSmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.btnInvite = btnInvite;
        this.etName = etName;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The result is unattached, and its root carries no layout params derived from a parent; the
     * caller must place getRoot() itself.
     */
    public static MemberListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root even when a
        // parent is given, which bind relies on.
        View root = inflater.inflate(R.layout.org_activity_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberListBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order is btn_invite, et_name, recyclerView, refreshLayout. If et_name and
        // refreshLayout are both absent, only et_name is reported, because the break happens at
        // the first miss.
        missingId: {
            id = R.id.btn_invite;
            LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ZTBLoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            ZTBSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new MemberListBinding((LinearLayout) rootView, btnInvite, etName, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
