// Stand-in for BGABaseAdapter (cn.bingoogolapple:bga-baseadapter, not served by any registry): only the members this app calls.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical list, drawn with a drawable and inset by margins. With a
 * SuspensionCategoryDelegate, the first row of each category gets a category header instead of a
 * divider, and the header of the category at the top stays pinned while scrolling.
 */
public class BGADivider extends RecyclerView.ItemDecoration {

    private final int drawableResId;
    private Drawable drawable;
    private int startSkipCount = 1;
    private int marginLeftResId;
    private int marginRightResId;
    private SuspensionCategoryDelegate delegate;

    private BGADivider(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public static BGADivider newDrawableDivider(int drawableResId) {
        return new BGADivider(drawableResId);
    }

    /** How many leading rows get no divider above them. */
    public BGADivider setStartSkipCount(int count) {
        startSkipCount = Math.max(count, 0);
        return this;
    }

    public BGADivider setMarginLeftResource(int dimenResId) {
        marginLeftResId = dimenResId;
        return this;
    }

    public BGADivider setMarginRightResource(int dimenResId) {
        marginRightResId = dimenResId;
        return this;
    }

    public BGADivider setDelegate(SuspensionCategoryDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    private Drawable drawable(Context context) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, drawableResId);
        }
        return drawable;
    }

    private boolean isCategoryStart(int position) {
        return delegate != null && delegate.isCategoryFistItem(position);
    }

    private boolean hasDivider(int position) {
        return position >= startSkipCount && !isCategoryStart(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isCategoryStart(position)) {
            delegate.init(parent.getContext());
            outRect.top = delegate.getCategoryHeight();
        } else if (hasDivider(position)) {
            Drawable d = drawable(parent.getContext());
            outRect.top = d == null ? 0 : Math.max(d.getIntrinsicHeight(), 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Context context = parent.getContext();
        int left = parent.getPaddingLeft() + dimen(context, marginLeftResId);
        int right = parent.getWidth() - parent.getPaddingRight() - dimen(context, marginRightResId);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int top = child.getTop() + (int) child.getTranslationY();
            if (isCategoryStart(position)) {
                delegate.drawCategory(canvas, parent, top - delegate.getCategoryHeight(), delegate.getCategoryName(position));
            } else if (hasDivider(position)) {
                Drawable d = drawable(context);
                if (d != null) {
                    d.setBounds(left, top - Math.max(d.getIntrinsicHeight(), 1), right, top);
                    d.draw(canvas);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null || parent.getAdapter() == null || parent.getAdapter().getItemCount() == 0) {
            return;
        }
        int first = delegate.getFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        delegate.init(parent.getContext());
        int height = delegate.getCategoryHeight();
        int top = 0;
        // The next category's header pushes the pinned one up as it arrives.
        RecyclerView.ViewHolder next = parent.findViewHolderForAdapterPosition(first + 1);
        if (next != null && isCategoryStart(first + 1)) {
            top = Math.min(0, next.itemView.getTop() - 2 * height);
        }
        delegate.drawCategory(canvas, parent, top, delegate.getCategoryName(first));
    }

    private static int dimen(Context context, int resId) {
        return resId == 0 ? 0 : context.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Tells the divider where categories start and what they are called. initCategoryAttr may
     * change the header's look through the protected fields (sizes in px).
     */
    public abstract static class SuspensionCategoryDelegate {

        protected int mCategoryBackgroundColor = Color.parseColor("#F2F2F2");
        protected int mCategoryTextColor = Color.parseColor("#848484");
        protected int mCategoryTextSize;
        protected int mCategoryPaddingLeft;
        protected int mCategoryHeight;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean initialized;

        void init(Context context) {
            init(context.getResources().getDisplayMetrics());
        }

        private void init(DisplayMetrics metrics) {
            if (!initialized) {
                initialized = true;
                float dp = metrics.density;
                mCategoryTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
                mCategoryPaddingLeft = (int) (16 * dp);
                mCategoryHeight = (int) (32 * dp);
                initCategoryAttr();
            }
        }

        public int getCategoryHeight() {
            init(Resources.getSystem().getDisplayMetrics());
            return mCategoryHeight;
        }

        protected abstract String getCategoryName(int position);

        protected abstract boolean isCategoryFistItem(int position);

        protected abstract int getFirstVisibleItemPosition();

        public abstract void initCategoryAttr();

        void drawCategory(Canvas canvas, RecyclerView parent, int top, String name) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            paint.setColor(mCategoryBackgroundColor);
            canvas.drawRect(left, top, right, top + mCategoryHeight, paint);
            if (name != null) {
                paint.setColor(mCategoryTextColor);
                paint.setTextSize(mCategoryTextSize);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                float baseline = top + (mCategoryHeight - metrics.bottom - metrics.top) / 2;
                canvas.drawText(name, left + mCategoryPaddingLeft, baseline, paint);
            }
        }
    }
}
