package com.zalbelia.tealeaf.event;

/**
 * 通知刷新界面
 */
public class RefreshEvent {

}
