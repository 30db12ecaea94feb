/*
 * ListPage that requests articles with expand value 6, asking for the page at start with
 * refreshCnt rows each time the list loads, refreshes or pages on.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;

import com.zalbelia.tealeaf.network.request.AccountRequest;

public class IndustryInformationPage extends ListPage {

	public IndustryInformationPage(Context context) {
		super(context);
	}

	@Override
	public AccountRequest setReq() {
		AccountRequest req = new AccountRequest();
		req.setExpand("6");
		req.setPage(start);
		req.setRows(refreshCnt);
		return req;
	}

	
}
