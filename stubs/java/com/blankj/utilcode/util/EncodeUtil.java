// Stand-in for a blankj UtilCode helper that utilcodex 1.31.1 does not contain: only the members this app calls.
package com.blankj.utilcode.util;

public final class EncodeUtil {

    private EncodeUtil() {
    }

    /**
     * Encodes a PIN (or the device id that replaces it for fingerprint checks) the way the app's
     * other identity checks do (ScanEIdConfirmActivity, VerifyPasswordActivity): as the
     * upper-case hex MD5 from utilcodex.
     */
    public static String encode(String value) {
        return EncryptUtils.encryptMD5ToString(value);
    }
}
