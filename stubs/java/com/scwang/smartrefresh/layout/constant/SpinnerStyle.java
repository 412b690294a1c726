// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How the header moves while pulled; this stand-in knows one way. */
public enum SpinnerStyle {
    /** The header slides down together with the content. */
    Translate
}
