/*
 * Shows an agreement tip page with a checkbox and a next button. A tap on next while the box is
 * checked tells the listener passed to newInstance to switch to the next page. Otherwise a
 * snackbar anchored to the checkbox asks the user to confirm the agreement.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.market.adapter.MarketDetailsAdapter;

public class TipFragment extends BaseFragment {


    @Bind(R.id.btnnextshow)
    Button mBtnNext;
    @Bind(R.id.chkagree)
    CheckBox chkagree;

    /**
     * Set only by newInstance, so a TipFragment must be built through that factory before next is
     * tapped.
     */
    MarketDetailsAdapter.FirstPageFragmentListener mListener;


    public static TipFragment newInstance(MarketDetailsAdapter.FirstPageFragmentListener firstPageFragmentListener) {
        TipFragment fragment = new TipFragment();
        fragment.mListener = firstPageFragmentListener;

        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_get_good_tip;
    }

    @Override
    protected void initView() {
        mBtnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The box is read at click time, so ticking it after a refused tap lets the next
                // tap go through.
                if (chkagree.isChecked()) {
                    mListener.onSwitchToNextFragment();
                } else {
                    showSnackBar(chkagree, "请确认同意协议内容！");
                }


            }
        });
    }
}
