/*
 * Payment result and CA protocol data, read straight from its public fields since it has no
 * accessors.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 支付结果及证书认证协议
 */
public class PayResultBean implements Serializable {

    public String payStatus;
    public String protocolUrl;
    public String protocolVersion;
    public String currentTime;
}
