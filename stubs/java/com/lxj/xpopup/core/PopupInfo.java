// Stand-in for XPopup (not served by any registry): only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

/** The settings XPopup.Builder hands to a popup. */
public class PopupInfo {

    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasStatusBar = true;
    public boolean isViewMode;
    public boolean isClickThrough;
    public boolean autoFocusEditText = true;
}
