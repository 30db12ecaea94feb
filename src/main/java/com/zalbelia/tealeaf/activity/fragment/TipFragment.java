/*
 * Shows a notice with an agreement checkbox and a next button; the button continues only once the
 * box is ticked, handing control back to the host buy/sell screen.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.BuySellGoodsRevokeActivity;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.utils.MyPreference;

public class TipFragment extends BaseFragment {
    private Button mBtnNext;
    private android.widget.CheckBox chkagree;

    public static TipFragment newInstance() {
        TipFragment fragment = new TipFragment();
        return fragment;
    }

    @Override
    public int setViewResource() {
        return R.layout.get_good_tip;
    }

    @Override
    protected void initViewRoot(View root) {
        super.initViewRoot(root);
        mBtnNext = (Button) root.findViewById(R.id.btnnext);
        chkagree = (CheckBox) root.findViewById(R.id.chkagree);

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ticked, "buytip" is saved as false in MyPreference and the host switches to
                // the R.id.txtpick view. The host must be a BuySellGoodsRevokeActivity, or the
                // cast throws ClassCastException. When unticked, only a toast is shown.
                if (chkagree.isChecked()) {
                    MyPreference.getIntance().saveBoolean("buytip", false);
                    ((BuySellGoodsRevokeActivity) getActivity()).changeUI(R.id.txtpick);
                } else
                    showToast("请确认同意协议内容！");
            }
        });


    }
}
