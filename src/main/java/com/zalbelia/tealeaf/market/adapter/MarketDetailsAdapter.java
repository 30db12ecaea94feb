/*
 * Feeds a view pager one page per title, taking fragments from the supplied list except at index
 * 2. That page first shows a tip and later swaps to a goods-picking fragment, through removal,
 * notifyDataSetChanged and getItemPosition working together.
 */
package com.zalbelia.tealeaf.market.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalbelia.tealeaf.market.fragment.PickGoodsFragment;
import com.zalbelia.tealeaf.market.fragment.TipFragment;

import java.util.List;

public class MarketDetailsAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final FragmentManager mFragmentManager;
    List<T> mFragments;
    String[] mTitles;

    public MarketDetailsAdapter(FragmentManager fm, String[] titles, List<T> fragments) {
        super(fm);
        mFragmentManager= fm;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Holds whatever fragment currently occupies index 2; null until getItem first asks for that
     * page.
     */
    private Fragment mFragmentAtPos0;

    @Override
    public Fragment getItem(int position) {
        if (position == 2) {
            if (mFragmentAtPos0 == null) {
                mFragmentAtPos0 = TipFragment.newInstance(new FirstPageFragmentListener() {
                    @Override
                    public void onSwitchToNextFragment() {
                        // Removal needs the old reference, so it runs before the field is
                        // reassigned; commitAllowingStateLoss lets it go through even after the
                        // host has saved state.
                        mFragmentManager.beginTransaction().remove(mFragmentAtPos0).commitAllowingStateLoss();
                        mFragmentAtPos0 = PickGoodsFragment.newInstance();
                        notifyDataSetChanged();
                    }
                });
            }
            return mFragmentAtPos0;
        } else {
            // Every other position indexes straight into the list, so the list needs an entry at
            // each such index below the title count.
            return mFragments.get(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // After the swap, reporting the old TipFragment as POSITION_NONE makes the pager drop it
        // and call getItem(2) again, which now returns the PickGoodsFragment.
        if (object instanceof TipFragment && mFragmentAtPos0 instanceof PickGoodsFragment) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    public interface FirstPageFragmentListener {
        void onSwitchToNextFragment();
    }
}
