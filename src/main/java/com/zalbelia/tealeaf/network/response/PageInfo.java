/*
 * Generic over the item type and, unlike the classes beside it, not a BaseResponse subclass.
 */
package com.zalbelia.tealeaf.network.response;

import java.util.List;

/**
 * 分页数据：total 为总条数，list 为当前页
 */
public class PageInfo<T> {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
