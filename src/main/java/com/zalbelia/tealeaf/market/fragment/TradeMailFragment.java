/*
 * The mail-delivery form: it adds a postal address to the common form. Its request carries the
 * address and the mail logistics label, and the password dialog opens only when the trimmed
 * address is non-empty.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.InputMethodDialog;

public class TradeMailFragment extends CommonPickGoodsFragment {

    @Bind(R.id.txtaddress)
    EditText mTxtAddress;

    @Override
    public void setOtherRequest() {
        // The address is sent as typed, without trimming.
        req.setAddress(mTxtAddress.getText().toString());
        req.setLogisticsType("邮寄");
    }

    @Override
    public void isOtherNull(InputMethodDialog inputMethodDialog) {
        if (mTxtAddress.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_send_address, Toast.LENGTH_SHORT).show();
        } else {
            inputMethodDialog.show();
        }
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_goods_mail;
    }

    /**
     * initViewTop wires submission and loads the warehouse names; this form needs no other setup.
     */
    @Override
    protected void initView() {
        initViewTop();
    }

}
