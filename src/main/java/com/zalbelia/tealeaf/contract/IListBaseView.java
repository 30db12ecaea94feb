/*
 * A generic list view that receives loaded data of type T or a failure message.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBaseView;

public interface IListBaseView<T> extends IBaseView{
    void updateListView(T list);
    void loadFail(String msg);
}
