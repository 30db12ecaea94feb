/*
 * Holds a list of address entries, each with province, city and district ids plus a name, all as
 * strings.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class ProvinceResponse extends BaseResponse {

    private List<AddressInfo> data;

    public List<AddressInfo> getData() {
        return data;
    }

    public static class AddressInfo {
        /**
         * The class checks none of the three ids, so callers decide which level an entry belongs
         * to.
         */
        private String provinceId;
        private String cityId;
        private String districtId;
        private String name;

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getName() {
            return name;
        }
    }
}
