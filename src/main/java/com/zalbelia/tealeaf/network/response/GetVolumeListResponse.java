/*
 * Wraps a VolumeList that holds a constantPrice string next to a list of VolumeData items from the
 * mall bean package.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.mall.bean.VolumeData;
import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetVolumeListResponse extends BaseResponse {

    private VolumeList data;

    public VolumeList getData() {
        return data;
    }

    public static class VolumeList {
        private String constantPrice;
        /**
         * The field is named arrayList but typed as List, so any List implementation can be held
         * here.
         */
        private List<VolumeData> arrayList;

        public String getConstantPrice() {
            return constantPrice;
        }

        public List<VolumeData> getArrayList() {
            return arrayList;
        }
    }
}
