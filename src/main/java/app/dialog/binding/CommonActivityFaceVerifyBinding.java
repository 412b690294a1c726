/*
 * Binds the common_activity_face_verify layout: a LinearLayout root with a ZTBTitleBar and four
 * TextViews for agreement, name, next and tips. Inflation goes through inflate, which creates the
 * view tree and passes it to bind. bind resolves all five children by ID and only then constructs
 * the binding, so a returned binding never holds a null view.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.ZTBTitleBar;

public final class CommonActivityFaceVerifyBinding {
    private final LinearLayout rootView;
    public final ZTBTitleBar titleBar;
    public final TextView tvAgreement;
    public final TextView tvName;
    public final TextView tvNext;
    public final TextView tvTips;

    private CommonActivityFaceVerifyBinding(LinearLayout rootView, ZTBTitleBar titleBar, TextView tvAgreement,
            TextView tvName, TextView tvNext, TextView tvTips) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAgreement = tvAgreement;
        this.tvName = tvName;
        this.tvNext = tvNext;
        this.tvTips = tvTips;
    }

    /**
     * Each lookup runs only if the one before succeeded, in the order titleBar, tv_agreement,
     * tvName, tvNext, tvTips. If, say, tvName is absent, id still holds R.id.tvName when the
     * nesting falls through, and the exception names it.
     */
    public static CommonActivityFaceVerifyBinding bind(View view) {
        int id = R.id.titleBar;
        ZTBTitleBar titleBar = (ZTBTitleBar) ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = R.id.tv_agreement;
            TextView tvAgreement = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAgreement != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    id = R.id.tvNext;
                    TextView tvNext = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvNext != null) {
                        id = R.id.tvTips;
                        TextView tvTips = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTips != null) {
                            // The cast requires the bound view to be the LinearLayout root itself;
                            // passing any other view type fails here with a ClassCastException
                            // after the children were found.
                            return new CommonActivityFaceVerifyBinding((LinearLayout) view, titleBar, tvAgreement,
                                    tvName, tvNext, tvTips);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CommonActivityFaceVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityFaceVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_activity_face_verify, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
