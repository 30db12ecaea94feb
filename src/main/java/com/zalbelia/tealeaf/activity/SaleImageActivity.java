/*
 * Shows a product introduction in a WebView. The address is the product-introduction base path
 * from AbsNetConstants.server with the intent's "url" extra appended.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zero.zeroframe.network.AbsNetConstants;

public class SaleImageActivity extends BaseTextActivity {
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_image);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.sale_pin));
		webview = (WebView) view.findViewById(R.id.webview);
		Intent i = getIntent();
		// Nothing loads without an intent; if the "url" extra is missing, getStringExtra returns
		// null and string concatenation appends the text "null".
		if (i != null) {
			webview.loadUrl(AbsNetConstants.server("http://203.0.113.10:8080/tea_interface/app/productsIntroduction/")
					+ i.getStringExtra("url"));
		}
	}

	@Override
	public void onLoad() {

	}

}
