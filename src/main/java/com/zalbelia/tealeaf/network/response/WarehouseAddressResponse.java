/*
 * Wraps a list of Warehouse entries in a BaseResponse, each entry carrying only a name string. The
 * list and the names are null when unset.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class WarehouseAddressResponse extends BaseResponse {

    private List<Warehouse> data;

    public List<Warehouse> getData() {
        return data;
    }

    public static class Warehouse {
        private String name;

        public String getName() {
            return name;
        }
    }
}
