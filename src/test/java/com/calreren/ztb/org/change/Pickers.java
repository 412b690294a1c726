package com.calreren.ztb.org.change;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.calreren.ztb.AppDriver;

import java.lang.reflect.Field;

/**
 * The date picker as a finger turns it: the wheel's own change listener hears the new value.
 */
public final class Pickers {

    private Pickers() {
    }

    /** Turns the first wheel (the year) of the picker on screen one step on. */
    public static void nextYear(AppDriver driver) throws Exception {
        NumberPicker year = first(driver.topWindow());
        int old = year.getValue();
        year.setValue(old + 1);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(year)).onValueChange(year, old, old + 1);
    }

    private static NumberPicker first(View view) {
        if (view instanceof NumberPicker && view.isShown()) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
