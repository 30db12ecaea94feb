/*
 * Gives the parent ListPage an AccountRequest with expand "3", with page and rows taken from the
 * inherited start and refreshCnt.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;

import com.zalbelia.tealeaf.network.request.AccountRequest;

public class StopSellListPage extends ListPage {

    public StopSellListPage(Context context) {
        super(context);
    }

    @Override
    public AccountRequest setReq() {
        AccountRequest req = new AccountRequest();
        req.setExpand("3");
        req.setPage(start);
        req.setRows(refreshCnt);
        return req;
    }

}
