/*
 * Binds the five required child views of the org_activity_receive_invite layout, whose root must
 * be a RelativeLayout. inflate builds the tree and hands its root to bind. bind looks up each id
 * in order and either returns a holder of final references or throws, naming the first missing id.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.calreren.ztb.org.R;
import androidx.viewbinding.ViewBindings;

public final class ReceiveInviteBinding {
    /**
     * bind casts the root to RelativeLayout, so using this binding on a tree with a different root
     * type throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextView btnCommit;

    public final TextView tvHint;

    public final TextView tvOrgDepart;

    /**
     * Typed as MediumBoldTextView rather than a plain TextView. A view of another class under
     * tv_org_name fails the assignment in bind with ClassCastException.
     */
    public final MediumBoldTextView tvOrgName;

    public final TextView tvUserName;

    private ReceiveInviteBinding(RelativeLayout rootView, TextView btnCommit,
            TextView tvHint, TextView tvOrgDepart,
            MediumBoldTextView tvOrgName, TextView tvUserName) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.tvHint = tvHint;
        this.tvOrgDepart = tvOrgDepart;
        this.tvOrgName = tvOrgName;
        this.tvUserName = tvUserName;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ReceiveInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReceiveInviteBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_receive_invite, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReceiveInviteBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run btn_commit, tv_hint, tv_org_depart, tv_org_name, tv_user_name. A missing
        // tv_org_depart, for example, stops the walk with id set to R.id.tv_org_depart, and the
        // last two are never looked up.
        missingId: {
            id = R.id.btn_commit;
            TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_org_depart;
            TextView tvOrgDepart = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgDepart == null) {
                break missingId;
            }

            id = R.id.tv_org_name;
            MediumBoldTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ReceiveInviteBinding((RelativeLayout) rootView, btnCommit, tvHint,
                    tvOrgDepart, tvOrgName, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
