/*
 * Pages unsettled entries with an expand filter; page and rows are ints defaulting to 0, and
 * expand is a string defaulting to null.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class UnsettledRequest extends BaseRequest {

    private String expand;
    private int page;
    private int rows;

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
