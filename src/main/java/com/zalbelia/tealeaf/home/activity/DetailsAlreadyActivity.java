/*
 * Shows a product the user already holds. The price and amount fields come from the OwnProductInfo
 * passed in the intent, the usable and frozen counts come from a product detail request, and two
 * CommodityCodeFragment tabs sit in a pager below. Tapping llpop builds a popup of warehouse
 * addresses that is shown only once the warehouse request succeeds, with the window dimmed
 * meanwhile; tapping tvText opens TeaDetailsActivity for the same product. The pop field ties the
 * popup's lifecycle together: while it is non-null, further taps on llpop do nothing, and each
 * dismissal or failed load resets it to null.
 */
package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.adapter.PopAdapter;
import com.zalbelia.tealeaf.home.fragment.CommodityCodeFragment;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我有
 */

public class DetailsAlreadyActivity extends BaseActivity implements View.OnClickListener{
    public static final int POP_WINDOW_SIZE = 159;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tab_common)
    TabLayout mTabCommon;
    @Bind(R.id.vp_common)
    ViewPager mVpCommon;
    private List<Fragment> pages;

    @Bind(R.id.txtcang)
    TextView mTxtcang;
    @Bind(R.id.llpop)
    LinearLayout mLlPop;
    @Bind(R.id.tv_newPrice)
    TextView mTvNewPrice;
    @Bind(R.id.tv_maxPrice)
    TextView mTvMaxPrice;
    @Bind(R.id.tv_minPirce)
    TextView mTvMinPirce;
    @Bind(R.id.tv_amount)
    TextView mTvAmount;
    @Bind(R.id.tv_use_amount)
    TextView mTvUseable;
    @Bind(R.id.tv_freeze_money)
    TextView mTvFreeze;
    @Bind(R.id.tvText)
    TextView mTvText;

    /**
     * Built lazily in getAddress and set back to null when it is dismissed or its list fails to
     * load. A null pop means the
     * next tap on llpop builds it again and reloads the warehouse list.
     */
    public PopupWindow pop;
    private RecyclerView mRvPop;
    PopAdapter mPopAdapter;
    List<WarehouseAddressResponse.Warehouse> mAddressList;

    /**
     * Product passed in under "own_product_info"; when that extra is absent this stays null, the
     * price fields keep their layout text, and the tabs and TeaDetailsActivity get an empty
     * product id.
     */
    OwnProductResponse.OwnProductInfo ownProductInfo;
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_details_alreadbuy;
    }

    @Override
    protected void initToolBar() {
        Intent i = getIntent();
        if (i != null) {
            ToolbarUtils.setThreeMessageToolBar(mActivity, i.getStringExtra("ProductName"),
                    mToolbar);
        }
    }

    @Override
    protected void initView() {
        mTvText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // loadData must come first, because showAllFragment reads ownProductInfo to pick the id
        // for both tabs.
        loadData();
        showAllFragment();
    }

    private void loadData() {
        ownProductInfo = (OwnProductResponse.OwnProductInfo) getIntent().getSerializableExtra
                ("own_product_info");
        if (ownProductInfo != null) {
            // Prices are formatted with a ¥ prefix, while the amount is shown as the raw number.
            mTvMaxPrice.setText(StringUtils.formatMoney(ownProductInfo.getMaxPrice(), "¥"));
            mTvMinPirce.setText(StringUtils.formatMoney(ownProductInfo.getMinPrice(), "¥"));
            mTvNewPrice.setText(StringUtils.formatMoney(ownProductInfo.getNewPrice(), "¥"));
            mTvAmount.setText(String.valueOf(ownProductInfo.getAmount()));
            // Usable and frozen counts need the product id, so they are requested only when the
            // product info is present.
            setUseAndFrozen();
        }
    }

    private void setUseAndFrozen() {
        GetProductDetailRequest req = new GetProductDetailRequest();
        req.setProductId(ownProductInfo.getId());
        req.setUserNo(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getProductDetail(req)
                .subscribe(new Action1<GetProductDetailResponse>() {
                    @Override
                    public void call(GetProductDetailResponse getProductDetailResponse) {
                        GetProductDetailResponse.GetProductDetailInfo data =
                                getProductDetailResponse.getData();
                        // A response with no data, or any error below, leaves the usable and
                        // frozen fields as they were, since both error callbacks are empty.
                        if (data != null) {
                            mTvUseable.setText(StringUtils.formatNumber(data.getUsable(), ""));
                            mTvFreeze.setText(StringUtils.formatNumber(data.getFrozen(), ""));
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onResultError(ApiException apiException) {

                    }

                    @Override
                    protected void onException(ApiException apiException) {

                    }
                });
    }

    public void showAllFragment(){
        String[] titles = getResources().getStringArray(R.array.tab_bar_code);
        pages = new ArrayList<>();
        // Both tabs take the same product id (empty when no info was passed) and differ only in
        // the flag, false for the first tab and true for the second. Their titles come from
        // tab_bar_code in the same order.
        pages.add(CommodityCodeFragment.getInstance(ownProductInfo==null?"":ownProductInfo.getId(), false));
        pages.add(CommodityCodeFragment.getInstance(ownProductInfo==null?"":ownProductInfo.getId(), true));
        mTabCommon.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabCommon.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
        mVpCommon.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(), titles, pages));
        // setupWithViewPager runs after the adapter is set, so the tabs are created from the
        // adapter's titles.
        mTabCommon.setupWithViewPager(mVpCommon);
    }

    @Override
    @OnClick({R.id.llpop,R.id.tvText})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llpop:
                getAddress();
                break;
            case R.id.tvText:
                Intent it = new Intent(mContext, TeaDetailsActivity.class);
                it.putExtra("flag_to_buy_sell_activity", "from_tea_market_fragment");
                // The tea id list from the incoming intent is passed on unchanged. product_id is
                // saved to preferences before the start, and is empty when no product info was
                // given.
                it.putStringArrayListExtra("tea_id_list",
                        getIntent().getStringArrayListExtra("tea_id_list"));
                PreferencesUtils.putString("product_id",
                        ownProductInfo == null ? "" : ownProductInfo.getId());
                startActivity(it);
                break;
        }
    }

    private void getAddress() {
        // A non-null pop means a popup is showing or its warehouse list is still loading, so
        // repeated taps are ignored until it is dismissed or its load fails.
        if (pop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
            if (view != null) {
                // The popup spans the screen width and wraps its content height. It is not shown
                // here, but only after the warehouse list arrives.
                pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                // Being focusable and having a background drawable lets the back key and touches
                // outside dismiss the popup.
                pop.setFocusable(true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                mRvPop = (RecyclerView) view.findViewById(R.id.rv_base);
                mRvPop.setLayoutManager(new LinearLayoutManager(mContext));
                mRvPop.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
                // The adapter holds this list object, so getWareHouseList refills it in place
                // instead of replacing it.
                mAddressList = new ArrayList<>();
                mPopAdapter = new PopAdapter(mAddressList);
                mRvPop.setAdapter(mPopAdapter);
                // The window is dimmed as soon as the popup is built, before the request returns;
                // every path here that resets pop also restores alpha to 1.
                backgroundAlpha(0.8f);
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch that reaches the popup's root view closes the popup; returning
                        // false leaves the event unconsumed by this listener.
                        closePopupWindow();
                        return false;
                    }
                });
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full brightness whatever caused the dismissal, including the
                        // back key or an outside touch.
                        backgroundAlpha(1f);
                        pop = null;
                    }
                });
                getWareHouseList();
            }

        }
    }
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }
    }

    public void showData(String address) {
        mTxtcang.setText(address);
    }
    /**
     * Sets the opacity of the whole activity window: 0.8 while the popup is up and 1 to restore
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * Loads the warehouse addresses into the popup list and only then shows the popup below llpop.
     * It relies on getAddress having built pop, mAddressList and mPopAdapter first.
     */
    public void getWareHouseList() {
        HttpUtils.getInstance().getWarehouseAddress()
                .subscribe(new Action1<WarehouseAddressResponse>() {
                    @Override
                    public void call(WarehouseAddressResponse warehouseAddressResponse) {
                        // With null data the list keeps its contents, which are empty for a
                        // freshly built popup, yet the popup is still shown.
                        if (warehouseAddressResponse.getData() != null) {
                            mAddressList.clear();
                            mAddressList.addAll(warehouseAddressResponse.getData());
                            mPopAdapter.notifyDataSetChanged();
                        }

                        pop.showAsDropDown(mLlPop);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onResultError(ApiException apiException) {
                        // On any failure the popup is never shown: the dim is lifted and pop is
                        // cleared, so the next tap retries from scratch.
                        backgroundAlpha(1f);
                        pop = null;
                    }

                    @Override
                    protected void onException(ApiException apiException) {
                        backgroundAlpha(1f);
                        pop = null;
                    }
                });
    }
}
