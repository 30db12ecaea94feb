package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;

/**
 * 类描述:邮寄提货
 */
public class TradeMailPage extends CommonPickGoodsPage {

    private EditText mTxtAddress;


    public TradeMailPage(Context context) {
        super(context);
    }

    @Override
    public void setOtherRequest() {
        // The address is sent untrimmed, although the empty check trims it.
        req.setDeliveryAddress(mTxtAddress.getText().toString());
    }

    @Override
    public void initView() {
        root = LayoutInflater.from(mContext).inflate(
                R.layout.trade_pick_up_the_goods_mail, null);
        mTxtAddress = (EditText) root.findViewById(R.id.txtaddress);
        initViewTop(root);
    }

    @Override
    public void isOtherNull(InputMethodDialog inputMethodDialog) {
        // Whitespace-only input counts as empty. Only a filled address opens the dialog.
        if (mTxtAddress.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_send_address,
                    Toast.LENGTH_SHORT).show();
        } else {
            inputMethodDialog.show();
        }
    }
}
