/*
 * Carries the account, certificate and seal details for confirming a scanned action, on top of
 * whatever AuthExpiredResult already holds. A nested AccountAvailableCert describes the account's
 * usable certificate product. Every member here is a plain field with a get/set pair, and nothing
 * is validated, converted or derived, so flags and times stay as the strings they were set with.
 */
package com.calreren.ztb.scan.bean;

import com.calreren.ztb.common.bean.AuthExpiredResult;

/**
 * Extending AuthExpiredResult lets instances be passed wherever that type is expected. The
 * inherited fields are not declared here.
 */
public class ScanConfirmBean extends AuthExpiredResult {

    /**
     * Stays null until set, so callers reading product or time details from it must check for null
     * first.
     */
    private AccountAvailableCert accountAvailableCert;

    /**
     * algorithmName and algorithmType are independent strings, and no code here keeps them
     * consistent with each other.
     */
    private String algorithmName;

    private String algorithmType;

    private String certCode;

    private String certName;

    /**
     * Status is a raw string; no set of allowed values is enforced here.
     */
    private String certStatus;

    private String headPortrait;

    /**
     * Seal availability is held as a String, not a boolean, so checks must compare its text. An
     * unset value is null.
     */
    private String isSealAvailable;

    private String orgCode;

    private String orgName;

    /**
     * platformCode appears both here and in AccountAvailableCert. They are separate fields, and
     * nothing keeps them equal.
     */
    private String platformCode;

    private String userName;

    public AccountAvailableCert getAccountAvailableCert() {
        return accountAvailableCert;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public String getAlgorithmType() {
        return algorithmType;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIsSealAvailable() {
        return isSealAvailable;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountAvailableCert(AccountAvailableCert accountAvailableCert) {
        this.accountAvailableCert = accountAvailableCert;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public void setAlgorithmType(String algorithmType) {
        this.algorithmType = algorithmType;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIsSealAvailable(String isSealAvailable) {
        this.isSealAvailable = isSealAvailable;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A static nested class, so it can be created and filled without an enclosing ScanConfirmBean
     * instance.
     */
    public static class AccountAvailableCert {
        /**
         * A boxed Integer, so an absent balance stays null. Unboxing it into an int while it is
         * null throws NullPointerException.
         */
        private Integer accountBalance;

        private String accountId;

        private String caType;

        /**
         * startTime and endTime are plain strings; no format or ordering between them is checked
         * here.
         */
        private String endTime;

        private String id;

        /**
         * isReFee is a text flag like isSealAvailable and must be compared as a string.
         */
        private String isReFee;

        private String orderId;

        private String orgId;

        private String platformCode;

        private String priceId;

        private String priceType;

        private String productDesc;

        private String productName;

        private String startTime;

        private String userId;

        /**
         * Returns the boxed value as is, so callers get null rather than 0 when the balance was
         * never set.
         */
        public Integer getAccountBalance() {
            return accountBalance;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getCaType() {
            return caType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getIsReFee() {
            return isReFee;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Accepts null, which puts the balance back in its unset state.
         */
        public void setAccountBalance(Integer accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCaType(String caType) {
            this.caType = caType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsReFee(String isReFee) {
            this.isReFee = isReFee;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
