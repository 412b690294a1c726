// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app calls.
package io.dcloud.feature.unimp.config;

/** Options for opening a mini program (the app sets none). */
public class UniMPOpenConfiguration {
}
