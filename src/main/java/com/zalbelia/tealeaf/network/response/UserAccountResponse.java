/*
 * Declares no members, so only what BaseResponse provides is available.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class UserAccountResponse extends BaseResponse {
}
