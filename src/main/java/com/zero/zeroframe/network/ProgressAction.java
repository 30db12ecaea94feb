package com.zero.zeroframe.network;

/**
 * 进度对话框事件
 */
public interface ProgressAction<T> {

    /**
     * 对返回数据进行处理
     */
    void call(T t);
}
