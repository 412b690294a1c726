/*
 * Holds typed references to the twelve required child views of the org_activity_register layout.
 * These include four ZTBClearEditText inputs, three LinearLayout containers, a Switch and a bare
 * View. Either inflate overload builds the tree from that layout, optionally attaches it to a
 * parent, and passes its root to bind. bind resolves each id in a fixed order and returns a
 * complete binding only if every one is found; otherwise it throws with the first missing id's
 * resource name.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBClearEditText;
import androidx.viewbinding.ViewBindings;

public final class RegisterBinding {
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
     */
    public final View divider;

    public final ZTBClearEditText etIdNumber;

    public final ZTBClearEditText etName;

    public final ZTBClearEditText etOrgCode;

    public final ZTBClearEditText etOrgName;

    public final LinearLayout llOrgArea;

    public final LinearLayout llOrgType;

    public final LinearLayout llSelectArea;

    /**
     * This is the framework android.widget.Switch. A view of another class under switchLegal fails
     * the assignment in bind with ClassCastException.
     */
    public final Switch switchLegal;

    public final TextView tvOrgArea;

    public final TextView tvOrgType;

    public final TextView tvSubmit;

    /**
     * Only bind calls this, after all twelve lookups returned non-null, so none of the public
     * fields can be null.
     */
    private RegisterBinding(LinearLayout rootView, View divider,
            ZTBClearEditText etIdNumber, ZTBClearEditText etName,
            ZTBClearEditText etOrgCode, ZTBClearEditText etOrgName,
            LinearLayout llOrgArea, LinearLayout llOrgType,
            LinearLayout llSelectArea, Switch switchLegal,
            TextView tvOrgArea, TextView tvOrgType, TextView tvSubmit) {
        this.rootView = rootView;
        this.divider = divider;
        this.etIdNumber = etIdNumber;
        this.etName = etName;
        this.etOrgCode = etOrgCode;
        this.etOrgName = etOrgName;
        this.llOrgArea = llOrgArea;
        this.llOrgType = llOrgType;
        this.llSelectArea = llSelectArea;
        this.switchLegal = switchLegal;
        this.tvOrgArea = tvOrgArea;
        this.tvOrgType = tvOrgType;
        this.tvSubmit = tvSubmit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The returned root is detached and has no parent-derived layout params; the caller attaches
     * getRoot() itself.
     */
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater derive layout params from
        // parent, yet still return the layout root that bind expects.
        View root = inflater.inflate(R.layout.org_activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The ids here are camel-case and are checked in the order listed. For example, if divider
        // through llOrgType are found but llSelectArea is not, id is R.id.llSelectArea, and
        // switchLegal, tvOrgArea, tvOrgType and tvSubmit are never looked up.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etIdNumber;
            ZTBClearEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = R.id.etName;
            ZTBClearEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etOrgCode;
            ZTBClearEditText etOrgCode = ViewBindings.findChildViewById(rootView, id);
            if (etOrgCode == null) {
                break missingId;
            }

            id = R.id.etOrgName;
            ZTBClearEditText etOrgName = ViewBindings.findChildViewById(rootView, id);
            if (etOrgName == null) {
                break missingId;
            }

            id = R.id.llOrgArea;
            LinearLayout llOrgArea = ViewBindings.findChildViewById(rootView, id);
            if (llOrgArea == null) {
                break missingId;
            }

            id = R.id.llOrgType;
            LinearLayout llOrgType = ViewBindings.findChildViewById(rootView, id);
            if (llOrgType == null) {
                break missingId;
            }

            id = R.id.llSelectArea;
            LinearLayout llSelectArea = ViewBindings.findChildViewById(rootView, id);
            if (llSelectArea == null) {
                break missingId;
            }

            id = R.id.switchLegal;
            Switch switchLegal = ViewBindings.findChildViewById(rootView, id);
            if (switchLegal == null) {
                break missingId;
            }

            id = R.id.tvOrgArea;
            TextView tvOrgArea = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgArea == null) {
                break missingId;
            }

            id = R.id.tvOrgType;
            TextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgType == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new RegisterBinding((LinearLayout) rootView, divider, etIdNumber, etName,
                    etOrgCode, etOrgName, llOrgArea, llOrgType, llSelectArea, switchLegal,
                    tvOrgArea, tvOrgType, tvSubmit);
        }
        // Turns the numeric id into its full resource name. If the id is unknown to these
        // resources, this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
