/*
 * Read-only pair of strings, a recognition status and a tip, emitted by checkSealOcr and
 * recognizeSeal.
 */
package com.calreren.ztb.seal.bean;

import java.io.Serializable;

/**
 * 印章图片识别结果
 */
public class SealOCRBean implements Serializable {

    private String ocrStatus;
    private String tips;

    public String getOcrStatus() {
        return ocrStatus;
    }

    public String getTips() {
        return tips;
    }
}
