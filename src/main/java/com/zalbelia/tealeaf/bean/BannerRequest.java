/*
 * Banner request that adds nothing to BaseRequest's fields or behavior.
 */
package com.zalbelia.tealeaf.bean;

import com.zalbelia.tealeaf.network.request.BaseRequest;

public class BannerRequest extends BaseRequest{
}
