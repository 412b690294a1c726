// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package io.dcloud.feature.sdk.Interface;

/** A started mini program. */
public interface IUniMP {

    String getAppid();

    /** Closes it; the IUniMPOnCloseCallBack hears about it. */
    boolean closeUniMP();
}
