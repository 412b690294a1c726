// Stand-in for JPush (not served by any registry): only the members this app calls.
package cn.jpush.android.ups;

/** Outcome of JPushUPSManager.turnOnPush / turnOffPush; 0 means done. */
public class TokenResult {

    private final int returnCode;

    TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
