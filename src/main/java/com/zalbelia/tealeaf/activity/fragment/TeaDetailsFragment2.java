/*
 * Shows a candlestick chart for one tea product and lets the user switch its time interval.
 * initViewRoot reads the product id and a total height from the fragment arguments, splits that
 * height between a strip of interval tabs and the chart, wires the tabs and requests the first
 * interval. A tab click or a pick in the popup grid both end in getKChart, which posts a request
 * and hands the sorted candles from the response to KChartsView. The product id is shared by every
 * request and by the full-screen intent. showKchartDialog sets columnHieght before the grid
 * adapter reads it to size its cells.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.KChartFullScreenActivity;
import com.zalbelia.tealeaf.activity.TeaDetailsActivity;
import com.zalbelia.tealeaf.base.ActivityManager;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.chart.KChartsView;
import com.zalbelia.tealeaf.chart.OHLCEntity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.KChartRequest;
import com.zalbelia.tealeaf.network.response.KChartResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeaDetailsFragment2 extends BaseFragment {

    /**
     * Feeds the popup GridView one plain text cell per interval label, in list order.
     */
    class MyGridAdapter extends BaseAdapter {
        /**
         * Holds the same list that showKchartDialog rebuilds, so the grid position passed to its
         * click listener indexes straight into it.
         */
        private List<String> timeList;

        public MyGridAdapter(List<String> timeList) {
            this.timeList = timeList;
        }

        @Override
        public int getCount() {
            return timeList.size();
        }

        @Override
        public Object getItem(int position) {
            return timeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because the labels have no other key.
            return position;
        }

        /**
         * Uses the holder pattern: a new cell is built only when the grid has no recycled view to
         * offer, and a recycled cell only gets new text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();

                LinearLayout linearLayout = new LinearLayout(mActivity);
                holder.tvTime = new TextView(mActivity);
                // The row height comes from the outer field columnHieght at the moment the cell is
                // created, so showKchartDialog must set it before the adapter is attached.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, columnHieght);
                holder.tvTime.setLayoutParams(lp);
                int padding = BitmapTool.dp2px(mActivity, 5.0F);
                holder.tvTime.setPadding(padding, padding, padding, padding);
                holder.tvTime.setGravity(Gravity.CENTER);
                // The TextView itself is the cell; its tag carries the holder so a recycled view
                // can find its TextView without a lookup.
                convertView = holder.tvTime;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Runs for both new and recycled cells, because a recycled view still shows the label
            // of the row it last held.
            holder.tvTime.setText(timeList.get(position));

            return convertView;
        }

        class ViewHolder {
            private TextView tvTime;
        }

    }


    /**
     * Product id taken from the arguments; sent with every chart request and forwarded to the
     * full-screen activity.
     */
    private String expand;
    private LinearLayout llChooseChart;
    /**
     * Chart view that getKChart replaces the data of on each successful response.
     */
    private KChartsView mMyChartsView;
    /**
     * Tab TextViews in child order, so index i here is child i of llChooseChart and also the tag
     * set on it.
     */
    private List<TextView> tvTimes;
    /**
     * Total height, in pixels, handed in through the arguments and split between the tab strip and
     * the chart.
     */
    private int KHeight;
    private List<String> timeList;
    /**
     * Grid row height, set in showKchartDialog from the first tab's height plus 10dp.
     */
    private int columnHieght;

    private void initData() {
        List<OHLCEntity> ohlc = new ArrayList<>();
        ohlc.add(new OHLCEntity(246, 248, 235, 235, "20110825", Math.random() * 30));
        ohlc.add(new OHLCEntity(240, 242, 236, 242, "20110824", Math.random() * 30));
        ohlc.add(new OHLCEntity(236, 240, 235, 240, "20110823", Math.random() * 30));
        ohlc.add(new OHLCEntity(232, 236, 231, 236, "20110822", Math.random() * 30));
        ohlc.add(new OHLCEntity(240, 240, 235, 235, "20110819", Math.random() * 30));
        ohlc.add(new OHLCEntity(240, 241, 239, 240, "20110818", Math.random() * 30));
        ohlc.add(new OHLCEntity(242, 243, 240, 240, "20110817", Math.random() * 30));
        ohlc.add(new OHLCEntity(239, 242, 238, 242, "20110816", Math.random() * 30));
        ohlc.add(new OHLCEntity(239, 240, 238, 239, "20110815", Math.random() * 30));
        ohlc.add(new OHLCEntity(230, 238, 230, 238, "20110812", Math.random() * 30));
        ohlc.add(new OHLCEntity(236, 237, 234, 234, "20110811", Math.random() * 30));
        ohlc.add(new OHLCEntity(226, 233, 223, 232, "20110810", Math.random() * 30));
        ohlc.add(new OHLCEntity(239, 241, 229, 232, "20110809", Math.random() * 30));
        ohlc.add(new OHLCEntity(242, 244, 240, 242, "20110808", Math.random() * 30));
        ohlc.add(new OHLCEntity(248, 249, 247, 248, "20110805", Math.random() * 30));
        ohlc.add(new OHLCEntity(245, 248, 245, 247, "20110804", Math.random() * 30));
        ohlc.add(new OHLCEntity(249, 249, 245, 247, "20110803", Math.random() * 30));
        ohlc.add(new OHLCEntity(249, 251, 248, 250, "20110802", Math.random() * 30));
        ohlc.add(new OHLCEntity(250, 252, 248, 250, "20110801", Math.random() * 30));
        ohlc.add(new OHLCEntity(250, 251, 248, 250, "20110729", Math.random() * 30));
        ohlc.add(new OHLCEntity(249, 252, 248, 252, "20110728", Math.random() * 30));
        ohlc.add(new OHLCEntity(248, 250, 247, 250, "20110727", Math.random() * 30));
        ohlc.add(new OHLCEntity(256, 256, 248, 248, "20110726", Math.random() * 30));
        ohlc.add(new OHLCEntity(257, 258, 256, 257, "20110725", Math.random() * 30));
        ohlc.add(new OHLCEntity(259, 260, 256, 256, "20110722", Math.random() * 30));
        ohlc.add(new OHLCEntity(261, 261, 257, 259, "20110721", Math.random() * 30));
        ohlc.add(new OHLCEntity(260, 260, 259, 259, "20110720", Math.random() * 30));
        ohlc.add(new OHLCEntity(262, 262, 260, 261, "20110719", Math.random() * 30));
        ohlc.add(new OHLCEntity(260, 262, 259, 262, "20110718", Math.random() * 30));
        ohlc.add(new OHLCEntity(259, 261, 258, 261, "20110715", Math.random() * 30));
        ohlc.add(new OHLCEntity(255, 259, 255, 259, "20110714", Math.random() * 30));
        ohlc.add(new OHLCEntity(258, 258, 255, 255, "20110713", Math.random() * 30));
        ohlc.add(new OHLCEntity(258, 260, 258, 260, "20110712", Math.random() * 30));
        ohlc.add(new OHLCEntity(259, 260, 258, 259, "20110711", Math.random() * 30));
        ohlc.add(new OHLCEntity(261, 262, 259, 259, "20110708", Math.random() * 30));
        ohlc.add(new OHLCEntity(261, 261, 258, 261, "20110707", Math.random() * 30));
        ohlc.add(new OHLCEntity(261, 261, 259, 261, "20110706", Math.random() * 30));
        ohlc.add(new OHLCEntity(257, 261, 257, 261, "20110705", Math.random() * 30));
        ohlc.add(new OHLCEntity(256, 257, 255, 255, "20110704", Math.random() * 30));
        ohlc.add(new OHLCEntity(253, 257, 253, 256, "20110701", Math.random() * 30));
        ohlc.add(new OHLCEntity(255, 255, 252, 252, "20110630", Math.random() * 30));
        ohlc.add(new OHLCEntity(256, 256, 253, 255, "20110629", Math.random() * 30));
        ohlc.add(new OHLCEntity(254, 256, 254, 255, "20110628", Math.random() * 30));
        ohlc.add(new OHLCEntity(247, 256, 247, 254, "20110627", Math.random() * 30));
        ohlc.add(new OHLCEntity(244, 249, 243, 248, "20110624", Math.random() * 30));
        ohlc.add(new OHLCEntity(244, 245, 243, 244, "20110623", Math.random() * 30));
        ohlc.add(new OHLCEntity(242, 244, 241, 244, "20110622", Math.random() * 30));
        ohlc.add(new OHLCEntity(243, 243, 241, 242, "20110621", Math.random() * 30));
        ohlc.add(new OHLCEntity(246, 247, 244, 244, "20110620", Math.random() * 30));
        ohlc.add(new OHLCEntity(248, 249, 246, 246, "20110617", Math.random() * 30));
        ohlc.add(new OHLCEntity(251, 253, 250, 250, "20110616", Math.random() * 30));
        ohlc.add(new OHLCEntity(249, 253, 249, 253, "20110615", Math.random() * 30));
        ohlc.add(new OHLCEntity(248, 250, 246, 250, "20110614", Math.random() * 30));
        ohlc.add(new OHLCEntity(249, 250, 247, 250, "20110613", Math.random() * 30));
        ohlc.add(new OHLCEntity(254, 254, 250, 250, "20110610", Math.random() * 30));
        ohlc.add(new OHLCEntity(254, 255, 251, 255, "20110609", Math.random() * 30));
        ohlc.add(new OHLCEntity(252, 254, 251, 254, "20110608", Math.random() * 30));
        ohlc.add(new OHLCEntity(250, 253, 250, 252, "20110607", Math.random() * 30));
        ohlc.add(new OHLCEntity(251, 252, 247, 250, "20110603", Math.random() * 30));
        ohlc.add(new OHLCEntity(253, 254, 252, 254, "20110602", Math.random() * 30));
        ohlc.add(new OHLCEntity(250, 254, 250, 254, "20110601", Math.random() * 30));
        ohlc.add(new OHLCEntity(250, 252, 248, 250, "20110531", Math.random() * 30));
        ohlc.add(new OHLCEntity(253, 254, 250, 251, "20110530", Math.random() * 30));
        ohlc.add(new OHLCEntity(255, 256, 253, 253, "20110527", Math.random() * 30));
        ohlc.add(new OHLCEntity(256, 257, 253, 254, "20110526", Math.random() * 30));
        ohlc.add(new OHLCEntity(256, 257, 254, 256, "20110525", Math.random() * 30));
        ohlc.add(new OHLCEntity(265, 265, 257, 257, "20110524", Math.random() * 30));
        ohlc.add(new OHLCEntity(265, 266, 265, 265, "20110523", Math.random() * 30));
        ohlc.add(new OHLCEntity(267, 268, 265, 266, "20110520", Math.random() * 30));
        ohlc.add(new OHLCEntity(264, 267, 264, 267, "20110519", Math.random() * 30));
        ohlc.add(new OHLCEntity(264, 266, 262, 265, "20110518", Math.random() * 30));
        ohlc.add(new OHLCEntity(266, 267, 264, 264, "20110517", Math.random() * 30));
        ohlc.add(new OHLCEntity(264, 267, 263, 267, "20110516", Math.random() * 30));
        ohlc.add(new OHLCEntity(266, 267, 264, 264, "20110513", Math.random() * 30));
        ohlc.add(new OHLCEntity(269, 269, 266, 268, "20110512", Math.random() * 30));
        ohlc.add(new OHLCEntity(267, 269, 266, 269, "20110511", Math.random() * 30));
        ohlc.add(new OHLCEntity(266, 268, 266, 267, "20110510", Math.random() * 30));
        ohlc.add(new OHLCEntity(264, 268, 263, 266, "20110509", Math.random() * 30));
        ohlc.add(new OHLCEntity(265, 268, 265, 267, "20110506", Math.random() * 30));
        ohlc.add(new OHLCEntity(271, 271, 266, 266, "20110505", Math.random() * 30));
        ohlc.add(new OHLCEntity(271, 273, 269, 273, "20110504", Math.random() * 30));
        ohlc.add(new OHLCEntity(268, 271, 267, 271, "20110503", Math.random() * 30));
        ohlc.add(new OHLCEntity(273, 275, 268, 268, "20110429", Math.random() * 30));
        ohlc.add(new OHLCEntity(274, 276, 270, 272, "20110428", Math.random() * 30));
        ohlc.add(new OHLCEntity(275, 277, 273, 273, "20110427", Math.random() * 30));
        ohlc.add(new OHLCEntity(280, 280, 276, 276, "20110426", Math.random() * 30));
        ohlc.add(new OHLCEntity(282, 283, 280, 281, "20110425", Math.random() * 30));
        ohlc.add(new OHLCEntity(282, 283, 281, 282, "20110422", Math.random() * 30));
        ohlc.add(new OHLCEntity(280, 281, 279, 280, "20110421", Math.random() * 30));
        ohlc.add(new OHLCEntity(283, 283, 279, 279, "20110420", Math.random() * 30));
        ohlc.add(new OHLCEntity(284, 286, 283, 285, "20110419", Math.random() * 30));
        ohlc.add(new OHLCEntity(283, 286, 282, 285, "20110418", Math.random() * 30));
        ohlc.add(new OHLCEntity(285, 285, 283, 284, "20110415", Math.random() * 30));
        ohlc.add(new OHLCEntity(280, 285, 279, 285, "20110414", Math.random() * 30));
        ohlc.add(new OHLCEntity(281, 283, 280, 282, "20110413", Math.random() * 30));
        ohlc.add(new OHLCEntity(283, 286, 282, 282, "20110412", Math.random() * 30));
        ohlc.add(new OHLCEntity(280, 283, 279, 283, "20110411", Math.random() * 30));
        ohlc.add(new OHLCEntity(280, 281, 279, 280, "20110408", Math.random() * 30));
        ohlc.add(new OHLCEntity(276, 280, 276, 280, "20110407", Math.random() * 30));
        ohlc.add(new OHLCEntity(273, 276, 272, 276, "20110406", Math.random() * 30));
        ohlc.add(new OHLCEntity(275, 276, 271, 272, "20110404", Math.random() * 30));
        ohlc.add(new OHLCEntity(275, 276, 273, 275, "20110401", Math.random() * 30));

        mMyChartsView.setOHLCData(ohlc);
        mMyChartsView.postInvalidate();

    }

    /**
     * Reads the arguments, sizes the layout, wires the tabs and marks the first tab as selected.
     */
    @Override
    protected void initViewRoot(View view) {
        super.initViewRoot(view);

        tvTimes = new ArrayList<>();
        mMyChartsView = (KChartsView) view.findViewById(R.id.charts_view);
        llChooseChart = (LinearLayout) view.findViewById(R.id.ll_choose);

        // Without arguments no request is sent and expand and KHeight keep their default values.
        Bundle b = getArguments();
        if (b != null) {
            expand = b.getString("tea_product_id");
            KHeight = b.getInt("kchart_height");
            // Loads the first interval so the chart has data when it first shows; this matches the
            // tab highlighted by enableOthers(0) below.
            getKChart("1分");
        }

        // Gives the tab strip 38/320 of the total height using integer division: with KHeight 640
        // that is 24320 / 320 = 76 px, and with 100 it is 3800 / 320 = 11 px.
        int llHeight = KHeight * 38 / 320;
        llChooseChart.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, llHeight));
        // The chart takes what is left after the strip and a 5dp gap, e.g. 640 - 76 - dp2px(5).
        mMyChartsView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, KHeight - llHeight - BitmapTool.dp2px(mActivity, 5.0F)));

        // Must run after llChooseChart is found, since it walks that strip's children.
        initListener();

        enableOthers(0);

    }

    /**
     * Gives each tab one of three roles by position: the second-to-last opens the interval popup,
     * the last is bound to the host activity, and every earlier tab loads the interval named by
     * its own text.
     */
    private void initListener() {

        for (int i = 0; i < llChooseChart.getChildCount(); i++) {
            tvTimes.add((TextView) llChooseChart.getChildAt(i));
            // Stores the index as the tag so the shared click handler can tell which tab was
            // pressed.
            tvTimes.get(i).setTag(i);
            tvTimes.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Highlights the pressed tab and, for positions up to count - 2, requests the
                    // chart for that tab's label; the last position is only highlighted.
                    Integer position = (Integer) v.getTag();
                    enableOthers(position);
                    if (position <= llChooseChart.getChildCount() - 2) {
                        getKChart(tvTimes.get((int) v.getTag()).getText().toString());
                    }
                }
            });

            // Replaces the listener set just above, so this tab opens the popup and does not
            // change the highlight.
            if (i == llChooseChart.getChildCount() - 2) {

                tvTimes.get(i).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showKchartDialog();
                    }

                });
            }

            // The last tab also replaces the default listener, but only when the host is one of
            // the two activities below; under any other host it keeps the default, which only
            // highlights it.
            if (i == llChooseChart.getChildCount() - 1) {
                // Inside the details screen this tab opens the full-screen chart for the same
                // product.
                if (mActivity instanceof TeaDetailsActivity) {
                    tvTimes.get(i).setText("全屏");
                    tvTimes.get(i).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(mActivity, KChartFullScreenActivity.class);
                            it.putExtra("tea_product_id", expand);
                            mActivity.startActivity(it);
                        }

                    });
                } else if (mActivity instanceof KChartFullScreenActivity) {
                    // Inside the full-screen screen this tab closes that activity through
                    // ActivityManager instead.
                    tvTimes.get(i).setText("返回");
                    tvTimes.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityManager.getAppManager().finishActivity(mActivity);
                        }
                    });
                }

            }
        }
    }

    /**
     * Marks only the child at position as checked and resets every other child, using left-edge,
     * right-edge or middle backgrounds so the strip keeps its rounded ends.
     */
    private void enableOthers(int position) {
        for (int i = 0; i < llChooseChart.getChildCount(); i++) {
            // Child 0 is tested first, so with a single child it takes the left-edge background
            // only.
            if (i == 0) {
                llChooseChart.getChildAt(i).setBackgroundResource(
                        position == i ? R.drawable.bg_left_time_checked : R.drawable.bg_left_time_unchecked);
            } else if (i == llChooseChart.getChildCount() - 1) {
                llChooseChart.getChildAt(i).setBackgroundResource(
                        position == i ? R.drawable.bg_right_time_checked : R.drawable.bg_right_time_unchecked);
            } else {
                llChooseChart.getChildAt(i).setBackgroundResource(
                        position == i ? R.drawable.bg_normal_time_checked : R.drawable.bg_normal_time_unchecked);
            }
        }
    }

    /**
     * Layout the base class inflates for this fragment; it must contain charts_view and ll_choose.
     */
    @Override
    public int setViewResource() {
        return R.layout.fragment_tea_details2;
    }

    /**
     * Opens a popup grid of every interval label just above the first tab; picking a label loads
     * that interval and closes the popup.
     */
    public void showKchartDialog() {

        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.view_time_chart, null);
        GridView gvChart = (GridView) popupView.findViewById(R.id.gvTimeChart);
        gvChart.setBackgroundColor(getResources().getColor(R.color.whitesmoke));

        // The grid takes its column width from the first tab, so the tab must already be laid out,
        // or the width and height read here are zero.
        int columnWidth = llChooseChart.getChildAt(0).getWidth();
        // Each row is the first tab's height plus 10dp; MyGridAdapter reads this value when it
        // builds cells.
        columnHieght = llChooseChart.getChildAt(0).getHeight() + BitmapTool.dp2px(mActivity, 10.0F);

        gvChart.setColumnWidth(columnWidth);

        // Rebuilt on every open; the click listener below reads this same list by position.
        timeList = new ArrayList<>();
        timeList.add("1分");
        timeList.add("5分");
        timeList.add("15分");
        timeList.add("30分");
        timeList.add("1小时");
        timeList.add("日线");
        timeList.add("周线");
        timeList.add("月线");
        timeList.add("季线");
        timeList.add("年线");

        MyGridAdapter adapter = new MyGridAdapter(timeList);
        gvChart.setAdapter(adapter);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gives the window a background; PopupWindow uses one to close on touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // showAsDropDown places the popup under the anchor, so the negative offset lifts it by the
        // anchor height plus two rows: with a 40 px tab and 70 px rows, yoff = -40 - 140 = -180.
        popupWindow.showAsDropDown(llChooseChart.getChildAt(0), 0, -llChooseChart.getChildAt(0).getHeight() - columnHieght * 2);
        // These flags are set after showing, so the update() call below is what applies them to
        // the open window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        gvChart.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loads the picked label's interval, then closes the popup.
                getKChart(timeList.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Requests candles for the current product (expand) at the given interval label (expand1) and
     * redraws the chart when data comes back.
     */
    private void getKChart(String expand1) {
        KChartRequest req = new KChartRequest();
        req.setExpand(expand);
        req.setExpand1(expand1);

        // sendObjectDialog posts req and calls onGetData with the raw response text.
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/kLine", req, mActivity,
                new HttpManager.OnGetDataListener() {
                    @Override
                    public void onGetData(String result) {

                        // Parses the raw response text into a KChartResponse with Gson.
                        KChartResponse res = new Gson().fromJson(result, KChartResponse.class);
                        List<OHLCEntity> listOrginal = res.getData();
                        // A response with no data list leaves the chart showing its previous
                        // candles.
                        if (listOrginal != null) {
                            // Sorts the candles in their own Comparable order before they reach
                            // the view.
                            Collections.sort(listOrginal);
                            mMyChartsView.setOHLCData(listOrginal);
                            // postInvalidate, unlike invalidate, may be called from any thread,
                            // and it asks the view to redraw with the new data.
                            mMyChartsView.postInvalidate();
                        }
                    }
                });
    }
}
