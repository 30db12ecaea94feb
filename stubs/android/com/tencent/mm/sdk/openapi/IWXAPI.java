// Stand-in for the WeChat SDK (not rebuilt, billing): the WeChat app is never there, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * The SDK's IWXAPI also registers the app and checks whether WeChat is installed, and its sendReq
 * accepts any BaseReq.
 */
public interface IWXAPI {
    /** Hands a request to the WeChat app; false when it could not be sent. */
    boolean sendReq(PayReq req);
}
