// Stand-in for FingerprintCompat (com.codersun, not served by any registry): only the members this app calls.
package com.codersun.fingerprintcompat;

/** Outcome of one fingerprint check. */
public abstract class SimpleFingerCheckCallback {

    public abstract void onSucceed();

    public abstract void onError(String error);

    public abstract void onCancel();
}
