/*
 * Loads the warehouse list with a GET that takes no parameters and emits the parsed warehouse
 * address response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface GetWarehouseAddressService {
    @GET("getWarehouseList")
    Observable<WarehouseAddressResponse> getWarehouseAddress();
}
