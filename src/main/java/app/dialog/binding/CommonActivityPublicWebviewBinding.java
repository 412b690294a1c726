/*
 * Binds common_activity_public_webview: a LinearLayout root with a ZTBTitleBar, a WebView, a
 * ProgressBar, a submit TextView and an agreement row made of a LinearLayout and an ImageView.
 * inflate produces the tree and calls bind, which finds the six children and returns a binding
 * exposing them as final public fields. The binding only locates views and sets nothing on the
 * WebView or the other children.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.ZTBTitleBar;

public final class CommonActivityPublicWebviewBinding {
    private final LinearLayout rootView;
    public final ImageView ivAgreement;
    public final LinearLayout llAgreement;
    public final ProgressBar progressBar;
    public final ZTBTitleBar titleBar;
    public final TextView tvSubmit;
    public final WebView webView;

    private CommonActivityPublicWebviewBinding(LinearLayout rootView, ImageView ivAgreement, LinearLayout llAgreement,
            ProgressBar progressBar, ZTBTitleBar titleBar, TextView tvSubmit, WebView webView) {
        this.rootView = rootView;
        this.ivAgreement = ivAgreement;
        this.llAgreement = llAgreement;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.tvSubmit = tvSubmit;
        this.webView = webView;
    }

    /**
     * Searches in alphabetical field order: ivAgreement, llAgreement, progressBar, titleBar,
     * tvSubmit, webView. A failure at any step leaves id at the ID just searched, so the
     * NullPointerException names that view, and later views are not searched.
     */
    public static CommonActivityPublicWebviewBinding bind(View view) {
        int id = R.id.ivAgreement;
        ImageView ivAgreement = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAgreement != null) {
            id = R.id.llAgreement;
            LinearLayout llAgreement = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llAgreement != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.titleBar;
                    ZTBTitleBar titleBar = (ZTBTitleBar) ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        id = R.id.tvSubmit;
                        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvSubmit != null) {
                            id = R.id.webView;
                            // Cast to the platform WebView. A WebView subclass declared in the
                            // layout also passes the cast, while any other view type throws
                            // ClassCastException.
                            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                return new CommonActivityPublicWebviewBinding((LinearLayout) view, ivAgreement,
                                        llAgreement, progressBar, titleBar, tvSubmit, webView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CommonActivityPublicWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is called on it
     * after inflation.
     */
    public static CommonActivityPublicWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.common_activity_public_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
