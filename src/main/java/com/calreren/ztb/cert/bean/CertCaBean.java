/*
 * Describes one CA that can be picked when applying for a certificate; CertPayModel.getCaList
 * returns a list of these. All fields but the selection flag are read-only here.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 可选的 CA 机构
 */
public class CertCaBean implements Serializable {

    private String certCode;
    private String certName;
    private String certLogo;
    /**
     * The only field callers can change; it starts false and holds the client's own pick, not a
     * value this class reads from anywhere.
     */
    private boolean selected;

    public String getCertCode() {
        return certCode;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertLogo() {
        return certLogo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
