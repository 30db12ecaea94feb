/*
 * Builds a vertical layout with a horizontal RadioGroup tab strip above a ViewPager, both created
 * in code at construction. setIndicatorData fills the strip with one equal-width RadioButton per
 * data item and registers the pager's page-change listener. Tab clicks and page swipes both go
 * through switchTitle, so only the tab at the current page index stays checked. Tab clicks and
 * scroll-state changes post a DismissPopEvent on the default EventBus, and page selections are
 * forwarded to the optional OnPageSelectedListener.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.event.DismissPopEvent;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommonViewPager extends LinearLayout {

	/**
	 * Notified after the tab strip has been updated for a newly selected page; may be null.
	 */
	private OnPageSelectedListener mOnPageSelectedListener;

	private ViewPager mViewPager;
	private RadioGroup mViewPagerIndicator;
	/**
	 * Values of the style attribute: 0 shows radioDrawable as each tab's button and 1 hides the
	 * button; any other value leaves the RadioButton's default button.
	 */
	private static final int RADIO_VISIBLE = 0;
	private static final int RADIO_GONE = 1;
	/**
	 * Only its size is used, as the tab count and as the divisor for tab width.
	 */
	private List<?> pagerData;

	private int indicatorHeight;

	private int padding;

	private Drawable indicatorDrawable;
	private Drawable radioDrawable;
	private int style;

	public CommonViewPager(Context context) {
		this(context, null);
	}

	public CommonViewPager(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.CommonViewPager, defStyle, 0);

		// Styleable indices 0 to 4 are read by position. The height defaults to 48 dp and the
		// style to 1, so tabs hide their radio button unless the attribute says otherwise.
		indicatorHeight = (int) typedArray.getDimension(0, BitmapTool.dp2px(context, 48));
		padding = (int) typedArray.getDimension(1, 0);
		indicatorDrawable = typedArray.getDrawable(2);
		radioDrawable = typedArray.getDrawable(3);
		style = typedArray.getInt(4, 1);
		typedArray.recycle();

		// init reads indicatorHeight, padding and indicatorDrawable, so it must run after they are
		// set. The one-argument constructor delegates here, so it gets the same defaults.
		init(context);
	}

	public CommonViewPager(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init(final Context context) {
		// Sets horizontal padding only; setIndicatorData subtracts this padding twice when it
		// sizes the tabs.
		setPadding(padding, 0, padding, 0);

		setOrientation(LinearLayout.VERTICAL);
		mViewPagerIndicator = new RadioGroup(context);
		mViewPagerIndicator.setOrientation(LinearLayout.HORIZONTAL);
		// The strip is added before the pager, so it sits on top in this vertical layout.
		mViewPagerIndicator.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, indicatorHeight));
		mViewPagerIndicator.setBackgroundDrawable(indicatorDrawable);
		addView(mViewPagerIndicator);
		mViewPager = new ViewPager(context);
		// Android saves view state only for views that have an id, so the pager gets a generated
		// one.
		mViewPager.setId(Utility.generateViewId());
		mViewPager.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
			LayoutParams.FILL_PARENT));
		addView(mViewPager);
	}

	/**
	 * Precondition: pagerDatas must be non-empty, because its size is a divisor, and titles needs
	 * at least as many entries. Existing buttons are not removed, so a second call adds another
	 * set of tabs to the strip.
	 */
	public void setIndicatorData(final List<?> pagerDatas, String[] titles,
			final int backGroundSelector, final int textColorSelector) {
		this.pagerData = pagerDatas;
		mViewPager.setOnPageChangeListener(new CommonOnPageChangeListener());
		// Each tab's width is the screen width minus this view's side margins and both paddings,
		// split evenly. For example, a 1080 px screen with no margins, padding 20 and 4 items
		// gives (1080 - 40) / 4 = 260 px. With layout params of neither type the width stays 0.
		int viewWidth = 0;
		if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
			final LinearLayout.LayoutParams lp = (LayoutParams)getLayoutParams();
			viewWidth = (BitmapTool.getScreenWidthPX(getContext()) - lp.leftMargin - lp.rightMargin - padding * 2)
					/ pagerData.size();
		} else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)getLayoutParams();
			viewWidth = (BitmapTool.getScreenWidthPX(getContext()) - lp.leftMargin - lp.rightMargin - padding * 2)
					/ pagerData.size();
		}
		for (int i = 0; i < pagerData.size(); i++) {
			final RadioButton rbPager = new RadioButton(getContext());
			rbPager.setLayoutParams(new RadioGroup.LayoutParams(viewWidth, LayoutParams.FILL_PARENT));
			switch (style) {
			case RADIO_GONE:
				rbPager.setButtonDrawable(android.R.color.transparent);
				break;
			case RADIO_VISIBLE:
				rbPager.setButtonDrawable(radioDrawable);
				break;
			}
			rbPager.setGravity(Gravity.CENTER);
			rbPager.setText(titles[i]);
			rbPager.setTextSize(16);
			// -1 means no background selector was given, so a flat color is used instead.
			if (backGroundSelector != -1) {
				rbPager.setBackgroundResource(backGroundSelector);
			} else {
				rbPager.setBackgroundColor(getResources().getColor(R.color.bottom_color));
			}
			Resources resource = getContext().getResources();
			ColorStateList csl = resource.getColorStateList(textColorSelector);
			if (csl != null) {
				rbPager.setTextColor(csl);
			}
			// The tag holds the tab's position; the click handler relies on it matching the child
			// index that switchTitle checks.
			rbPager.setTag(i);
			rbPager.setOnClickListener(new OnClickListener() {

				private Handler handler;

				@Override
				public void onClick(final View v) {
					// Each tab gets one Handler, created on its first click and reused afterwards.
					if (handler == null) {
						handler = new Handler(new Handler.Callback() {

							@Override
							public boolean handleMessage(final Message msg) {
								switchTitle((Integer)v.getTag());
								mViewPager.setCurrentItem((Integer)v.getTag());
								return false;
							}
						});
					}
					// The dismiss event is posted first, and the tab and page switch run from the
					// handler 100 ms later.
					EventBus.getDefault().post(new DismissPopEvent());
					handler.sendEmptyMessageDelayed(0, 100);
				}
			});
			mViewPagerIndicator.addView(rbPager);
		}

		// Starts on the first tab and page; if an adapter is already set, this also moves the
		// pager to item 0.
		setPage(0);
	}

	/**
	 * Checks the tab whose child index equals index and unchecks the rest; an out-of-range index
	 * leaves every tab unchecked.
	 */
	protected void switchTitle(final int index) {
		for (int i = 0; i < mViewPagerIndicator.getChildCount(); i++) {
			if (i == index) {
				((RadioButton)mViewPagerIndicator.getChildAt(i)).setChecked(true);
			} else {
				((RadioButton)mViewPagerIndicator.getChildAt(i)).setChecked(false);
			}
		}
	}

	public void setAdapter(PagerAdapter adapter) {
		mViewPager.setAdapter(adapter);
	}

	/**
	 * Updates the strip directly instead of relying on the page listener, which is only registered
	 * in setIndicatorData.
	 */
	public void setPage(final int index) {
		switchTitle(index);
		mViewPager.setCurrentItem(index);
	}

	class CommonOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// Fires on every scroll-state change, so a drag posts the dismiss event as soon as it
			// starts.
			EventBus.getDefault().post(new DismissPopEvent());
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the strip in step when the user swipes instead of tapping.
			CommonViewPager.this.switchTitle(position);
			if (mOnPageSelectedListener != null) {
				mOnPageSelectedListener.onPageSelected(position);
			}
		}
	}

	public interface OnPopDismissListener {
		void onPopDismiss(final List<?> data, final int position);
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
