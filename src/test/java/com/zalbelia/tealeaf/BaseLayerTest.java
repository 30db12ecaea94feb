package com.zalbelia.tealeaf;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.LoginRequest;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.network.response.UpdateResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.websocket.RxBusConstants;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.websocket.WebClientManager;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The framework, database, network and socket layer as BaseApplication sets it up. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Test
    public void daoHelperStoresTheUserAndDeletesAll() {
        UserInfo user = new UserInfo();
        user.setUserId("U1");
        user.setMobile("13900000000");
        DaoHelper.getInstance().addUser(user);
        assertEquals("U1", DaoHelper.getInstance().getUserId());
        assertEquals("13900000000", DaoHelper.getInstance().getUser().getMobile());

        DaoHelper.getInstance().deleteAllUser();
        // After deleting, getUserId answers the empty string rather than null, and getUser answers
        // null.
        assertEquals("", DaoHelper.getInstance().getUserId());
        assertNull(DaoHelper.getInstance().getUser());
    }

    @Test
    public void updateCheckGoesToTheStandInAndIsParsed() throws Exception {
        final List<UpdateResponse> got = new CopyOnWriteArrayList<>();
        HttpUtils.getInstance().update("android").subscribe(new Action1<UpdateResponse>() {
            @Override
            public void call(UpdateResponse response) {
                got.add(response);
            }
        });
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !got.isEmpty();
            }
        });
        assertTrue(got.get(0).isSuccess());
        assertEquals(2, got.get(0).getData().size());
    }

    @Test
    public void failedResultReachesOnResultErrorWithTheServersMessage() throws Exception {
        LoginRequest req = new LoginRequest();
        req.setAccount("13800000001");
        req.setPassword("wrong");
        final List<ApiException> errors = new CopyOnWriteArrayList<>();
        // The success callback is empty and only onResultError records. An error that arrives
        // through onException leaves the list empty, so idleUntil fails after ten seconds instead.
        HttpUtils.getInstance().login(req).subscribe(new Action1<LoginResponse>() {
            @Override
            public void call(LoginResponse response) {
            }
        }, new AbsErrorAction() {
            @Override
            protected void onResultError(ApiException ex) {
                errors.add(ex);
            }

            @Override
            protected void onException(ApiException ex) {
            }
        });
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !errors.isEmpty();
            }
        });
        assertFalse(errors.get(0).getDisplayMessage().isEmpty());
        assertTrue(errors.get(0).getCode() != 200);
    }

    @Test
    public void quoteSocketMessageReachesTheRxBusEvent() throws Exception {
        final List<RxBusEvent.RefreshTeaList> events = new CopyOnWriteArrayList<>();
        Object subscriber = new Object() {
            // TRAMPOLINE delivers on the thread that posts the event, so the handler records it
            // without a hop to the main thread.
            @Subscribe(tags = @Tag(RxBusConstants.TAG_TEA_LIST), thread = EventThread.TRAMPOLINE)
            public void onTeaList(RxBusEvent.RefreshTeaList event) {
                events.add(event);
            }
        };
        RxBus.get().register(subscriber);
        try {
            WebClientManager.getInstance().connect();
            StandIn.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !events.isEmpty();
                }
            });
            assertFalse(events.get(0).produceToTeaList().isEmpty());
            assertNotNull(events.get(0).produceToTeaList().get(0).getPId());
        } finally {
            RxBus.get().unregister(subscriber);
            WebClientManager.getInstance().release();
        }
    }
}
