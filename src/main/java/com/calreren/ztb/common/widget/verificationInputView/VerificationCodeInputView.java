/*
 * Reads box count, input type, sizes, colours and drawables from XML attributes, then sets the
 * EditText up so its own text, caret, highlight and selection menu are invisible and its length is
 * capped at the box count. onMeasure sizes the view to the row of boxes, onSelectionChanged pins
 * the caret to the end, and onDraw paints one box per position from the current text. A blink
 * runnable, started on focus and stopped on focus loss or detachment, toggles cursorOn, and the
 * text watcher redraws on each edit and notifies the listener.
 */
package com.calreren.ztb.common.widget.verificationInputView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.calreren.ztb.common.R;

/**
 * 验证码/密码输入框：N 个格子，每格一位。It is one EditText that draws its own boxes instead of its text,
 * so the soft keyboard, paste from the input method and setText all work as on a plain field. The
 * box at the caret gets the focus background, the focus underline colour and a blinking cursor.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    // vciv_et_inputType enum values
    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_NUMBER_PASSWORD = 1;
    private static final int TYPE_TEXT = 2;
    private static final int TYPE_TEXT_PASSWORD = 3;

    /**
     * Half-period of the cursor: it toggles every 500 ms, so one on/off cycle takes a second.
     */
    private static final long BLINK_MILLIS = 500;

    /**
     * Box count, at least 1 after initAttrs; it is also the maximum text length.
     */
    private int number;
    private boolean password;
    private int boxWidth;
    private int boxHeight;
    /** Gap between boxes; -1 spreads the boxes evenly over the view's width. */
    private int spacing;
    private int textColor;
    private float textSize;
    private Drawable boxBackground;
    private Drawable focusBackground;
    private int cursorWidth;
    private int cursorHeight;
    private int cursorColor;
    private boolean underlineShow;
    private int underlineHeight;
    private int underlineDefaultColor;
    private int underlineFocusColor;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect boxRect = new Rect();
    /**
     * Whether the blinking bar is drawn in the current empty box.
     */
    private boolean cursorOn;
    private OnInputListener onInputListener;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            cursorOn = !cursorOn;
            invalidate();
            // Reposts itself, so once started it runs until removeCallbacks in onFocusChanged or
            // onDetachedFromWindow.
            postDelayed(this, BLINK_MILLIS);
        }
    };

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        // The platform editTextStyle as default gives the field EditText's usual focus and input
        // behaviour from the theme.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initField();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        // Clamped to at least 1, so onMeasure's (number - 1) gap count never goes negative.
        number = Math.max(1, a.getInteger(R.styleable.VerificationCodeInputView_vciv_et_number, 4));
        int inputType = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_inputType, TYPE_NUMBER);
        boxWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, dp(40));
        boxHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, dp(40));
        spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, -1);
        textColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, Color.BLACK);
        textSize = a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, sp(18));
        boxBackground = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background);
        focusBackground = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_foucs_background);
        cursorWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_cursor_width, dp(2));
        cursorHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_cursor_height, dp(20));
        cursorColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_cursor_color, Color.BLACK);
        // Without a box background the underline is what marks the boxes.
        underlineShow = a.getBoolean(R.styleable.VerificationCodeInputView_vciv_et_underline_show, boxBackground == null);
        underlineHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_underline_height, dp(1));
        underlineDefaultColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_default_color, Color.LTGRAY);
        underlineFocusColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_focus_color, Color.BLACK);
        a.recycle();

        // Password types only change drawing here: each character is drawn as a bullet.
        password = inputType == TYPE_NUMBER_PASSWORD || inputType == TYPE_TEXT_PASSWORD;
        switch (inputType) {
            case TYPE_TEXT:
                // NO_SUGGESTIONS keeps the keyboard from offering words for a code.
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case TYPE_TEXT_PASSWORD:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TYPE_NUMBER_PASSWORD:
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    private void initField() {
        // The length filter trims typed or pasted text to number characters, keeping the first
        // ones, so the text never outgrows the boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        // Removes the EditText background; the boxes drawn in onDraw take its place.
        setBackground(null);
        // The system caret is hidden; the blinking bar in onDraw stands in for it.
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        // The boxes replace the normal text drawing; the text itself stays in the field.
        setTextColor(Color.TRANSPARENT);
        setHighlightColor(Color.TRANSPARENT);
        // onCreateActionMode returning false keeps the copy and paste selection menu from opening.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // Set once here, so text colour and size are fixed after construction.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restart the blink so the cursor shows at once in the next box.
                cursorOn = true;
                invalidate();
                if (onInputListener != null) {
                    String content = s.toString();
                    onInputListener.onInputChanged(content);
                    // Fires after onInputChanged each time an edit leaves exactly number
                    // characters; e.g. with 4 boxes, typing the fourth digit fires both, and
                    // deleting one and typing again fires complete again.
                    if (content.length() == number) {
                        onInputListener.onInputComplete(content);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        // Truncates toward zero: 40 dp at a density of 2.75 gives 110, and 1.5 dp at density 3
        // gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Empties every box; the listener hears an empty content. */
    public void clearCode() {
        // Goes through the text watcher, so the cursor returns to the first box.
        setText("");
    }

    /** Takes the focus and opens the soft keyboard for typing. */
    public void getEtFocus() {
        // Enabled first in case focusability was turned off, so requestFocus can succeed.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the input method may decline.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text layout is still built by TextView; only the size is the boxes' own.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The even spread has no gap of its own, so measuring assumes 8 dp between boxes; onDraw
        // then spreads the boxes over the width that results.
        int gap = spacing < 0 ? dp(8) : spacing;
        // Example: 4 boxes of 40 px with 8 px gaps and no padding want 4 * 40 + 3 * 8 = 184 px.
        int wanted = getPaddingLeft() + getPaddingRight() + number * boxWidth + (number - 1) * gap;
        // resolveSize takes an EXACTLY size as given and caps the wanted size at an AT_MOST limit,
        // so the boxes may get more or less room than wanted.
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize(getPaddingTop() + getPaddingBottom() + boxHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last character: boxes are filled strictly in order.
        int end = getText() == null ? 0 : getText().length();
        // setSelection calls back here with end, so that second call passes the test and the
        // recursion stops.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Removed first so repeated focus changes never run two blink loops at once.
        removeCallbacks(blink);
        if (focused) {
            // The cursor shows at once on focus, and the first flip comes after 500 ms.
            cursorOn = true;
            postDelayed(blink, BLINK_MILLIS);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting blink so it does not go on for a detached view.
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String content = getText() == null ? "" : getText().toString();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int gap = spacing >= 0 ? spacing
                : (number > 1 ? Math.max(0, (available - number * boxWidth) / (number - 1)) : 0);
        int left = getPaddingLeft();
        if (spacing >= 0) {
            // Fixed spacing: the row of boxes is centred.
            left += Math.max(0, (available - number * boxWidth - (number - 1) * gap) / 2);
        }
        // Centres the boxes vertically in the padded height; a view shorter than a box puts them
        // at the top padding.
        int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - boxHeight) / 2);
        // The caret box is the first empty one, or the last box once all are filled: with 4 boxes,
        // 2 characters give box 2 and 4 characters give box 3.
        int current = Math.min(content.length(), number - 1);
        boolean focused = isFocused();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < number; i++) {
            boxRect.set(left, top, left + boxWidth, top + boxHeight);
            // Only a focused view marks a box, so an unfocused one draws all boxes alike.
            boolean isCurrent = focused && i == current;
            // Without a focus background the current box keeps the normal background and only the
            // underline colour marks it.
            Drawable background = isCurrent && focusBackground != null ? focusBackground : boxBackground;
            if (background != null) {
                background.setBounds(boxRect);
                background.draw(canvas);
            }
            if (underlineShow) {
                linePaint.setColor(isCurrent ? underlineFocusColor : underlineDefaultColor);
                // The underline lies inside the box, covering its bottom underlineHeight pixels.
                canvas.drawRect(boxRect.left, boxRect.bottom - underlineHeight, boxRect.right, boxRect.bottom, linePaint);
            }
            if (i < content.length()) {
                String ch = password ? "\u2022" : String.valueOf(content.charAt(i));
                // Centres the glyph vertically: with ascent -20 and descent 5 the baseline sits
                // 7.5 px below the box centre.
                float baseline = boxRect.exactCenterY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(ch, boxRect.exactCenterX(), baseline, textPaint);
            } else if (isCurrent && cursorOn) {
                // linePaint is shared with the underline, so its colour is set again before each
                // use.
                linePaint.setColor(cursorColor);
                float cx = boxRect.exactCenterX();
                float cy = boxRect.exactCenterY();
                canvas.drawRect(cx - cursorWidth / 2f, cy - cursorHeight / 2f, cx + cursorWidth / 2f, cy + cursorHeight / 2f, linePaint);
            }
            left += boxWidth + gap;
        }
    }

    public interface OnInputListener {
        /** Called on every change, with what is typed so far. */
        void onInputChanged(String content);

        /** Called when every box is filled. */
        void onInputComplete(String content);
    }
}
