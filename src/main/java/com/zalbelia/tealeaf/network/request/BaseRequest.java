/*
 * Gives every request subclass a toJson that Gson fills from the runtime object's fields.
 */
package com.zalbelia.tealeaf.network.request;

import com.google.gson.Gson;

/**
 * 请求基类
 */
public class BaseRequest {

	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
