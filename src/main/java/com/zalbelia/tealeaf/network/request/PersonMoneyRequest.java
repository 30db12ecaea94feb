/*
 * Queries a user's money by custAcctId and userId, both strings set through setters.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class PersonMoneyRequest extends BaseRequest {

    private String custAcctId;
    private String userId;

    public void setCustAcctId(String custAcctId) {
        this.custAcctId = custAcctId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
