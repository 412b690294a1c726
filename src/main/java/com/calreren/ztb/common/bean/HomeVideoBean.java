/*
 * Describes a home video entry with duration, preview image and video URL, all strings with plain
 * accessors.
 */
package com.calreren.ztb.common.bean;

public class HomeVideoBean {

    /**
     * Held as text, not a number.
     */
    private String duration;
    private String previewImage;
    private String videoUrl;

    public String getDuration() {
        return duration;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
