/*
 * Pages a commodity code query, with page and rows held as strings, plus two expand fields.
 * expand1 is a primitive boolean, so it holds false when never set.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class GetCommodityCodeRequest extends BaseRequest {

    private String expand;
    private boolean expand1;
    private String page;
    private String rows;

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setExpand1(boolean expand1) {
        this.expand1 = expand1;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
