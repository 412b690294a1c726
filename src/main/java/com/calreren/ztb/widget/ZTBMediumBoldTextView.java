package com.calreren.ztb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗文字：比常规字重粗、比 bold 细。The glyphs are filled and stroked with a thin outline, which
 * works with any font, unlike a medium typeface that many devices lack.
 */
public class ZTBMediumBoldTextView extends AppCompatTextView {
    /** Outline width in px; 0 draws the text as a normal TextView does. */
    private float strokeWidth = 0.8f;

    public ZTBMediumBoldTextView(Context context) {
        this(context, null);
    }

    public ZTBMediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZTBMediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set on every draw: setTextAppearance and setTypeface may hand the view a fresh paint state.
        TextPaint paint = getPaint();
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
