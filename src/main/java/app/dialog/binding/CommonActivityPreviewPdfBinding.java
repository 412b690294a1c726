/*
 * Binds common_activity_preview_pdf: a LinearLayout root containing a bottom LinearLayout, a
 * ZTBPdfView under ID pdf_view, and apply and send TextViews. inflate creates the view tree and
 * passes it to bind, which resolves the four children and returns a binding whose public fields
 * give callers direct access to them.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.ZTBPdfView;

public final class CommonActivityPreviewPdfBinding {
    private final LinearLayout rootView;
    public final LinearLayout llBottom;
    public final ZTBPdfView pdfView;
    public final TextView tvApply;
    public final TextView tvSend;

    private CommonActivityPreviewPdfBinding(LinearLayout rootView, LinearLayout llBottom, ZTBPdfView pdfView,
            TextView tvApply, TextView tvSend) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.pdfView = pdfView;
        this.tvApply = tvApply;
        this.tvSend = tvSend;
    }

    /**
     * Lookup order is llBottom, pdf_view, tvApply, tvSend. The exception is a NullPointerException
     * carrying the resource name of the first ID that findChildViewById could not find, so only
     * one missing view is reported even when several are absent.
     */
    public static CommonActivityPreviewPdfBinding bind(View view) {
        int id = R.id.llBottom;
        LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llBottom != null) {
            id = R.id.pdf_view;
            ZTBPdfView pdfView = (ZTBPdfView) ViewBindings.findChildViewById(view, id);
            if (pdfView != null) {
                id = R.id.tvApply;
                TextView tvApply = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvApply != null) {
                    id = R.id.tvSend;
                    TextView tvSend = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSend != null) {
                        return new CommonActivityPreviewPdfBinding((LinearLayout) view, llBottom, pdfView, tvApply,
                                tvSend);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CommonActivityPreviewPdfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityPreviewPdfBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_activity_preview_pdf, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same view that was passed to bind, cast to LinearLayout; with inflate this is
     * the newly inflated root, which is attached to parent only if requested.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
