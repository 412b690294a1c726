/*
 * Lays children out in rows of equal cells. onMeasure first measures every visible child at its
 * natural size to find the widest, then derives the column count and cell width and measures again
 * against the cell. onLayout places the children using the columns and cellWidth that measuring
 * stored, so it relies on a measure having run first. Both passes skip GONE children in the same
 * way, so the column index of each child agrees between them.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 等宽网格：子控件按行排列，放不下就换行。The column count is how many of the widest child fit in a
 * row; every cell is then equally wide. With widget_isFull the children are stretched to their
 * cell, otherwise they keep their own width at the cell's start. widget_horizontal_Space and
 * widget_vertical_Space set the gaps between cells and rows.
 */
public class ZTBFixGridLayout extends ViewGroup {
    private int horizontalSpace;
    private int verticalSpace;
    private boolean isFull;

    /**
     * Shared state written by onMeasure and read by onLayout; they are not recomputed during
     * layout.
     */
    private int columns = 1;
    private int cellWidth;

    public ZTBFixGridLayout(Context context) {
        this(context, null);
    }

    public ZTBFixGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBFixGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to the default style, then to gaps of 0 and isFull true.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_FixLinearLayout,
                defStyleAttr, R.style.widget_FixLinearLayoutDefault);
        horizontalSpace = a.getDimensionPixelSize(R.styleable.widget_FixLinearLayout_widget_horizontal_Space, 0);
        verticalSpace = a.getDimensionPixelSize(R.styleable.widget_FixLinearLayout_widget_vertical_Space, 0);
        isFull = a.getBoolean(R.styleable.widget_FixLinearLayout_widget_isFull, true);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // First pass: natural sizes, to find the widest child.
        int widest = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            visible++;
            child.measure(unspecified, unspecified);
            widest = Math.max(widest, child.getMeasuredWidth());
        }
        // Without a width to fill, the width comes from the children. For example, 3 visible
        // children with the widest at 100 and a gap of 10 give a content width of 3*100 + 2*10 =
        // 320. With no visible child there is 1 column and a content width of 0.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // No width to fill: everything in one row.
            columns = Math.max(1, visible);
            cellWidth = widest;
            contentWidth = columns * widest + (columns - 1) * horizontalSpace;
            width = contentWidth + getPaddingLeft() + getPaddingRight();
        } else {
            // n cells need n*widest + (n-1)*gap, so n = (content + gap) / (widest + gap). For
            // example, a content width of 340, widest 100 and gap 10 give 350/110 = 3 columns. The
            // Math.max guards keep step from being 0 and give at least 1 column when a child is
            // wider than the row.
            int step = Math.max(1, widest + horizontalSpace);
            columns = Math.max(1, (contentWidth + horizontalSpace) / step);
            // The example gives (340 - 20)/3 = 106 per cell. With a single forced column the cell
            // can be narrower than the widest child, and a negative content width, when padding
            // exceeds the width, is clamped to 0.
            cellWidth = Math.max(0, (contentWidth - (columns - 1) * horizontalSpace) / columns);
        }

        // Second pass: fit each child to its cell and add up the rows.
        int height = 0;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // EXACTLY stretches each child to the full cell. AT_MOST lets it keep its own width,
            // capped at the cell.
            int childWidthSpec = isFull
                    ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, unspecified);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            // A row closes after columns children, adding its tallest child plus one vertical gap.
            if (column == columns) {
                height += rowHeight + verticalSpace;
                rowHeight = 0;
                column = 0;
            }
        }
        // A partial last row adds its height with no gap. If the rows ended exactly full, the gap
        // added after the last row is taken back. For example, 4 children of height 50, 2 columns
        // and a gap of 10 give 60 + 60 - 10 = 110.
        if (column > 0) {
            height += rowHeight;
        } else if (height > 0) {
            height -= verticalSpace;
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // x depends only on the column index. Because the child keeps its measured width, a
            // child that is not stretched sits at the start of its cell.
            int left = getPaddingLeft() + column * (cellWidth + horizontalSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            if (column == columns) {
                // Each row is as tall as its tallest child; children are top-aligned within their
                // row.
                top += rowHeight + verticalSpace;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
