/*
 * ListPage whose requests use expand value 1, paged by the current start with refreshCnt rows.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;

import com.zalbelia.tealeaf.network.request.AccountRequest;

public class MarketListPage extends ListPage {
	
	
	public MarketListPage(Context context) {
		super(context);
	}

	@Override
	public AccountRequest setReq() {
		AccountRequest req = new AccountRequest();
		req.setExpand("1");
		req.setPage(start);
		req.setRows(refreshCnt);
		return req;
	}

	
	
}
