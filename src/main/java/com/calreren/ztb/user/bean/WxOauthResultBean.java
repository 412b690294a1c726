/*
 * Holds the outcome of the Wx OAuth exchange in LoginModel.getWxOauthResult: an access token, a
 * refresh token and a binding status, all strings.
 */
package com.calreren.ztb.user.bean;

public class WxOauthResultBean {
    /**
     * The fields keep their underscores, so their accessors are getAccess_token and
     * getRefresh_token rather than camel-case names.
     */
    private String access_token;
    private String bindingStatus;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getBindingStatus() {
        return bindingStatus;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBindingStatus(String bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
