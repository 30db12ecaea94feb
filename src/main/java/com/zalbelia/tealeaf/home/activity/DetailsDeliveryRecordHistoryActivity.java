/*
 * Shows one pickup or shipping record passed in by the caller, with a barcode grid under it. Its
 * three overrides of BaseActivity supply the layout, set the toolbar title and fill the views.
 * initView takes the record from the launching intent and switches labels and rows between a
 * shipping form and a pickup form by the record's offer type. It then copies the record's fields
 * into the text views and sets up the grid.
 */
package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.adapter.DetailsAdapter;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.bean.BarCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailsDeliveryRecordHistoryActivity extends BaseActivity {
    @Bind(R.id.picknum)
    TextView mTxtpicknum;
    @Bind(R.id.pickgood)
    TextView mTxtpickgood;
    @Bind(R.id.txtpick)
    TextView mTxtpick;
    @Bind(R.id.txtway)
    TextView mTxtway;
    @Bind(R.id.pcikdate)
    TextView mTxtpickdate;
    @Bind(R.id.pickphone)
    TextView mTxtpickphone;
    @Bind(R.id.txtaddessCang)
    TextView mTxtaddessCang;
    @Bind(R.id.pickcang)
    TextView mTxtpickcang;
    @Bind(R.id.pickperson)
    TextView mTxtpickperson;
    @Bind(R.id.lipicktime)
    LinearLayout lipicktime;
    @Bind(R.id.lisendgood)
    LinearLayout lisendgood;
    @Bind(R.id.licarrier)
    LinearLayout licarrier;
    @Bind(R.id.txtpicktime)
    TextView txtpicktime;
    @Bind(R.id.liWaybillNum)
    LinearLayout liWaybillNum;
    @Bind(R.id.pickertxt)
    TextView txtpicker;
    @Bind(R.id.txtquantityshipped)
    TextView txtquantityshipped;
    @Bind(R.id.txtpickcangkun)
    TextView txtpickcangkun;
    @Bind(R.id.tvcarrier)
    TextView tvcarrier;
    @Bind(R.id.txtWaybillNum)
    TextView txtWaybillNum;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.viewcarrier)
    View viewcarrier;
    @Bind(R.id.viewWaybillNum)
    View viewWaybillNum;
    @Bind(R.id.rv_base)
    RecyclerView mRvHisCode;
    DetailsAdapter mAdapter;
    /**
     * The record read from the "PickGood" extra; the extra must hold a PickUpResponse.PickGood or
     * the cast fails.
     */
    PickUpResponse.PickGood pickGood;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_delivery_history;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "提货详情", mToolbar);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            pickGood = (PickUpResponse.PickGood) intent.getSerializableExtra("PickGood");
            // The offer type is trimmed before comparing, so "02 " with padding still matches.
            // "02" turns the screen into a shipping form: carrier and waybill rows and their
            // separators shown, labels switched to shipping wording, pickup-time row hidden, and
            // the shipping row shown with the record's address.
            if ("02".equals(pickGood.getOfferType().toString().trim())) {
                licarrier.setVisibility(View.VISIBLE);
                liWaybillNum.setVisibility(View.VISIBLE);
                txtpicktime.setText("发货时间：");
                txtquantityshipped.setText("发货数量：");
                txtpickcangkun.setText("发货仓库：");
                txtpicker.setText("收货人：");
                viewcarrier.setVisibility(View.VISIBLE);
                viewWaybillNum.setVisibility(View.VISIBLE);
                lipicktime.setVisibility(View.GONE);
                tvcarrier.setText(pickGood.getLogisticsName());
                txtWaybillNum.setText(pickGood.getLogisticsNo());
                lisendgood.setVisibility(View.VISIBLE);
                mTxtaddessCang.setText(pickGood.getAddress());
            } else if ("01".equals(pickGood.getOfferType().toString().trim())) {
                licarrier.setVisibility(View.GONE);
                liWaybillNum.setVisibility(View.GONE);
                txtpicktime.setText("提货时间：");
                txtquantityshipped.setText("提货数量：");
                txtpickcangkun.setText("提货仓库：");
                txtpicker.setText("提货人：");
                viewcarrier.setVisibility(View.GONE);
                viewWaybillNum.setVisibility(View.GONE);
                lipicktime.setVisibility(View.VISIBLE);
                lisendgood.setVisibility(View.GONE);

            }
            // String concatenation hands setText text whatever type the getter returns; a null
            // value shows as the word null.
            mTxtpick.setText(pickGood.getOutboundNo() + "");
            mTxtpickgood.setText(pickGood.getProductNo() + " " + pickGood.getProductName());
            mTxtway.setText(pickGood.getLogisticsTypeDepict());
            // Amount and unit are written together with no separator: an amount of 12 and a unit
            // of box show as 12box.
            mTxtpicknum.setText(pickGood.getAmount() + pickGood.getUnit());
            mTxtpickcang.setText(pickGood.getWarehouse());
            // The creation date is parsed with the full date-and-time pattern and shown with only
            // the day part. A value that does not begin in that pattern, or a null, throws inside
            // the try; the exception is only printed and the date view keeps its layout text.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                mTxtpickdate.setText(dateFormat2.format(dateFormat.parse(pickGood.getCreateDate())));

            } catch (Exception e) {
                e.printStackTrace();
            }
            mTxtpickperson.setText(pickGood.getPerson());
            mTxtpickphone.setText(pickGood.getPhone());

        }

        // Barcode items are laid out four to a row.
        mRvHisCode.setLayoutManager(new GridLayoutManager(this, 4));
        initAdapter();
    }

    /**
     * Creates the adapter over a new empty BarCode list and attaches it; nothing in this class
     * adds items, so the grid starts empty.
     */
    private void initAdapter() {
        List<BarCode> teaList = new ArrayList<>();
        mAdapter = new DetailsAdapter(teaList);
        mAdapter.openLoadAnimation();
        mRvHisCode.setAdapter(mAdapter);
    }

}
