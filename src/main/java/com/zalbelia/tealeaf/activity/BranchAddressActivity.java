/*
 * Screen built on the paged-list base with its own layout. initView creates a
 * BranchAddressAdapter, and onLoad, instaniteAdapter and getList have empty bodies, so nothing is
 * fetched or listed here.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.BranchAddressAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;

/**
 * 各区资讯
 */
public class BranchAddressActivity extends BaseXListTextActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.branch_address_list);
	}

	@Override
	protected void initView(View view) { 
		super.initView(view);
		new BranchAddressAdapter(this);
	}

	@Override
	public void onLoad() {
		
	}

	@Override
	public void instaniteAdapter() {
		
	}

	@Override
	public void getList() {
	
	}
}
