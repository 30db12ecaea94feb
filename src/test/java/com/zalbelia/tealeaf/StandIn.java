package com.zalbelia.tealeaf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import android.widget.EditText;

import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.main.VersionUpdateService;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.DataBaseLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.Callable;

import tealeaf.server.TeaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the back end's stand-in, started once and set as the app's server, and a wait on the main looper. */
public final class StandIn {
    private static TeaServer server;

    public static synchronized TeaServer server() throws Exception {
        if (server == null) {
            server = new TeaServer();
            server.start();
            System.setProperty("tealeaf.server", server.getOrigin());
        }
        return server;
    }

    /** Points the app at a closed port, as off the network; gives back the setting to restore. */
    public static String offline() throws Exception {
        String origin = System.getProperty("tealeaf.server");
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("tealeaf.server", "http://127.0.0.1:" + closed.getLocalPort());
        return origin;
    }

    /** Lets the app's bindService reach its own VersionUpdateService, as Android does. */
    public static void services() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VersionUpdateService.class),
                Robolectric.setupService(VersionUpdateService.class).onBind(null));
    }

    /** Logs in through the login screen as a user does, and waits until the user is stored. */
    public static void logIn(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                DataBaseLoader.getAsyncSession().waitForCompletion();
                return !DaoHelper.getInstance().getUserId().isEmpty();
            }
        });
    }

    /** The content type an address the app loads answers with; fails unless it answers 200. */
    public static String contentType(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(address, 200, connection.getResponseCode());
        return connection.getContentType();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
