/*
 * Shows a price-alert setting screen for one product passed in the intent under
 * "first_Tea_Details". initView labels the screen with the product's number followed by its name.
 * initPagerViewer then builds three AlarmSettingView pages, fills each from the same product and
 * puts them in a CommonViewPager. The pager gets three indicator labels from string resources and
 * opens on the first page.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.view.AlarmSettingView;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;

/**
 * 价格提醒主界面
 */
public class AlarmSettingActivity extends BaseTextActivity{


     ArrayList<View> pages;
     CommonViewPager page;
     AlarmSettingView alarmView;
     AlarmSettingView alarmView1;
     AlarmSettingView alarmView2;
     MallListResponse.MallInfo item;
    TextView mTxtshow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setting);
    }

    @Override
    protected void initView(View view) {

        super.initView(view);
        setMiddleText(getResources().getString(R.string.setting));
        mTxtshow=(TextView)view.findViewById(R.id.txtshow);
        Intent intent=getIntent();
        if(intent != null) {
             // Must run before initPagerViewer, which hands this item to every page.
             item=(MallListResponse.MallInfo)intent.getSerializableExtra("first_Tea_Details");
            // The product number and name are joined with no separator, so "A01" and "Tea" show as
            // "A01Tea".
            mTxtshow.setText(new StringBuilder().append(item.getProductNo()).append(item.getName()).toString());
        }

        page=(CommonViewPager)view.findViewById(R.id.viewPager);
        initPagerViewer();
    }

    public void initPagerViewer() {
        pages = new ArrayList<View>();
        alarmView = new AlarmSettingView(this);
        alarmView1 = new AlarmSettingView(this);
        alarmView2 = new AlarmSettingView(this);
        pages.add(alarmView);
        pages.add(alarmView1);
        pages.add(alarmView2);

        // All three pages are filled from the same product.
        alarmView.refresh(item);
        alarmView1.refresh(item);
        alarmView2.refresh(item);
        // instantiateItem adds each page's root view to the container and returns the page itself
        // as its key.
        page.setAdapter(new CommonPagerAdapter(mContext, pages) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position).getRootView());
                return pages.get(position);
            }
        });
        // Labels match pages by position: transaction_price goes to alarmView, buyone to
        // alarmView1 and sellone to alarmView2.
        page.setIndicatorData(pages, new String[]{getString(R.string.transaction_price), getString(R.string.buyone), getString(R.string.sellone)}, R.drawable.selector_indicator_announ, R.color.selector_indicator_textcolor);
        page.setPage(0);
    }
    @Override
    public void onLoad() {
    }


}
