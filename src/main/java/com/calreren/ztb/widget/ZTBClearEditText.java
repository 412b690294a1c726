/*
 * An EditText that shows a close icon as its right compound drawable only while it has focus and
 * holds text, and clears the text when a touch ends near its right edge. It registers itself as
 * its own focus listener and stores any other listener to call after its own handling. The cached
 * focused flag, kept by onFocusChange, is shared by the text watcher and the touch handler.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class ZTBClearEditText extends AppCompatEditText implements View.OnFocusChangeListener{
    private Drawable clearIcon;
    private boolean focused;

    private OnFocusChangeListener focusListener;

    public ZTBClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform's normal EditText look when inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ZTBClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Gives the clear icon a 50x50 pixel bounding box.
        initWithBounds(0, 0, 50, 50);
    }

    private void setDrawable(boolean bool) {
        Drawable rDrawable = bool ? clearIcon : null;
        // Keeps any existing left drawable and clears the top and bottom slots.
        setCompoundDrawables(getCompoundDrawables()[0], null, rDrawable, null);
    }

    protected void addTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit, so typing the first character shows the icon and
                // deleting the last one hides it.
                setDrawable(focused && s.toString().length() > 0);
            }
        });
    }

    public void initWithBounds(int left, int top, int right, int bottom) {
        // Reads current focus since the view may already hold focus before the first focus
        // callback.
        focused = this.hasFocus();
        clearIcon = ContextCompat.getDrawable(getContext(), R.mipmap.widget_icon_close);
        clearIcon.setBounds(left, top, right, bottom);
        this.setHintTextColor(ContextCompat.getColor(getContext(), R.color.widget_color_999));
        this.setCompoundDrawablePadding(this.getCompoundDrawablePadding());
        addTextWatcher();
        // The icon starts hidden whatever the initial text is, until focus or an edit updates it.
        setDrawable(false);
        // Passing this routes through the instanceof branch to the real platform listener.
        setOnFocusChangeListener(this);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        // show the clear icon only while focused and the text is not empty
        setDrawable(hasFocus && !TextUtils.isEmpty(getText()));

        if (null != this.focusListener) {
            this.focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap while focused clears the text, so a tap that first gives focus does
        // not clear it.
        if (focused && null != clearIcon && event.getAction() == MotionEvent.ACTION_UP) {
            // touch event occurred
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            // only the rightmost 100px count as the clear button
            rect.left = (rect.right - 100);
            if (rect.contains(x, y)) {   // check if our area was clicked
                // Setting empty text fires afterTextChanged, which hides the icon because the
                // length is now 0.
                setText("");
            }
        }
        // The event still goes to the EditText, so cursor placement and focus handling keep
        // working after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Only this class itself becomes the platform listener; any other listener is stored and
        // called from onFocusChange, so the icon logic cannot be replaced.
        if (l instanceof ZTBClearEditText) {
            super.setOnFocusChangeListener(l);
        } else {
            this.focusListener = l;
        }
    }
}
