/*
 * A three-level address picker. Its first two children are header rows showing the chosen province
 * and city, and its third child is a RecyclerView listing the options for the current level.
 * setAdapter caches each level's list and sets the level; onLayout then copies that level's cached
 * list into the adapter's backing list and stacks zero, one or two headers above the list. Tapping
 * a header or calling onBackLevel steps back up a level and starts an animation whose end requests
 * a new layout. The inflated layout must supply the three children in that order, with the header
 * height in the province row's layout params.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.ProvinceResponse.AddressInfo;
import com.zalbelia.tealeaf.personal.adapter.AddressAdapter;
import com.zalbelia.tealeaf.personal.adapter.AddressAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListView extends LinearLayout {
    /**
     * Bound by child index in onFinishInflate.
     */
    LinearLayout llProvince;
    LinearLayout llCity;
    RecyclerView mRvAddress;
    /**
     * Set only by the two-view animation's callbacks, so that animation cannot restart while it
     * runs.
     */
    private boolean isAnimationRunning = false;

    public RecyclerView getmRvAddress() {
        return mRvAddress;
    }

    public void setmRvAddress(RecyclerView mRvAddress) {
        this.mRvAddress = mRvAddress;
    }

    /**
     * Pixel height of each header, reread from llProvince's layout params on every measure;
     * onLayout uses it to offset the list.
     */
    private int itemHeight;
    /**
     * Created by the first setAdapter call and null before it, so setOnItemClickListener does
     * nothing until then.
     */
    private AddressAdapter mAdapter;

    public AddressAdapter getmAdapter() {
        return mAdapter;
    }

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llProvince = (LinearLayout) getChildAt(0);
        llProvince.setBackgroundColor(getResources().getColor(R.color.bank_default_white));
        llCity = (LinearLayout) getChildAt(1);
        llCity.setBackgroundColor(getResources().getColor(R.color.city_color));
        mRvAddress = (RecyclerView) getChildAt(2);
        setListeners();
    }

    /**
     * 设置上方布局的点击事件
     */
    private void setListeners() {
        llProvince.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLevel(LEVEL.PROVINCE);
            }
        });

        llCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLevel(LEVEL.CITY);
            }
        });

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量上层item的高度，并设置为宽度为match，高度为itemheight
        itemHeight = llProvince.getLayoutParams().height;
        llProvince.measure(widthMeasureSpec, itemHeight);
        llCity.measure(widthMeasureSpec, itemHeight);
        mRvAddress.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Layout is also where the list switches level: each pass refills mAddressInfos from the
     * cached list for the level and refreshes the adapter, so a level change shows after
     * requestLayout. Coordinates are relative to this view, hence top 0 and bottom - top. Example
     * in ZONE with itemHeight 120: province row 0–120, city row 120–240, list from 240 down.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (level) {
            case PROVINCE:
                if (provinceInfos != null) {
                    mAddressInfos.clear();
                    mAddressInfos.addAll(provinceInfos);
                    mAdapter.notifyDataSetChanged();
                }
                // The top level shows no header; the list fills the whole view.
                llProvince.setVisibility(GONE);
                llCity.setVisibility(GONE);
                mRvAddress.layout(left, 0, right, bottom - top);
                break;
            case CITY:
                if (cityInfos != null) {
                    mAddressInfos.clear();
                    mAddressInfos.addAll(cityInfos);
                    mAdapter.notifyDataSetChanged();
                }
                llProvince.setVisibility(VISIBLE);
                llCity.setVisibility(GONE);
                llProvince.layout(left, 0, right, itemHeight);
                mRvAddress.layout(left, itemHeight * 1, right, bottom - top);
                break;
            case ZONE:
                if (zoneInfos != null) {
                    mAddressInfos.clear();
                    mAddressInfos.addAll(zoneInfos);
                    mAdapter.notifyDataSetChanged();
                }
                llProvince.setVisibility(VISIBLE);
                llCity.setVisibility(VISIBLE);
                llProvince.layout(left, 0, right, itemHeight);
                llCity.layout(left, itemHeight, right, itemHeight * 2);
                mRvAddress.layout(left, itemHeight * 2, right, bottom - top);
                break;
        }
    }


    /**
     * The new level's list and header layout are applied on the next layout pass.
     */
    public void setShowLevel(LEVEL showLevel) {
        level = showLevel;
        requestLayout();
    }

    /**
     * 点击下标的区域，进行返回
     */
    private void dismissAnimationLoad(View view) {
        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_translate);
        animation1.setFillAfter(false);
        view.startAnimation(animation1);
        animation1.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                requestLayout();
            }
        });
    }


    /**
     * Animates both headers with a single shared Animation instance, skipped while a previous run
     * is still active.
     */
    public void dismissAnimationLoad(View view1, View view2) {
        if (!isAnimationRunning) {
            Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_translate);
            animation1.setFillAfter(false);
            view1.startAnimation(animation1);
            view2.startAnimation(animation1);
            animation1.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationRunning = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    requestLayout();
                    isAnimationRunning = false;
                }
            });
        }
    }

    /**
     * Starts at the top level until setAdapter or setShowLevel changes it.
     */
    private LEVEL level = LEVEL.PROVINCE;

    public enum LEVEL {
        PROVINCE, CITY, ZONE
    }

    /**
     * 获取当前级别
     */
    public LEVEL getCurLevel() {
        return level;
    }


    /**
     * 级别消失
     */
    private void dismissLevel(LEVEL dismissLevel) {
        // Steps back when a header is tapped. In CITY either header returns to PROVINCE; in ZONE,
        // tapping the province row drops both headers, and tapping the city row drops one. At
        // PROVINCE nothing happens.
        switch (level) {
            case PROVINCE:
                //不作处理，最高级
                break;
            case CITY:
                //如果有上一级就消失，如果没有上一级就不修改
                dismissAnimationLoad(llProvince);
                level = LEVEL.PROVINCE;
                break;
            case ZONE:
                if (dismissLevel == LEVEL.PROVINCE) {
                    dismissAnimationLoad(llProvince, llCity);
                    level = LEVEL.PROVINCE;
                } else if (dismissLevel == LEVEL.CITY) {
                    dismissAnimationLoad(llCity);
                    level = LEVEL.CITY;
                }
                break;
        }
    }


    /**
     * 当前dialog返回上一级时调用
     *
     * @return true退出， false不退出
     */
    public boolean onBackLevel() {
        // Returns true only at PROVINCE, meaning the caller may close; at the other levels it
        // steps up one level and animates the leaving header.
        boolean flag = false;
        switch (level) {
            case PROVINCE:
                //不作处理，最高级
                flag = true;
                break;
            case CITY:
                //如果有上一级就消失，如果没有上一级就不修改
                dismissAnimationLoad(llProvince);
                level = LEVEL.PROVINCE;
                break;
            case ZONE:
                level = LEVEL.CITY;
                dismissAnimationLoad(llCity);
                break;
        }
        return flag;
    }


    /**
     * The caller's list references, kept as given, not copied; onLayout reloads from them each
     * pass.
     */
    private List<AddressInfo> provinceInfos;
    private List<AddressInfo> cityInfos;
    private List<AddressInfo> zoneInfos;

    /**
     * RecyclerView的数据源
     */
    private List<AddressInfo> mAddressInfos = new ArrayList<AddressInfo>();


    /**
     * 设置adapter并添加数据源
     *
     * @param showLeve 根据显示级别的数值，将对应的list置为现在的数组源
     */
    public void setAdapter(List<AddressInfo> infos, LEVEL showLeve) {
        // Copies infos into the backing list the adapter holds. The layout manager, divider and
        // adapter are set up only on the first call, so repeated calls add no extra dividers.
        mAddressInfos.clear();
        mAddressInfos.addAll(infos);
        if (mAdapter == null) {
            mRvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvAddress.addItemDecoration(new LinearDividerItemDecoration(getResources().
                    getDrawable(R.drawable.line_divider), LinearLayoutManager.VERTICAL));
            mAdapter = new AddressAdapter(mAddressInfos);
            mRvAddress.setAdapter(mAdapter);
        }
        // Caches the list under its level so later back-steps can restore it in onLayout.
        switch (showLeve) {
            case PROVINCE:
                provinceInfos = infos;
                break;
            case CITY:
                cityInfos = infos;
                break;
            case ZONE:
                zoneInfos = infos;
                break;
        }
        setShowLevel(showLeve);
    }

    /**
     * Returns the live backing list the adapter displays, not a copy.
     */
    public List<AddressInfo> getList() {
        return mAddressInfos;
    }


    /**
     * Each header row is expected to contain a TextView with id tv_address.
     */
    public TextView getProvinceText() {
        return (TextView) llProvince.findViewById(R.id.tv_address);
    }

    public TextView getCityText() {
        return (TextView) llCity.findViewById(R.id.tv_address);
    }


    /**
     * The listener is passed only once setAdapter has created the adapter, and only when
     * assertListenerNull() returns true.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (mAdapter != null && mAdapter.assertListenerNull()) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }


}
