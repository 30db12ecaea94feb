/*
 * ListPage whose requests use expand value 4, paged by the current start with refreshCnt rows.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;

import com.zalbelia.tealeaf.network.request.AccountRequest;

public class PreSellListPage extends ListPage {

	public PreSellListPage(Context context) {
		super(context);
	}

	@Override
	public AccountRequest setReq() {
		AccountRequest req = new AccountRequest();
		req.setExpand("4");
		req.setPage(start);
		req.setRows(refreshCnt);
		return req;
	}

}
