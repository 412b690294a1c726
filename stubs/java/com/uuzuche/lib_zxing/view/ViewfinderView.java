// Stand-in for lib_zxing (com.uuzuche, yipianfengye android-zxingLibrary; not served by any registry): only the members this app calls.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The scanner's frame over the preview: a mask outside a centred square, its corners and a scan
 * line that runs down the square while scanning.
 */
public final class ViewfinderView extends View {

    private static final long FRAME_DELAY_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int maskColor = 0x60000000;
    private int cornerColor = 0xFF1FB3E2;
    private int lineTop;
    private boolean scanning;
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour (a resource id) of the mask outside the frame. */
    public void setBgColor(int colorRes) {
        maskColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** Drops the last result drawn over the frame. */
    public void clearResult() {
        resultBitmap = null;
        invalidate();
    }

    /** Moves the scan line down the frame until a result is drawn. */
    public void startScanAnimation() {
        scanning = true;
        invalidate();
    }

    /** Redraws the frame. */
    public void drawViewfinder() {
        invalidate();
    }

    /** Shows the decoded image in the frame and stops the scan line. */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        scanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 3;
        frame.set(left, top, left + side, top + side);
        paint.setColor(resultBitmap != null ? 0xB0000000 : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        if (resultBitmap != null) {
            paint.setAlpha(0xA0);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        int corner = side / 10;
        int thick = Math.max(4, side / 60);
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        if (scanning) {
            if (lineTop < frame.top || lineTop > frame.bottom - thick) {
                lineTop = frame.top;
            }
            paint.setColor(Color.argb(0xC0, Color.red(cornerColor), Color.green(cornerColor), Color.blue(cornerColor)));
            canvas.drawRect(frame.left + thick, lineTop, frame.right - thick, lineTop + thick / 2 + 1, paint);
            lineTop += Math.max(2, side / 100);
            postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
