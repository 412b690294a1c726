// Stand-in for AndroidAutoSize (not served by any registry): only the members this app calls.
package me.jessyan.autosize.internal;

/**
 * Marks an Activity whose layout must not be density-adapted. This build does no density
 * adaptation at all, so the mark changes nothing.
 */
public interface CancelAdapt {
}
