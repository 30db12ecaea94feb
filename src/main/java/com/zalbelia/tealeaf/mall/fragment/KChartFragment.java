/*
 * Shows a product's price chart with a tab strip above it. A tab click either starts the
 * presenter's minute-data loop or asks it for the chart of the chosen period. The presenter
 * answers through loadKChartData, which merges fetched entries into cached ones by date, saves the
 * result under the period's cache key and draws either the minute view or the period chart.
 * Resuming selects the first tab and pausing stops the loop. In full-screen mode the strip also
 * offers a popup grid of every period and a tab that closes the activity.
 */
package com.zalbelia.tealeaf.mall.fragment;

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

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.contract.KChartContract;
import com.zalbelia.tealeaf.mall.KChartFullScreenActivity;
import com.zalbelia.tealeaf.network.response.KChartResponse;
import com.zalbelia.tealeaf.presenter.KChartPresenter;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.widget.KChartTabView;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.view.ChartConfig;
import com.zero.kchart.view.ChartMinutesView;
import com.zero.zeroframe.cache.CacheLoader;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.ValidateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class KChartFragment extends BaseLazyFragment implements KChartContract.IKChartView {

    @Bind(R.id.charts_view)
    ChartMinutesView chartMinutesView;
    @Bind(R.id.chart_tab)
    KChartTabView kChartTabView;

    /**
     * The product id from the arguments; it is passed to every presenter call and is part of the
     * cache key.
     */
    private String skuId;
    private List<String> timeList;
    private boolean isFullScreen = false;
    /**
     * Chooses which drawing path loadKChartData takes. Only the first tab sets it to true, and
     * every other period choice sets it to false.
     */
    private boolean isMinutesView = false;
    /**
     * The total pixel height for the tab strip plus the chart, read from kchart_height; it stays 0
     * when there are no arguments.
     */
    private int KHeight;
    /**
     * The row height for the popup grid. showKChartDialog computes it before installing the
     * adapter, so MyGridAdapter reads a ready value.
     */
    private int columnHieght;
    CacheLoader cacheLoader;
    KChartPresenter presenter;

    /**
     * The three values travel in the argument bundle and are read back in initView under the same
     * keys.
     */
    public static KChartFragment newInstance(int chartHeight, String productId, boolean isFullScreen) {
        Bundle args = new Bundle();
        KChartFragment fragment = new KChartFragment();
        args.putInt("kchart_height", chartHeight);
        args.putString("tea_product_id", productId);
        args.putBoolean("kchart_is_fullscreen", isFullScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_kchart;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Simulating a click on tab 0 restarts the minute-data loop each time the fragment becomes
        // visible. This relies on initView having set the listener and created presenter.
        kChartTabView.performIndexClick(0);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Stops the loop started by tab 0, so no polling runs while the fragment is hidden.
        presenter.stopLoop();
    }

    @Override
    protected void initView() {

        cacheLoader = CacheLoader.getInstance(mContext);
        presenter = new KChartPresenter(this, cacheLoader);

        Bundle b = getArguments();
        if (b != null) {
            skuId = b.getString("tea_product_id");
            KHeight = b.getInt("kchart_height");
            isFullScreen = b.getBoolean("kchart_is_fullscreen");
        }

        // The tab strip gets 38/320 of the height, using integer division. For 640 px that is 76
        // px, and the chart gets 640 - 76 px minus 5 dp of spacing.
        int llHeight = KHeight * 38 / 320;
        kChartTabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, llHeight));
        chartMinutesView.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KHeight - llHeight - BitmapTool.dp2px(getActivity(), 5)));
        //获取K线条
        if (!isFullScreen) {
            kChartTabView.setTextArray(getResources().getStringArray(R.array.small_kchart));
            kChartTabView.setOnTextClickListener(new KChartTabView.OnTextClickListener() {
                @Override
                public void onTextClick(int index) {
                    // Tab 0 means minutes, the last tab opens the full-screen activity for the
                    // same product, and any other tab's text is the period passed to the cache
                    // lookup.
                    int last = kChartTabView.getTextArray().length - 1;
                    if (index == 0) {
                        isMinutesView = true;
                        presenter.loopMinutesData(skuId);
                    } else if (last == index) {
                        IntentUtils.toActivity(getActivity(), KChartFullScreenActivity.class, "tea_product_id", skuId);
                    } else {
                        isMinutesView = false;
                        presenter.getChartFromCache(isMinutesView, skuId, kChartTabView.getTextArray()[index]);
                    }
                }
            });
        } else {
            kChartTabView.setTextArray(getResources().getStringArray(R.array.large_kchart));
            kChartTabView.setOnTextClickListener(new KChartTabView.OnTextClickListener() {
                @Override
                public void onTextClick(int index) {
                    int last = kChartTabView.getTextArray().length - 1;
                    if (index == 0) {
                        isMinutesView = true;
                        presenter.loopMinutesData(skuId);
                    } else if (last == index) {
                        getActivity().finish();
                    } else if (last - 1 == index) {
                        showKChartDialog();
                    } else {
                        isMinutesView = false;
                        presenter.getChartFromCache(isMinutesView, skuId, kChartTabView.getTextArray()[index]);
                    }
                }
            });
        }
    }

    public void showKChartDialog() {
        View view = LayoutInflater.from(getActivity()).
                inflate(R.layout.view_time_chart, null);
        if (view != null) {
            GridView gvChart = (GridView) view.findViewById(R.id.gvTimeChart);
            gvChart.setBackgroundColor(getResources().getColor(R.color.all_background));
            // Each grid column is as wide as one tab; for example, a 720 px strip with 6 tabs
            // gives 120 px columns. Each row is the tab height plus 10 dp.
            int columnWidth = kChartTabView.getWidth() / kChartTabView.getTextArray().length;
            columnHieght = kChartTabView.getHeight() + BitmapTool.dp2px(getActivity(), 10);
            gvChart.setColumnWidth(columnWidth);
            timeList = new ArrayList<>();
            // The grid lists short periods first, then long ones, and the click handler indexes
            // this same timeList by position.
            timeList.addAll(ChartConfig.getShortList());
            timeList.addAll(ChartConfig.getLongList());
            gvChart.setAdapter(new MyGridAdapter(timeList));
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(kChartTabView, 0, 0);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // 刷新状态
            popupWindow.update();
            gvChart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    isMinutesView = false;
                    String text = timeList.get(position);
                    // The chosen period replaces a tab label, then its chart is loaded and the
                    // popup closes.
                    kChartTabView.updateTextArray(text);
                    presenter.getChartFromCache(isMinutesView, skuId, text);
                    popupWindow.dismiss();
                }
            });
        }

    }

    /**
     * Lays out each period as a centered, padded TextView of height columnHieght. When the grid
     * supplies a recycled view, it reuses that view and its holder tag.
     */
    class MyGridAdapter extends BaseAdapter {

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                holder.tvTime = new TextView(getActivity());
                // -1 is MATCH_PARENT, so each cell fills its column's width.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, columnHieght);
                holder.tvTime.setLayoutParams(lp);
                int padding = BitmapTool.dp2px(getActivity(), 5);
                holder.tvTime.setPadding(padding, padding, padding, padding);
                holder.tvTime.setGravity(Gravity.CENTER);
                convertView = holder.tvTime;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTime.setText(timeList.get(position));
            return convertView;
        }

        class ViewHolder {
            private TextView tvTime;
        }
    }

    @Override
    public void showProgress() {
        showProgress("");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void loadKChartData(KChartResponse cacheKChartResponse, KChartResponse netKChartResponse, String lastKDate, String timeStr) {
        // cacheKChartResponse may be null on a first load. In that case a fresh response is
        // created so the later save and drawing have an object to use, and listCache starts empty.
        List<KChartEntity> listCache = new ArrayList<>();
        if (cacheKChartResponse == null) {
            cacheKChartResponse = new KChartResponse();
        } else {
            listCache.addAll(cacheKChartResponse.getKChartList());
        }
        // Without a network response nothing is merged or saved, and the cached entries are drawn
        // as they are.
        if (netKChartResponse != null) {

            float turnover = 0, volume = 0, yesterdayClose = 0, initialPrice = 0;
            KChartResponse.KChartBean kChartBean = netKChartResponse.getData();
            if (kChartBean != null) {
                turnover = kChartBean.getTurnover();
                volume = kChartBean.getVolume();
                yesterdayClose = kChartBean.getYesterdayClose();
                initialPrice = kChartBean.getInitialPrice();
            }

            List<KChartEntity> netList = netKChartResponse.getKChartList();
            if (!ValidateUtils.isEmptyList(netList)) {
                // index is the position of lastKDate in the sorted network list, or -1. Network
                // entries up to index overwrite cache entries with equal dates, and the rest are
                // appended. For example, cache A,B,C with lastKDate C and network B,C,D gives
                // index 1: B and C are replaced and D is added, giving A,B,C,D. With index -1
                // every network entry is appended.
                int index = compareTime(lastKDate, netKChartResponse);
                for (int i = 0; i < index + 1; i++) {
                    for (int j = 0; j < listCache.size(); j++) {
                        if (netList.get(i).getDate().equals(listCache.get(j).getDate())) {
                            listCache.set(j, netList.get(i));
                        }
                    }
                }
                // If subList throws, the exception is swallowed and listCache keeps only the
                // replacements from the loop.
                try {
                    listCache.addAll(listCache.size(), netList.subList(index + 1, netList.size()));
                } catch (Exception e) {

                }
            }
            cacheKChartResponse.setKChartList(listCache,turnover,volume,yesterdayClose,initialPrice);

            // After sorting, the date of the last entry becomes the lastKDate that the next merge
            // searches for; an empty list stores an empty string.
            Collections.sort(listCache);
            cacheKChartResponse.setLastKDate(listCache.size() == 0 ? "" : listCache.get(listCache.size() - 1).getDate());
            cacheLoader.saveCacheData(presenter.getKey(timeStr, skuId), cacheKChartResponse);
        }

        if (isMinutesView) {
            chartMinutesView.showMinutes(listCache, cacheKChartResponse.getYesterdayClose());
        } else {
            // Short periods draw against yesterday's close as the base price, and long periods use
            // the initial price. The same short-list check is also passed to showChart as its last
            // argument.
            float initialPrice = cacheKChartResponse.getInitialPrice();
            boolean isShort = ChartConfig.getShortList().contains(timeStr);
            if(isShort){
                initialPrice = cacheKChartResponse.getYesterdayClose();
            }
            chartMinutesView.showChart(listCache, isFullScreen, initialPrice, ChartConfig.getShortList().contains(timeStr));
        }
    }

    /**
     * Sorts the network list in place by the entities' natural order, then returns the first
     * position whose time equals lastKDate to the minute. Both dates are parsed with the
     * yyyy-MM-dd HH:mm pattern, so a match does not depend on the exact text. A match breaks out
     * of the loop at once, so a parse failure can only happen before a match, and the method then
     * returns -1.
     */
    private int compareTime(String lastKDate, KChartResponse kChartResponse) {

        List<KChartEntity> netList = kChartResponse.getKChartList();
        Collections.sort(netList);

        String netDate;
        int index = -1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date lastKChartDate = sdf.parse(lastKDate);
            for (int i = 0; i < netList.size(); i++) {
                netDate = netList.get(i).getDate();
                Date currentKChartDate = sdf.parse(netDate);
                if (currentKChartDate.getTime() == lastKChartDate.getTime()) {
                    index = i;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return index;
    }
}
