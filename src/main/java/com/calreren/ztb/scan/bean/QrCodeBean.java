/*
 * Wraps a scanned QR code's id, type and raw qrInfo JSON. On demand, Gson turns that one JSON
 * object into either a QrCodeActionBean or an OrgReceiveInviteInfoBean.
 */
package com.calreren.ztb.scan.bean;

import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class QrCodeBean implements Serializable {

    private QrCodeActionBean qrCodeAction;

    private OrgReceiveInviteInfoBean qrCodeInvite;

    private String qrId;

    private String qrType;

    // raw JSON payload, parsed lazily into the typed beans below
    private JsonObject qrInfo;

    /**
     * Parses qrInfo on the first call and caches the result, so later changes to qrInfo are not
     * seen. If qrInfo is null, Gson returns null, nothing is cached, and the next call tries
     * again. A value passed to the setter replaces the cache and skips parsing.
     */
    public QrCodeActionBean getQrCodeAction() {
        if(qrCodeAction == null){
            qrCodeAction = new Gson().fromJson(qrInfo,QrCodeActionBean.class);
        }
        return qrCodeAction;
    }

    public OrgReceiveInviteInfoBean getQrCodeInvite() {
        if(qrCodeInvite == null){
            qrCodeInvite = new Gson().fromJson(qrInfo,OrgReceiveInviteInfoBean.class);
        }
        return qrCodeInvite;
    }

    public String getQrId() {
        return qrId;
    }

    public String getQrType() {
        return qrType;
    }

    public void setQrCodeAction(QrCodeActionBean qrCodeAction) {
        this.qrCodeAction = qrCodeAction;
    }

    public void setQrCodeInvite(OrgReceiveInviteInfoBean qrCodeInvite) {
        this.qrCodeInvite = qrCodeInvite;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }
}
