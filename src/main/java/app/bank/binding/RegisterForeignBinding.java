/*
 * Binds the seven required child views of the org_activity_register_foreign layout to public final
 * fields: four ZTBClearEditText inputs, a LinearLayout and two TextViews. The inflate overloads
 * build the tree and pass its root to bind. bind looks each id up under the root in order and
 * either constructs the binding or throws, naming the first missing id. All seven ids are also
 * among those RegisterBinding looks up, but here they are resolved in whichever tree is passed to
 * bind.
 */
package app.bank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calreren.ztb.org.R;
import com.calreren.ztb.widget.ZTBClearEditText;
import androidx.viewbinding.ViewBindings;

public final class RegisterForeignBinding {
    /**
     * The root must be a LinearLayout; bind casts it, so any other root type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final ZTBClearEditText etIdNumber;

    public final ZTBClearEditText etName;

    public final ZTBClearEditText etOrgCode;

    public final ZTBClearEditText etOrgName;

    public final LinearLayout llOrgArea;

    public final TextView tvOrgArea;

    public final TextView tvSubmit;

    /**
     * Reached only from bind once every lookup is non-null, so callers can use each field without
     * null checks.
     */
    private RegisterForeignBinding(LinearLayout rootView,
            ZTBClearEditText etIdNumber, ZTBClearEditText etName,
            ZTBClearEditText etOrgCode, ZTBClearEditText etOrgName,
            LinearLayout llOrgArea, TextView tvOrgArea,
            TextView tvSubmit) {
        this.rootView = rootView;
        this.etIdNumber = etIdNumber;
        this.etName = etName;
        this.etOrgCode = etOrgCode;
        this.etOrgName = etOrgName;
        this.llOrgArea = llOrgArea;
        this.tvOrgArea = tvOrgArea;
        this.tvSubmit = tvSubmit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached binding; nothing is added to any view hierarchy.
     */
    public static RegisterForeignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterForeignBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_activity_register_foreign, parent, false);
        // Done after inflation rather than by the inflater, so bind always gets the layout root;
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterForeignBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If the first five ids are found but tvOrgArea is missing, id is R.id.tvOrgArea at the
        // break and tvSubmit is never looked up. Only one missing id is ever reported per call.
        missingId: {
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

            id = R.id.tvOrgArea;
            TextView tvOrgArea = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgArea == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new RegisterForeignBinding((LinearLayout) rootView, etIdNumber, etName,
                    etOrgCode, etOrgName, llOrgArea, tvOrgArea, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the absent view; its message ends with the resource name
        // resolved on the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
