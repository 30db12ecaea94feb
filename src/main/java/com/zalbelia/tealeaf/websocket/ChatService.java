/*
 * Android service that owns one WebSocket client to a fixed server path and keeps replacing it
 * whenever it closes. onStartCommand creates the shared Timer and queues an immediate connection
 * task. All later connection work runs on that Timer's single thread through doConnection and
 * initConnection, which swap the client field for a fresh SockClient. The client field is the
 * shared state that decides reconnection: SockClient.onClose reacts only while it is still the
 * current client, so nulling the field before a close suppresses the retry.
 */
package com.zalbelia.tealeaf.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.utils.LogHelper;
import com.zero.zeroframe.network.AbsNetConstants;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Keeps one WebSocket client alive; every close of the current client schedules a new client
 * 10 s later on the shared Timer, unless closeConnection has cleared it.
 */
public class ChatService extends Service {

    private static final String TAG = "ChatService";
    /**
     * A single Timer thread runs both the immediate connect task and the delayed reconnect tasks,
     * so they never overlap; it is created once in onStartCommand and cancelled in onDestroy.
     */
    private Timer timer; // 计时器
    private int reConnectTimes = 0; // 重连接次数
    private int maxReConnectTimes = 5;
    /**
     * Current connection; SockClient.onClose compares itself with this field to decide whether to
     * reconnect, so deliberate closes null it first.
     */
    private SockClient client;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Global flag set here and cleared again in onDestroy.
        Constants.isRunning = true;
        Log.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~onStartCommand");
        // Repeated start commands reuse the existing Timer, but each one still queues a new
        // connection that replaces the previous client.
        if (timer == null) {
            timer = new Timer();
        }
        connect();
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so this method runs again and reconnects.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Plain binder whose onTransact only defers to Binder's default, so no custom transaction
        // codes are handled.
        return mBinder;
    }

    // This is the object that receives interactions from clients
    private final IBinder mBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply,
                                     int flags) throws RemoteException {
            return super.onTransact(code, data, reply, flags);
        }
    };

    /**
     * 开始连接
     */
    private synchronized void connect() {
        // Delay 0 moves the connection attempt onto the Timer thread; swallowing its exceptions
        // keeps an uncaught throw from ending that thread, which would make later schedule calls
        // fail.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~connect");
                try {
                    doConnection();
                } catch (Exception e) {
                }
            }
        }, 0);
    }

    /**
     * 建立连接
     */
    private synchronized void doConnection() {
        Log.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~doConnection");
        initConnection();
    }

    /**
     * 重新建立连接
     */
    private synchronized void reConnection() {
        Log.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~reConnection");
        // Runs 10000 ms after the current client closed; the null check below turns a pending
        // retry into a no-op once closeConnection has cleared the field.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 关闭客户端
                if (client == null) {
                    return;
                }
                client.close();
                doConnection();
            }
        }, 10000);
    }

    private synchronized void initConnection() {
        try {
            // Each attempt closes the previous client and replaces it with a new instance.
            if (client != null) {
                // Clearing the field before close means the old client's onClose sees this !=
                // client and schedules no further reconnect.
                SockClient old = client;
                client = null;
                old.close();
            }
            // Draft_17 selects the RFC 6455 handshake in the Java-WebSocket library.
            client = new SockClient(new URI(AbsNetConstants.server("ws://203.0.113.10:8080/tea_interface/websocket")), new Draft_17());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Log.e(TAG, "服务器地址错误");
        }
        // connect starts the library's own connection thread and returns at once; the outcome
        // arrives through the SockClient callbacks.
        client.connect();
    }


    @Override
    public void onDestroy() {
        if (client != null) {
            client.close();
        }
        // Timer.cancel discards any scheduled reconnect task, so no new client is created after
        // the service stops.
        timer.cancel();
        Constants.isRunning = false;
        Log.e(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~chat server stop");
        super.onDestroy();
    }

    public void closeConnection() {
        if (client != null) {
            client.close();
            // The field is nulled after close, so a reconnect scheduled by the resulting onClose
            // finds null when it runs and returns early.
            client = null;
        }
    }

    public SockClient getClient() {
        return client;
    }

    public boolean isConnection() {
        // True only when a client exists and its handshake has finished; CONNECTING or CLOSING
        // count as not connected.
        return client != null && client.getReadyState() == WebSocket.READYSTATE.OPEN;
    }


    /**
     * Callbacks run on the library's connection thread; only onClose drives behaviour, the others
     * just log.
     */
    class SockClient extends WebSocketClient {

        public SockClient(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // Called for local and remote closes alike; a close of the current client leads to a reconnect.
            if (this == client) {
                reConnection();
            }
        }

        @Override
        public void onError(Exception exception) {
            LogHelper.e("user", exception.getMessage());
        }

        @Override
        public void onMessage(String message) {
            LogHelper.e("user", message);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

    }
}
