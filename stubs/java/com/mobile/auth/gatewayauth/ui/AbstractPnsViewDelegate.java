// Stand-in for the Aliyun number-authentication (one-click login) SDK (not served by any registry): only the members this app calls.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Hooks the app's own views into the authorisation page (see AuthRegisterXmlConfig). */
public abstract class AbstractPnsViewDelegate {

    private View rootView;

    /** Stand-in plumbing (not an SDK member): the page calls it once the registered layout is inflated. */
    public final void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
