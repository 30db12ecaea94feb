/*
 * Shows a fixed list of ready-made views as ViewPager pages. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, isViewFromObject matches a
 * view against the key by identity, and destroyItem removes the view again.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以 View 列表为页的 ViewPager 适配器。
 */
public class CommonPagerAdapter extends PagerAdapter {
    private final List<View> mViews;

    public CommonPagerAdapter(Context context, List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
