/*
 * Static shortcuts that forward to the WebClientManager singleton, creating it on first use.
 */
package com.zalbelia.tealeaf.websocket;

public class WebSocketUtil {

    public static void connect(){
        getWebClientManager().connect();
    }



    public static WebClientManager getWebClientManager() {
        return WebClientManager.getInstance();
    }

}
