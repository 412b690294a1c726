// Stand-in for okhttputils 1.x (com.lzy, not served by any registry): only the members this app calls, on okhttp3.
package com.lzy.okhttputils.cache;

/** Caching of a request; the stand-in caches nothing, every request goes to the network. */
public enum CacheMode {
    NO_CACHE
}
