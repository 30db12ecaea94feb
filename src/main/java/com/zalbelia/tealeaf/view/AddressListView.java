/*
 * A three-level picker for provinces, cities and zones. The caller feeds each level's list through
 * setAdapter, which caches it per level. onLayout shows the current level's cache in the list and
 * stacks the needed headers above it. Tapping a header or calling onBackLevel changes the level at
 * once and starts an animation on the header being hidden. The new layout is requested when that
 * animation ends.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.AddressAdapter;
import com.zalbelia.tealeaf.bean.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressListView extends LinearLayout {

	/**
	 * Per-level caches, kept by reference in setAdapter. onLayout copies the cache for the current
	 * level into mAddressInfos.
	 */
	private List<AddressInfo> provinceInfos, cityInfos, zoneInfos;
	
	LinearLayout llProvince, llCity;
	ListView lvAddress;
	/**
	 * The one list behind mAdapter. It is cleared and refilled, never replaced, so the adapter
	 * always reads the same object.
	 */
	private List<AddressInfo> mAddressInfos = new ArrayList<AddressInfo>();
	
	public enum LEVEL {
		PROVINCE, CITY, ZONE;
	}
	
	/**
	 * Set only by the two-view animation, so it blocks a second two-header dismissal while one
	 * runs. The single-view animation does not check it.
	 */
	private boolean isAnimationRunning = false;
	
	/** Height of one header row **/
	private int itemHeight;
	
	private LEVEL level = LEVEL.PROVINCE;
	private AddressAdapter mAdapter;
	
	public AddressListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children are expected in this order: index 0 is the province header, 1 the city
		// header and 2 the list. Any other order fails these casts.
		llProvince = (LinearLayout) getChildAt(0);
		llProvince.setBackgroundColor(getResources().getColor(R.color.swipe_menu_color));
		llCity = (LinearLayout) getChildAt(1);
		llCity.setBackgroundColor(getResources().getColor(R.color.city_color));
		lvAddress = (ListView) getChildAt(2);
		lvAddress.setSelector(android.R.color.transparent);
		
		setListeners();
	}
	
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
		// Header height comes from the province header's layout params. That height must be an
		// exact size for the stacking in onLayout to work.
		itemHeight = llProvince.getLayoutParams().height;
		
		llProvince.measure(widthMeasureSpec, itemHeight);
		llCity.measure(widthMeasureSpec, itemHeight);
		lvAddress.measure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Switches to the view's own coordinates: r and b become width and height, and children
		// are placed from 0,0.
		r -= l;
		b -= t;
		l = 0;
		t = 0;
		// Every layout also reloads the list from the current level's cache, so setting the level
		// and requesting a layout is enough to swap the data. With itemHeight 48, PROVINCE gives
		// the list the whole area. CITY puts the province header at 0..48 and the list from 48.
		// ZONE adds the city header at 48..96 and starts the list at 96.
		switch (this.level) {
		case PROVINCE:
			// A non-null cache means mAdapter exists, because setAdapter creates the adapter
			// before it fills any cache.
			if(provinceInfos != null) {
				mAddressInfos.clear();
				mAddressInfos.addAll(provinceInfos);
				mAdapter.notifyDataSetChanged();
			}
			
			llProvince.setVisibility(View.GONE);
			llCity.setVisibility(View.GONE);
			lvAddress.layout(l, t, r, b);
			break;
		case CITY:
			if(cityInfos != null) {
				mAddressInfos.clear();
				mAddressInfos.addAll(cityInfos);
				mAdapter.notifyDataSetChanged();
			}
			
			llProvince.setVisibility(View.VISIBLE);
			llCity.setVisibility(View.GONE);
			
			llProvince.layout(l, 0, r, itemHeight);
			lvAddress.layout(l, itemHeight * 1, r, b);
			break;
		case ZONE:
			if(zoneInfos != null) {
				mAddressInfos.clear();
				mAddressInfos.addAll(zoneInfos);
				mAdapter.notifyDataSetChanged();
			}
			
			llProvince.setVisibility(View.VISIBLE);
			llCity.setVisibility(View.VISIBLE);
			
			llProvince.layout(l, 0, r, itemHeight);
			llCity.layout(l, itemHeight, r, itemHeight * 2);
			lvAddress.layout(l, itemHeight * 2, r, b);
			break;
		}
	}

	public void setShowLevel(LEVEL showLevel) {
		this.level = showLevel;
		requestLayout();
	}

	private void dismissAnimationLoad(final View view) {
		Animation animation  = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_translate);
		// Without fill-after, the view goes back to its normal state when the animation ends. The
		// layout that follows then hides or places it for the new level.
		animation.setFillAfter(false);
		view.startAnimation(animation);
		
        animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The layout waits until here so the header stays on screen while it animates,
				// even though the level has already changed.
				requestLayout();
			}
		});
		
	}
	
	public void dismissAnimationLoad(final View view1, final View view2) {
		// Ignored while an earlier call's animation is still running.
		if(isAnimationRunning) return;
		
		Animation animation  = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_translate);
        animation.setFillAfter(false);
        // One Animation object drives both headers, so they move together and end with a single
        // callback.
        view1.startAnimation(animation);
        view2.startAnimation(animation);
        
        animation.setAnimationListener(new Animation.AnimationListener() {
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

	public ListView getListView() {
		return lvAddress;
	}

	public LEVEL getCurLevel() {
		return this.level;
	}
	
	private void dismissLevel(LEVEL dismissLevel) {
		// At CITY, a tap on the province header returns to PROVINCE. At ZONE the tapped header
		// picks the target, and going back to PROVINCE animates both headers out.
		switch (this.level) {
		case PROVINCE:
			break;
		case CITY:
			dismissAnimationLoad(llProvince);
			level = LEVEL.PROVINCE;
			break;
		case ZONE:
			if(dismissLevel == LEVEL.PROVINCE) {
				dismissAnimationLoad(llProvince, llCity);
				level = LEVEL.PROVINCE;
			} else if(dismissLevel == LEVEL.CITY) {
				dismissAnimationLoad(llCity);
				level = LEVEL.CITY;
			}
			break;
		}
	}

	/**
	 * Returns true only when already at PROVINCE, telling the caller there is no level left to go
	 * back to. Otherwise it steps up one level and animates away the header being hidden.
	 */
	public boolean onBackLevel() {
		boolean atTopLevel = false;
		
		switch (level) {
		case PROVINCE:
			atTopLevel = true;
			break;
		case CITY:
			dismissAnimationLoad(llProvince);
			level = LEVEL.PROVINCE;
			break;
		case ZONE:
			level = LEVEL.CITY;
			dismissAnimationLoad(llCity);
			break;
		}
		
		return atTopLevel;
	}

	/**
	 * Copies the data into the shared list now and caches it by reference for showLevel. The
	 * adapter is created only on the first call. setShowLevel then requests a layout, which
	 * refills the list from this cache.
	 */
	public void setAdapter(List<AddressInfo> infos, LEVEL showLevel) {
		mAddressInfos.clear();
		mAddressInfos.addAll(infos);
		if(mAdapter == null) {
			mAdapter = new AddressAdapter(getContext(), mAddressInfos);
			lvAddress.setAdapter(mAdapter);
		}
		
		switch (showLevel) {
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
		
		setShowLevel(showLevel);
	}

	/**
	 * Returns the live list the adapter reads, so a position picked in the list view maps straight
	 * to an entry here.
	 */
	public List<AddressInfo> getList() {
		return mAddressInfos;
	}

	/**
	 * Each header must hold a TextView with id tv_address, used for the selected name.
	 */
	public TextView getProvinceText() {
		return (TextView) llProvince.findViewById(R.id.tv_address);
	}

	public TextView getCityText() {
		return (TextView) llCity.findViewById(R.id.tv_address);
	}
	
}
