/*
 * Inflates the key layout into itself, then walks the view tree recursively and wires every key by
 * its view type. Digit keys and the backspace key report to a single listener. The listener is
 * read when a key is tapped, so it may be set or replaced at any time after construction.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘（密码输入用），不弹系统软键盘。The keys come from widget_layout_keyboard: every TextView whose
 * text is one digit types that digit, and the ImageView (the backspace icon) deletes. Blank keys do
 * nothing.
 */
public class ZTBNumberKeyboard extends LinearLayout {
    /**
     * Null means taps on the keys are ignored.
     */
    private OnTextChangedListener listener;

    public ZTBNumberKeyboard(Context context) {
        this(context, null);
    }

    public ZTBNumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBNumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the keys are already children of this layout when bindKeys
        // walks it.
        LayoutInflater.from(context).inflate(R.layout.widget_layout_keyboard, this, true);
        bindKeys(this);
    }

    private void bindKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                // The text is captured once when binding. Changing a key's text later does not
                // change what it types, and keys whose text is not a single digit get no listener.
                final String text = ((TextView) child).getText().toString().trim();
                if (text.length() == 1 && Character.isDigit(text.charAt(0))) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onInput(text);
                            }
                        }
                    });
                }
            } else if (child instanceof ImageView) {
                // Any ImageView anywhere in the tree becomes a delete key.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDelete();
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                // Nested groups, such as rows of keys, are searched the same way. TextView and
                // ImageView are tested first, so only other containers are descended into.
                bindKeys((ViewGroup) child);
            }
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        /** @param text the digit typed, one character */
        void onInput(String text);

        void onDelete();
    }
}
