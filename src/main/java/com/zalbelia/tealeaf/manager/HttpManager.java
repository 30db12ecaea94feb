/*
 * Sends POST requests to the app's server through one shared xUtils HttpUtils client and hands the
 * JSON text to caller-supplied listeners. Most send methods follow the same path: check the
 * network, dismiss and reopen a progress dialog, serialize the request with config, and on success
 * route the response through dealSuccess, dealSuccessDialog or dealSuccessDialogWithCache. Those
 * helpers accept a body only when the HTTP status is 200 and its own "status" field is also 200;
 * otherwise they show the server's "declare" message or a parse error. The cache variants read
 * ConfigCacheUtil first and write successful bodies back to it under the URL. sendCountDownDialog
 * also uses the shared offsetMills field to time the request.
 */
package com.zalbelia.tealeaf.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.base.BaseApplication;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.request.BaseRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.utils.NetworkUtils;
import com.zalbelia.tealeaf.utils.ProgressDialogUtil;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zero.zeroframe.network.AbsNetConstants;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    /**
     *  私有化单例模块
     *  
     */
    private  HttpUtils httpUtils;
    public static HttpManager manager;
    /**
     * Holds the request start time while a sendCountDownDialog call is in flight, then the elapsed
     * round-trip time, or 0 after any failure.
     */
    private long offsetMills;  //时间差

    private HttpManager() {
        httpUtils = new HttpUtils();
        // The socket read timeout is in milliseconds, so 20000 gives a response 20 seconds before
        // xUtils reports onFailure.
        httpUtils.configSoTimeout(20000);   //设定超时
    }
    public HttpUtils getHttpUtils( ) {
        return httpUtils;
    }
    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance;
     * every later call returns the same object.
     */
    public synchronized static HttpManager getInstance() {
        if (manager == null) {
            manager = new HttpManager();

        }
        return manager;

    }

    /**
     * Uncached request tied to an activity: the activity gets loadFailed when the device is
     * offline or the transport fails, and dealSuccess (with hasCache false) calls loadSuccess or
     * loadFailed once a response arrives.
     */
    public void sendObjectDialogLoadData(final String url, final BaseRequest req, final BaseTextActivity context,
                                         final OnGetDataListener listener) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            ToastUtils.showShort(context, "无网络连接");
            context.loadFailed("无网络连接");
        } else {
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            // Any dialog left open by an earlier request is dismissed before the new one is shown,
            // so only one progress dialog is visible at a time.
            ProgressDialogUtil.showProgressDlg(context, "");

            Log.e("user", req.toString());
            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {
                    ProgressDialogUtil.dismissProgressDlg();
                    // Passing false means this response is never written to the URL cache, even
                    // when it succeeds.
                    dealSuccess(url, context, listener, resp, false);
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    Log.e("user", e.getMessage());
                    ProgressDialogUtil.dismissProgressDlg();
                    context.loadFailed("服务器异常");
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }
    }


    /**
     * When offline with a non-empty cached copy, that copy goes straight to the listener and the
     * method returns. When offline with no cached copy, it falls through to the same cache check
     * and then attempts the request anyway.
     */
    public void sendObjectDialogLoadDataWithCache(final String url, final BaseRequest req, final Context context,
                                                  final OnGetDataListener listener, final ConfigCacheUtil.ConfigCacheModel model) {
        Log.e("user", req.toString());
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            String cacheJson = ConfigCacheUtil.getUrlCache(url, model);
            if (!TextUtils.isEmpty(cacheJson)) {

                listener.onGetData(cacheJson);
                return;
            }
        }
        //缓存机制
        String cacheJson = ConfigCacheUtil.getUrlCache(url, model);
        // A cached copy takes priority even when online. The network is hit only when the cache
        // read returns an empty string or null, and a successful body is then stored by
        // dealSuccessDialogWithCache.
        if (!TextUtils.isEmpty(cacheJson)) {
            listener.onGetData(cacheJson);
        } else {//显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");
            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> resp) {
                    ProgressDialogUtil.dismissProgressDlg();
                    dealSuccessDialogWithCache(url, context, listener, resp);
                }

                @Override
                public void onFailure(HttpException e, String msg) {

                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }
    }

    /**
     * Works with any Context rather than a BaseTextActivity, so failures are reported only by
     * toast and there is no loadSuccess or loadFailed callback. Nothing is cached.
     */
    public void sendObjectDialog(final String url, final BaseRequest req, final Context context,
                                 final OnGetDataListener listener) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            ToastUtils.showShort(context, "无网络连接");
        } else {
            Log.e("user", url + req.toString());
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");
            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {

                    ProgressDialogUtil.dismissProgressDlg();
                    dealSuccessDialog(context, listener, resp);

                }

                @Override
                public void onFailure(HttpException e, String msg) {

                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }
    }

    /**
     * Same flow as sendObjectDialog, but the POST is sent with no RequestParams, so it carries no
     * body; any parameters must already be in the URL.
     */
    public void sendObjectDialogWithoutReq(String url, final Context context, final OnGetDataListener listener) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            ToastUtils.showShort(context, "无网络连接");
        } else {
            Log.e("user", "url=" + url);
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");
            httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {
                    ProgressDialogUtil.dismissProgressDlg();
                    dealSuccessDialog(context, listener, resp);

                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }
    }

    /**
     * There is no network check here. The cache is read first, and a request is sent only when it
     * is empty. Passing true to dealSuccess stores a successful body under this URL for the next
     * call.
     */
    public void sendObjectDialogWithoutReqWithCache(final String url, final BaseTextActivity context,
                                                    final OnGetDataListener listener, final ConfigCacheUtil.ConfigCacheModel model) {

        //缓存机制
        String cacheJson = ConfigCacheUtil.getUrlCache(url, model);
        if (!TextUtils.isEmpty(cacheJson)) {
            listener.onGetData(cacheJson);
        } else {
            Log.e("user", "url=" + url);
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");
            httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {
                    ProgressDialogUtil.dismissProgressDlg();
                    dealSuccess(url, context, listener, resp, true);

                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    context.loadFailed("服务器异常");
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }

    }

    /**
     * Cache-first like sendObjectDialogWithoutReqWithCache, but it posts a JSON body built by
     * config. The model only decides how the cache is read; the write in dealSuccess takes only
     * the body and the URL.
     */
    public void sendObjectDialogWithCache(final String url, final BaseRequest req, final BaseTextActivity context,
                                          final OnGetDataListener listener, ConfigCacheUtil.ConfigCacheModel model) {

        //缓存机制
        String cacheJson = ConfigCacheUtil.getUrlCache(url, model);
        if (!TextUtils.isEmpty(cacheJson)) {
            listener.onGetData(cacheJson);
        } else {
            Log.e("user", req.toString());
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");
            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {
                    ProgressDialogUtil.dismissProgressDlg();
                    dealSuccess(url, context, listener, resp, true);

                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    ProgressDialogUtil.dismissProgressDlg();
                    context.loadFailed("服务器异常");
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }

    }

    /**
     * Times a request so the caller can learn the round trip in milliseconds. The listener gets
     * the body and the elapsed time only when both the HTTP status and the JSON status are 200.
     * Every other outcome leaves offsetMills at 0.
     */
    public void sendCountDownDialog(final String url, final BaseRequest req, final BaseTextActivity context,
                                    final OnCountDownDataListener listener) {
        Log.e("user", url + req.toString());
        // Resetting first means the no-network branch leaves 0 behind rather than a value from an
        // earlier call.
        offsetMills = 0;	//重置时间差为0，默认失败
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            ToastUtils.showShort(context, "无网络连接");
            context.loadFailed("无网络连接");
        } else {
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");

            // The start timestamp is stored in the shared field itself, which onSuccess later
            // turns into an elapsed time.
            offsetMills = System.currentTimeMillis();

            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {


                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", resp.result);
                    // A non-200 HTTP status or a null body only resets the offset: no toast, no
                    // loadFailed and no listener call happen on this path.
                    if (resp.statusCode == 200 && resp.result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(resp.result);
                            if (jsonObject.getInt("status") == 200) {
                                //把时间差传出去
                                offsetMills = System.currentTimeMillis() - offsetMills;
                                listener.onGetData(resp.result, offsetMills);
                            } else {
                                //计算最终失败
                                offsetMills = 0;
                                ToastUtils.showShort(context, jsonObject.getString("declare"));
                                context.loadFailed(jsonObject.getString("declare"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            //计算最终失败
                            offsetMills = 0;
                            ToastUtils.showShort(context, "字段解析失败");
                            context.loadFailed("字段解析失败");
                        }
                    } else {
                        //计算最终失败
                        offsetMills = 0;
                    }

                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    //计算最终失败
                    offsetMills = 0;


                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    context.loadFailed("服务器异常");
                    ToastUtils.showShort(context, "服务器异常");
                }

            });
        }
    }



    /**
     * Builds the POST body by serializing the request with toJson as UTF-8 and marking it
     * application/json. If the charset exception is caught, the returned params carry no body
     * entity.
     */
    private RequestParams config(BaseRequest req) {
        RequestParams params = new RequestParams();
        try {
            StringEntity s = new StringEntity(req.toJson(), "UTF-8");
            s.setContentType("application/json");
            params.setBodyEntity(s);
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        if (httpUtils == null) {
            HttpManager.getInstance();
        }
        return params;
    }

    /**
     * Fetches the warehouse list through the cache-first path with the long cache model, and
     * parses each result, cached or fresh, into a WarehouseAddressResponse.
     */
    public void getWareHouseList( final BaseTextActivity context) {
        String url = AbsNetConstants.server("http://203.0.113.10:8080/tea_interface/app/getWarehouseList");
        HttpManager.getInstance().sendObjectDialogWithoutReqWithCache( url,context,
                new OnGetDataListener() {
                    @Override
                    public void onGetData(String result) {
                        WarehouseAddressResponse response = new Gson().fromJson(result, WarehouseAddressResponse.class);
                    }
                }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
    }

    /**
     * No progress dialog is shown on this path. A JSON status other than 200, a parse error or a
     * transport failure each send TRADE_PWD_FALSE to the handler, so the caller learns of failure
     * through the handler and not the listener.
     */
    public void checkTradePwd(final String url, final BaseRequest req, final Context context,
                              final OnGetDataListener listener, final Handler handler) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            ToastUtils.showShort(context, "无网络连接");
        } else {
            // 请求中含交易密码，只记录地址
            Log.e("user", url);
            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {

                    Log.e("user", resp.result);
                    // When the HTTP status is not 200 or the body is null, neither the listener
                    // nor the handler is called.
                    if (resp.statusCode == 200 && resp.result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(resp.result);
                            if (jsonObject.getInt("status") == 200) {
                                listener.onGetData(resp.result);
                            } else {
                                ToastUtils.showShort(context, jsonObject.getString("declare"));
                                handler.sendEmptyMessage(Constants.TRADE_PWD_FALSE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("user", e.getMessage());
                            ToastUtils.showShort(context, "字段解析失败");
                            handler.sendEmptyMessage(Constants.TRADE_PWD_FALSE);
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e, String msg) {

                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                    handler.sendEmptyMessage(Constants.TRADE_PWD_FALSE);
                }

            });
        }
    }

    /**
     * Receives the raw JSON text, either a live body whose status was 200 or a previously cached
     * copy.
     */
    public interface OnGetDataListener {

        void onGetData(String result);
    }


    /**
     * Also receives the elapsed request time in milliseconds, measured in sendCountDownDialog.
     */
    public interface OnCountDownDataListener {

        void onGetData(String result, long offsetMills);
    }

    /**
     * Signals that no data will come, used by getMessages on every failure it handles.
     */
    public interface OnNoDataListener {

        void onNoData();
    }

    /**
     * The phone number is appended to the URL path and sent with no body. The "data" field is read
     * with optString and parsed again, so it works whether the server sends a nested object or a
     * JSON string. The result reaches the handler as a GET_VERIFY_PHONE message; parse errors are
     * only printed.
     */
    public void getCodeInfo(String phone,Context context,Handler handle){
        String url=AbsNetConstants.server("http://203.0.113.10:8080/tea_interface/app/getNote/"+phone);
        getInstance().sendObjectDialogWithoutReq(url, context,
                new OnGetDataListener() {

                    @Override
                    public void onGetData(String result) {
                        try {
                            JSONObject json=new JSONObject(result);
                            JSONObject jsdata=new JSONObject(json.optString("data"));
                            GetCodeResponse.GetCodeInfo info=new GetCodeResponse.GetCodeInfo();
                            info.setIsSend(jsdata.optString("isSend"));
                            info.setMessageCode(jsdata.optString("msgCode"));
                            info.setMsgCode(jsdata.optString("messageCode"));
                            Message message=new Message();
                            message.obj=info;
                            message.what=Constants.GET_VERIFY_PHONE;
                            handle.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * When offline, only a non-empty cached copy is delivered, and nothing else happens. When
     * online, the network is always used, the cache is not read first, and no progress dialog is
     * shown.
     */
    public void getBannerList(String url,Context context,OnGetDataListener listener,ConfigCacheUtil.ConfigCacheModel model){
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            //无网络状态, 加载缓存数据
            String cacheJson = ConfigCacheUtil.getUrlCache(url, model);
            if (!TextUtils.isEmpty(cacheJson)) {
                listener.onGetData(cacheJson);
            }
        } else {
            httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("user", responseInfo.result);
                    if (responseInfo.statusCode == 200 && responseInfo.result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            if (jsonObject.getInt("status") == 200) {
                                listener.onGetData(responseInfo.result);
                                // The body is stored only after the listener has run, so an
                                // exception thrown by the listener means the response is not
                                // cached.
                                ConfigCacheUtil.setUrlCache(responseInfo.result, url);
                            } else {
                                ToastUtils.showShort(context, jsonObject.getString("declare"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(context, "字段解析失败");
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                }
            });
        }
    }

    /**
     *  无网络、请求失败或业务失败时,回调 listener2
     * @param url
     * @param req
     * @param context
     * @param listener
     * @param listener2
     */
    public void getMessages(String url, BaseRequest req, final Context context,
                            final OnGetDataListener listener, final OnNoDataListener  listener2) {
        // When the HTTP status is not 200 or the body is null, neither listener2 nor listener is
        // called, so callers waiting on one of them get nothing in that case.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.APPLICATION)) {
            ToastUtils.showShort(context, "无网络连接");
            listener2.onNoData();
        }
        else {
            //显示对话框
            ProgressDialogUtil.dismissProgressDlg();
            ProgressDialogUtil.showProgressDlg(context, "");

            Log.e("user", req.toString());

            httpUtils.send(HttpRequest.HttpMethod.POST, url, config(req), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> resp) {
                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", resp.result);
                    if (resp.statusCode == 200 && resp.result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(resp.result);
                            if (jsonObject.getInt("status") == 200) {
                                listener.onGetData(resp.result);

                            } else {
                                ToastUtils.showShort(context, jsonObject.getString("declare"));
                                listener2.onNoData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(context, "字段解析失败");
                            listener2.onNoData();
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    ProgressDialogUtil.dismissProgressDlg();
                    Log.e("user", e.getMessage());
                    ToastUtils.showShort(context, "服务器异常");
                    listener2.onNoData();
                }

            });
        }
    }


    /**
     * Shared success path for activity-bound requests. A body such as {"status":200,...} calls
     * loadSuccess, then the listener, then the cache write if hasCache is set. A body such as
     * {"status":500,"declare":"x"} reports "x" through loadFailed and a toast. A body with no
     * "status" key makes getInt throw, which takes the parse-failure branch.
     */
    private void dealSuccess(String url, BaseTextActivity activity, OnGetDataListener listener, ResponseInfo<String> resp, boolean hasCache) {

        Log.e("user", resp.result);
        // A non-200 HTTP status or a null body is ignored silently: the activity gets neither
        // loadSuccess nor loadFailed.
        if (resp.statusCode == 200 && resp.result != null) {
            try {
                JSONObject jsonObject = new JSONObject(resp.result);
                if (jsonObject.getInt("status") == 200) { // 业务处理成功
                    activity.loadSuccess();
                    listener.onGetData(resp.result);
                    // 有缓存的，才缓存到数据库
                    if (hasCache)
                        ConfigCacheUtil.setUrlCache(resp.result, url);
                } else {
                    activity.loadFailed(jsonObject.getString("declare"));
                    ToastUtils.showShort(activity, jsonObject.getString("declare"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.loadFailed("字段解析失败");
                ToastUtils.showShort(activity, "字段解析失败");
            }
        }

    }


    /**
     * Same status checks as dealSuccess, for plain Contexts. It makes no activity callbacks and
     * writes nothing to the cache, so failures show up only as toasts.
     */
    private void dealSuccessDialog(Context activity, OnGetDataListener listener, ResponseInfo<String> resp) {
        Log.e("user", resp.result);
        if (resp.statusCode == 200 && resp.result != null) {
            try {
                JSONObject jsonObject = new JSONObject(resp.result);
                if (jsonObject.getInt("status") == 200) { // 业务处理成功

                    listener.onGetData(resp.result);


                } else {

                    ToastUtils.showShort(activity, jsonObject.getString("declare"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("user", e.getMessage());
                ToastUtils.showShort(activity, "字段解析失败");
            }
        }

    }

    /**
     * 对返回的结果统一处理,带缓存
     *
     * @param url
     * @param activity
     * @param listener
     * @param resp
     */
    private void dealSuccessDialogWithCache(String url, Context activity, OnGetDataListener listener, ResponseInfo<String> resp) {
        // The write to the cache comes after listener.onGetData returns, so a listener that throws
        // leaves the cache unchanged. Later cache-first calls then keep going to the network.
        Log.e("user", resp.result);
        if (resp.statusCode == 200 && resp.result != null) {
            try {
                JSONObject jsonObject = new JSONObject(resp.result);
                if (jsonObject.getInt("status") == 200) { // 业务处理成功

                    listener.onGetData(resp.result);
                    ConfigCacheUtil.setUrlCache(resp.result, url);

                } else {

                    ToastUtils.showShort(activity, jsonObject.getString("declare"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("user", e.getMessage());
                ToastUtils.showShort(activity, "字段解析失败");
            }
        }

    }


}
