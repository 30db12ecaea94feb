/*
 * Carries one primitive boolean beside the BaseResponse fields, so it reads false whenever it is
 * never assigned.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

/**
 * 收藏/取消收藏的结果：collect 为操作后是否处于收藏状态
 */
public class EnshrineResponse extends BaseResponse {

    private boolean collect;

    public boolean isCollect() {
        return collect;
    }
}
