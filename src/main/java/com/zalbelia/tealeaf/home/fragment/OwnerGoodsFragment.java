/*
 * Shows the goods list through a presenter and reacts to taps on each row. initRecyclerView sets
 * the layout manager, the divider and the click listeners, creates the presenter, then refreshes.
 * getList asks the presenter for a page with an empty first argument, and the presenter answers
 * through updateListView or loadFail. A tap on the collect icon stores that view and asks the
 * presenter to toggle the item. collectSuccess then sets the icon, reloads the list and posts a
 * refresh event on the bus. The fragment registers on the bus when its view is created lazily and
 * unregisters when that view is destroyed.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.zalbelia.tealeaf.presenter.OwnerGoodsPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OwnerGoodsFragment extends BaseRecyclerFragment<MallListResponse.MallInfo, TeaAdapter> implements TeaListContract.IOwnerGoodsView {

    /**
     * Created in initRecyclerView, so getList and collect rely on that having run first.
     */
    OwnerGoodsPresenter presenter;
    /**
     * The last collect icon tapped. collectSuccess and collectFail act on this view, so a second
     * tap before the first reply replaces it.
     */
    ImageView mIvCollect;


    public static OwnerGoodsFragment newInstance() {
        OwnerGoodsFragment fragment = new OwnerGoodsFragment();
        return fragment;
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
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_collect:
                        mIvCollect = (ImageView) view;
                        // Skips a position equal to the data size, which lies past the last item.
                        // A null item sends an empty goods id.
                        if (mAdapter.getData().size() != position) {
                            MallListResponse.MallInfo itemCollect = mAdapter.getData().get(position);

                            presenter.collect(itemCollect == null ? "" : itemCollect.getGoodsId(), position);

                        }
                        break;
                    case R.id.tv_alarm:
                        toAlarmSettingActivity(position);
                        break;
                    case R.id.iv_pic:
                        MallListResponse.MallInfo itemPic = mAdapter.getData().get(position);
                        // Opens the detail web screen with the SaleAdapter type label and the
                        // item's sku id as the url extra. A null item sends an empty id.
                        IntentUtils.toActivity((Activity) mContext, AnnouncementDetailActivity.class, new String[]{"web_type", "web_url"}, new String[]{"SaleAdapter", itemPic == null ? "" : itemPic.getSkuId()});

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
        // The presenter is created before the first onRefresh, because getList calls it when a
        // page loads.
        presenter = new OwnerGoodsPresenter(this);
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected void getList(int page, int rows) {

        presenter.getMallList("", page, rows);
    }

    @Override
    protected TeaAdapter initAdapter() {
        return new TeaAdapter(new ArrayList<MallListResponse.MallInfo>(), "from_tea_list", this);
    }

    @Override
    public void toTeaDetailsActivity(int position) {
        MallListResponse.MallInfo item = mAdapter.getData().get(position);
        Intent it = new Intent(mContext, TeaDetailsActivity.class);
        it.putExtra("flag_to_tea_details_activity", "from_owner_goods_activity");
        it.putExtra("type", "02");
        // The index is one-based: the row at position 0 is sent as 1, together with the list total
        // from getTotal.
        it.putExtra("index", position + 1);
        it.putExtra("goods_id", item == null ? "" : item.getGoodsId());
        it.putExtra("total", getTotal());
        // The sku id is also saved in preferences under product_id, outside the intent. A null
        // item saves an empty string.
        PreferencesUtils.putString("product_id", item == null ? "" : item.getSkuId());
        startActivity(it);
    }

    @Override
    public void toAlarmSettingActivity(final int position) {
        // With no stored user id, a login prompt is shown and the login screen opens once it is
        // dismissed. Otherwise the row item goes to the alarm screen as a Serializable extra, a
        // cast that needs the item to be serializable at runtime.
        if (TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
            new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    IntentUtils.toActivity(getActivity(), LoginActivity.class);
                }
            }).show();
        } else {
            IntentUtils.toActivity(getActivity(), AlarmSettingActivity.class, "first_Tea_Details", (Serializable) mAdapter.getData().get(position));
        }

    }

    @Override
    public void collectSuccess(EnshrineResponse enshrineResponse) {
        // The icon follows the state in the response rather than flipping locally. Then the list
        // reloads, and subscribers of TAG_COLLECT_LIST are told to refresh.
        if (enshrineResponse.isCollect()) {
            mIvCollect.setImageResource(R.drawable.is_liking);
        } else {
            mIvCollect.setImageResource(R.drawable.unis_liking);
        }
        onRefresh();
        RxBus.get().post("TAG_COLLECT_LIST", new RxBusEvent.CollectRefresh());

    }

    @Override
    public void collectFail(String collect) {
        // The message is shown in a snackbar anchored to the last tapped icon.
        showSnackBar(mIvCollect, collect);
    }

    @Override
    public void updateListView(MallListResponse mallListResponse) {
        // Passes the page data and the response total straight to the base class, with no
        // filtering here.
        updateData(mallListResponse.getData(), mallListResponse.getTotal());

    }

    @Override
    public void loadFail(String failMsg) {
        // A failed load only ends the refresh, and failMsg is not shown.
        refreshComplete();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Registration follows the base setup and is matched by the unregister in
        // onDestroyViewLazy, so the bus drops this fragment when its view goes away.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        RxBus.get().unregister(this);
    }
}
