// Stand-in for FingerprintCompat (com.codersun, not served by any registry): only the members this app calls.
package com.codersun.fingerprintcompat;

/** Called instead of a check when the enrolled fingerprints changed since updateFingerData. */
public abstract class AonFingerChangeCallback {

    protected abstract void onFingerDataChange();
}
