// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen index in each column (0 for columns not shown); v as given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
