// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/** One to three linked wheels: the second lists options2.get(first), the third options3.get(first).get(second). */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * Keeps the option lists and one NumberPicker per supplied level; changing wheel 1 refills
     * wheels 2 and 3, changing wheel 2 refills wheel 3, and each refill sets the refilled wheels
     * back to index 0, so lower columns always start from their first entry.
     */
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items == null ? Collections.emptyList() : options1Items;
        options2 = (List<List<T>>) (List<?>) options2Items;
        options3 = (List<List<List<T>>>) (List<?>) options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2 == null ? null : addWheel();
        wheel3 = options3 == null ? null : addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> fill(2));
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, o, n) -> fill(3));
        }
        fill(1);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(value(wheel1), value(wheel2), value(wheel3), clickView);
        }
    }

    /** Refills the wheels from column `from` on, to match the choices left of them. */
    private void fill(int from) {
        if (from <= 1) {
            setItems(wheel1, options1);
        }
        if (wheel2 != null && from <= 2) {
            setItems(wheel2, at(options2, value(wheel1)));
        }
        if (wheel3 != null) {
            List<List<T>> third = at(options3, value(wheel1));
            setItems(wheel3, at(third, value(wheel2)));
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    private void setItems(NumberPicker wheel, List<? extends T> items) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
    }
}
