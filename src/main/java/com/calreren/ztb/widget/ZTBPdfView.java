/*
 * Shows a PDF as a vertical list with one item per page. loadPdf opens a file descriptor and a
 * PdfRenderer. The adapter's item count is the renderer's page count, and each page is rendered to
 * a bitmap on the main thread when it is bound. Detaching from the window closes the renderer and
 * descriptor. Re-attaching reopens them from the remembered file, so a loaded view survives being
 * removed and re-added.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

/**
 * PDF 预览：把文件逐页渲染成图片，竖向滚动。Pages are rendered with the platform PdfRenderer when they
 * scroll into view, at the view's width, so only the visible pages hold bitmaps.
 */
public class ZTBPdfView extends RecyclerView {
    private static final String TAG = "ZTBPdfView";

    /**
     * Set only after a successful open; it is what onAttachedToWindow reopens.
     */
    private File pdfFile;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer renderer;
    private final PageAdapter adapter = new PageAdapter();
    /**
     * 8dp converted to pixels, used as the bottom margin under every page.
     */
    private final int pageGap;

    public ZTBPdfView(@NonNull Context context) {
        this(context, null);
    }

    public ZTBPdfView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBPdfView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
    }

    /**
     * Shows the pages of a PDF file, replacing any file shown before.
     *
     * @return false when the file cannot be opened as a PDF; the view is then left empty
     */
    public boolean loadPdf(File file) {
        // The previous file is released first, and pdfFile is cleared so that a failed open leaves
        // nothing to reopen on attach.
        closeRenderer();
        pdfFile = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            pdfFile = file;
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.e(TAG, "cannot open " + file, e);
            closeRenderer();
        }
        // Notified in both outcomes: on failure getItemCount is 0, so the old pages disappear.
        adapter.notifyDataSetChanged();
        scrollToPosition(0);
        return renderer != null;
    }

    public int getPageCount() {
        // 0 while nothing is open, which also empties the adapter.
        return renderer == null ? 0 : renderer.getPageCount();
    }

    /**
     * The renderer is closed before its descriptor. Each field is nulled afterwards, so repeated
     * calls do nothing.
     */
    private void closeRenderer() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
            }
            fileDescriptor = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only after a detach has closed a loaded file. The first attach after loadPdf finds
        // the renderer already open and skips this.
        if (pdfFile != null && renderer == null) {
            try {
                fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(fileDescriptor);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.e(TAG, "cannot open " + pdfFile, e);
                closeRenderer();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the file while off screen. The notify makes the adapter report 0 items until
        // reattached.
        closeRenderer();
        adapter.notifyDataSetChanged();
    }

    /**
     * Renders one page to a bitmap as wide as the view, keeping the page's proportions. PdfRenderer
     * allows one open page at a time, so each page is closed before returning.
     */
    private Bitmap renderPage(int index) {
        // Before the first layout getWidth() is 0, so the screen width is used instead.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            // The height is scaled from the page's aspect ratio. For example, a width of 1080 and
            // a page of 595 by 842 give round(1080*842/595) = 1528. Math.max keeps the height at 1
            // or more.
            int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Pages render with a transparent background.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            // In finally, so the page is closed even when rendering throws, leaving the renderer
            // free for the next openPage.
            page.close();
        }
    }

    private class PageAdapter extends Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = pageGap;
            imageView.setLayoutParams(params);
            // With adjustViewBounds, the WRAP_CONTENT height follows the bitmap's aspect ratio at
            // full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new PageHolder(imageView);
        }

        /**
         * Each bind renders a fresh bitmap, so scrolling back to a page renders it again. Without
         * a renderer the item shows no image.
         */
        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(renderer == null ? null : renderPage(position));
        }

        /**
         * Drops the recycled item's bitmap so pages scrolled away do not keep theirs.
         */
        @Override
        public void onViewRecycled(@NonNull PageHolder holder) {
            ((ImageView) holder.itemView).setImageBitmap(null);
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }

    private static class PageHolder extends ViewHolder {
        PageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
