/*
 * Hosts a TeaDetailsFragment2 full screen with no title bar: onCreate sets the layout, then
 * createKchartView builds the fragment's arguments and adds it to the fl_kChart container in one
 * committed transaction.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.fragment.TeaDetailsFragment2;
import com.zalbelia.tealeaf.utils.BitmapTool;

/**
 * k线全屏
 */
public class KChartFullScreenActivity extends FragmentActivity {

	private TeaDetailsFragment2 kChartFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_kchart_fullscreen);
		createKchartView();
	}

	private void createKchartView() {
		kChartFragment = new TeaDetailsFragment2();
		Bundle arguments = new Bundle();
		// The chart gets the screen height minus the status bar, for example 1920 - 75 = 1845 px.
		arguments.putInt("kchart_height", BitmapTool.getScreenHeightPX(this)
				- BitmapTool.getStatusHeight(this));
		// With no intent the id is an empty string; an intent without the extra gives null.
		arguments.putString("tea_product_id", getIntent() == null ? "" :
				getIntent().getStringExtra("tea_product_id"));
		kChartFragment.setArguments(arguments);

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(R.id.fl_kChart, kChartFragment);
		ft.commit();
	}
}
