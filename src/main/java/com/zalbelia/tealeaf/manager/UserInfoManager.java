/*
 * Keeps the signed-in user in two places that must stay in step: the full user record as the
 * single row of the local UserInfo table, and its user number under the "userNo" preference key.
 * saveUserInfo and clearUserInfo update both, while getUserId reads only the preference, so
 * callers that need just the id skip the database. Offline messages are stored in and read from
 * the same database. Every database call catches DbException, prints it and carries on, so
 * failures never reach callers.
 */
package com.zalbelia.tealeaf.manager;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.zalbelia.tealeaf.network.response.GetOffLineMessageResponse;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.utils.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class UserInfoManager {

	public static void setUserId(String userId){
		MyPreference.getIntance().saveString("userNo", userId);
	}
	
	public static String getUserId(){
		return MyPreference.getIntance().readString("userNo");
	}
	
	public static void clearUserId(){
		// Logout blanks the value under "userNo" rather than removing the key.
		MyPreference.getIntance().saveString("userNo", "");
	}

	/**
	 * 获取用户信息
	 * 此方法只从数据库获取用户信息。如果用户没有登录，会得到空对象。使用前请先判断是否已经登录
	 * @return UserInfo
	 */
	public static LoginResponse.UserInfo getUserInfo(Context context) {
		LoginResponse.UserInfo userInfo;
		try {
			// A DbException is turned into a new blank UserInfo below, so on that path callers get
			// an object instead of an exception.
			userInfo = DBManager.getInstance(context).getDB().findFirst(LoginResponse.UserInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
			userInfo = new LoginResponse.UserInfo();
		}
		return userInfo;
	}

	/**
	 * 把用户信息保存到数据中
	 * 
	 * @param userInfo
	 */
	public static void saveUserInfo(Context context, LoginResponse.UserInfo userInfo) {

		try {
			// Deleting first keeps the table at one row, so findFirst in getUserInfo returns this
			// user. If the save then fails, setUserId is skipped and the table is left empty.
			DBManager.getInstance(context).getDB().deleteAll(LoginResponse.UserInfo.class);
			DBManager.getInstance(context).getDB().save(userInfo);
			setUserId(userInfo.getUserNo());
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 清除用户信息
	 */
	public static void clearUserInfo(Context context) {
		try {
			DBManager.getInstance(context).getDB().deleteAll(LoginResponse.UserInfo.class);
			clearUserId();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新用户基本信息
	 */
	public static void updateUserInfo(Context context,String wx,String url,String sex) {
		try {
			LoginResponse.UserInfo userInfo = DBManager.getInstance(context).getDB().findFirst(LoginResponse.UserInfo.class);
			// A null argument leaves that field as stored; only non-null values overwrite.
			if(null!=wx)
				userInfo.setWechat(wx);
			if(null!=url)
				userInfo.setPortraits(url);
			if(null!=sex)
				userInfo.setSex(sex);
			DBManager.getInstance(context).getDB().update(userInfo);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存离线消息信息
	 * 
	 * @param offLineMessageInfo
	 */
	public static void saveMessageInfo(Context context, List<GetOffLineMessageResponse.OffLineMessageInfo> offLineMessageInfo) {
		try {
			// saveAll adds the given rows to whatever is already stored; nothing here removes
			// earlier messages first.
			DBManager.getInstance(context).getDB().saveAll(offLineMessageInfo);;
		} catch (DbException e) {
			e.printStackTrace();
		}

	}
	/**
	 * 获取离线消息信息
	 * @return offLineMessageInfo
	 */
	public static List<GetOffLineMessageResponse.OffLineMessageInfo> getMessageInfo(Context context) {
		List<GetOffLineMessageResponse.OffLineMessageInfo> offLineMessageInfo;
		try {
			offLineMessageInfo = DBManager.getInstance(context).getDB().findAll(GetOffLineMessageResponse.OffLineMessageInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
			offLineMessageInfo = new ArrayList<GetOffLineMessageResponse.OffLineMessageInfo>();
		}
		return offLineMessageInfo;
	}
}
