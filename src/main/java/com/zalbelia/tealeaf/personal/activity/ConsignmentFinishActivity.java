/*
 * Shows one re-listing request passed in through the intent and, while it is pending review, lets
 * the user revoke it. initToolBar reads the request from the intent and uses its state to choose
 * the title, the status text and which sections show. initView then fills the detail fields and
 * loads a fixed list into the grid. Revoking sends the request id to the server. On success it
 * sets a result code for the caller and closes the screen; on failure it shows the server's
 * message.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.RevokeConsignmentRequest;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;
import com.zalbelia.tealeaf.personal.adapter.RecyclerGridAdapter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ConsignmentFinishActivity extends BaseActivity {
    /**
     * Assigned only in initToolBar, from the intent extra. initView and repealApply both read it,
     * so they rely on initToolBar having already stored it.
     */
    HistoryConsignmentResponse.HistoryConsignmentInfo consignInfo;
    @Bind(R.id.tool_bar) Toolbar mToolBar;
    @Bind(R.id.txtApplication) TextView mTxtApplication;
    @Bind(R.id.tv_consignment_time) TextView mTvConsignmentTime;
    @Bind(R.id.tv_consignment_number) TextView mTvConsignmentNumber;
    @Bind(R.id.txtConsignment_name) TextView mTxtConsignmentName;
    @Bind(R.id.tv_consignment_num) TextView mTvConsignmentNum;
    @Bind(R.id.tv_cang) TextView mTvCang;
    @Bind(R.id.tv_consignment_state) TextView mTvConsignmentState;
    @Bind(R.id.ll_code) LinearLayout mLlCode;
    @Bind(R.id.tv_repeal) TextView mTvRepeal;
    @Bind(R.id.view_gone) View viewGone;
    @Bind(R.id.rv_base) RecyclerView mRvBarCode;
    @Bind(R.id.ll_recycler_view) LinearLayout mLlRecyclerView;


    @Override
    protected void initView() {
        mTxtApplication.setText(consignInfo.getConsignmentNo());
        mTvConsignmentTime.setText(consignInfo.getCreateDate());
        mTvConsignmentNumber.setText(consignInfo.getProductNo());
        mTxtConsignmentName.setText(consignInfo.getProductName());
        // The amount is shown with the unit 饼 appended, so an amount of 5 reads "5饼".
        mTvConsignmentNum.setText(consignInfo.getAmount()+"饼");
        mTvCang.setText(consignInfo.getWarehouse());
        //现在数据没有用server, 列表所有数据存在本地做显示
        List<String> teaList = new ArrayList<>();
        teaList.add("1分");
        teaList.add("3分");
        teaList.add("5分");
        teaList.add("10分");
        teaList.add("15分");
        teaList.add("30分");
        teaList.add("100000小时");
        teaList.add("2小时");
        teaList.add("4小时");
        teaList.add("6小时");
        teaList.add("12000小时");
        // The grid receives the eleven strings in the order they were added.
        mRvBarCode.setAdapter(new RecyclerGridAdapter(teaList));
    }

    @Override
    protected void initToolBar() {
        Intent intent = getIntent();
        // The extra is expected under the key "HistoryConsignmentInfo". If it is absent, none of
        // the state branches run: the toolbar gets no title and the views keep their layout
        // defaults.
        consignInfo = (HistoryConsignmentResponse.HistoryConsignmentInfo) intent.getSerializableExtra("HistoryConsignmentInfo");
        if (intent != null && consignInfo != null) {
            // State "1" is shown as pending review: the code section, revoke button and view_gone
            // show, and the grid is hidden. State "0" is shown as revoked, and any other value as
            // completed. Both of those hide the revoke controls and show the grid.
            if(consignInfo.getState().equals("1")){
                ToolbarUtils.setThreeMessageToolBar(mActivity,"申请待审核", mToolBar);
                mTvConsignmentState.setText("待审核");
                mLlCode.setVisibility(View.VISIBLE);
                mTvRepeal.setVisibility(View.VISIBLE);
                viewGone.setVisibility(View.VISIBLE);
                mLlRecyclerView.setVisibility(View.GONE);
            }else if(consignInfo.getState().equals("0")){
                ToolbarUtils.setThreeMessageToolBar(mActivity,"申请已撤销", mToolBar);
                mTvConsignmentState.setText("已撤销");
                mLlCode.setVisibility(View.GONE);
                mTvRepeal.setVisibility(View.GONE);
                viewGone.setVisibility(View.GONE);
                mLlRecyclerView.setVisibility(View.VISIBLE);
            }else{
                ToolbarUtils.setThreeMessageToolBar(mActivity,"申请已完成", mToolBar);
                mTvConsignmentState.setText("已完成");
                mLlCode.setVisibility(View.GONE);
                mTvRepeal.setVisibility(View.GONE);
                viewGone.setVisibility(View.GONE);
                mLlRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_consignment_finish;
    }



    /**
     * Only the revoke button is bound here; any other id falls to the default case and does
     * nothing.
     */
    @OnClick(R.id.tv_repeal)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_repeal:
                repealApply();
                break;
            default:
                break;
        }
    }

    private void  repealApply(){
        RevokeConsignmentRequest req = new RevokeConsignmentRequest();
        // The revoke request carries only the record's id.
        req.setId(consignInfo.getId());
        HttpUtils.getInstance().revokeConsignment(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                showSnackBar(mTvRepeal,"取消成功");
                // The result code lets the caller see through its activity result that the revoke
                // succeeded. The screen then finishes at once.
                setResult(Constants.CONSIGNMENT_RESULT_CODE);
                mActivity.finish();
             }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // On failure the screen stays open, and both error kinds show the same server
                // message.
                showSnackBar(mTvRepeal, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(mTvRepeal, ex.getDisplayMessage());
            }
        });
    }
}
