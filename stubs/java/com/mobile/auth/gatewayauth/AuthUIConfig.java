// Stand-in for the Aliyun number-authentication (one-click login) SDK (not served by any registry): only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Look of the authorisation page. The stand-in page uses the texts, the button, the agreement
 * and the navigation settings; offsets, animations and web-page colours are kept but not drawn.
 */
public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    <T> T get(String key, T fallback) {
        Object value = values.get(key);
        return value == null ? fallback : (T) value;
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("appPrivacyColor", new int[]{baseColor, protocolColor});
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("switchAccHidden", hidden);
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return put("logBtnToastHidden", hidden);
        }

        public Builder setWebNavColor(int color) {
            return put("webNavColor", color);
        }

        public Builder setBottomNavColor(int color) {
            return put("bottomNavColor", color);
        }

        public Builder setLightColor(boolean light) {
            return put("lightColor", light);
        }

        public Builder setWebNavTextColor(int color) {
            return put("webNavTextColor", color);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("navHidden", hidden);
        }

        public Builder setWebViewStatusBarColor(int color) {
            return put("webViewStatusBarColor", color);
        }

        public Builder setWebNavReturnImgDrawable(Drawable drawable) {
            return put("webNavReturnImgDrawable", drawable);
        }

        public Builder setWebNavTextSizeDp(int size) {
            return put("webNavTextSizeDp", size);
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            return put("navReturnImgDrawable", drawable);
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return put("authPageActIn", new String[]{enterAnim, exitAnim});
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return put("authPageActOut", new String[]{enterAnim, exitAnim});
        }

        public Builder setProtocolShakePath(String animName) {
            return put("protocolShakePath", animName);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return put("vendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return put("vendorPrivacySuffix", suffix);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("privacyState", checked);
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return put("logBtnTextSizeDp", size);
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            return put("logBtnBackgroundDrawable", drawable);
        }

        public Builder setLogBtnHeight(int heightDp) {
            return put("logBtnHeight", heightDp);
        }

        public Builder setLogBtnMarginLeftAndRight(int marginDp) {
            return put("logBtnMarginLeftAndRight", marginDp);
        }

        /**
         * Like the other offsets, it is kept in the map but never read by this stub's page, while
         * the SDK positions the number field with it.
         */
        public Builder setNumFieldOffsetY_B(int offsetDp) {
            return put("numFieldOffsetY_B", offsetDp);
        }

        public Builder setLogBtnOffsetY_B(int offsetDp) {
            return put("logBtnOffsetY_B", offsetDp);
        }

        public Builder setPrivacyOffsetY_B(int offsetDp) {
            return put("privacyOffsetY_B", offsetDp);
        }

        public Builder setPageBackgroundPath(String drawableName) {
            return put("pageBackgroundPath", drawableName);
        }

        /**
         * The slogan and its size are the only setters from this group that the stub's page draws.
         */
        public Builder setSloganText(String text) {
            return put("sloganText", text);
        }

        public Builder setSloganTextSizeDp(int size) {
            return put("sloganTextSizeDp", size);
        }

        public Builder setSloganOffsetY_B(int offsetDp) {
            return put("sloganOffsetY_B", offsetDp);
        }

        /**
         * Never read in this stub, so the page takes the host activity's orientation, while the
         * SDK applies this orientation to its authorisation page.
         */
        public Builder setScreenOrientation(int orientation) {
            return put("screenOrientation", orientation);
        }

        /**
         * Unlike the SDK's typed fields, the values go into a copied map. Keys that were never set
         * fall back to the defaults passed to get, such as 44 dp for the sign-in button height.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
