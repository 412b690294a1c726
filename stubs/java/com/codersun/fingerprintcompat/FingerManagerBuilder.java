// Stand-in for FingerprintCompat (com.codersun, not served by any registry): only the members this app calls.
package com.codersun.fingerprintcompat;

import android.app.Application;
import android.content.Context;

/** Texts and callbacks of one fingerprint check. */
public class FingerManagerBuilder {

    Context context;
    String title = "指纹验证";
    String des = "";
    String negativeText = "取消";
    SimpleFingerCheckCallback checkCallback;
    AonFingerChangeCallback changeCallback;

    FingerManagerBuilder() {
    }

    public FingerManagerBuilder setApplication(Application application) {
        context = application;
        return this;
    }

    public FingerManagerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public FingerManagerBuilder setDes(String des) {
        this.des = des;
        return this;
    }

    public FingerManagerBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public FingerManagerBuilder setFingerCheckCallback(SimpleFingerCheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    public FingerManagerBuilder setFingerChangeCallback(AonFingerChangeCallback callback) {
        changeCallback = callback;
        return this;
    }

    public FingerManager create() {
        return new FingerManager(this);
    }
}
