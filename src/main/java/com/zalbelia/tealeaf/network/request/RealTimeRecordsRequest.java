/*
 * Adds no fields; a plain instance is the whole request beyond BaseRequest.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class RealTimeRecordsRequest extends BaseRequest {
}
