/*
 * Declares nothing of its own; all of its content comes from BaseResponse.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class PurchaseSettleResponse extends BaseResponse {
}
