package com.zalbelia.tealeaf.event;

/**
 * 更新用户信息
 */
public class UpdateUserEvent {

}
