/*
 * Lets network helpers show and hide a view's waiting-progress dialog.
 */
package com.zero.zeroframe.mvp;

/**
 * mvp基类View
 * 只需要加入showProgress() 及dismissProgress() 两处理弹出与隐藏等待进度对话框方法
 */
public interface IBaseView {

    void showProgress();

    void dismissProgress();

}
