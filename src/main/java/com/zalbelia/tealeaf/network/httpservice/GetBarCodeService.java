/*
 * Requests product barcodes by posting the commodity-code request as the body. The Observable
 * emits the parsed barcode list response once the call completes.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.GetCommodityCodeRequest;
import com.zalbelia.tealeaf.network.response.GetCommodityCodeResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface GetBarCodeService {
    @POST("getProductBarcode")
    Observable<GetCommodityCodeResponse> getBarCodeList(@Body GetCommodityCodeRequest request);
}
