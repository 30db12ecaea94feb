/*
 * Fetches the stored contact addresses with one GET. Every HashMap entry is sent as a query
 * parameter, and Retrofit rejects null keys or values before sending.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.AddressResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DeliveryAddressService {
    @GET("findAllContactPersonByUserNo")
    Observable<AddressResponse> getDeliveryAddressList(@QueryMap HashMap<String, Object> request);
}
