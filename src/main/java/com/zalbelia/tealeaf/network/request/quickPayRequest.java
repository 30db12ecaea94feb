/*
 * An empty class with no fields or methods.
 */
package com.zalbelia.tealeaf.network.request;

public class quickPayRequest {
}
