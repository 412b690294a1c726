/*
 * Binds common_activity_preview_pdf_dialog, a LinearLayout root with eleven named children: close
 * and empty ImageViews; llBottom, llEmpty and llOfd LinearLayouts; a RelativeLayout under llPdf; a
 * ZTBPdfView; and empty, message, send and share TextViews. inflate builds the tree and hands it
 * to bind, which resolves the children one by one and builds the binding only when all are
 * present. The binding holds references only and sets no visibility or content on any of these
 * views.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.ZTBPdfView;

public final class CommonActivityPreviewPdfDialogBinding {
    private final LinearLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivEmpty;
    public final LinearLayout llBottom;
    public final LinearLayout llEmpty;
    public final LinearLayout llOfd;
    public final RelativeLayout llPdf;
    public final ZTBPdfView pdfView;
    public final TextView tvEmpty;
    public final TextView tvMessage;
    public final TextView tvSend;
    public final TextView tvShare;

    private CommonActivityPreviewPdfDialogBinding(LinearLayout rootView, ImageView ivClose, ImageView ivEmpty,
            LinearLayout llBottom, LinearLayout llEmpty, LinearLayout llOfd,
            RelativeLayout llPdf, ZTBPdfView pdfView, TextView tvEmpty, TextView tvMessage, TextView tvSend,
            TextView tvShare) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivEmpty = ivEmpty;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.llOfd = llOfd;
        this.llPdf = llPdf;
        this.pdfView = pdfView;
        this.tvEmpty = tvEmpty;
        this.tvMessage = tvMessage;
        this.tvSend = tvSend;
        this.tvShare = tvShare;
    }

    /**
     * The eleven lookups nest in field order, from ivClose to tvShare, and each success reassigns
     * id before the next search, so when the chain breaks id identifies the failing view. Example:
     * if only tvMessage is missing, the first eight checks pass and id becomes R.id.tvMessage.
     * That lookup returns null, every enclosing if falls through, and the message reads "Missing
     * required view with ID: " followed by that resource's full name.
     */
    public static CommonActivityPreviewPdfDialogBinding bind(View view) {
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.ivEmpty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivEmpty != null) {
                id = R.id.llBottom;
                LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llBottom != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llEmpty != null) {
                        id = R.id.llOfd;
                        LinearLayout llOfd = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llOfd != null) {
                            id = R.id.llPdf;
                            // llPdf is cast to RelativeLayout, unlike the LinearLayout siblings
                            // above; a type mismatch in the layout surfaces here as
                            // ClassCastException, not as the missing-view exception.
                            RelativeLayout llPdf = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (llPdf != null) {
                                // The ID searched is pdf_view while the field is pdfView, so a
                                // change to the layout ID has to be mirrored here.
                                id = R.id.pdf_view;
                                ZTBPdfView pdfView = (ZTBPdfView) ViewBindings.findChildViewById(view, id);
                                if (pdfView != null) {
                                    id = R.id.tvEmpty;
                                    TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvEmpty != null) {
                                        id = R.id.tvMessage;
                                        TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvMessage != null) {
                                            id = R.id.tvSend;
                                            TextView tvSend = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSend != null) {
                                                id = R.id.tvShare;
                                                TextView tvShare = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvShare != null) {
                                                    return new CommonActivityPreviewPdfDialogBinding((LinearLayout) view,
                                                            ivClose, ivEmpty, llBottom, llEmpty, llOfd, llPdf, pdfView,
                                                            tvEmpty, tvMessage, tvSend, tvShare);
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

    public static CommonActivityPreviewPdfDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonActivityPreviewPdfDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false and the view is added afterwards, so inflate returns the
        // layout root that bind expects. Passing true would return parent instead, and bind would
        // search and cast the wrong view.
        View view = inflater.inflate(R.layout.common_activity_preview_pdf_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
