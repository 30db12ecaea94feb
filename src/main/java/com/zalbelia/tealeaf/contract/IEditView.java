/*
 * Adds form validation to a view: it supplies its text watchers, and the list it returns can be
 * passed back to check whether every watched field is valid.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;

import java.util.List;

public interface IEditView extends IBaseView {
    /**
     * 设置验证watcher
     */
    List<ErrorTextWatcher> setValidateWatcher();

    /**
     * 验证字段
     */
    boolean allFieldsAreValid(List<ErrorTextWatcher> watchers);
}
