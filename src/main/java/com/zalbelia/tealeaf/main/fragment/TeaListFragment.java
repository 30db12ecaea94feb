/*
 * Shows one page of the tea market list, filtered by the market type passed in its arguments.
 * initRecyclerView wires the row and child clicks, creates the presenter and asks for the first
 * refresh. getList cancels any running request before the presenter fetches a page, and the
 * presenter answers through updateListView, loadFail, collectSuccess or collectFail. While the
 * page is shown, its loaded items are sent to the websocket client, and an empty list is sent when
 * it stops. RxBus events either update prices in place or reload the list after a collect change.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.TeaListContract;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.main.adapter.TeaAdapter;
import com.zalbelia.tealeaf.mall.AlarmSettingActivity;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.presenter.TeaListPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.websocket.WebSocketUtil;
import com.zalbelia.tealeaf.websocket.bean.SocketTeaInfo;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * def:茶叶列表
 */

public class TeaListFragment extends BaseRecyclerFragment<MallListResponse.MallInfo, TeaAdapter> implements TeaListContract.ITeaListView {

    @Bind(R.id.rv_base)
    RecyclerView mRvBuy;

    /**
     * Holds the latest list request, so getList can unsubscribe one still running before starting
     * the next.
     */
    Subscription subscription;
    TeaListPresenter presenter;
    /**
     * Set from the "market_type" argument. toTeaDetailsActivity overwrites "全部" with "", after
     * which getList takes its default case, which sends the same empty filter.
     */
    String type;
    /**
     * True between onFragmentStartLazy and onFragmentStopLazy. It gates the websocket report in
     * updateListView.
     */
    private boolean isShown;

    public static TeaListFragment newInstance(String type) {
        TeaListFragment fragment = new TeaListFragment();
        Bundle b = new Bundle();
        b.putString("market_type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_tealist;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView() {
        // The arguments are expected to come from newInstance. Otherwise type stays null, and the
        // switch in getList needs a non-null value. The field is set before super.initView so any
        // setup that starts there already sees it.
        if (getArguments() != null) {
            type = getArguments().getString("market_type");
        }
        super.initView();
    }

    @Override
    protected void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvBase.setLayoutManager(linearLayoutManager);
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider_gray_10px),
                LinearDividerItemDecoration.VERTICAL, true, false));
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_pic:
                        // Opens the announcement detail screen with web_type "SaleAdapter" and the
                        // goods id as web_url, or "" when the row item is null.
                        MallListResponse.MallInfo itemPic = mAdapter.getData().get(position);
                        IntentUtils.toActivity((Activity) mContext, AnnouncementDetailActivity.class,
                                new String[]{"web_type", "web_url"},
                                new String[]{"SaleAdapter", itemPic == null ? "" : itemPic.getGoodsId()});
                        break;
                    case R.id.iv_collect:
                        // An empty user id shows a login prompt whose dismissal opens the login
                        // screen. Otherwise the row position goes to the presenter so
                        // collectSuccess can update that row.
                        if (TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
                            new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    IntentUtils.toActivity(getActivity(), LoginActivity.class);
                                }
                            }).show();
                        } else {
                            MallListResponse.MallInfo itemCollect = mAdapter.getData().get(position);
                            presenter.collect(itemCollect == null ? "" : itemCollect.getGoodsId(), position);
                        }
                        break;
                    case R.id.tv_alarm:
                        toAlarmSettingActivity(position);
                        break;
                }
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toTeaDetailsActivity(position);
            }
        });
        // Created before onRefresh, since getList calls into the presenter.
        presenter = new TeaListPresenter(this);
        onRefresh();
    }

    @Override
    protected void getList(int page, int rows) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // "全部" and any unknown type request all years with an empty filter, while a year tab
        // passes its own label, e.g. "2016".
        switch (type) {
            case "全部":
                subscription = presenter.getMallList("", page, rows);
                break;
            case "2016":
                subscription = presenter.getMallList(type, page, rows);
                break;
            case "2017":
                subscription = presenter.getMallList(type, page, rows);
                break;
            default:
                subscription = presenter.getMallList("", page, rows);
                break;
        }
    }

    @Override
    protected TeaAdapter initAdapter() {
        return new TeaAdapter(new ArrayList<MallListResponse.MallInfo>(), "from_tea_list",this);
    }

    @Override
    public void updateListView(MallListResponse mallListResponse) {
        // The total is passed along with the page's items.
        updateData(mallListResponse.getData(), mallListResponse.getTotal());
        // When shown, reports the whole loaded list, not only the page just received.
        if (isShown) {
            WebSocketUtil.getWebClientManager().sendTeaList(mAdapter.getData());
        }
    }

    @Override
    public void loadFail(String failMsg) {
        // Ends the refresh state before the failure message is shown.
        refreshComplete();
        showSnackBar(mRvBase, failMsg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Sends the items already loaded as soon as the page shows. Pages that arrive later are
        // reported again from updateListView.
        isShown = true;
        WebSocketUtil.getWebClientManager().sendTeaList(mAdapter.getData());
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        isShown = false;
        // Sends an empty list in place of this page's items once it stops being shown.
        WebSocketUtil.getWebClientManager().sendTeaList(new ArrayList<MallListResponse.MallInfo>());
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Paired with unregister in onDestroyViewLazy, so both subscriber methods receive events
        // only while the view exists.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        RxBus.get().unregister(this);
    }

    @Override
    public void toTeaDetailsActivity(int position) {
        MallListResponse.MallInfo item = mAdapter.getData().get(position);
        Intent it = new Intent(mContext, TeaDetailsActivity.class);
        it.putExtra("flag_to_tea_details_activity", "from_tea_list_fragment");
        it.putExtra("type", "01");
        // Example: on the 全部 tab marketYear goes out as "", and on the 2016 tab as "2016".
        if (type.equals("全部")) {
            type = "";
        }
        it.putExtra("marketYear", type);
        // The index is one-based, so the first row sends 1.
        it.putExtra("index", position + 1);
        it.putExtra("goods_id", item.getGoodsId());
        it.putExtra("total", getTotal());
        // The tapped item's SKU id is stored under "product_id" before the detail screen starts.
        PreferencesUtils.putString("product_id", item.getSkuId());
        getActivity().startActivity(it);
    }

    @Override
    public void toAlarmSettingActivity(int position) {
        if (TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
            new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    IntentUtils.toActivity(getActivity(), LoginActivity.class);
                }
            }).show();
        } else {
            IntentUtils.toActivity(getActivity(), AlarmSettingActivity.class, "first_Tea_Details", null);
        }
    }

    @Override
    public void collectSuccess(EnshrineResponse enshrineResponse, int position) {
        showSnackBar(mRvBase, enshrineResponse.getDeclare());
        // Only the tapped row's collect flag changes, and only that row is redrawn. The position
        // is the one handed to presenter.collect.
        mAdapter.getData().get(position).setEnshrine(enshrineResponse.isCollect());
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void collectFail(String collect) {
        showSnackBar(mRvBase, collect);
    }

    @Subscribe(tags = {@Tag("tag_tea_list")}, thread = EventThread.MAIN_THREAD)
    public void loadMoney(RxBusEvent.RefreshTeaList refreshTeaList) {
        List<SocketTeaInfo> data = refreshTeaList.produceToTeaList();
        // Returns early when either the loaded list or the socket data is null or empty.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0 || data == null || data.size() == 0) {
            return;
        }
        // Every loaded row is checked against every socket entry, e.g. 20 rows and 5 entries make
        // 100 comparisons. Where the row's skuId equals the entry's PId, the constant price is
        // copied into the row and that row is redrawn.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            for (SocketTeaInfo socketInfo : data) {
                if (mAdapter.getData().get(i).getSkuId().equals(socketInfo.getPId())) {
                    mAdapter.getData().get(i).setInitialPrice(socketInfo.getConstantPrice());
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("TAG_COLLECT_LIST")}, thread = EventThread.MAIN_THREAD)
    public void collectRefresh(RxBusEvent.CollectRefresh collectRefresh) {
        // A collect change signalled elsewhere reloads the list through onRefresh.
        onRefresh();
    }
}
