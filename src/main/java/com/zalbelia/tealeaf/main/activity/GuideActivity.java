/*
 * First-run guide: four full-screen pages in a GuideViewPager, with a row of four dots below that
 * marks the current page. The pages are inflated once and handed to a PagerAdapter that adds and
 * removes those same views. Tapping the last page or its enter button stores "hasBooted" as false
 * and opens MainActivity. initView builds the pages, adapter and dots, and initListener keeps the
 * dots in step with page changes.
 */
package com.zalbelia.tealeaf.main.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.widget.GuideViewPager;
import com.zero.zeroframe.utils.BitmapTool;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:引导页
 * 显示完成后打开APP,并将flag设为false
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    GuideViewPager mViewPager;
    @Bind(R.id.dot_layout)
    LinearLayout mDotLayout;

    /**
     * Page views in display order; the adapter, the four dots and the modulo in both dot updates
     * assume exactly four entries.
     */
    private List<View> mViews = new ArrayList<>();

    @Override
    protected void initView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with the pager as parent but not attached, so layout params resolve while the
        // adapter does the adding.
        View tab01 = mInflater.inflate(R.layout.guide_image, mViewPager, false);
        View tab02 = mInflater.inflate(R.layout.guide_image, mViewPager, false);
        View tab03 = mInflater.inflate(R.layout.guide_image, mViewPager, false);
        View tab04 = mInflater.inflate(R.layout.guide_showin, mViewPager, false);

        tab01.setBackgroundResource(R.drawable.loading_guideone);
        tab02.setBackgroundResource(R.drawable.loading_guidetwo);
        tab03.setBackgroundResource(R.drawable.loading_guidetress);
        tab04.setBackgroundResource(R.drawable.loading_guidefour);

        mViews.add(tab01);
        mViews.add(tab02);
        mViews.add(tab03);
        mViews.add(tab04);

        // This handler and the button handler below do the same work, so a tap anywhere on the
        // last page also leaves the guide.
        tab04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到主页
                PreferencesUtils.putBoolean("hasBooted", false);
                Intent intent = new Intent(GuideActivity.this,
                        MainActivity.class);
                // CLEAR_TOP with NEW_TASK removes any activities above an existing MainActivity in
                // its task; finish also removes the guide itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        Button mImgEnter = (Button) tab04.findViewById(R.id.imgbtn_enter);
        mImgEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.putBoolean("hasBooted", false);
                Intent intent = new Intent(GuideActivity.this,
                        MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Removes the cached view rather than the passed object; both are the same view
                // because instantiateItem returns it.
                container.removeView(mViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Reuses the pre-inflated view instead of inflating again; a view must be removed
                // before it can be added to a parent again.
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // An identity check suffices because each page's key object is its view.
                return view == object;
            }

            @Override
            public int getCount() {
                return mViews.size();
            }
        };
        mViewPager.setAdapter(adapter);

        initDots();
        // With four pages the item is already 0 to 3, so the modulo leaves it unchanged; for
        // example, item 2 enables dot 2 and disables the rest.
        int currentPage = mViewPager.getCurrentItem() % 4;
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            mDotLayout.getChildAt(i).setEnabled(i == currentPage);
        }
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    protected void setStatusBarBackgroundColor(String colorPref) {
        super.setStatusBarBackgroundColor(String.valueOf(getResources().getColor(R.color.white)));
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same dot update as in initView, run on every page change.
                int currentPage = mViewPager.getCurrentItem() % 4;
                for (int i = 0; i < mDotLayout.getChildCount(); i++) {
                    mDotLayout.getChildAt(i).setEnabled(i == currentPage);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 初始化底部点点
     *
     */
    private void initDots() {
        // 清除dot_layout中的View
        mDotLayout.removeAllViews();

        // Clearing the layout first stops repeated calls from doubling the dots.
        for (int i = 0; i < 4; i++) {
            View view = new View(this);
            // Each dot is 10dp square, and every dot after the first gets an 8dp left gap, so four
            // dots span 64dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    BitmapTool.dp2px(this, 10), BitmapTool.dp2px(this, 10));
            if (i != 0) {
                params.leftMargin = BitmapTool.dp2px(this, 8);
            }
            view.setLayoutParams(params);
            // The selector's enabled state is what marks the current page.
            view.setBackgroundResource(R.drawable.selector_dot);
            mDotLayout.addView(view);
        }
    }
}
