/*
 * Fetches K-chart data for a skuId and time type by combining a cached KChartResponse with an
 * incremental network request. getChartFromCache reads the cache under a key built from the type
 * and skuId, then calls getKChart with the cached response or null. getKChart asks the server for
 * points after the cache's last date and hands both responses to the view to merge. For types in
 * ChartConfig's short list, the cached entry is cleared when the server's newest point falls on a
 * different day of the month than today. loopMinutesData repeats this cache-then-network cycle
 * every minute for the "1分" type until stopLoop is called.
 */
package com.zalbelia.tealeaf.presenter;

import android.text.format.Time;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.KChartContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.KChartResponse;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.view.ChartConfig;
import com.zero.zeroframe.cache.CacheLoader;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.ValidateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class KChartPresenter extends BasePresenter<KChartContract.IKChartView> implements KChartContract.IKChartPresenter {

    /**
     * The per-minute timer; while it is non-null, loopMinutesData will not start another loop.
     */
    Subscription loopSubscription;
    CacheLoader cacheLoader;
    /**
     * The pending cache read, kept so that a newer getChartFromCache call can cancel it.
     */
    Subscription cacheSubscription;

    public KChartPresenter(KChartContract.IKChartView t, CacheLoader cacheLoader) {
        super(t);
        this.cacheLoader = cacheLoader;
    }


    @Override
    public void getKChart(final boolean isMinutesView, final String expand, final String timeStr, final KChartResponse cacheResponse) {
        // With no cache, firstTime is sent as an empty string; otherwise it is the cache's last K
        // date, so the request asks only for newer points.
        final String lastDate = cacheResponse == null ? "" : cacheResponse.getLastKDate();
        // Minute-view refreshes come from the per-minute loop and run without the progress
        // indicator.
        if (!isMinutesView) {
            t.showProgress();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", expand);
        map.put("type", timeStr);
        map.put("firstTime", lastDate);

        Subscription subscription = HttpUtils.getInstance()
                .getKchartList(map)
                .subscribe(new Action1<KChartResponse>() {
                    @Override
                    public void call(KChartResponse kChartResponse) {
                        // The cache is cleared before the view is called, but the view still
                        // receives cacheResponse as it was read; the key here matches the one
                        // getChartFromCache read from.
                        if (ChartConfig.getShortList().contains(timeStr) && isClearCache(kChartResponse)) {
                            cacheLoader.clearMemoryDisk(getKey(timeStr, expand));
                        }
                        if (t != null) {
                            t.loadKChartData(cacheResponse, kChartResponse, lastDate, timeStr);
                            t.dismissProgress();
                        }

                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (t != null) {
                            t.dismissProgress();
                            // On either failure the view still receives the cached data, with null
                            // for the network part and the same lastDate and type.
                            t.loadKChartData(cacheResponse, null, lastDate, timeStr);
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (t != null) {
                            t.dismissProgress();
                            t.loadKChartData(cacheResponse, null, lastDate, timeStr);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Returns true only when the server list is non-empty and its last entry, after sorting by
     * KChartEntity's natural order, falls on a different day of the month than the device's
     * current date. Only the day number is compared: day 14 against today's 15th gives true, and
     * day 15 of another month against the 15th gives false. If the date string does not parse as
     * "yyyy-MM-dd HH:mm", netDay stays -1, which never equals a real day, so the result is true.
     */
    private boolean isClearCache(KChartResponse kChartResponse) {
        boolean needClear = false;
        if(kChartResponse != null){
            List<KChartEntity> netList = kChartResponse.getKChartList();
            if(!ValidateUtils.isEmptyList(netList)){
                // Sorts the response's list in place before taking its last element.
                Collections.sort(netList);
                String netDate = netList.get(netList.size() - 1).getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Time t = new Time();
                t.setToNow();
                int localDay = t.monthDay;
                int netDay = -1;
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(sdf.parse(netDate));
                    netDay = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                needClear = netDay != localDay;
            }
        }
        return needClear;
    }

    public String getKey(String time, String expand) {
        // Joins a fixed prefix, the time type and the skuId with no separator: getKey("T", "7")
        // yields "KChartResponseT7".
        return String.format("%s%s%s", "KChartResponse", time, expand);
    }

    /**
     * A full-view request stops the minute loop first, so switching to another chart ends the
     * timer, while a minute tick passes true and leaves the timer running. Any unfinished cache
     * read is then cancelled so that only the newest request goes on to getKChart.
     */
    public void getChartFromCache(final boolean isMinutesView, final String expand, final String timeStr) {
        if (!isMinutesView) {
            stopLoop();
        }
        if (cacheSubscription != null) {
            stopCache();
        }
        // The cache read runs on the io scheduler, and its result arrives on the Android main
        // thread, where getKChart starts the network call.
        cacheSubscription = cacheLoader
                .getCacheData(getKey(timeStr, expand), KChartResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<KChartResponse>() {
                    @Override
                    public void call(KChartResponse kChartResponse) {
                        getKChart(isMinutesView, expand, timeStr, kChartResponse);
                    }
                }, new AbsErrorAction() {
                    // A failed cache read is handled like an empty cache: getKChart is called with
                    // null, so firstTime is sent empty.
                    @Override
                    protected void onException(ApiException ex) {
                        getKChart(isMinutesView, expand, timeStr, null);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        getKChart(isMinutesView, expand, timeStr, null);
                    }
                });
        addSubscription(cacheSubscription);
    }

    public void stopLoop() {
        // Only an active subscription is cancelled and cleared; one that has already ended stays
        // in the field, and loopMinutesData starts a new loop only when the field is null.
        if (loopSubscription != null && !loopSubscription.isUnsubscribed()) {
            loopSubscription.unsubscribe();
            removeSubscription(loopSubscription);
            loopSubscription = null;
        }
    }

    private void stopCache() {
        if (cacheSubscription != null && !cacheSubscription.isUnsubscribed()) {
            cacheSubscription.unsubscribe();
            removeSubscription(cacheSubscription);
            cacheSubscription = null;
        }
    }

    public void loopMinutesData(final String expand) {
        if (loopSubscription == null) {
            // interval(0, 1, MINUTES) emits at once and then once a minute, and each tick reruns
            // the cache-then-network fetch for the "1分" type from the main thread.
            loopSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            getChartFromCache(true, expand, "1分");
                        }
                    }, new AbsErrorAction() {
                        // Timer errors are ignored here and nothing restarts the loop.
                        @Override
                        protected void onException(ApiException ex) {

                        }

                        @Override
                        protected void onResultError(ApiException ex) {

                        }
                    });
            addSubscription(loopSubscription);
        }
    }
}
