/*
 * Stacks a price chart above a volume chart, with a details panel floating over the price chart,
 * and keeps the two charts moving and highlighting together. Each chart gets a
 * CoupleChartGestureListener pointing at the other, and both report selections to this view.
 * data() mirrors a selection onto both charts and places the panel, while end() and
 * closeCandleDetails() hide it. setData feeds the same entities to both charts, aligns their
 * viewport offsets on the first load, and recomputes the visible range limits in the static
 * ChartConfig fields that both charts read.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.listener.CoupleChartGestureListener;
import com.zero.kchart.listener.OnValueSelectedListener;
import com.zero.zeroframe.adapt.ScreenSizeUtils;
import com.orhanobut.logger.Logger;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.BitmapTool;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class KChartView extends LinearLayout implements OnValueSelectedListener {

    FrameLayout frameLayout;
    CombinedChartView combinedChartView;
    CombinedBarChartView combinedBarChartView;
    CandleDetailsView candleDetailsView;
    /**
     * Pending two-second timer from reSetMaxMin, kept so that a later setData cancels it before
     * starting a new one.
     */
    Subscription subscription;
    /**
     * The viewport offsets are aligned only once, on the first setData call.
     */
    private boolean isFirstLoadData = true;
    /**
     * Runs once, 300 ms after construction: it lets both charts rescale the y range to the visible
     * entries and then redraws them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            combinedChartView.setAutoScaleMinMaxEnabled(true);
            combinedBarChartView.setAutoScaleMinMaxEnabled(true);
            combinedChartView.notifyDataSetChanged();
            combinedBarChartView.notifyDataSetChanged();
            combinedChartView.invalidate();
            combinedBarChartView.invalidate();
        }
    };

    public KChartView(Context context, boolean isFullScreen) {
        super(context);
        setOrientation(VERTICAL);
        frameLayout = new FrameLayout(getContext());
        combinedChartView = new CombinedChartView(getContext(), isFullScreen);
        combinedBarChartView = new CombinedBarChartView(getContext(), isFullScreen);
        candleDetailsView = new CandleDetailsView(getContext());
        candleDetailsView.setVisibility(GONE);
        combinedChartView.setDoubleTapToZoomEnabled(false);
        combinedBarChartView.setDoubleTapToZoomEnabled(false);
        CommonChartConfig.setCommonParameter(combinedChartView);
        CommonChartConfig.setCommonParameter(combinedBarChartView);
        // Each gesture listener pairs one chart with the other, so dragging or scaling either
        // chart is applied to both.
        combinedChartView.setOnChartGestureListener(new CoupleChartGestureListener(combinedChartView,
                new Chart[]{
                        combinedBarChartView
                }));
        combinedBarChartView.setOnChartGestureListener(new CoupleChartGestureListener
                (combinedBarChartView, new Chart[]{
                        combinedChartView
                }));
        combinedChartView.setOnValueSelectedListener(this);
        combinedBarChartView.setOnValueSelectedListener(this);
        combinedChartView.setDragDecelerationEnabled(true);
        combinedBarChartView.setDragDecelerationEnabled(true);
        combinedChartView.setDragDecelerationFrictionCoef(0.2f);
        combinedBarChartView.setDragDecelerationFrictionCoef(0.2f);
        // Layout is built in a posted Runnable so that getWidth and getHeight hold measured sizes.
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(LayoutParams
                        .MATCH_PARENT, LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(LayoutParams
                        .WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) getContext().getSystemService(Context
                        .WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                // Puts the details panel 15 dp below the top of the frame, converted with the
                // display density.
                flp2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, dm);
                frameLayout.addView(combinedChartView, flp1);
                // Added after the chart, so the panel draws on top of it.
                frameLayout.addView(candleDetailsView, flp2);
                // Integer division splits the height 6/9 and 3/9; 900 px gives 600 and 300, while
                // 1000 px gives 666 and 333.
                LayoutParams lp1 = new LayoutParams(getWidth(), getHeight() / 9 * 6);
                LayoutParams lp2 = new LayoutParams(getWidth(), getHeight() / 9 * 3);
                addView(frameLayout, lp1);
                addView(combinedBarChartView, lp2);
            }
        });
        handler.sendEmptyMessageDelayed(0, 300);
    }

    public void setData(List<KChartEntity> data, boolean isShortTime, float initialPrice, boolean
            isFullScreen) {
        closeCandleDetails();
        // Limits are computed before the charts load data, because each chart's setData calls
        // setVisibleMaxMin and reads ChartConfig; range 0 makes the minimum equal to the maximum.
        setMaxMinAmount(isFullScreen, 0);
        candleDetailsView.setPreSellClose(false, initialPrice);
        combinedChartView.setData(data, isShortTime);
        combinedBarChartView.setData(data, initialPrice);
        //第一次加载数据设置offset
        if (isFirstLoadData) {
            setOffset(isFullScreen);
            isFirstLoadData = false;
        }
        combinedChartView.notifyDataSetChanged();
        combinedChartView.invalidate();
        combinedBarChartView.notifyDataSetChanged();
        combinedBarChartView.invalidate();
        // With more entities than fit, the minimum is relaxed two seconds later.
        if (data.size() > (isFullScreen ? ChartConfig.KCHART_FULL_SHOW_MAX : ChartConfig.KCHART_SHOW_MAX)) {
            reSetMaxMin(isFullScreen);
        }
    }

    /**
     * Keeps at most one pending timer: an existing subscription is cancelled and cleared, then the
     * method calls itself once to start a fresh one. After two seconds, on the main thread, the
     * minimum becomes max - 10 and both charts reapply their limits.
     */
    private void reSetMaxMin(final boolean isFullScreen) {
        if (subscription == null) {
            subscription = Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers
                    .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                        setMaxMinAmount(isFullScreen, 10);
                        combinedChartView.setVisibleMaxMin();
                        combinedBarChartView.setVisibleMaxMin();
                }
            }, new AbsErrorAction() {
                @Override
                protected void onException(ApiException ex) {

                }

                @Override
                protected void onResultError(ApiException ex) {

                }
            });
        } else {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
            reSetMaxMin(isFullScreen);
        }
    }

    /**
     * The maximum is the screen width in dp divided by 12, about 12 dp per entry, and the minimum
     * is the maximum less range; 360 dp with range 10 gives a maximum of 30 and a minimum of 20.
     * The results go into static fields shared by every instance.
     */
    private void setMaxMinAmount(boolean isFullScreen, int range) {
        int chartWidth = ScreenSizeUtils.getScreenWidthPX(getContext());
        chartWidth = BitmapTool.px2dp(getContext(), chartWidth);
        if (isFullScreen) {
            ChartConfig.KCHART_FULL_SHOW_MAX = chartWidth / 12;
            ChartConfig.KCHART_FULL_SHOW_MIN = ChartConfig.KCHART_FULL_SHOW_MAX - range;
            Logger.t("kchart_max_min").e("size: " + chartWidth);
            Logger.t("kchart_max_min").e("fullmin： " + ChartConfig.KCHART_FULL_SHOW_MIN + "  " +
                    "fullmax： " + ChartConfig.KCHART_FULL_SHOW_MAX);
        } else {
            ChartConfig.KCHART_SHOW_MAX = chartWidth / 12;
            ChartConfig.KCHART_SHOW_MIN = ChartConfig.KCHART_SHOW_MAX - range;
            Logger.t("kchart_max_min").e("nofullsize: " + chartWidth);
            Logger.t("kchart_max_min").e("notfullmin： " + ChartConfig.KCHART_SHOW_MIN + "  " +
                    "notfullmax： " + ChartConfig.KCHART_SHOW_MAX);
        }
    }

    /**
     * Makes both charts' content areas start and end at the same x, so candles and volume bars
     * line up. The larger left offset wins; if it belongs to the volume chart, the difference is
     * added to the price chart as extra left offset in dp. For the right side, the price chart
     * gets fixed offsets only when the volume chart's right offset is at least its own.
     */
    private void setOffset(boolean isFullScreen) {
        float offset1 = combinedChartView.getViewPortHandler().offsetLeft();
        float offset2 = combinedBarChartView.getViewPortHandler().offsetLeft();

        float offsetRight1 = combinedChartView.getViewPortHandler().offsetRight();
        float offsetRight2 = combinedBarChartView.getViewPortHandler().offsetRight();

        float offsetBottom2 = combinedBarChartView.getViewPortHandler().offsetBottom();

        if (offset2 < offset1) {
            offset2 = offset1;
        } else {
            float offset = offset2 - offset1;
            offset = Utils.convertPixelsToDp(offset);
            combinedChartView.setExtraLeftOffset(offset + 0f);
        }
        if (offsetRight2 < offsetRight1) {
            offsetRight2 = offsetRight1;
        } else {
            combinedChartView.setViewPortOffsets(offset2, combinedChartView
                    .getViewPortHandler()
                    .offsetTop(), offsetRight2, combinedChartView.getViewPortHandler()
                    .offsetBottom());
        }
        float paddingTop = 2;
        // Fixed offsets stop the volume chart from recomputing its own; the top becomes 15 and the
        // bottom 2 less than it was.
        combinedBarChartView.setViewPortOffsets(offset2, 15f, offsetRight2, offsetBottom2 - paddingTop);
    }

    @Override
    public void start() {
        candleDetailsView.setVisibility(VISIBLE);
    }

    @Override
    public void data(KChartEntity kChartEntity, KChartEntity yestKChartEntity, boolean isLeft,
                     Highlight h) {
        // Both highlights are rebuilt at data set index 0 from h's x index, so the price and
        // volume charts mark the same column whichever chart was touched.
        combinedChartView.setHighlightValue(new Highlight(h.getXIndex(), 0));
        combinedBarChartView.setHighlightValue(new Highlight(h.getXIndex(), 0));
        candleDetailsView.setVisibility(VISIBLE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) candleDetailsView
                .getLayoutParams();
        ViewPortHandler viewPortHandler = combinedChartView.getViewPortHandler();
        // When isLeft is true, the panel sits at the left edge, inset by the viewport's left
        // offset; otherwise it sits at the right edge, inset by the right offset.
        lp.gravity = isLeft ? Gravity.LEFT : Gravity.RIGHT;
        if (isLeft) {
            lp.leftMargin = (int) viewPortHandler.offsetLeft();
        } else {
            lp.rightMargin = (int) viewPortHandler.offsetRight();
        }
        candleDetailsView.setLayoutParams(lp);
        candleDetailsView.setData(kChartEntity, yestKChartEntity);
    }

    @Override
    public void end() {
        closeCandleDetails();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Hides the panel and clears both highlights whenever a child view is removed.
        closeCandleDetails();
    }

    private void closeCandleDetails() {
        // Acts only while the panel is visible, so repeated calls do nothing.
        if (candleDetailsView.getVisibility() == VISIBLE) {
            candleDetailsView.setVisibility(GONE);
            combinedChartView.setHighlightValue(null);
            combinedBarChartView.setHighlightValue(null);
        }
    }
}
