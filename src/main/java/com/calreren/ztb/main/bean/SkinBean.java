/*
 * Plain holder for the skin schedule the server returns. MainPresenter.isSkinActive parses
 * startTime and endTime with the pattern yyyy-MM-dd HH:mm:ss. It treats the skin as live only when
 * active is "01" and activityType is "00", so any other text, including null, counts as inactive.
 */
package com.calreren.ztb.main.bean;

public class SkinBean {
    private String active;
    private String activityType;
    private String endTime;
    private String startTime;

    public String getActive() {
        return active;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
