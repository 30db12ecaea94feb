/*
 * Holds a list of BarCode entries, each wrapping one barcode string; getData() returns the list
 * exactly as stored, null included.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetCommodityCodeResponse extends BaseResponse {

    private List<BarCode> data;

    public List<BarCode> getData() {
        return data;
    }

    public static class BarCode {
        private String barcode;

        public String getBarcode() {
            return barcode;
        }
    }
}
