/*
 * Holds the result fields of a face verification request: certifyId, code, message, outer order
 * number and request id, all as strings with plain accessors.
 */
package com.calreren.ztb.common.bean;

public class FaceVerifyBean {

    private String certifyId;
    /**
     * Held as a String; nothing here interprets the code.
     */
    private String code;
    private String message;
    private String outerOrderNo;
    private String requestId;

    public String getCertifyId() {
        return certifyId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOuterOrderNo() {
        return outerOrderNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOuterOrderNo(String outerOrderNo) {
        this.outerOrderNo = outerOrderNo;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
