// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package io.dcloud.common.DHInterface;

public interface ICallBack {

    /** code 1 = done; other codes carry an error message in pArgs. */
    Object onCallBack(int code, Object pArgs);
}
