// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.contrarywind.interfaces;

/** An option that names itself in an OptionsPickerView (other options show toString()). */
public interface IPickerViewData {

    String getPickerViewText();
}
