/*
 * Performs its resets through reflection on private static fields before handing over to
 * BaseApplication.onCreate, so the base set-up builds on fresh state. A missing field becomes an
 * IllegalStateException, which stops the application's start.
 */
package com.zalbelia.tealeaf.base;


import com.hwangjr.rxbus.RxBus;
import com.zalbelia.tealeaf.websocket.WebClientManager;
import com.zero.zeroframe.utils.SingletonUtils;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.schedulers.Schedulers;

/**
 * Robolectric's test application (it takes Test + the manifest's application class): Robolectric makes a new
 * application and database for each test while static state lives on, so the singletons (DaoHelper's database, the
 * event bus, the snackbar queue, the quote socket of an earlier device id), ButterKnife's click debounce and the
 * RxJava timers that an earlier test's screens leave running (the chart's minute poll, which otherwise reaches
 * later tests' screens) start afresh, as in a new process.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // Shutting down the computation scheduler stops its threads and the timers on them. start
        // then makes new ones, so this test's timers still run.
        SchedulerLifecycle timers = (SchedulerLifecycle) Schedulers.computation();
        timers.shutdown();
        timers.start();
        try {
            Field instances = SingletonUtils.class.getDeclaredField("INSTANCES");
            instances.setAccessible(true);
            ((Map<?, ?>) instances.get(null)).clear();
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Set back to true so the first tap of this test is handled even if an earlier test's
            // tap left the debounce off.
            enabled.setBoolean(null, true);
            for (Field field : new Field[]{RxBus.class.getDeclaredField("sBus"),
                    Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
            Field socket = WebClientManager.class.getDeclaredField("manager");
            socket.setAccessible(true);
            // Only an existing manager is released, since getInstance would otherwise create one
            // just to release it.
            if (socket.get(null) != null) {
                WebClientManager.getInstance().release();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
