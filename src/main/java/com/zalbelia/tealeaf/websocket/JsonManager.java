/*
 * Decodes server push messages and turns each one into an RxBus event chosen by the message's
 * integer state field. A message may be a JSON object or an array; for an array, the state is
 * taken from its first element. The event carries the raw text rather than the parsed tree, so
 * subscribers parse it again through RxBusEvent.
 */
package com.zalbelia.tealeaf.websocket;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.hwangjr.rxbus.RxBus;

import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zalbelia.tealeaf.constants.Constants;

public class JsonManager extends Observable {

    private static JsonManager manager;

    public static synchronized JsonManager getInstance() {
        if (manager == null) {
            manager = new JsonManager();
        }
        return manager;
    }

    private JsonManager() {
    }

    public void parse(String jsonResult) {

        if(TextUtils.isEmpty(jsonResult))
            return;

        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        // Stays -1 when no state can be read, for example from an object without "state" or from
        // an empty array. The parsed value is then non-null, but the switch finds no case unless a
        // constant equals -1.
        int state = -1;
        //先按对象解析，失败再按数组解析
        try {
            jsonObject = new JSONObject(jsonResult);
            state = jsonObject.getInt("state");
        } catch (JSONException exception) {
            try {
                jsonArray = new JSONArray(jsonResult);
                state = jsonArray.getJSONObject(0).getInt("state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Logs the object-parse failure even when the array fallback succeeded.
            Logger.e(exception.getMessage(), "");
        }

        // Both being null means neither form parsed, so nothing is posted.
        if (jsonObject != null || jsonArray != null) {
            switch (state) {
                //需要重新登陆
                case Constants.SOCKET_RELOGIN:
                    Logger.t("socket").e("socket服务器连接失败，请重新登陆");
                    RxBus.get().post(RxBusConstants.TAG_RE_LOGIN,new RxBusEvent.ReLogin("服务器连接失败，请重新登陆"));
                    break;
                //刷新用户可用资金
                case Constants.SOCKET_USER_MONEY:
                    //刷新账户信息资金
                    Logger.t("socket").e("socket" + jsonResult);
                    RxBus.get().post(RxBusConstants.TAG_USER_MONEY,new RxBusEvent.RefreshUserMoney(jsonResult));
                    break;
                //刷新自选列表信息
                case Constants.SOCKET_TEA_LIST:
                    //刷新交易列表Item中信息
                    Logger.t("socket").e("socket" + jsonResult);
                    RxBus.get().post(RxBusConstants.TAG_TEA_LIST,new RxBusEvent.RefreshTeaList(jsonResult));
                    break;
                //需要重新登陆
                case Constants.SOCKET_SINGLE_LOGIN:
                    // Handled the same as SOCKET_RELOGIN, posting the same ReLogin event.
                    Logger.t("socket").e("socket服务器连接失败，请重新登陆");
                    RxBus.get().post(RxBusConstants.TAG_RE_LOGIN,new RxBusEvent.ReLogin("服务器连接失败，请重新登陆"));
                    break;
            }
        }

    }

}
