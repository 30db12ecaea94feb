/*
 * Builds the parent ListPage's AccountRequest with expand "5", with page and rows taken from the
 * inherited start and refreshCnt.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;

import com.zalbelia.tealeaf.network.request.AccountRequest;

public class SystemListPage extends ListPage {

    public SystemListPage(Context context) {
        super(context);
    }

    @Override
    public AccountRequest setReq() {
        AccountRequest req = new AccountRequest();
        req.setExpand("5");
        req.setPage(start);
        req.setRows(refreshCnt);
        return req;
    }

}
