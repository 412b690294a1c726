/*
 * Carries the single isMadeSeal string; only a getter is declared, with no setter.
 */
package com.calreren.ztb.seal.bean;

import java.io.Serializable;

/**
 * 是否已制作同类型印章
 */
public class OrgSealMadeBean implements Serializable {

    private String isMadeSeal;

    public String getIsMadeSeal() {
        return isMadeSeal;
    }
}
