/*
 * Wraps one BankCard that declares no fields, so it carries no values; it is a separate nested
 * class from GetBankListResponse.BankCard.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetDefaultBankAccountResponse extends BaseResponse {

    private BankCard data;

    public BankCard getData() {
        return data;
    }

    public static class BankCard {
    }
}
