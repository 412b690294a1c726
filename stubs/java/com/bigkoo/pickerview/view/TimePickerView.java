// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Wheels for the date fields the builder's type asked for, kept inside the builder's range. */
public class TimePickerView extends BasePickerView {

    /**
     * Holds the chosen moment in one Calendar kept between start and end, with a NumberPicker for
     * each enabled field; a wheel change sets that field, keeps the day within the new month,
     * clamps, and refresh() narrows a wheel's bounds only where all fields before it match a
     * bound. The month wheel shows 1 to 12 while Calendar stores 0 to 11.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : date(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : date(2100, 11, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp();
        setTitleText(options.textContentTitle);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = addWheel();
            wheel.setWrapSelectorWheel(options.cyclic);
            String label = options.labels[i] == null ? "" : options.labels[i];
            if (options.centerLabel) {
                TextView unit = new TextView(options.context);
                unit.setText(label);
                wheels.addView(unit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                wheel.setFormatter(value -> value + label);
            }
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                // A new year or month keeps the day where that month has it (31 Jan -> 28 Feb).
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(FIELDS[index], index == 1 ? newValue - 1 : newValue);
                if (index != 2) {
                    current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            });
            pickers[i] = wheel;
        }
        refresh();
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    /** Sets each wheel's bounds for the current year and month, then its value. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = pickers[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (sameUpTo(start, i)) {
                min = Math.max(min, start.get(field));
            }
            if (sameUpTo(end, i)) {
                max = Math.min(max, end.get(field));
            }
            int shift = i == 1 ? 1 : 0;
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(max + shift);
            wheel.setValue(current.get(field) + shift);
        }
    }

    /** Whether current shares every field before field index i with bound. */
    private boolean sameUpTo(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (bound.get(FIELDS[j]) != current.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
