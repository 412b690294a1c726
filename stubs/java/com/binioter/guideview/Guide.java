// Stand-in for GuideView (com.binioter:guideview, not served by any registry): only the members this app calls.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dims the activity except a hole around the target view and places the components beside the
 * hole. A tap anywhere dismisses it.
 */
public class Guide {

    /**
     * show() adds a MaskView over the activity's content view, holding each component's view
     * tagged with its Component; layout places those views around the target's padded bounds,
     * drawing fills the mask with that area cut out by an even-odd path, and a tap anywhere calls
     * dismiss(). A second show() does nothing while a mask is shown.
     */
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mask.setOnClickListener(v -> dismiss());
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            findHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = hole.left - w;
                        y = fit(c.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = hole.right;
                        y = fit(c.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(c.getFitPosition(), hole.left, hole.right, w);
                        y = hole.top - h;
                        break;
                    case Component.ANCHOR_OVER:
                        x = fit(c.getFitPosition(), hole.left, hole.right, w);
                        y = hole.top;
                        break;
                    default:
                        x = fit(c.getFitPosition(), hole.left, hole.right, w);
                        y = hole.bottom;
                        break;
                }
                int left = (int) (x + c.getXOffset() * density);
                int top = (int) (y + c.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            if (fit == Component.FIT_START) {
                return start;
            }
            if (fit == Component.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2;
        }

        /** The target's bounds in this view, widened by the paddings. */
        private void findHole() {
            View target = config.targetView;
            if (target == null) {
                hole.setEmpty();
                return;
            }
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(at);
            float left = at[0] - own[0];
            float top = at[1] - own[1];
            hole.set(left - dp(config.padding + config.paddingLeft), top - dp(config.padding + config.paddingTop),
                    left + target.getWidth() + dp(config.padding + config.paddingRight),
                    top + target.getHeight() + dp(config.padding + config.paddingBottom));
        }

        private float dp(int value) {
            return value * density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            findHole();
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!hole.isEmpty()) {
                if (config.graphStyle == Component.CIRCLE) {
                    path.addCircle(hole.centerX(), hole.centerY(),
                            Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
                } else {
                    path.addRoundRect(hole, dp(config.corner), dp(config.corner), Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
