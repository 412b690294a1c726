/*
 * Exposes the twelve required child views of the org_activity_member_info layout as typed, final
 * public fields, so callers avoid repeated id lookups. Both inflate overloads build the tree from
 * that layout, optionally attach it to a parent, and pass the root to bind. bind finds each view
 * in a fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not find. Once built, an instance holds no state beyond these references.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBMediumBoldTextView;
import com.calreren.ztb.widget.ZTBRoundImageView;
import androidx.viewbinding.ViewBindings;

public final class MemberInfoBinding {
    /**
     * Root of the layout; bind casts it to LinearLayout, so any other root type fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView btnDelete;

    public final TextView btnGroupManager;

    public final RelativeLayout btnOperation;

    public final TextView btnOrgManager;

    public final ZTBRoundImageView ivAvatar;

    public final TextView tagDepartManager;

    public final TextView tagLegal;

    public final TextView tagManager;

    public final TextView tvGroup;

    public final TextView tvGroupManager;

    public final TextView tvPhone;

    public final ZTBMediumBoldTextView tvUserName;

    /**
     * Private and called only from bind after every lookup has succeeded, so no public field is
     * ever null.
     */
    private MemberInfoBinding(LinearLayout rootView, TextView btnDelete,
            TextView btnGroupManager, RelativeLayout btnOperation,
            TextView btnOrgManager, ZTBRoundImageView ivAvatar,
            TextView tagDepartManager, TextView tagLegal,
            TextView tagManager, TextView tvGroup,
            TextView tvGroupManager, TextView tvPhone,
            ZTBMediumBoldTextView tvUserName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnGroupManager = btnGroupManager;
        this.btnOperation = btnOperation;
        this.btnOrgManager = btnOrgManager;
        this.ivAvatar = ivAvatar;
        this.tagDepartManager = tagDepartManager;
        this.tagLegal = tagLegal;
        this.tagManager = tagManager;
        this.tvGroup = tvGroup;
        this.tvGroupManager = tvGroupManager;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and stays detached until the
     * caller adds getRoot() to a hierarchy.
     */
    public static MemberInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's own root rather than parent.
        // Attaching is done on the next lines instead, so bind always receives that root.
        View root = inflater.inflate(R.layout.org_activity_member_info, parent, false);
        // attachToParent true with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberInfoBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Because id is set before each lookup, a break leaves it on the missing view. For
        // example, if btn_delete and btn_group_manager are found but btn_operation is not, id is
        // R.id.btn_operation and the nine later lookups never run.
        missingId: {
            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_group_manager;
            TextView btnGroupManager = ViewBindings.findChildViewById(rootView, id);
            if (btnGroupManager == null) {
                break missingId;
            }

            id = R.id.btn_operation;
            RelativeLayout btnOperation = ViewBindings.findChildViewById(rootView, id);
            if (btnOperation == null) {
                break missingId;
            }

            id = R.id.btn_org_manager;
            TextView btnOrgManager = ViewBindings.findChildViewById(rootView, id);
            if (btnOrgManager == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ZTBRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tag_depart_manager;
            TextView tagDepartManager = ViewBindings.findChildViewById(rootView, id);
            if (tagDepartManager == null) {
                break missingId;
            }

            id = R.id.tag_legal;
            TextView tagLegal = ViewBindings.findChildViewById(rootView, id);
            if (tagLegal == null) {
                break missingId;
            }

            id = R.id.tag_manager;
            TextView tagManager = ViewBindings.findChildViewById(rootView, id);
            if (tagManager == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_group_manager;
            TextView tvGroupManager = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupManager == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            ZTBMediumBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new MemberInfoBinding((LinearLayout) rootView, btnDelete, btnGroupManager,
                    btnOperation, btnOrgManager, ivAvatar, tagDepartManager, tagLegal, tagManager,
                    tvGroup, tvGroupManager, tvPhone, tvUserName);
        }
        // getResourceName returns the "package:type/entry" form, e.g. "<package>:id/btn_operation"
        // in the case above. It throws Resources.NotFoundException itself if the id is not in
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
