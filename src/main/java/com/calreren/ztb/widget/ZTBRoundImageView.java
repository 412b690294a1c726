/*
 * Clips the image to a rounded rectangle over the whole view before normal image drawing runs. The
 * radius is read once from the layout, and a negative value gives fully round short ends, or a
 * circle when the view is square.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片。widget_round gives the corner radius; without it the image is cut to a circle (half
 * the shorter side), which is what avatars use.
 */
public class ZTBRoundImageView extends AppCompatImageView {
    /**
     * Any negative radius means half the shorter side. This is also the attribute default, so a
     * layout without widget_round gets that shape.
     */
    private static final float RADIUS_CIRCLE = -1f;

    private float radius = RADIUS_CIRCLE;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public ZTBRoundImageView(Context context) {
        this(context, null);
    }

    public ZTBRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_RoundAngleImageView);
            // getDimension returns pixels, and a radius of 0 gives square corners.
            radius = a.getDimension(R.styleable.widget_RoundAngleImageView_widget_round, RADIUS_CIRCLE);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no size yet, nothing is drawn at all, not even the unclipped image.
        if (width == 0 || height == 0) {
            return;
        }
        // For example, 200 x 100 px with no radius set gives r = min(200, 100) / 2 = 50, so both
        // short ends are half circles.
        float r = radius < 0 ? Math.min(width, height) / 2f : radius;
        clipPath.reset();
        bounds.set(0, 0, width, height);
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
        // Saving and restoring keeps the clip from reaching anything drawn on this canvas after
        // the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
