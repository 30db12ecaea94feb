/*
 * Flags an amount field whose value is not strictly above a minimum. Errors are held back while
 * the user types up to the minimum. Once a typed value exceeds it, or validate has run, every
 * later change is checked.
 */
package com.zalbelia.tealeaf.watchers;

import android.support.annotation.StringRes;
import android.widget.EditText;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;

public class MoneyLimitWatcher extends ErrorTextWatcher {

    private final double mMinMoney;
    private boolean mReachedMinMoney = false;

    public MoneyLimitWatcher(EditText editText, double minMoney, @StringRes int errorMessage) {
        super(editText, errorMessage);
        mMinMoney = minMoney;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mReachedMinMoney)
            validate();

        if (StringUtils.toDouble(s.toString()) > mMinMoney)//输入的值超过最低金额
            mReachedMinMoney = true;
    }

    /**
     * 验证当前输入是否大于最低金额
     *
     * @return 如果大于，为true，否则为false
     */
    @Override
    public boolean validate() {
        mReachedMinMoney = true;
        // Equal to the minimum counts as an error: with a minimum of 100, entering 100 shows the
        // error and 100.01 clears it.
        showError(StringUtils.toDouble(getEditTextValue()) <= mMinMoney);

        return !hasError();
    }
}
