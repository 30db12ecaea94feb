/*
 * Response body for a list of bank card types. The list under data sits alongside the fields
 * inherited from BaseResponse, and each entry is a plain bean of four strings and an int sort
 * value.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AddBankCardTypeResponse extends BaseResponse {
    private List<AddBankCardType> data;

    public List<AddBankCardType> getData() {
        return data;
    }

    public void setData(List<AddBankCardType> data) {
        this.data = data;
    }

    /**
     * Serializable, so entries can go wherever a java.io.Serializable is accepted, such as Bundle
     * extras.
     */
    public static class AddBankCardType implements Serializable {
        //      id             主键ID
//        superBankNo    上级银行号
//        bName          银行简称
//        bLogo          银行logo地址
//        bSort          排序号
        private String id;
        private String superBankNo;
        private String bName;
        private String bLogo;
        /**
         * bSort is a primitive, so it reads as 0 rather than null when it has never been set.
         */
        private int bSort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSuperBankNo() {
            return superBankNo;
        }

        public void setSuperBankNo(String superBankNo) {
            this.superBankNo = superBankNo;
        }

        /**
         * The accessor names keep the fields' lower-case b prefix, e.g. getbName for bName.
         */
        public String getbName() {
            return bName;
        }

        public void setbName(String bName) {
            this.bName = bName;
        }

        public String getbLogo() {
            return bLogo;
        }

        public void setbLogo(String bLogo) {
            this.bLogo = bLogo;
        }

        public int getbSort() {
            return bSort;
        }

        public void setbSort(int bSort) {
            this.bSort = bSort;
        }
    }

}
