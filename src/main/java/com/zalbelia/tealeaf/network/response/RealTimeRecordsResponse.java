/*
 * Carries a list of VolumeData records as response data; getData returns the stored list itself,
 * which is null when never set.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.mall.bean.VolumeData;
import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class RealTimeRecordsResponse extends BaseResponse {

    private List<VolumeData> data;

    public List<VolumeData> getData() {
        return data;
    }

    public void setData(List<VolumeData> data) {
        this.data = data;
    }

}
