/*
 * Owns the app's single WebSocket to the server, keyed by the device id sent as the token query
 * parameter. Construction creates the socket and attaches a CommonSocketAdapter subclass that
 * keeps reconnecting: an error or disconnect starts a 5-second timer that calls recreate, and a
 * successful connect cancels it. The subscription field is shared by those callbacks and guards
 * against starting a second timer. Callers connect once, push tea-list subscriptions with
 * sendTeaList while the socket is open, and call release to tear everything down so that
 * getInstance builds a fresh socket.
 */
package com.zalbelia.tealeaf.websocket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.base.BaseApplication;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.bean.SocketSendTeaList;
import com.zero.zeroframe.network.AbsNetConstants;
import com.orhanobut.logger.Logger;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class WebClientManager {
    private static final String TAG = "socket";
    WebSocket webSocket;
    private static WebClientManager manager;
    /**
     * Static but set per instance; release clears it, and the next constructor sets it again.
     */
    private static String socketSuffix;

    public static synchronized WebClientManager getInstance() {
        if (manager == null) {
            manager = new WebClientManager(StringUtils.getDeviceId(BaseApplication.APPLICATION));
        }
        return manager;
    }

    private WebClientManager(String clientId) {
        Logger.t(TAG);
        socketSuffix = clientId;
        WebSocketFactory factory = new WebSocketFactory();
        factory.setConnectionTimeout(5000);
        try {
            webSocket = factory.createSocket(AbsNetConstants.server("ws://tealeaf.example:80/tea_interface/websocket?token=" + socketSuffix));
            Logger.e(webSocket.getURI().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        webSocket.addListener(new CommonSocketAdapter() {
            @Override
            public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
                super.onError(websocket, cause);
                Logger.e(cause.getMessage());
                //连接出错，每5秒尝试重连
                if(null == subscription){
                    // RxJava's interval emits on its default computation scheduler, so each
                    // recreate attempt blocks a background thread rather than the socket's
                    // callback thread. The empty error handler avoids RxJava's missing-handler
                    // error.
                    subscription = Observable.interval(5, TimeUnit.SECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    recreate();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                }
            }

            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                super.onConnected(websocket, headers);
                // Counts connects minus disconnects in a shared static, logged after each change.
                Constants.SOCKET_CONNECT_AMOUNT++;
                Logger.e(String.format(Locale.CHINA,"socket_connect:%d",Constants.SOCKET_CONNECT_AMOUNT));
                // Stops the retry timer started by an earlier error or disconnect, so no further
                // recreate runs once connected.
                if(null != subscription){
                    subscription.unsubscribe();
                    subscription = null;
                }
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                Constants.SOCKET_CONNECT_AMOUNT--;
                Logger.e(String.format(Locale.CHINA,"socket_connect:%d",Constants.SOCKET_CONNECT_AMOUNT));
                // Same retry as onError; the null check means an error followed by a disconnect
                // still runs only one timer.
                if(null == subscription){
                    subscription = Observable.interval(5, TimeUnit.SECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    recreate();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Blocks the caller until the attempt on the single-thread executor finishes. Failures are
     * only logged, so callers learn the outcome from isConnect. The executor is shut down in every
     * case so its thread ends.
     */
    public void connect() {
        if (!isConnect()) {
            ExecutorService es = Executors.newSingleThreadExecutor();
            Future<WebSocket> future = webSocket.connect(es);
            try {
                future.get();
            } catch (ExecutionException e) {
                if (e.getCause() instanceof WebSocketException) {
                    Logger.e(e.getCause().getMessage());
                }
            } catch (InterruptedException e) {
               e.printStackTrace();
            } finally {
                es.shutdown();
            }
        }
    }

    /**
     * A WebSocket instance cannot be reopened once used, so this builds a new one with the same
     * settings and listeners and replaces the field before connecting. A thrown IOException leaves
     * the old instance in place. The isConnect guard turns timer ticks into no-ops while a
     * connection is open.
     */
    private void recreate() {
        if (!isConnect()) {
            ExecutorService es = Executors.newSingleThreadExecutor();
            try {
                webSocket = webSocket.recreate();
                webSocket.connect(es).get();
            } catch (ExecutionException e) {
                if (e.getCause() instanceof WebSocketException) {
                    Logger.e(e.getCause().getMessage());
                }
            } catch (IOException e) {
                Logger.e(e.getMessage());
            } catch (InterruptedException e) {
                Logger.e(e.getMessage());
            } finally {
                es.shutdown();
            }
        }

    }

    public void addListener(WebSocketListener listener) {
        webSocket.addListener(listener);
    }

    public void removeListener(WebSocketListener listener) {
        webSocket.removeListener(listener);
    }

    /**
     * disConnect reads manager, so it must run before the fields and the static are cleared.
     * Afterwards, getInstance builds a new socket from the current device id.
     */
    public void release() {
        disConnect();
        manager.webSocket = null;
        socketSuffix = null;
        manager.subscription = null;
        manager.payload = null;
        manager = null;
    }

    private void disConnect() {
        if (manager == null)
            return;
        if (manager.isConnect() && manager.webSocket != null) {
            manager.webSocket.disconnect();
        }
    }

    private Subscription subscription;
    /**
     * Last JSON built by a sendTeaList overload; sendTextMessage sends whatever it holds.
     */
    private String payload;
    /**
     * Sends the sku ids of the given items as one tea-list request. An empty list sends an empty
     * plist, while a null list or a closed socket sends nothing.
     */
    public void sendTeaList(List<MallListResponse.MallInfo> data) {
        if(!isConnect() || data == null) return;
        SocketSendTeaList sli = new SocketSendTeaList();
        sli.setType("10001");
        ArrayList<String> plist = new ArrayList<>();
        if(data.size() != 0){
            for (MallListResponse.MallInfo bean:data
                 ) {
                plist.add(bean.getSkuId());
            }
        }
        sli.setPlist(plist);
        payload = new Gson().toJson(sli);
        sendTextMessage();
    }

    /**
     * Same request for a single sortId; empty or null ids are skipped.
     */
    public void sendTeaList(String sortId) {
        if(!isConnect() || TextUtils.isEmpty(sortId)) return;
        SocketSendTeaList sli = new SocketSendTeaList();
        sli.setType("10001");
        ArrayList<String> plist = new ArrayList<>();
        plist.add(sortId);
        sli.setPlist(plist);
        payload = new Gson().toJson(sli);
        sendTextMessage();
    }

    /**
     * False when socket creation failed or after release nulled the field.
     */
    public boolean isConnect() {
        if (webSocket != null) {
            return webSocket.isOpen();
        }
        return false;
    }

    private void sendTextMessage() {
        // Checked again because the connection can close between building the payload and sending
        // it.
        if(isConnect()){
            webSocket.sendText(payload);
            Logger.e(payload,"");
        }
    }
}
