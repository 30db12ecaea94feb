/*
 * Shows one trading day's minute-by-minute data as a price line chart stacked above a volume bar
 * chart, with a details panel laid over the top of the line chart. setData turns the raw list into
 * one entry per minute (reSetData), gives the same list to both charts, and lines up their
 * viewport offsets on the first load only. The two charts relay gestures to each other, and both
 * report selections back here to move the details panel and keep their highlights in sync. Child
 * views are added in a posted runnable once this view has a size, and a delayed handler message
 * then turns on autoscaling and redraws both charts.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.zero.zeroframe.utils.MathUtils;
import com.zero.zeroframe.utils.ValidateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Both charts use this view as their OnValueSelectedListener, so start, data and end drive the
 * shared highlight and the details panel.
 */
public class MinutesView extends LinearLayout implements OnValueSelectedListener {
    private MinutesLineChartView lineChart;
    private MinutesBarChartView barChart;
    /**
     * Lives inside frameLayout on top of lineChart and stays GONE until a selection starts.
     */
    CandleDetailsView candleDetailsView;
    FrameLayout frameLayout;

    /**
     * Makes setData call setOffset on the first load only, so the offset changes are not stacked
     * on later calls.
     */
    private boolean isFirstLoadData = true;

    /**
     * Built without a Looper, so it is bound to the thread that creates this view; it gets one
     * message, sent from the constructor.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            lineChart.setAutoScaleMinMaxEnabled(true);
            barChart.setAutoScaleMinMaxEnabled(true);
            lineChart.notifyDataSetChanged();
            barChart.notifyDataSetChanged();
            lineChart.invalidate();
            barChart.invalidate();
        }
    };

    public MinutesView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        frameLayout = new FrameLayout(getContext());
        lineChart = new MinutesLineChartView(getContext());
        barChart = new MinutesBarChartView(getContext());
        candleDetailsView = new CandleDetailsView(getContext());
        candleDetailsView.setVisibility(GONE);

        lineChart.setDoubleTapToZoomEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        CommonChartConfig.setCommonParameter(lineChart);
        CommonChartConfig.setCommonParameter(barChart);

        // Each chart gets a gesture listener that names the other chart as its partner, so a
        // gesture on either chart can be passed to the other.
        lineChart.setOnChartGestureListener(new CoupleChartGestureListener(lineChart, new Chart[]{barChart}));
        barChart.setOnChartGestureListener(new CoupleChartGestureListener(barChart, new Chart[]{lineChart}));
        lineChart.setOnValueSelectedListener(this);
        barChart.setOnValueSelectedListener(this);

        lineChart.setDragDecelerationEnabled(true);
        barChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.2f);
        barChart.setDragDecelerationFrictionCoef(0.2f);

        // getWidth and getHeight are still zero during the constructor, so sizes are read in a
        // runnable posted to run after layout.
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                final DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                // Places the panel 15 dp below the top of the line chart, converted to pixels for
                // this display.
                flp2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
                frameLayout.addView(lineChart, flp1);
                frameLayout.addView(candleDetailsView, flp2);

                // Integer division runs first: a height of 800 gives 100 * 5 = 500 for the price
                // area and 300 for volume, while 803 also gives 500 and 300 and leaves 3 px
                // unused.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(getWidth(), getHeight() / 8 * 5);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(getWidth(), getHeight() / 8 * 3);
                addView(frameLayout, lp1);
                addView(barChart, lp2);
            }
        });
        // Runs 300 ms after construction, separately from the posted layout runnable, and
        // re-enables autoscaling before redrawing both charts.
        handler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Hides any open details panel, because a new list can change the indices the current
     * highlight points to.
     */
    public void setData(List<KChartEntity> mData, float yesterdayClose) {
        if (candleDetailsView.getVisibility() == VISIBLE)
            candleDetailsView.setVisibility(GONE);
        candleDetailsView.setPreSellClose(true, yesterdayClose);
        List<KChartEntity> entities = reSetData(mData, yesterdayClose);
        // Both charts get the same resampled list, so an x index means the same minute in each
        // chart.
        lineChart.setData(entities, yesterdayClose);
        barChart.setData(entities, yesterdayClose);
        if (isFirstLoadData) {
            // Reads the offsets each chart's viewport holds at this point and evens them out
            // between the two charts.
            setOffset();
            isFirstLoadData = false;
        }
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /**
     * Finds a range that covers yesterdayClose and every entry's close and per, then widens it by
     * 10% on each side: a max of 10 and a min of 9 become 11 and 8.1.
     */
    private void getMaxMinPer(List<KChartEntity> entities, float yesterdayClose) {
        if (!ValidateUtils.isEmptyList(entities)) {
            float max = yesterdayClose, min = yesterdayClose;
            for (KChartEntity entity : entities) {
                float tempMax = Math.max(entity.getClose(), entity.getPer());
                if (max < tempMax)
                    max = tempMax;
                float tempMin = Math.min(entity.getClose(), entity.getPer());
                if (min > tempMin)
                    min = tempMin;
            }
            max = (float) (max * 1.10);
            min = (float) (min * 0.90);
            lineChart.setRightMinMax(min, max);
        }
    }

    // Builds one entry per minute from the 9:30 open up to now (capped at 18:00),
    // filling missing minutes with copies of the previous entry and accumulating volume and turnover.
    private List<KChartEntity> reSetData(List<KChartEntity> entities, float yesterdayClose) {
        // All times here are whole minutes since the epoch; before the 9:30 open only a message is
        // shown and the returned list is empty.
        long nowTime = getNowTimeMinute();
        long startTime = getStartTimeMinute();
        List<KChartEntity> newEntities = new ArrayList<>();

        if (nowTime < getStartTimeMinute()) {
            Snackbar.make(this, "未到开盘时间", Snackbar.LENGTH_SHORT).show();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Seeds the list with a 9:30 entry priced at yesterdayClose, so every later gap is
            // measured from the open.
            newEntities.add(0, new KChartEntity(sdf.format(setTimeMinute(9, 30).getTime()), 0, yesterdayClose));

            long endTime = getEndTimeMinute();
            // With no data before 18:00, copies of the seed fill every minute up to now: at 9:35
            // the loop adds 9:31 to 9:35, giving six entries.
            if (ValidateUtils.isEmptyList(entities) && nowTime < endTime) {
                KChartEntity lastKChartEntity = newEntities.get(newEntities.size() - 1);
                for (int i = 0; i < nowTime - startTime; i++) {
                    KChartEntity kChartEntity = new KChartEntity();
                    kChartEntity.copy(lastKChartEntity);
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    kChartEntity.setDate(f.format(new Date((i + startTime + 1) * 60 * 1000)));
                    kChartEntity.setVolume(0);
                    kChartEntity.setYesterdayClose(yesterdayClose);
                    newEntities.add(kChartEntity);
                }
            } else {

                for (int i = 0; i < entities.size(); i++) {
                    long oldTime = getMinuteTime(entities.get(i));
                    long newTime = getMinuteTime(newEntities.get(newEntities.size() - 1));
                    // A jump of more than one minute gets copies of the last built entry with zero
                    // volume: after 9:32, a raw entry at 9:35 makes a difference of 3 and inserts
                    // 9:33 and 9:34.
                    if (oldTime - newTime > 1) {
                        for (int j = 0; j < oldTime - newTime - 1; j++) {
                            KChartEntity kChartEntity;
                            KChartEntity previousEntity = newEntities.get(newEntities.size() - 1);
                            kChartEntity = new KChartEntity();
                            kChartEntity.copy(previousEntity);
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            kChartEntity.setDate(f.format(new Date((j + newTime + 1) * 60 * 1000)));
                            kChartEntity.setVolume(0);
                            kChartEntity.setClose(previousEntity.getClose());
                            kChartEntity.setYesterdayClose(yesterdayClose);
                            newEntities.add(kChartEntity);
                        }
                    }
                    // If the first raw entry is itself at 9:30, the seed entry is dropped so the
                    // real one takes its place.
                    if (i == 0 && getMinuteTime(entities.get(i)) == getStartTimeMinute())
                        newEntities.clear();
                    KChartEntity kChartEntity = new KChartEntity();
                    KChartEntity curEntity = entities.get(i);

                    kChartEntity.copy(curEntity);
                    // turnoverPer starts at 0 so that it stays 0 if the lookup below fails;
                    // volumePer gets its 0 in the catch.
                    float volumePer, turnoverPer = 0;
                    try {
                        // After the clear above the list is empty, so this get throws and the
                        // running totals start from zero.
                        volumePer = newEntities.get(newEntities.size() - 1).getVolumePer();
                        turnoverPer = newEntities.get(newEntities.size() - 1).getTurnoverPer();
                    } catch (Exception e) {
                        volumePer = 0;
                    }
                    // Running totals: if the previous volumePer is 300 and this minute's volume is
                    // 50, the new entry carries 350; filler entries are built with copy from the
                    // entry before them.
                    kChartEntity.setVolumePer(MathUtils.bigAdd(curEntity.getVolume(), volumePer));
                    kChartEntity.setTurnoverPer(MathUtils.bigAdd(curEntity.getTurnover(), turnoverPer));
                    kChartEntity.setYesterdayClose(yesterdayClose);
                    newEntities.add(kChartEntity);
                }

                KChartEntity lastKChartEntity = newEntities.get(newEntities.size() - 1);
                long newTime = getMinuteTime(lastKChartEntity);
                // Trailing fill stops at 18:00; it runs up to the minute before now, so with the
                // last entry at 10:00 and now at 10:03 it adds 10:01 and 10:02.
                if (nowTime > endTime)
                    nowTime = endTime;
                for (int k = 0; k < nowTime - newTime - 1; k++) {
                    KChartEntity kChartEntity = new KChartEntity();
                    kChartEntity.copy(lastKChartEntity);
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    kChartEntity.setDate(f.format(new Date((k + newTime + 1) * 60 * 1000)));
                    kChartEntity.setVolume(0);
                    kChartEntity.setYesterdayClose(yesterdayClose);
                    newEntities.add(kChartEntity);
                }
            }
        }
        return newEntities;
    }

    private long getMinuteTime(KChartEntity entity) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = 0;
        try {
            // Returns whole minutes since the epoch; an unparseable date returns 0.
            time = sdf.parse(entity.getDate()).getTime() / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void start() {
        candleDetailsView.setVisibility(VISIBLE);
    }

    @Override
    public void data(KChartEntity kChartEntity, KChartEntity yestKChartEntity, boolean isLeft, Highlight h) {
        // Applies the selected x index to dataset 0 of both charts, so a touch on either chart
        // highlights the same minute in both.
        barChart.setHighlightValue(new Highlight(h.getXIndex(), 0));
        lineChart.setHighlightValue(new Highlight(h.getXIndex(), 0));
        candleDetailsView.setVisibility(VISIBLE);
        ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) candleDetailsView.getLayoutParams();
        // Pins the panel to the left or right edge and sets that side's margin to the line chart's
        // viewport offset, so the panel stays inside the plot area.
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
        candleDetailsView.setVisibility(GONE);
        // Passing null clears the highlight in both charts when the selection ends.
        barChart.setHighlightValue(null);
        lineChart.setHighlightValue(null);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Hides an open details panel whenever a child view is removed.
        if (candleDetailsView.getVisibility() == VISIBLE)
            candleDetailsView.setVisibility(GONE);
    }

    // Aligns the left and right viewport offsets of the line and bar charts.
    private void setOffset() {
        float lineLeft = lineChart.getViewPortHandler().offsetLeft();
        float barLeft = barChart.getViewPortHandler().offsetLeft();
        float lineRight = lineChart.getViewPortHandler().offsetRight();
        float barRight = barChart.getViewPortHandler().offsetRight();
        float barBottom = barChart.getViewPortHandler().offsetBottom();

        // The larger left offset wins; if the bar chart's is larger, the difference is added to
        // the line chart as an extra left offset after converting it to dp.
        if (barLeft < lineLeft) {
            barLeft = lineLeft;
        } else {
            float offsetLeft = Utils.convertPixelsToDp(barLeft - lineLeft);
            lineChart.setExtraLeftOffset(offsetLeft);
            lineLeft = barLeft;
        }
        // If the line chart's right offset is larger, the bar chart takes it; otherwise the line
        // chart's viewport is reset to use the bar chart's right offset.
        if (barRight < lineRight) {
            barRight = lineRight;
        } else {
            lineChart.setViewPortOffsets(lineLeft,
                    lineChart.getViewPortHandler().offsetTop(),
                    barRight,
                    lineChart.getViewPortHandler().offsetBottom());
        }
        // The bar chart gets a fixed top offset of 15 and a bottom offset 2 less than before, on
        // top of the aligned left and right offsets.
        barChart.setViewPortOffsets(barLeft, 15f,
                barRight, barBottom - 2f);
    }

    /**
     * Screen coordinates of the last ACTION_DOWN, used to tell horizontal drags from vertical
     * ones.
     */
    private int rawX;
    private int rawY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly horizontal move stops the parent from intercepting the rest of the
                // gesture; ACTION_UP gives interception back to the parent.
                if (Math.abs(event.getRawX() - rawX) > Math.abs(event.getRawY() - rawY))
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        super.onTouchEvent(event);
        // Returns true so that this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Today's date at h:m, keeping the current seconds and milliseconds; callers divide by 60000,
     * which floors the value to that whole minute. The formatted time is also printed to standard
     * output.
     */
    private Calendar setTimeMinute(int h, int m) {
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.HOUR_OF_DAY, h);
        ca.set(Calendar.MINUTE, m);

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        System.out.print(f.format(ca.getTime()));
        return ca;
    }

    private long getEndTimeMinute() {
        return setTimeMinute(18, 0).getTimeInMillis() / 60 / 1000;
    }

    private long getStartTimeMinute() {
        return setTimeMinute(9, 30).getTimeInMillis() / 60 / 1000;
    }

    /**
     * The current time floored to whole minutes since the epoch, on the same scale as the start
     * and end times.
     */
    private long getNowTimeMinute() {
        Calendar ca = Calendar.getInstance();

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.format(ca.getTime());
        System.out.print(f.format(ca.getTime()));
        return ca.getTimeInMillis() / 60 / 1000;
    }

}
