/*
 * Read-only description of one seal type: its code, short name and full name, as emitted by the
 * getSealTypes methods.
 */
package com.calreren.ztb.seal.bean;

import java.io.Serializable;

/**
 * 印章类型
 */
public class SealTypeBean implements Serializable {

    private String sealType;
    private String sealName;
    private String sealFullName;

    public String getSealType() {
        return sealType;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealFullName() {
        return sealFullName;
    }
}
