/*
 * Builds a vertical title bar by inflating a fixed layout into itself and then applying layout
 * attributes over the inflated defaults. initAttrs writes into the views that initViews looks up,
 * so the constructor must run them in that order. The back icon finishes the Activity found by
 * unwrapping the context, and the right text, image and container share one click listener. The
 * bottom divider is painted in dispatchDraw rather than held as a child view, and hideBottomLine
 * turns it off.
 */
package com.calreren.ztb.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;

/**
 * 标题栏：左侧返回（默认关闭当前页面）与关闭图标，居中标题，右侧文字或图片，底部分割线。
 * The status bar placeholder on top stays collapsed until applyDefaultStyle is called, which full
 * screen pages use to keep the bar below the status bar.
 */
public class ZTBTitleBar extends LinearLayout {
    /**
     * The layout may lack this placeholder, so every use checks it for null.
     */
    private View statusBarView;
    /**
     * The title row under the placeholder, coloured by setBgColor along with the bar itself.
     */
    private View titleContainer;
    private ImageView backView;
    private ImageView closeView;
    private TextView titleView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View rightContainer;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only ever goes from true to false; nothing in this class turns the line back on.
     */
    private boolean showBottomLine = true;

    public ZTBTitleBar(Context context) {
        this(context, null);
    }

    public ZTBTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical, so the placeholder stacks above the title row.
        setOrientation(VERTICAL);
        linePaint.setColor(ContextCompat.getColor(context, R.color.widget_col_divider));
        linePaint.setStrokeWidth(1);
        // Views are looked up here, before initAttrs, which writes into them.
        initViews(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    private void initViews(Context context) {
        // Attaches the inflated layout to this bar, so the findViewById calls below search its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.widget_layout_title_bar, this, true);
        statusBarView = findViewById(R.id.view_status_bar);
        titleContainer = findViewById(R.id.fl_title_bar_container);
        backView = findViewById(R.id.iv_main_back);
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_main_title);
        rightContainer = findViewById(R.id.fl_main_right);
        rightTextView = findViewById(R.id.widget_right_textview);
        rightImageView = findViewById(R.id.widget_right_image);

        if (statusBarView != null) {
            statusBarView.setVisibility(GONE);
        }
        // The close icon is for web pages with a history; they show it themselves.
        closeView.setVisibility(GONE);
        // The default back icon is used only when the layout gives none, and a
        // widget_left_drawable attribute replaces it later in initAttrs.
        if (backView.getDrawable() == null) {
            backView.setImageResource(R.mipmap.widget_icon_black_back);
        }
        // Left empty, both right views take no room until a caller gives them text or an image.
        rightTextView.setVisibility(VISIBLE);
        rightImageView.setVisibility(VISIBLE);
        // When no Activity is found in the context chain, a tap does nothing; callers can set
        // another listener through getLeftView.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_NLTitleBar);
        // Each attribute is applied only when present, so the inflated layout's text, colour, size
        // and background stay otherwise.
        if (a.hasValue(R.styleable.widget_NLTitleBar_widget_title_text)) {
            titleView.setText(a.getString(R.styleable.widget_NLTitleBar_widget_title_text));
        }
        if (a.hasValue(R.styleable.widget_NLTitleBar_widget_title_color)) {
            titleView.setTextColor(a.getColor(R.styleable.widget_NLTitleBar_widget_title_color, 0));
        }
        if (a.hasValue(R.styleable.widget_NLTitleBar_widget_title_size)) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX. The fallback size is
            // never used because hasValue was checked first.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimension(R.styleable.widget_NLTitleBar_widget_title_size, titleView.getTextSize()));
        }
        // Bold can only be switched on here; false leaves the layout's typeface as it is.
        if (a.getBoolean(R.styleable.widget_NLTitleBar_widget_title_bold, false)) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (a.hasValue(R.styleable.widget_NLTitleBar_widget_title_bar_background)) {
            setBackground(a.getDrawable(R.styleable.widget_NLTitleBar_widget_title_bar_background));
        }
        if (a.hasValue(R.styleable.widget_NLTitleBar_widget_left_drawable)) {
            backView.setImageDrawable(a.getDrawable(R.styleable.widget_NLTitleBar_widget_left_drawable));
        }
        // Unlike the attributes above, this is always applied: a missing attribute means the back
        // icon is visible.
        backView.setVisibility(a.getBoolean(R.styleable.widget_NLTitleBar_widget_is_left_visible, true) ? VISIBLE : GONE);
        // Must come after the last read, since a recycled TypedArray can no longer be used.
        a.recycle();
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts, such as theme wrappers, until an Activity appears. It returns
        // null once it reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * For pages drawn under the status bar (full screen mode): opens the placeholder on top to the
     * status bar's height, so the title row starts below it.
     */
    public void applyDefaultStyle() {
        // For a layout without the placeholder, this call does nothing.
        if (statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // The status bar height in pixels replaces the placeholder's layout height.
        params.height = BarUtils.getStatusBarHeight();
        statusBarView.setLayoutParams(params);
        statusBarView.setVisibility(VISIBLE);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /** Background of the whole bar, the status bar placeholder included. */
    public void setBgColor(int colorRes) {
        // colorRes is a resource id, not a colour value. Both the bar and the title row are set so
        // they match.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        titleContainer.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void hideBottomLine() {
        showBottomLine = false;
        // Redraws so dispatchDraw runs again without the line.
        invalidate();
    }

    public void hideBackButton() {
        backView.setVisibility(GONE);
    }

    public void showBackButton() {
        backView.setVisibility(VISIBLE);
    }

    public ImageView getLeftView() {
        return backView;
    }

    public ImageView getIvClose() {
        return closeView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /** One listener for the right side, whether it shows text or an image. */
    public void setRightViewClick(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        rightImageView.setOnClickListener(listener);
        // The container is optional in the layout, so it is checked for null.
        if (rightContainer != null) {
            rightContainer.setOnClickListener(listener);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the line ends up on top of them.
        super.dispatchDraw(canvas);
        // Drawn over the last pixel row, on top of the children, so no layout view is needed.
        if (showBottomLine) {
            // A 1 px stroke centred on a half pixel fills exactly the last row; for example,
            // height 88 gives y = 87.5, which covers row 87.
            float y = getHeight() - 0.5f;
            canvas.drawLine(0, y, getWidth(), y, linePaint);
        }
    }
}
