/*
 * Shows a filtered, paged list of the signed-in user's past withdrawals. Two text views hold the
 * start and end dates picked through DateTimeDialog; while they still show their placeholder
 * labels, getWithdrawHistoryList fills in default dates. The base recycler fragment calls getList
 * for each page. The request map goes to HttpUtils, and the reply goes to updateData, while either
 * error path only ends the refresh. Search reloads through onRefresh once both dates are chosen,
 * and sort applies the items' natural ordering.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zalbelia.tealeaf.personal.adapter.WithdrawHistoryAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zalbelia.tealeaf.widget.timeview.DateTimeDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class WithdrawHistoryFragment extends BaseRecyclerFragment<WithHistoryInfoResponse.WithHistoryInfo, WithdrawHistoryAdapter> {


    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Holds the date picker that was opened last; the confirm listeners read the picked date
     * through this field rather than a local variable.
     */
    DateTimeDialog dialog;

    public static WithdrawHistoryFragment newInstance() {
        WithdrawHistoryFragment fragment = new WithdrawHistoryFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(), "提现历史", mToolbar);
    }

    @Override
    protected int setBaseContentView() {

        return R.layout.fragment_withdraw_history;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider),LinearDividerItemDecoration.VERTICAL));
        // The first load starts as soon as the list is set up, so if the date views still show
        // their placeholders, the default dates in getWithdrawHistoryList apply.
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected WithdrawHistoryAdapter initAdapter() {
        return new WithdrawHistoryAdapter(new ArrayList<WithHistoryInfoResponse.WithHistoryInfo>());
    }


    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The picker opens at the text now shown; on confirm the picked date replaces it
                // and the dialog closes. If getDate throws, the exception is printed and the
                // dialog stays open.
                dialog = new DateTimeDialog(mContext, mTvStartTime.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            mTvStartTime.setText(dialog.getDate());
                            dialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_end_time:
                // Same flow as the start picker, writing into the end-date view.
                dialog = new DateTimeDialog(mContext, mTvEndTime.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            mTvEndTime.setText(dialog.getDate());
                            dialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_search:
                // Search is refused with a snackbar until both views differ from their placeholder
                // labels; the comparison is exact, so any other text counts as a chosen date.
                if(mTvStartTime.getText().toString().equals("开始时间")){
                    showSnackBar(mTvSearch,"请选择开始时间");
                }else if(mTvEndTime.getText().toString().equals("结束时间")){
                    showSnackBar(mTvSearch,"请选择结束时间");
                }else{
                    onRefresh();
                }
                break;
        }

    }

    @Override
    protected void getList(int page, int rows) {
        getWithdrawHistoryList( page, rows);
    }

    public void getWithdrawHistoryList( int page, int rows) {

        String time_start=mTvStartTime.getText().toString().trim();
        String time_end=mTvEndTime.getText().toString().trim();

        // With no start chosen, the default keeps today's day of month and year but moves the
        // month to February, formatted yyyy-MM-dd with no time part; a search on the 15th gives
        // the 15th of February.
        if (time_start.equals("开始时间")){
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            cal.set(Calendar.MONTH, Calendar.FEBRUARY);
            time_start= sDateFormat.format(cal.getTime());
        }else {
            // A chosen start date is sent with 00:00:00 appended, as "yyyy-MM-dd 00:00:00".
            time_start=mTvStartTime.getText().toString().trim()+" 00:00:00";
        }

        // With no end chosen, the end is today's date in yyyy-MM-dd, again without a time part.
        if (time_end.equals("结束时间")){
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            time_end= sDateFormat.format(new Date());
        }else {
            // A chosen end date is sent with the text 24:00:00 appended to the shown date.
            time_end=mTvEndTime.getText().toString().trim()+" 24:00:00";
        }

        // Request parameters are the user id from DaoHelper, history set to true, the two dates
        // built above and the paging values from the base class.
        HashMap<String, Object> getRecordListMap = new HashMap<>();
        getRecordListMap.put("userId", DaoHelper.getInstance().getUserId());
        getRecordListMap.put("history", true);
        getRecordListMap.put("startDate", time_start);
        getRecordListMap.put("endDate",  time_end);
        getRecordListMap.put("page", page);
        getRecordListMap.put("rows", rows);


        // The reply's rows and total go to updateData.
        HttpUtils.getInstance().getWithdrawHistoryList(getRecordListMap)
                 .subscribe(new Action1<WithHistoryInfoResponse>() {

                     @Override
                     public void call(WithHistoryInfoResponse response) {
                         updateData(response.getData(), response.getTotal());

                     }
                 }, new AbsErrorAction() {
                     @Override
                     protected void onException(ApiException ex) {
                         // Both error callbacks only end the refresh and show nothing to the user.
                         refreshComplete();
                     }

                     @Override
                     protected void onResultError(ApiException ex) {
                         refreshComplete();
                     }
                 });
    }


    /**
     * Sorts the list in place by WithHistoryInfo's own compareTo.
     */
    @Override
    protected void sort(List<WithHistoryInfoResponse.WithHistoryInfo> data) {
        Collections.sort(data);
    }
}
