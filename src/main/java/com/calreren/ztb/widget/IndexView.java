/*
 * Draws a vertical strip of 27 index letters and turns touches on it into letter selections. Each
 * letter gets an equal band of the view's height. A touch's y position picks a band, and the view
 * calls the optional delegate and fills the optional tip TextView only when the band changes. It
 * then stores the new index and redraws that letter in bold black. Lifting or cancelling the touch
 * clears the selection and hides the tip.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 功能描述：字母选择
 */

public class IndexView extends View {
    public final static String[] indexLetters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};//侧边栏数组

    /**
     * -1 means no letter is selected, so no index in onDraw matches it.
     */
    private int selectedIndex = -1;
    private SelectionDelegate delegate;
    private Paint paint = new Paint(Paint.DITHER_FLAG);
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#000000");
    private TextView tipView;
    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float spToPx(float px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(spToPx(12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int wid = getWidth();
        int ht = getHeight();
        // Integer division, so any remainder is left blank at the bottom, e.g. height 550 gives
        // bands of 20px and 10px unused.
        int single_height = ht / indexLetters.length;
        for (int i = 0; i < indexLetters.length; i++) {
            paint.setColor(normalColor);
            paint.setTypeface(Typeface.DEFAULT);
            if (i == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Centers the letter horizontally by subtracting half its measured width from the
            // middle of the view.
            float xPos = wid / 2 - paint.measureText(indexLetters[i]) / 2;
            // The baseline sits at the bottom of band i, e.g. with 20px bands letter 0 is drawn at
            // y=20 and letter 5 ("F") at y=120.
            float yPos = single_height * i + single_height;
            canvas.drawText(indexLetters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();        //当前的y坐标
        // Float ratio of the full height times 27, truncated, e.g. y=105 on height 540 gives 5.25,
        // so index 5 ("F"); a small drag above the top such as -0.5 truncates to 0.
        int selectIndex = (int) (y / getHeight() * indexLetters.length);
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Clearing to -1 both removes the highlight on redraw and lets the next touch fire
                // again even on the same letter.
                selectedIndex = -1;
                invalidate();
                if (tipView != null) {
                    tipView.setVisibility(INVISIBLE);
                }
                break;
            }
            default: {
                // Moving within one band does nothing, so the delegate hears each letter once per
                // change rather than once per move event.
                if (selectedIndex != selectIndex) {
                    // Drags past either end give indices outside 0..26 and are ignored, keeping
                    // the last valid selection.
                    if (selectIndex >= 0 && selectIndex < indexLetters.length) {
                        if (delegate != null) {
                            delegate.onIndexChanged(this, indexLetters[selectIndex]);
                        }
                        if (tipView != null) {
                            tipView.setText(indexLetters[selectIndex]);
                            tipView.setVisibility(VISIBLE);

                        }
                        selectedIndex = selectIndex;
                        invalidate();
                    }
                }
            }
        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    public void setDelegate(SelectionDelegate selectDelegate) {
        delegate = selectDelegate;
    }

    public interface SelectionDelegate {
        /** @param letter 选中的字母 */
        void onIndexChanged(IndexView indexBar, String letter);
    }

    public void setTipTv(TextView tv) {
        tipView = tv;
    }

}
