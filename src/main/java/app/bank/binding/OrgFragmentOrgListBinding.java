/*
 * Inflates one list layout and binds five of its children: two texts, a RecyclerView, a
 * LinearLayout row and one more text. inflate hands the root to bind. bind resolves each id in
 * order and calls the private constructor only when all five exist; otherwise it throws
 * NullPointerException naming the first missing id. The fields are final and are set once.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.org.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of org_fragment_org_list (my organisations).
 */
public final class OrgFragmentOrgListBinding {
    /**
     * bind casts the root to LinearLayout, so binding a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView tvEmpty;

    public final RecyclerView recyclerView;

    public final LinearLayout llJoin;

    public final TextView tvJoin;

    public final TextView tvCreateOrg;

    private OrgFragmentOrgListBinding(LinearLayout rootView, TextView tvEmpty, RecyclerView recyclerView,
            LinearLayout llJoin, TextView tvJoin, TextView tvCreateOrg) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
        this.recyclerView = recyclerView;
        this.llJoin = llJoin;
        this.tvJoin = tvJoin;
        this.tvCreateOrg = tvCreateOrg;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrgFragmentOrgListBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root is not attached and gets no parent layout
        // params; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static OrgFragmentOrgListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is new (not in the first commit's org R), so its number comes from the app's R.
        View root = inflater.inflate(com.calreren.ztb.R.layout.org_fragment_org_list, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgFragmentOrgListBinding bind(View rootView) {
        int id;
        // The label and the String declared after the block share the name missingId, which Java
        // allows because labels have their own namespace.
        missingId: {
            // The ids come from the imported org module R, while the layout number comes from the
            // app R. Each lookup therefore succeeds only if these id values match the ids set on
            // views in the inflated layout.
            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.llJoin;
            LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
            if (llJoin == null) {
                break missingId;
            }

            id = R.id.tvJoin;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tvCreateOrg;
            TextView tvCreateOrg = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateOrg == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new OrgFragmentOrgListBinding((LinearLayout) rootView, tvEmpty, recyclerView, llJoin, tvJoin,
                    tvCreateOrg);
        }
        // id still holds the first id that returned null. getResourceName renders it as
        // package:type/entry, or throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
