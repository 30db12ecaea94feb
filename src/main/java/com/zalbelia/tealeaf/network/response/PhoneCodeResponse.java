/*
 * Adds no fields; a phone-code reply carries only what BaseResponse holds.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class PhoneCodeResponse extends BaseResponse {
}
