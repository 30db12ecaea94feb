package com.zalbelia.tealeaf.network.request;

/** The same fields as a panic-buy request, sent to the qualification purchase. */
public class SubmitPurchaseAdvanceRequest extends PurchaseAdvanceRequest {
}
