/*
 * Supplies a fixed list of fragments to a ViewPager by index, with optional tab titles taken from
 * a parallel array.
 */
package com.zero.zeroframe.tabpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：第 i 页显示 pages[i]，标题为 titles[i]
 */
public class TabFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<T> pages;

    public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, List<T> pages) {
        super(fm);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows pages alone; titles may be shorter or longer.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or short titles give a null title instead of an index error, e.g. 3 pages with 2
        // titles leave page 2 untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
