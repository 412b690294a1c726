// Stand-in for ConvenientBanner (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** position is the index in the banner's data list. */
    void onItemClick(int position);
}
