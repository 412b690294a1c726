package com.calreren.ztb.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.calreren.ztb.common.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Text helpers of the forms: masking numbers for display, normalising typed text before it is
 * sent, and a few checks.
 */
public class PhoneMaskUtils {

    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");

    private PhoneMaskUtils() {
    }

    /**
     * A phone number with its middle hidden: "13812345678" becomes "138****5678". Shorter than 7
     * characters: unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return maskMiddle(phone, 3, 4);
    }

    /**
     * An ID-like number (tax number, ID card) with all but the first 4 and last 4 characters
     * hidden. Up to 8 characters: unchanged; null gives "".
     */
    public static String maskText(String text) {
        if (text == null) {
            return "";
        }
        if (text.length() <= 8) {
            return text;
        }
        return maskMiddle(text, 4, 4);
    }

    private static String maskMiddle(String text, int keepStart, int keepEnd) {
        StringBuilder builder = new StringBuilder(text.length());
        builder.append(text, 0, keepStart);
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            builder.append('*');
        }
        builder.append(text, text.length() - keepEnd, text.length());
        return builder.toString();
    }

    /**
     * The text with every occurrence of keyword in the app's primary colour.
     */
    public static SpannableStringBuilder highlightText(Context context, String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        int from = text.indexOf(keyword);
        while (from >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(keyword, from + keyword.length());
        }
        return builder;
    }

    /**
     * Typed text as it is sent: full-width letters, digits and signs (as typed on a Chinese
     * keyboard, e.g. "１２３Ｘ（）") become their half-width forms, the ideographic space a plain
     * space. Null stays null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\u3000') {
                chars[i] = ' ';
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                chars[i] = (char) (c - 0xFEE0);
            }
        }
        return new String(chars);
    }

    /**
     * The items separated by commas, e.g. file ids "a,b,c".
     */
    public static String join(List<String> items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    /**
     * Whether both group ids are the same (both null counts as the same).
     */
    public static boolean isSameGroup(String groupId, String otherGroupId) {
        return TextUtils.equals(groupId, otherGroupId);
    }

    /**
     * Whether the name is written in Chinese characters only (a middle dot allowed, as in
     * transliterated names).
     */
    public static boolean isValidName(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    /**
     * The credential a fingerprint check stands for: this device's id (the one sent as
     * X-DEVICE-ID). Callers hash it before sending.
     */
    public static String getFingerprintToken() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
