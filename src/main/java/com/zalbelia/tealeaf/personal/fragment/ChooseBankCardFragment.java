/*
 * Lists the banks returned by HttpUtils.getSupportBankList and lets the user pick one. A tap posts
 * the chosen bank's name and id on the RxBus tag "tag_funds_to_page" and finishes the host
 * activity, so the choice travels as an event and not as an activity result. Each successful
 * response fills the list through updateData and is then serialized with Gson and passed to
 * FileUtils.writeFileToSD. Either error path only calls refreshComplete.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetBankListResponse;
import com.zalbelia.tealeaf.personal.adapter.ChooseBankCardAdapter;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zero.zeroframe.utils.FileUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 选择银行卡页面
 */

public class ChooseBankCardFragment extends BaseRecyclerFragment<GetBankListResponse.BankCard, ChooseBankCardAdapter> {

    public static ChooseBankCardFragment newInstance() {
        ChooseBankCardFragment bankCardFragment = new ChooseBankCardFragment();
        return bankCardFragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvBase.setLayoutManager(linearLayoutManager);
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The select icon inside the tapped row's own view is made visible just before the
                // activity closes.
                view.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
                GetBankListResponse.BankCard bankCard = mAdapter.getData().get(position);
                // A null card at that position posts no event and leaves the screen open.
                if (bankCard != null) {
                    // The third field of the event is always an empty string here, so a receiver
                    // on "tag_funds_to_page" gets only the name and the id from this screen.
                    RxBus.get().post("tag_funds_to_page", new RxBusEvent.ChooseBank(bankCard.getBankName(), bankCard.getBank_id(), ""));
                    getActivity().finish();
                }

            }
        });
        onRefresh();

    }

    /**
     * Left empty, so this list adds no header view.
     */
    @Override
    protected void addHeaderView() {

    }

    @Override
    protected ChooseBankCardAdapter initAdapter() {
        return new ChooseBankCardAdapter(new ArrayList<GetBankListResponse.BankCard>(), this);
    }

    @Override
    protected void getList(final int page, final int rows) {
        HttpUtils.getInstance().getSupportBankList().subscribe(new Action1<GetBankListResponse>() {
                                                                   @Override
                                                                   public void call(GetBankListResponse getBankListResponse) {
                                                                       // The list is updated before the Gson copy of the
                                                                       // same response is written out.
                                                                       updateData(getBankListResponse.getData(), getBankListResponse.getTotal());
                                                                       FileUtils.writeFileToSD(new Gson().toJson(getBankListResponse));
                                                                   }
                                                               }
                , new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Only refreshComplete runs, so the adapter keeps whatever data it already
                        // had.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                }

        );
    }

}
