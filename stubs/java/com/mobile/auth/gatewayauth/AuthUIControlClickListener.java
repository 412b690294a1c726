// Stand-in for the Aliyun number-authentication (one-click login) SDK (not served by any registry): only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Clicks on the authorisation page: code 700000 back, 700001 other sign-in, 700002 sign-in button, 700003 agreement check box. */
public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
