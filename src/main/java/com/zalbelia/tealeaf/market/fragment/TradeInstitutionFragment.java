/*
 * The self-pickup form: it adds a pick-up date to the common form, chosen through a date dialog
 * that refuses days before today. Its request carries that date and the self-pickup logistics
 * label, and the password dialog opens only once a date is set.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.timeview.DateTimeDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TradeInstitutionFragment extends CommonPickGoodsFragment {
    private DateTimeDialog mDialog;
    @Bind(R.id.txtdate)
    TextView mTxtDate;

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_goods_invite;
    }

    @Override
    protected void initView() {
        initViewTop();
    }


    @OnClick(R.id.txtdate)
    public void onClick(View v) {
        // The dialog opens at the date currently shown in mTxtDate.
        mDialog = new DateTimeDialog(mContext, mTxtDate.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Date data = new Date();
                // The comparison works at day precision: today is formatted and parsed back to
                // drop the time of day. Picking today is accepted, while picking yesterday shows a
                // toast and keeps the dialog open.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if (s.parse(mDialog.getDate()).getTime() < s.parse(s.format(data)).getTime()) {
                        Toast.makeText(mContext, "请选择正确的提货日期", Toast.LENGTH_SHORT).show();
                    } else {
                        mTxtDate.setText(mDialog.getDate());
                        mDialog.cancel();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        });
        mDialog.show();
    }

    @Override
    public void setOtherRequest() {
        // The date text is sent as shown, and the logistics type is fixed to the self-pickup
        // label.
        req.setFilingDate(mTxtDate.getText().toString());
        req.setLogisticsType("自提");
    }

    @Override
    public void isOtherNull(InputMethodDialog inputMethodDialog) {
        if (mTxtDate.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_date, Toast.LENGTH_SHORT).show();
        } else {
            inputMethodDialog.show();
        }
    }
}
