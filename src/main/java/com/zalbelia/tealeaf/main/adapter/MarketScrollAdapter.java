/*
 * Binds trade rows whose columns sit inside a horizontal CHScrollView, and keeps every registered
 * scroll view in mHScrollViews so they can move as one. convert registers each row's scroll view
 * through addHViews. addHViews installs touch listeners that measure horizontal drag and aligns a
 * newly added view with the offset of the last registered one. onScrollChanged takes the offset of
 * the view being touched and smooth-scrolls every other registered view to it. The header scroll
 * view is held separately through the get and set methods.
 */
package com.zalbelia.tealeaf.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.widget.CHScrollView;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MarketScrollAdapter extends BaseQuickAdapter<TradeResponse.TradeInfo> {


    public HorizontalScrollView mTouchView;
    /**
     * Views kept in step: addHViews appends to it and onScrollChanged walks it. It starts empty,
     * so the first view added gets no listeners and no alignment.
     */
    protected List<CHScrollView> mHScrollViews = new ArrayList<CHScrollView>();

    CHScrollView headerScroll;

    /**
     * Replaces the list by reference, so views registered earlier stop being synced unless the new
     * list also holds them.
     */
    public void setmHScrollViews(List<CHScrollView> mHScrollViews) {
        this.mHScrollViews = mHScrollViews;
    }

    /**
     * startX is the x of the last ACTION_DOWN. sum is the horizontal travel of the current
     * gesture. clickMaxSum is the travel limit for a gesture to count as a tap. Example: a down at
     * 100 and moves at 110 and 120 add 10 + 20 = 30, which is within 50.
     */
    private float startX = 0;
    private int sum = 0;
    private int clickMaxSum = 50;
    /**
     * Supplies the touch events that reset startX and the queue for the deferred alignment. When
     * null, addHViews only appends the view.
     */
    private RecyclerView rv;

    public MarketScrollAdapter(List<TradeResponse.TradeInfo> data, RecyclerView rv) {
        super(R.layout.item_hlistview_market, data);
        this.rv = rv;
    }

    public CHScrollView getHeaderScroll() {
        return headerScroll;
    }

    public void setHeaderScroll(CHScrollView headerScroll) {
        this.headerScroll = headerScroll;
    }

    /**
     * setOnTouchListener replaces any earlier listener, so each call reinstalls an equivalent
     * listener on the RecyclerView and sets a fresh one on the new view.
     */
    public void addHViews(final CHScrollView hScrollView) {
        if (!mHScrollViews.isEmpty() && rv != null) {
            int size = mHScrollViews.size();

            rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Any move over the list zeroes startX. Returning false leaves the event
                        // to the list's normal scrolling.
                        case MotionEvent.ACTION_MOVE:
                            startX = 0;
                            break;
                    }
                    return false;
                }
            });

            hScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Each move adds its distance from the down point, not from the
                            // previous move, so sum grows faster than the real path.
                            sum += (int) Math.abs(event.getX() - startX);
                            break;
                        case MotionEvent.ACTION_UP:
                            if (sum <= clickMaxSum) {
                            }
                            // Both counters reset on release so the next gesture starts from zero.
                            sum = 0;
                            startX = 0;
                            break;
                    }
                    return false;
                }
            });

            // The offset is read from the last registered view. Only a non-zero offset is applied,
            // and it is posted to rv so the scroll runs after the current bind.
            final CHScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if (scrollX != 0) {
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }

        }
        // Appended whether or not listeners were installed.
        mHScrollViews.add(hScrollView);

    }

    /**
     * 滑动活动
     */
    public void onScrollChanged(HorizontalScrollView touchView, int l, int t,
                                int oldl, int oldt) {
        // Reference comparison skips the view that reported the change, so it is not scrolled onto
        // itself.
        for (CHScrollView scrollView : mHScrollViews) {
            if (touchView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, final TradeResponse.TradeInfo item) {

        // Each row's scroll view is registered once, so reused rows scroll in step with the rest.
        CHScrollView rowScroll = (CHScrollView) holder.getView(R.id.item_chscroll_scroll);
        if (!mHScrollViews.contains(rowScroll)) {
            addHViews(rowScroll);
        }
        // Column 4 is total minus freeze, and columns 2 and 10 are fixed at "--". String.format
        // uses the default locale for the price's decimal separator.
        holder.setText(R.id.item_titlev, item.getProductNo())
                .setText(R.id.item_title, item.getProductName())
                .setText(R.id.item_datav1, "" + String.format("%.2f", item.getNewPrice()))
                .setText(R.id.item_datav2, "--")
                .setText(R.id.item_datav3, "" + item.getTotal())
                .setText(R.id.item_datav4, "" + (item.getTotal() - item.getFreeze()))
                .setText(R.id.item_datav5, "" + item.getFreeze())
                .setText(R.id.item_datav6, "" + item.getHighest())
                .setText(R.id.item_datav7, "" + item.getLowest())
                .setText(R.id.item_datav8, "" + item.getTurnover())
                .setText(R.id.item_datav9, "" + item.getVolumeBusiness())
                .setText(R.id.item_datav10, "--")
                .setText(R.id.item_datav11, "" + item.getQuantity())
                .setText(R.id.item_datav13, "" + item.getHarden())
                .setText(R.id.item_datav14, "" + item.getDown())
                .setText(R.id.item_datav15, "" + item.getProductTotal())
                .setText(R.id.item_datav16, "" + item.getCirculate())
                .setOnClickListener(R.id.li,new OnItemChildClickListener());
        // BigDecimal.divide throws ArithmeticException on a zero divisor, so the ratio is only
        // computed when productTotal is non-zero. Half-down rounding to 2 places: 1234/500 = 2.468 gives
        // 2.47, and 9/8 = 1.125 gives 1.12.
        if (item.getProductTotal() != 0) {
            holder.setText(R.id.item_datav12, new BigDecimal(item.getTurnover()).divide(new BigDecimal(item.getProductTotal()), 2, BigDecimal.ROUND_HALF_DOWN) + "%");

        } else {
            holder.setText(R.id.item_datav12, "--");
        }

        // The column shows "--" when circulate times newPrice is zero. compareTo ignores scale, so
        // 0.00 also matches. Otherwise it shows productTotal times newPrice to two decimals.
        BigDecimal total = new BigDecimal(item.getCirculate()).multiply(new BigDecimal(item.getNewPrice()));
        if (total.compareTo(BigDecimal.ZERO) == 0) {
            holder.setText(R.id.item_datav17, "--");
        } else {

            holder.setText(R.id.item_datav17, "" + String.format("%.2f", new BigDecimal(item.getProductTotal()).multiply(new BigDecimal(item.getNewPrice()))));
        }


    }


    /**
     * Returns the live list, so callers that add or remove views change which views are synced.
     */
    public List<CHScrollView> getHScrollViews() {
        return mHScrollViews;
    }


}
