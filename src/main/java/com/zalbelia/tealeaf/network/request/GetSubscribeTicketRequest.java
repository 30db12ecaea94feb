/*
 * Pages subscribe tickets for a userNo. consume, page and rows are ints, so any left unset hold 0,
 * not null.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class GetSubscribeTicketRequest extends BaseRequest {

    private int consume;
    private int page;
    private int rows;
    private String userNo;

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
