// Stand-in for ConvenientBanner (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Inflation recipe for banner pages. */
public interface CBViewHolderCreator {

    int getLayoutId();

    Holder createHolder(View itemView);
}
