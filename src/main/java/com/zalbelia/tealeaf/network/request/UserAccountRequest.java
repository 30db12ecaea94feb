/*
 * Updates account profile fields for a userNo: portraits, sex and wechat, all strings. A field
 * that is not set stays null, and this class does not tell that apart from a blank value.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class UserAccountRequest extends BaseRequest {

    private String portraits;
    private String sex;
    private String userNo;
    private String wechat;

    public void setPortraits(String portraits) {
        this.portraits = portraits;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
