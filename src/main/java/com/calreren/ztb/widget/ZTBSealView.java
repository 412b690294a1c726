package com.calreren.ztb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形企业印章预览：外圈边框，上弧为企业名称（textFirst），中心五角星，星下横排印章名称（textThree），
 * 下弧为编码（textSecond）。The drawing is what gets captured and uploaded as the seal image.
 * <p>
 * Text sizes are dp on a seal 150 dp across and scale with the actual size, so the seal looks the
 * same at any view size. The margin multiples are gaps between the border's inner edge and the text, in border
 * widths: for the name it is the gap to the tops of its characters, for the code the gap to their
 * bottoms. The name's characters are narrowed by the stretching factor (1 = normal width), as on
 * real seals.
 */
public class ZTBSealView extends View {
    /** Border width as a part of the outer radius. */
    private static final float BORDER_RATIO = 0.06f;
    /** Largest arc the name may cover, in degrees. */
    private static final float MAX_NAME_SWEEP = 240f;
    /** Text sizes are dp on a seal of this diameter, and scale with the actual diameter. */
    private static final float BASE_DIAMETER = 150f;
    private static final float MAX_CODE_SWEEP = 90f;

    private int color = Color.RED;
    private float sealRadius;
    private String textFirst = "";
    private String textSecond = "";
    private String textThree = "";
    private int firstTextSize = 14;
    private int secondTextSize = 10;
    private int threeTextSize = 16;
    private float firstStretchingSize = 0.75f;
    private float firstTextMarginMultiple = 1f;
    private float secondTextMarginMultiple = 1f;
    private float starWidthMultiple = 1f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public ZTBSealView(Context context) {
        this(context, null);
    }

    public ZTBSealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBSealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_SealView);
            color = a.getColor(R.styleable.widget_SealView_widget_seal_color, color);
            sealRadius = a.getDimension(R.styleable.widget_SealView_widget_seal_radius, 0);
            TypedValue size = a.peekValue(R.styleable.widget_SealView_widget_seal_textSize);
            if (size != null && size.type >= TypedValue.TYPE_FIRST_INT && size.type <= TypedValue.TYPE_LAST_INT) {
                firstTextSize = size.data;
            }
            textFirst = valueOf(a.getString(R.styleable.widget_SealView_widget_seal_textFirst));
            textSecond = valueOf(a.getString(R.styleable.widget_SealView_widget_seal_textSecond));
            textThree = valueOf(a.getString(R.styleable.widget_SealView_widget_seal_textThree));
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static String valueOf(String text) {
        return text == null ? "" : text;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setTextFirst(String textFirst) {
        this.textFirst = valueOf(textFirst);
        invalidate();
    }

    public void setTextSecond(String textSecond) {
        this.textSecond = valueOf(textSecond);
        invalidate();
    }

    public void setTextThree(String textThree) {
        this.textThree = valueOf(textThree);
        invalidate();
    }

    public void setFirstTextSize(int firstTextSize) {
        this.firstTextSize = firstTextSize;
        invalidate();
    }

    public void setSecondTextSize(int secondTextSize) {
        this.secondTextSize = secondTextSize;
        invalidate();
    }

    public void setThreeTextSize(int threeTextSize) {
        this.threeTextSize = threeTextSize;
        invalidate();
    }

    public void setFirstStretchingSize(float firstStretchingSize) {
        this.firstStretchingSize = firstStretchingSize;
        invalidate();
    }

    public void setFirstTextMarginMultiple(float firstTextMarginMultiple) {
        this.firstTextMarginMultiple = firstTextMarginMultiple;
        invalidate();
    }

    public void setSecondTextMarginMultiple(float secondTextMarginMultiple) {
        this.secondTextMarginMultiple = secondTextMarginMultiple;
        invalidate();
    }

    /** Star size; 1 gives a star whose points reach a quarter of the radius. */
    public void setStarWidthMultiple(float starWidthMultiple) {
        this.starWidthMultiple = starWidthMultiple;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float outer = sealRadius > 0 ? Math.min(sealRadius, Math.min(width, height) / 2f) : Math.min(width, height) / 2f;
        // Keep the antialiased edge inside the view.
        outer -= 1;
        float border = outer * BORDER_RATIO;
        float inner = outer - border;
        float unit = outer * 2 / BASE_DIAMETER;

        borderPaint.setColor(color);
        fillPaint.setColor(color);
        textPaint.setColor(color);

        borderPaint.setStrokeWidth(border);
        canvas.drawCircle(cx, cy, outer - border / 2, borderPaint);

        float starRadius = outer * 0.25f * starWidthMultiple;
        drawStar(canvas, cx, cy, starRadius);
        drawName(canvas, cx, cy, inner, border, unit);
        drawCode(canvas, cx, cy, inner, border, unit);
        drawTypeName(canvas, cx, cy, inner, starRadius, unit);
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius) {
        starPath.reset();
        float innerRadius = radius * 0.382f;
        for (int i = 0; i < 10; i++) {
            // Point 0 is straight up; points alternate between the outer and the inner radius.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? radius : innerRadius;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        canvas.drawPath(starPath, fillPaint);
    }

    /** The name along the upper arc, characters upright with their tops toward the border. */
    private void drawName(Canvas canvas, float cx, float cy, float inner, float border, float unit) {
        if (TextUtils.isEmpty(textFirst)) {
            return;
        }
        textPaint.setTextSize(firstTextSize * unit);
        textPaint.setTextScaleX(firstStretchingSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = inner - firstTextMarginMultiple * border + fm.ascent;
        int count = textFirst.length();
        float charWidth = textPaint.measureText("国");
        float step = (float) Math.toDegrees(charWidth * 1.1f / baseline);
        if (count > 1 && step * (count - 1) > MAX_NAME_SWEEP) {
            step = MAX_NAME_SWEEP / (count - 1);
        }
        float start = -step * (count - 1) / 2;
        for (int i = 0; i < count; i++) {
            canvas.save();
            canvas.rotate(start + i * step, cx, cy);
            canvas.drawText(String.valueOf(textFirst.charAt(i)), cx, cy - baseline, textPaint);
            canvas.restore();
        }
        textPaint.setTextScaleX(1f);
    }

    /** The code along the lower arc, read left to right, characters' bottoms toward the border. */
    private void drawCode(Canvas canvas, float cx, float cy, float inner, float border, float unit) {
        if (TextUtils.isEmpty(textSecond)) {
            return;
        }
        textPaint.setTextSize(secondTextSize * unit);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = inner - secondTextMarginMultiple * border - fm.descent;
        int count = textSecond.length();
        float step = (float) Math.toDegrees(textPaint.measureText("0") * 1.15f / baseline);
        if (count > 1 && step * (count - 1) > MAX_CODE_SWEEP) {
            step = MAX_CODE_SWEEP / (count - 1);
        }
        float start = step * (count - 1) / 2;
        for (int i = 0; i < count; i++) {
            canvas.save();
            // Positive rotation moves the bottom point to the left, so the first character goes
            // leftmost.
            canvas.rotate(start - i * step, cx, cy);
            canvas.drawText(String.valueOf(textSecond.charAt(i)), cx, cy + baseline, textPaint);
            canvas.restore();
        }
    }

    /** The seal's name in one line under the star, narrowed when it is wider than the circle. */
    private void drawTypeName(Canvas canvas, float cx, float cy, float inner, float starRadius, float unit) {
        if (TextUtils.isEmpty(textThree)) {
            return;
        }
        textPaint.setTextSize(threeTextSize * unit);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Under the star's lower points (at 0.81 of its radius), with a small gap.
        float top = cy + starRadius * 0.81f + inner * 0.08f;
        float baseline = top - fm.ascent;
        float dy = Math.min(inner, baseline - cy);
        float chord = 2 * (float) Math.sqrt(inner * inner - dy * dy) * 0.8f;
        float textWidth = textPaint.measureText(textThree);
        if (textWidth > chord && textWidth > 0) {
            textPaint.setTextScaleX(chord / textWidth);
        }
        canvas.drawText(textThree, cx, baseline, textPaint);
        textPaint.setTextScaleX(1f);
    }
}
