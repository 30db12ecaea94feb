/*
 * Lets any request subclass serialise its own fields to JSON with Gson.
 */
package com.zero.zeroframe.network;

import com.google.gson.Gson;

/**
 * 网络请求基类
 */
public class BaseRequest  {

    public String toJson() {

        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
