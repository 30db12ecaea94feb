package com.zalbelia.tealeaf.mall;

import android.support.v4.app.FragmentTransaction;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.mall.fragment.KChartFragment;
import com.zalbelia.tealeaf.utils.BitmapTool;

public class KChartFullScreenActivity extends BaseActivity {
    private KChartFragment kChartFragment;

    @Override
    protected void initView() {
        // Reuses the fragment if this activity has already built it or the fragment manager restored it.
        if (kChartFragment == null) {
            kChartFragment = (KChartFragment) getSupportFragmentManager().findFragmentById(R.id.fl_kChart);
        }
        if (kChartFragment == null) {
            // Chart height is the screen height minus the status bar, e.g. 1920 - 72 = 1848 px.
            // The product id is "" when there is no intent.
            kChartFragment = KChartFragment.newInstance(BitmapTool.getScreenHeightPX(this) - BitmapTool.getStatusHeight(this), getIntent() == null ? "" :
                    getIntent().getStringExtra("tea_product_id"), true);
        }
        // Adds the fragment to fl_kChart only when it is not already added.
        if (!kChartFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_kChart, kChartFragment);
            transaction.commit();
        }
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_kchart_fullscreen;
    }
}
