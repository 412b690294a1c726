/*
 * Serializable data holder for one message record as received from the message API. MessageModel
 * and HomeModel deliver lists of it, and MainModel delivers a single notice as one instance. The
 * presenters hand these to their views unchanged. Every field except the unread count is a String,
 * so times and type codes arrive as raw text and are never parsed or checked here.
 */
package com.calreren.ztb.main.bean;

import java.io.Serializable;

/**
 * Implementing Serializable makes instances usable with Java serialization, for example as a
 * Serializable extra. Every field is a String or an int, so no nested type needs its own
 * serialization support.
 */
public class MessageListBean implements Serializable {
    /**
     * 业务id
     */
    private String bizId;
    /**
     * Creation time is kept as the text the server sent; nothing in this class parses or validates
     * its format.
     */
    private String createTime;
    private String jumpType;
    /**
     * A primitive int, so a record whose data never sets it reads as 0 rather than null.
     */
    private int messageUnreadNum;

    /**
     * 消息内容
     */
    private String msgContent;

    /**
     * 消息id
     */
    private String msgId;

    /**
     * 消息标题
     */
    private String msgTitle;

    /**
     * 消息类型
     */
    private String msgType;
    private String noticeType;
    /**
     * 机构id
     */
    private String orgId;

    /**
     * 阅读类型
     */
    private String readType;
    private String serviceInfo;

    /**
     * 用户id
     */
    private String userId;

    private String waitTaskId;
    /**
     * 跳转url地址
     */
    private String webUrl;

    public String getBizId() {
        return bizId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getMessageUnreadNum() {
        return messageUnreadNum;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReadType() {
        return readType;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getWaitTaskId() {
        return waitTaskId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMessageUnreadNum(int messageUnreadNum) {
        this.messageUnreadNum = messageUnreadNum;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaitTaskId(String waitTaskId) {
        this.waitTaskId = waitTaskId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
