// Stand-in for JPush (not served by any registry): only the members this app calls.
package cn.jpush.android.ups;

public interface UPSTurnCallBack {

    void onResult(TokenResult result);
}
