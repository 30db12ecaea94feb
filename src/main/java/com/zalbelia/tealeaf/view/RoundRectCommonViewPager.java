/*
 * Works like the other tab pager: a RadioGroup strip sits above a ViewPager, the tabs are built in
 * setIndicatorData, and switchTitle and the page-change listener keep the tabs in step with the
 * page. Each tab's checked-change listener swaps its background from two caller-supplied arrays.
 * It picks entry 0 for the first tab, entry 1 for middle tabs and the last entry for the tab
 * matched as last. Setting up the tabs resets the strip to the first tab and the pager to item 0.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.Utility;

import java.util.List;

public class RoundRectCommonViewPager extends LinearLayout {

	private OnPageSelectedListener mOnPageSelectedListener;

	private ViewPager mViewPager;
	private RadioGroup mViewPagerIndicator;

	private int indicatorHeight;

	private int padding;

	/**
	 * Background resource ids by tab role: 0 is first, 1 is middle and length - 1 is last. Index 1
	 * is read for any tab that is neither first nor matched as last.
	 */
	private int[] mBackGroundSelected;
	private int[] mBackGroundUnselected;

	public RoundRectCommonViewPager(Context context) {
		super(context);
		// 50 is used as raw pixels here, not dp, while the padding is converted from 10 dp.
		indicatorHeight = 50;
		padding = BitmapTool.dp2px(context, 10);
		init(context);
	}

	public RoundRectCommonViewPager(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.RoundRectCommonViewPager, defStyle, 0);

		// getDimension returns the default unchanged, so when the attribute is missing the height
		// is also 50 px.
		indicatorHeight = (int) typedArray.getDimension(0, 50);
		padding = (int) typedArray.getDimension(1, BitmapTool.dp2px(context, 10));
		typedArray.recycle();

		init(context);
	}

	public RoundRectCommonViewPager(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init(final Context context) {
		setPadding(padding, 0, padding, 0);

		setOrientation(LinearLayout.VERTICAL);
		mViewPagerIndicator = new RadioGroup(context);
		mViewPagerIndicator.setOrientation(LinearLayout.HORIZONTAL);
		mViewPagerIndicator.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, indicatorHeight));
		addView(mViewPagerIndicator);
		mViewPager = new ViewPager(context);
		mViewPager.setId(Utility.generateViewId());
		mViewPager.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
			LayoutParams.FILL_PARENT));
		addView(mViewPager);
	}

	/**
	 * pagerData must be non-empty, because its size divides the width, and titles needs an entry
	 * for each item. The background arrays are stored before any button exists, since
	 * changeIndicator reads them on the first checked-state change.
	 */
	public void setIndicatorData(final List<?> pagerData, String[] titles,
			final int[] backGroundSelected, final int[] backGroundUnselected, final int textColorSelector) {
		mBackGroundSelected = backGroundSelected;
		mBackGroundUnselected = backGroundUnselected;
		mViewPager.setOnPageChangeListener(new CommonOnPageChangeListener());
		int viewWidth = 0;
		if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
			final LinearLayout.LayoutParams lp = (LayoutParams)getLayoutParams();
			// Screen width minus the side margins and both paddings, divided by the tab count; it
			// stays 0 for other layout param types.
			viewWidth = (BitmapTool.getScreenWidthPX(getContext()) - lp.leftMargin - lp.rightMargin - padding * 2)
					/ pagerData.size();
		} else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
			viewWidth = (BitmapTool.getScreenWidthPX(getContext()) - padding * 2 - lp.leftMargin - lp.rightMargin)
					/ pagerData.size();
		}
		for (int i = 0; i < pagerData.size(); i++) {
			final RadioButton rbPager = new RadioButton(getContext());
			rbPager.setLayoutParams(new RadioGroup.LayoutParams(viewWidth, LayoutParams.FILL_PARENT));
			// A transparent button drawable hides the radio circle, so only the text and
			// background show.
			rbPager.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
			rbPager.setGravity(Gravity.CENTER);
			rbPager.setTextSize(13);
			Resources resource = getContext().getResources();
			ColorStateList csl = resource.getColorStateList(textColorSelector);
			if (csl != null) {
				rbPager.setTextColor(csl);
			}
			rbPager.setText(titles[i]);
			rbPager.setTag(i);
			// The background follows the checked state, so every setChecked that changes the state
			// restyles the tab.
			rbPager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
					changeIndicator(buttonView, isChecked);
				}
			});
			rbPager.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					// switchTitle checks the tab at once, and onPageSelected calls it again when
					// the page actually changes.
					switchTitle((Integer)v.getTag());
					mViewPager.setCurrentItem((Integer)v.getTag());
				}
			});
			mViewPagerIndicator.addView(rbPager);
		}

		resetPage(0);
	}

	private void changeIndicator(CompoundButton buttonView, boolean isChecked) {
		// The last tab is found by comparing the tag with mBackGroundSelected.length - 1, not with
		// the tab count. With three-entry arrays and four tabs, tag 2 gets the last entry and tag
		// 3 a middle one.
		if ((Integer)buttonView.getTag() == 0) {//first
			if (isChecked) {
				buttonView.setBackgroundResource(mBackGroundSelected[0]);
			} else {
				buttonView.setBackgroundResource(mBackGroundUnselected[0]);
			}
		} else if ((Integer)buttonView.getTag() == mBackGroundSelected.length - 1) {//last
			if (isChecked) {
				buttonView.setBackgroundResource(mBackGroundSelected[mBackGroundSelected.length - 1]);
			}else {
				buttonView.setBackgroundResource(mBackGroundUnselected[mBackGroundUnselected.length - 1]);
			}
		} else {
			if (isChecked) {//middle
				buttonView.setBackgroundResource(mBackGroundSelected[1]);
			} else {
				buttonView.setBackgroundResource(mBackGroundUnselected[1]);
			}
		}
	}

	protected void switchTitle(final int index) {
		for (int i = 0; i < mViewPagerIndicator.getChildCount(); i++) {
			// Each state change fires the checked-change listener, which swaps that tab's
			// background.
			final boolean z = i == index;
			((RadioButton)mViewPagerIndicator.getChildAt(i)).setChecked(z);
		}
	}

	public void setAdapter(PagerAdapter adapter) {
		mViewPager.setAdapter(adapter);
	}

	/**
	 * Always targets the first tab and item 0.
	 */
	public void resetPage(final int index) {
		resetIndicator();
		mViewPager.setCurrentItem(0);
	}
	
	/**
	 * Moves only the pager. The strip follows through onPageSelected once setIndicatorData has
	 * registered the listener and the item actually changes.
	 */
	public void setPage(final int page) {
		mViewPager.setCurrentItem(page);
	}

	private void resetIndicator() {
		for (int i = 0; i < mViewPagerIndicator.getChildCount(); i++) {
			// changeIndicator is also called directly because setChecked notifies the listener
			// only when the state changes. Without it, tabs that start unchecked would never get a
			// background.
			boolean z = i == 0;
			((RadioButton)mViewPagerIndicator.getChildAt(i)).setChecked(z);
			changeIndicator((RadioButton)mViewPagerIndicator.getChildAt(i), z);
		}
	}

	class CommonOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the strip in step when the user swipes.
			RoundRectCommonViewPager.this.switchTitle(position);
			if (mOnPageSelectedListener != null) {
				mOnPageSelectedListener.onPageSelected(position);
			}
		}
	}

	public interface OnPageSelectedListener {
		void onPageSelected(int position);
	}

	public OnPageSelectedListener getOnPageSelectedListener() {
		return mOnPageSelectedListener;
	}

	public void setOnPageSelectedListener(final OnPageSelectedListener onPageSelectedListener) {
		this.mOnPageSelectedListener = onPageSelectedListener;
	}
}
