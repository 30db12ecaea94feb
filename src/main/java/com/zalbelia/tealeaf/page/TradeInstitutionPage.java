/*
 * Adds a pick-up date to the shared CommonPickGoodsPage flow. Tapping the calendar icon opens a
 * DateTimeDialog seeded with the current date text. Its confirm click accepts only today or a
 * later day. setOtherRequest copies the chosen date into req as the filing date, and isOtherNull
 * opens the given InputMethodDialog only once a date is filled in.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.DateTimeDialog;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述:其它贸易行提货
 */
public class TradeInstitutionPage extends CommonPickGoodsPage {

    private DateTimeDialog mDialog;
    private ImageView mImageRiLi;
    private TextView mTxtDate;


    public TradeInstitutionPage(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Inflated without a parent; the inherited initViewTop is then called with this root at
        // the end.
        root = LayoutInflater.from(mContext).inflate(
                R.layout.trade_pick_up_the_goods_invite, null);
        mImageRiLi = (ImageView) root.findViewById(R.id.imagerili);
        mTxtDate = (TextView) root.findViewById(R.id.txtdate);
        mImageRiLi.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A new dialog is built on each tap, seeded with the date currently shown.
                mDialog = new DateTimeDialog(mContext, mTxtDate.getText()
                        .toString(), new View.OnClickListener() {

                    public void onClick(View arg0) {
                        Date data = new Date();
                        // Formatting now and parsing it back drops the time of day, so both sides
                        // compare by day: choosing today is accepted, while yesterday shows the
                        // toast and leaves the dialog open.
                        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            if (s.parse(mDialog.getDate()).getTime() < s.parse(
                                    s.format(data)).getTime()) {
                                Toast.makeText(mContext, "请选择正确的提货日期", Toast.LENGTH_SHORT).show();
                            } else {
                                mTxtDate
                                        .setText(mDialog.getDate());
                                mDialog.cancel();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                mDialog.show();
            }
        });
        initViewTop(root);
    }

    @Override
    public void setOtherRequest() {
        // Reads the text when the request is built, so it carries the date last confirmed in the
        // dialog.
        req.setFilingDate(mTxtDate.getText().toString());
    }

    @Override
    public void isOtherNull(InputMethodDialog inputMethodDialog) {
        // Whitespace-only text counts as empty. Only a filled date opens inputMethodDialog.
        if (mTxtDate.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_date, Toast.LENGTH_SHORT).show();
        } else {
            inputMethodDialog.show();
        }

    }
}
