/*
 * Pages consignment history: page and rows are ints that default to 0, while the expand and
 * expand1 filters are strings that default to null.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class HistoryConsignmentRequest extends BaseRequest {

    private String expand;
    private String expand1;
    private int page;
    private int rows;

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
