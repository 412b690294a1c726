// Stand-in for XPopup (not served by any registry): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    /** Collects the settings, then asCustom hands them to the popup. */
    public static class Builder {

        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        /** The view the popup opens below. */
        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        /** Whether the area below the anchor is dimmed. */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Whether the built-in popups close after their action; custom popups close themselves. */
        public Builder autoDismiss(Boolean autoDismiss) {
            info.autoDismiss = autoDismiss;
            return this;
        }

        /** Kept for callers: the popup lives inside the activity's window, under its status bar. */
        public Builder hasStatusBar(boolean hasStatusBar) {
            info.hasStatusBar = hasStatusBar;
            return this;
        }

        /** Kept for callers: the popup is always a view in the activity's content, never a dialog. */
        public Builder isViewMode(boolean isViewMode) {
            info.isViewMode = isViewMode;
            return this;
        }

        /** true: a touch outside the popup also reaches the views under it. */
        public Builder isClickThrough(boolean clickThrough) {
            info.isClickThrough = clickThrough;
            return this;
        }

        /** true: the popup's first text field takes the focus when shown. */
        public Builder autoFocusEditText(boolean autoFocus) {
            info.autoFocusEditText = autoFocus;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
