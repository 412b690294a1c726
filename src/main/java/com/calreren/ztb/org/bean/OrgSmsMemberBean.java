/*
 * Describes one member entry as public fields: display name, image URLs, pinyin, a grouping
 * letter, a numeric type, a user id and a selection flag.
 */
package com.calreren.ztb.org.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrgSmsMemberBean implements Serializable {
    public String belongLetter;
    public String headerUrl;
    public String imgUrl;
    /**
     * No constructor sets this, so it starts false.
     */
    public boolean isSelected;
    public String namePinYin;
    public int type;
    public String userId;
    public String userName;

    public OrgSmsMemberBean(String imgUrl, String userName, String namePinYin, String belongLetter, int type, String userId) {
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.namePinYin = namePinYin;
        this.belongLetter = belongLetter;
        this.type = type;
        this.userId = userId;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so this writes "" back into the
     * field before returning it. Direct reads of the public field see "" only after this getter
     * has run once.
     */
    public String getUserName() {
        if (TextUtils.isEmpty(this.userName)) {
            this.userName = "";
        }
        return this.userName;
    }

    /**
     * Fields not given here keep their defaults: null strings, type 0 and isSelected false.
     */
    public OrgSmsMemberBean(String imgUrl, String userName, String headerUrl) {
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.headerUrl = headerUrl;
    }

    public OrgSmsMemberBean(String imgUrl, String userName) {
        this.imgUrl = imgUrl;
        this.userName = userName;
    }
}
