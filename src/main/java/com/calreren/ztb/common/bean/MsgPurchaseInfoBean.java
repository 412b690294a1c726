/*
 * Carries the CA type, organisation and platform info a message needs to open the certificate
 * purchase page.
 */
package com.calreren.ztb.common.bean;

import com.calreren.ztb.common.contract.PlatformInfoBean;

import java.io.Serializable;

/**
 * 消息中的购买信息：跳转证书购买页所需的平台与主体
 */
public class MsgPurchaseInfoBean implements Serializable {

    private String caType;
    private String orgId;
    /**
     * Nested PlatformInfoBean; the getter keeps the field's VO suffix.
     */
    private PlatformInfoBean platformInfoVO;

    public String getCaType() {
        return caType;
    }

    public String getOrgId() {
        return orgId;
    }

    public PlatformInfoBean getPlatformInfoVO() {
        return platformInfoVO;
    }
}
