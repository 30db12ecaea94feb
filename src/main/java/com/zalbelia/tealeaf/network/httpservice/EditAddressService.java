/*
 * Changes or removes a contact address. An edit is sent as a PATCH with the request as its body,
 * and a delete is sent as a DELETE that carries only the contact id in the path.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.EditAddressRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import rx.Observable;

public interface EditAddressService {
    @PATCH("editContactPerson")
    Observable<BaseResponse> editAddress(@Body EditAddressRequest request);

    /**
     * Sends no body, so the contact id in the path alone selects the record.
     */
    @DELETE("delContactPerson/{contactId}")
    Observable<BaseResponse> deleteAddress(@Path("contactId") String contactId);
}
