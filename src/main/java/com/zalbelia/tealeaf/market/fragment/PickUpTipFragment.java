/*
 * Asks the user to accept an agreement before continuing the pick-up flow. The button moves to the
 * next page through the listener given to newInstance, or shows a snack bar if the checkbox is
 * unchecked.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.market.adapter.MarketDetailsAdapter;

public class PickUpTipFragment extends BaseFragment {

	MarketDetailsAdapter.FirstPageFragmentListener mListener;
	@Bind(R.id.btnnextshow)
	Button mBtnNext;
	@Bind(R.id.chkagree)
	CheckBox chkagree;

	public static PickUpTipFragment newInstance(
			MarketDetailsAdapter.FirstPageFragmentListener firstPageFragmentListener) {
		PickUpTipFragment f = new PickUpTipFragment();
		// The listener is set only here, so an instance made any other way has none.
		f.mListener = firstPageFragmentListener;
		return f;
	}

	@Override
	protected int setBaseContentView() {
		return R.layout.fragment_get_good_tip;
	}

	@Override
	protected void initView() {
		mBtnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The checkbox is read at click time, so ticking it later is enough to let the
				// next click proceed.
				if (chkagree.isChecked()) {
					mListener.onSwitchToNextFragment();
				} else {
					// The message is anchored on the checkbox so it appears next to the control
					// the user has to tick.
					showSnackBar(chkagree, "请确认同意协议内容！");
				}
			}
		});

	}
}
