/*
 * Carries only an agencyId, which stays null until setAgencyId is called.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class AnnulEntrustRequest extends BaseRequest {

    private String agencyId;

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }
}
