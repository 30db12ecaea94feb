/*
 * Base socket listener that logs connection events under the "socket" tag and passes every
 * received text frame to JsonManager for dispatch. Each callback swallows any exception, so a
 * logging or parsing failure never leaves the callback. WebClientManager subclasses it to add
 * reconnection.
 */
package com.zalbelia.tealeaf.websocket;

import com.orhanobut.logger.Logger;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;

public class CommonSocketAdapter extends WebSocketAdapter{

    //成功连接服务器
    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
        try{
        Logger.t("socket").e("android connect");
        }catch (Exception e){

        }
    }

    //连接错误返回
    @Override
    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
        try{
        Logger.t("socket").e("connect error");
        }catch (Exception e){

        }
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) {
        // Parsing and event posting run on the thread that delivers the message, and a malformed
        // payload is dropped silently here.
        try{
            Logger.t("socket").e(text);
            JsonManager.getInstance().parse(text);
        }catch (Exception e){

        }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        try{
        Logger.t("socket").e("connect disconnected");
        }catch (Exception e){

        }
    }
}
