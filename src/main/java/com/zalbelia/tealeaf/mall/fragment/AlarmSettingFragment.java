/*
 * Lets the user build a list of price alarms for one product. Each of four add buttons copies the
 * label beside its input and the typed value into an AlarmSettingData, appends it to list and
 * refreshes the adapter. Tapping a child view in a row removes that row. initView configures the
 * RecyclerView, installs the adapter over list and then fills in the current price through
 * refresh.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.mall.AlarmAdapter;
import com.zalbelia.tealeaf.mall.bean.AlarmSettingData;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlarmSettingFragment extends BaseFragment {

    @Bind(R.id.et_up)
    EditText mEtUp;
    @Bind(R.id.et_down)
    EditText mEtDown;
    @Bind(R.id.et_interval)
    EditText mEtInterval;
    @Bind(R.id.et_interval_gains)
    EditText mEtIntervalGains;
    @Bind(R.id.tv_up)
    TextView mTvUp;
    @Bind(R.id.tv_down)
    TextView mTvDown;
    @Bind(R.id.tv_interval)
    TextView mTvInterval;
    @Bind(R.id.tv_interval_gains)
    TextView mTvIntervalGains;
    @Bind(R.id.rv_base)
    RecyclerView mRvAlarm;
    @Bind(R.id.tv_cur_price)
    TextView mTvCurPrice;
    /**
     * Backs the adapter built in initView; onClick appends to it and then calls
     * notifyDataSetChanged.
     */
    List<AlarmSettingData> list = new ArrayList<>();
    private AlarmAdapter mAdapter;
    /**
     * The product whose initial price is shown; it is set only through getInstance and may be
     * null.
     */
    MallListResponse.MallInfo item;

    /**
     * Stores item directly on the instance rather than in arguments, so it is present only on a
     * fragment made through this factory.
     */
    public static AlarmSettingFragment getInstance(MallListResponse.MallInfo item) {
        AlarmSettingFragment fragment = new AlarmSettingFragment();
        fragment.item = item;
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_alarm_setting;
    }

    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvAlarm.setLayoutManager(linearLayoutManager);
        mRvAlarm.addItemDecoration(new LinearDividerItemDecoration(
                getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        mAdapter = new AlarmAdapter(list);
        mRvAlarm.setAdapter(mAdapter);
        // Row removal goes through the adapter's data list and notifyItemRemoved, so only the
        // removed row animates out and later positions shift down by one.
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
        refresh();
    }

    public void refresh() {
        if (item == null) {
            mTvCurPrice.setText("--");
        }
        // Formats with two decimals, so an initial price of 12.5 shows as "12.50" and a null item
        // shows "0.00".
        mTvCurPrice.setText(String.format(Locale.CHINA, "%.2f", item == null ? 0.0 : item.getInitialPrice()));

    }
    /**
     * One handler serves all four add buttons. Each branch rejects an empty input with a snackbar
     * on that field and otherwise records the matching label and value. A value made only of
     * spaces is not empty, so it is added as typed.
     */
    @OnClick({R.id.tv_up_img, R.id.tv_down_img, R.id.tv_interval_img, R.id.tv_interval_gains_img})
    public void onClick(View view) {
        AlarmSettingData data = new AlarmSettingData();
        switch (view.getId()) {
            case R.id.tv_up_img:
                if (mEtUp.getText().toString().equals("")) {
                    showSnackBar(mEtUp, "请输入上破价");
                } else {
                    data.setType(mTvUp.getText().toString());
                    data.setYuan(mEtUp.getText().toString());
                    data.setHouzui("元/饼");
                    list.add(data);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_down_img:
                if (mEtDown.getText().toString().equals("")) {
                    showSnackBar(mEtDown, "请输入下破价");
                } else {
                    data.setType(mTvDown.getText().toString());
                    data.setYuan(mEtDown.getText().toString());
                    data.setHouzui("元/饼");
                    list.add(data);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_interval_img:
                if (mEtInterval.getText().toString().equals("")) {
                    showSnackBar(mEtInterval, "请输入区间价");
                } else {
                    data.setType(mTvInterval.getText().toString());
                    data.setYuan(mEtInterval.getText().toString());
                    data.setHouzui("元/饼");
                    list.add(data);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Gains are stored with a "%" suffix, while the three price branches use the price
            // unit suffix.
            case R.id.tv_interval_gains_img:
                if (mEtIntervalGains.getText().toString().equals("")) {
                    showSnackBar(mEtIntervalGains, "请输入区间涨幅");
                } else {
                    data.setType(mTvIntervalGains.getText().toString());
                    data.setYuan(mEtIntervalGains.getText().toString());
                    data.setHouzui("%");
                    list.add(data);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


}
