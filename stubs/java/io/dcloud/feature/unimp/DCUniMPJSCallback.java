// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package io.dcloud.feature.unimp;

/** The mini program's side of an event: invoke hands it the host's answer. */
public abstract class DCUniMPJSCallback {

    public abstract void invoke(Object data);
}
