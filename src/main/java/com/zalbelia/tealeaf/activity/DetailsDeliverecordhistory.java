/*
 * Shows one pickup record read-only. A PickGood passed in the launching intent under "PickGood"
 * fills nine text fields, and the grid below them gets a DetailsAdapter. The base class drives
 * setup: onCreate sets the taketheir layout, initView does all lookup and binding, and onLoad does
 * nothing here.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.DetailsAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.bean.BarCode;
import com.zalbelia.tealeaf.bean.PickGood;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DetailsDeliverecordhistory extends BaseTextActivity {
    private DetailsAdapter mAdapter;
    private TextView mTxtpick;
    private TextView mTxtpickgood;
    private TextView mTxtway;
    private TextView mTxtpicknum;
    private TextView mTxtpickcang;
    private TextView mTxtaddessCang;
    private TextView mTxtpickdate;
    private TextView mTxtpickperson;
    private TextView mTxtpickphone;
    GridView gvTeadetails;
    PickGood pickGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taketheir);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setRightGone();
        setMiddleText("提货详情");
        gvTeadetails = (GridView) view.findViewById(R.id.gvdelivery);
        mTxtpick = (TextView)view.findViewById(R.id.txtpick);
        mTxtpickgood = (TextView)view.findViewById(R.id.pickgood);
        mTxtway = (TextView)view.findViewById(R.id.txtway);
        mTxtpicknum = (TextView)view.findViewById(R.id.picknum);
        mTxtpickcang = (TextView)view.findViewById(R.id.pickcang);
        mTxtaddessCang = (TextView) view.findViewById(R.id.txtaddessCang);
        mTxtpickdate = (TextView) view.findViewById(R.id.pcikdate);
        mTxtpickperson = (TextView) view.findViewById(R.id.pickperson);
        mTxtpickphone = (TextView) view.findViewById(R.id.pickphone);
        Intent intent =getIntent();
        // Only the intent is checked for null, not the extra. The launcher must always put a
        // PickGood under "PickGood", because every field below reads from it without a check.
        if (intent !=null){
            pickGood = (PickGood) intent.getSerializableExtra("PickGood");
            mTxtpick.setText(pickGood.getOutboundNo());
            mTxtpickgood.setText(pickGood.getProductNo() + " " + pickGood.getProductName());
            mTxtway.setText(pickGood.getOfferType());
            // The unit 饼 (cake) is appended to the amount, so an amount of 3 shows as "3饼".
            mTxtpicknum.setText(pickGood.getAmount()+"饼");
            mTxtpickcang.setText(pickGood.getWarehouse());
            // The warehouse address field is always cleared here. Only the warehouse name from
            // getWarehouse is shown.
            mTxtaddessCang.setText("");
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // getFilingDate must hold epoch milliseconds as a decimal string. Long.parseLong sits
            // outside the try and throws NumberFormatException on anything else. The yyyy-MM-dd
            // format uses the device time zone, so 86400000 shows as 1970-01-02 under UTC but as
            // 1970-01-01 five hours west of it.
            long lt = Long.parseLong(pickGood.getFilingDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lt);
            try {
                mTxtpickdate.setText(sdf.format(calendar.getTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTxtpickperson.setText(pickGood.getPerson());
            mTxtpickphone.setText(pickGood.getPhone());
        }
        // The BarCode list is created empty and nothing in this class adds to it, so the grid's
        // adapter starts with no items.
        List<BarCode> teaList = new ArrayList<>();
        mAdapter = new DetailsAdapter(teaList,this);
       gvTeadetails.setAdapter(mAdapter);
    }

    @Override
    public void onLoad() {

    }
}
