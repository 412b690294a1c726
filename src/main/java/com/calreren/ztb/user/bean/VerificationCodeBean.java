/*
 * Describes a captcha challenge: an id, an on/off flag, two image strings and two numeric position
 * values.
 */
package com.calreren.ztb.user.bean;

public class VerificationCodeBean {
    private String captchaOnOff;
    private String codeId;
    private String originalImage;
    private String slidingImage;
    /**
     * xwidth is an int and yheight a float, so unlike the string fields they default to 0 and 0.0f
     * rather than null. A missing value therefore cannot be told apart from zero.
     */
    private int xwidth;
    private float yheight;

    public String getCaptchaOnOff() {
        return captchaOnOff;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public String getSlidingImage() {
        return slidingImage;
    }

    public int getXwidth() {
        return xwidth;
    }

    public float getYheight() {
        return yheight;
    }

    public void setCaptchaOnOff(String captchaOnOff) {
        this.captchaOnOff = captchaOnOff;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setSlidingImage(String slidingImage) {
        this.slidingImage = slidingImage;
    }

    public void setXwidth(int xwidth) {
        this.xwidth = xwidth;
    }

    public void setYheight(float yheight) {
        this.yheight = yheight;
    }
}
