package com.zalbelia.tealeaf.network.response;

/**
 * 返回信息
 *
 */
public class AddBankCardRespose {

}
