/*
 * Shows the trading-center quote table. Each row has a horizontally scrolling block of figures
 * that is kept in step with a header block. getList fetches the rows into a ScrollAdapter. Each
 * time a row is bound, addHViews registers its scroll view in mHScrollViews, after the header's
 * view that initViewRoot put there first. onScrollChanged moves every registered view to a given
 * offset, and touch listeners track the drag state in startX and sum.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.BuySellGoodsRevokeActivity;
import com.zalbelia.tealeaf.activity.adapter.CommonAdapter;
import com.zalbelia.tealeaf.activity.adapter.ViewHolder;
import com.zalbelia.tealeaf.base.BaseListFragment;
import com.zalbelia.tealeaf.bean.TradeInfo;
import com.zalbelia.tealeaf.interfaces.DefaultOnTitleRightClickImp;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.TradeRequest;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.CHScrollViewshow;
import com.zalbelia.tealeaf.widget.TitleView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易中心Fragment
 *
 */
public class TeaMarketFragment extends BaseListFragment<TradeInfo> {
    /**
     * The one view that onScrollChanged does not scroll along with the others.
     */
    public HorizontalScrollView mTouchView;
    /**
     * Every scroll view kept in step. Index 0 is the header added in initViewRoot, followed by one
     * entry for each row bind, in bind order.
     */
    protected List<CHScrollViewshow> mHScrollViews = new ArrayList<CHScrollViewshow>();
    /**
     * Total horizontal distance in pixels moved during the current touch on a row's scroll view;
     * reset to 0 on finger up.
     */
    private int sum = 0;
    private int clickMaxSum = 50;
    /**
     * X position of the finger at touch-down; set back to 0 on finger up or whenever the list
     * itself moves.
     */
    private float startX = 0;
    private TitleView mTitleView;

    /**
     * Returns a new fragment on every call, unlike the shared instances of the details tabs.
     */
    public static TeaMarketFragment newInstance() {
        TeaMarketFragment fragment = new TeaMarketFragment();
        return fragment;
    }

    @Override
    protected void initViewRoot(View root) {
        super.initViewRoot(root);
        mTitleView = (TitleView) root.findViewById(R.id.base_header);
        mTitleView.setMiddleText(getString(R.string.trade_center));
        mTitleView.setOnTitleClickListener(new DefaultOnTitleRightClickImp(mActivity));
        // The header's scroll view is registered first, so addHViews always has an earlier entry
        // to copy the offset from.
        CHScrollViewshow cHScrollView = (CHScrollViewshow) root.findViewById(R.id.item_scroll_title);
        mHScrollViews.add(cHScrollView);

        mXListView.setHeaderDividersEnabled(true);
        mXListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
        mXListView.setDividerHeight(BitmapTool.dp2px(mActivity, 10));

        onRefresh();
    }

    @Override
    public void instaniteAdapter() {
        mAdapter = new ScrollAdapter(mActivity, mList);
    }

    /**
     * Called for each bound row. After initViewRoot the guard holds, so both touch listeners are
     * installed again on every call, and setOnTouchListener replaces the list view's previous
     * listener instead of adding another.
     */
    public void addHViews(final CHScrollViewshow hScrollView) {
        if (!mHScrollViews.isEmpty() && mXListView != null) {
            int size = mHScrollViews.size();
            // Any vertical move of the list resets startX to 0. Returning false leaves the event
            // to the list's own scrolling.
            mXListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            startX = 0;
                            break;
                    }
                    return false;
                }

            });
            // Returning false lets the HorizontalScrollView still handle the drag that this
            // listener only measures.
            hScrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            sum = 0;
                            startX = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Each move adds its distance from the touch-down point, not from the
                            // previous move. For example, after a down at x 20, moves at 30 and 45
                            // give 10 + 25 = 35.
                            sum += (int) Math.abs(event.getX() - startX);
                            break;
                    }
                    return false;
                }
            });
            // The last registered view is the header or whichever row was bound most recently, and
            // its offset stands for the table's current horizontal position.
            CHScrollViewshow scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            // 第一次满屏后，向下滑动，有一条数据在开始时未加入
            if (scrollX != 0) {
                // Posting to the list view runs the scroll later on the UI thread, after this bind
                // has returned. When the last view is at 0, the new row is left where it is.
                mXListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        // The view is added only after the offset has been copied, so the copy always reads an
        // earlier view, never this one.
        mHScrollViews.add(hScrollView);
    }

    /**
     * Copies offset l, t onto every registered view except mTouchView with an animated
     * smoothScrollTo; oldl and oldt are not used.
     */
    public void onScrollChanged(HorizontalScrollView scrollView, int l, int t, int oldl,
                                int oldt) {
        for (CHScrollViewshow scrollView2 : mHScrollViews) {
            if (mTouchView != scrollView2) {
                scrollView2.smoothScrollTo(l, t);
            }
        }
    }

    public class ScrollAdapter extends CommonAdapter<TradeInfo> {

        public ScrollAdapter(Context context,
                             List<TradeInfo> data) {
            super(context, data, R.layout.common_item_hlistview_market);
        }

        @Override
        public void conver(ViewHolder holder, final TradeInfo item, int position) {

            // Registers this row's scroll view so that later scrolls of the header or other rows
            // move it too.
            CHScrollViewshow rowScrollView = (CHScrollViewshow) holder.getView(R.id.item_chscroll_scroll);
            addHViews(rowScrollView);

            if (!item.getProductNo().equals("")) {
                holder.setText(R.id.item_titlev, item.getProductNo());//编号
            }
            if (!item.getProductName().equals("")) {
                holder.setText(R.id.item_title, item.getProductName());//名称
            }
            // For the numeric columns below, a value of exactly 0 is shown as empty text rather
            // than as 0.
            if (item.getNewPrice() != 0) {
                holder.setText(R.id.item_datav1, item.getNewPrice() + "");//最新价格
            } else {
                holder.setText(R.id.item_datav1, "");
            }
            if (item.getNewPrice() != 0) {
                holder.setText(R.id.item_datav2, item.getNewPrice() + "");//涨幅
            } else {
                holder.setText(R.id.item_datav2, "");
            }
            if (item.getTotal() != 0) {
                holder.setText(R.id.item_datav3, item.getTotal() + "");//总手
            } else {
                holder.setText(R.id.item_datav3, "");
            }
            if (item.getUsable() != 0) {
                holder.setText(R.id.item_datav4, item.getUsable() + "");//可手
            } else {
                holder.setText(R.id.item_datav4, "");
            }
            if (item.getFreeze() != 0) {
                holder.setText(R.id.item_datav5, item.getFreeze() + "");//冻结
            } else {
                holder.setText(R.id.item_datav5, "");
            }
            if (item.getHighest() != 0) {
                holder.setText(R.id.item_datav6, item.getHighest() + "");//最高
            } else {
                holder.setText(R.id.item_datav6, "");
            }
            if (item.getLowest() != 0) {
                holder.setText(R.id.item_datav7, item.getLowest() + "");//最低
            } else {
                holder.setText(R.id.item_datav7, "");
            }
            if (item.getTurnover() != 0) {
                holder.setText(R.id.item_datav8, item.getTurnover() + "");//前收\ 昨收
            } else {
                holder.setText(R.id.item_datav8, "");
            }
            if (item.getVolumeBusiness() != 0) {
                holder.setText(R.id.item_datav9, item.getVolumeBusiness() + "");//成交额
            } else {
                holder.setText(R.id.item_datav9, "");
            }
            if (item.getTurnover() != 0) {
                holder.setText(R.id.item_datav10, item.getTurnover() + "");//昨收
            } else {
                holder.setText(R.id.item_datav10, "");
            }
            if (item.getQuantity() != 0) {
                holder.setText(R.id.item_datav11, item.getQuantity() + "");//持仓/库存
            } else {
                holder.setText(R.id.item_datav11, "");
            }

            // Both the row container and the li view open the same buy/sell screen. The product id
            // is saved in MyPreference under "product_id" before the activity starts, and the
            // extra marks this fragment as the source.
            holder.getView(R.id.row_hlistview).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, BuySellGoodsRevokeActivity.class);
                    MyPreference.getIntance().saveString("product_id", item.getProductId());
                    i.putExtra("flag_to_buy_sell_activity", "from_tea_market_fragment");
                    startActivity(i);
                }
            });

            holder.getView(R.id.li).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, BuySellGoodsRevokeActivity.class);
                    MyPreference.getIntance().saveString("product_id", item.getProductId());
                    i.putExtra("flag_to_buy_sell_activity", "from_tea_market_fragment");
                    startActivity(i);
                }
            });
            // Checking productTotal against 0 avoids BigDecimal's divide-by-zero exception.
            // DECIMAL64 rounds to 16 significant digits, so a quotient such as 1/3 doesn't throw
            // either. For example, 5 over 200 is shown as 0.025%.
            if (item.getProductTotal() != 0) {
                holder.setText(R.id.item_datav12, new BigDecimal(item.getTurnover()).divide(new BigDecimal(item.getProductTotal()), MathContext.DECIMAL64) + "%");//换手
            }
            if (item.getHarden() != 0) {
                holder.setText(R.id.item_datav13, item.getHarden() + "");//市盈率
            }
            if (item.getDown() != 0) {
                holder.setText(R.id.item_datav14, item.getDown() + "");//内部价
            }
            if (item.getCirculate() != 0) {
                holder.setText(R.id.item_datav15, item.getCirculate() + "");//持仓
            }
            if (item.getCirculate() != 0) {
                holder.setText(R.id.item_datav16, item.getCirculate() + "");//库存
            }
            // Market value is circulate times newPrice; for example, 100 and 3 show 300. compareTo
            // is used so that a zero of any scale, such as 0.00, shows "--".
            BigDecimal bd = new BigDecimal(item.getCirculate()).multiply(new BigDecimal(item.getNewPrice()));
            if (bd.compareTo(BigDecimal.ZERO) == 0) {
                holder.setText(R.id.item_datav17, "--");//市值
            } else {
                holder.setText(R.id.item_datav17, new BigDecimal(item.getCirculate()).multiply(new BigDecimal(item.getNewPrice())) + "");//市值
            }

        }

    }

    @Override
    public int setViewResource() {
        return R.layout.activity_hlistviewmarket;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Calls onRefresh each time the tab is shown again after being hidden.
        if (!hidden)
            onRefresh();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getList() {
        // Uses the same paging as the mall list: the user id as expand, the start page and
        // refreshCnt rows. Gson turns the reply into a TradeResponse, and updateView receives its
        // rows and page count.
        TradeRequest req = new TradeRequest();
        req.setExpand(UserInfoManager.getUserId());
        req.setPage(start);
        req.setRows(refreshCnt);
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/tradingCenter", req, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                TradeResponse res = new Gson().fromJson(result, TradeResponse.class);
                updateView(res.getData(), res.getPages());
            }
        });

    }

}
