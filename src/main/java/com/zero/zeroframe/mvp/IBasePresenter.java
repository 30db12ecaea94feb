package com.zero.zeroframe.mvp;

/**
 * mvp基类presenter
 */
public interface IBasePresenter {


}
