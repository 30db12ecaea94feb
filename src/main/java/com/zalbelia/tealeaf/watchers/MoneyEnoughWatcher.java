/*
 * Flags an amount field whose value exceeds the user's usable balance, which is read once from the
 * stored user at construction. Checking on each keystroke stays off until it is armed, either by a
 * first validate call or by the constructor amount fitting within the balance. After that, every
 * text change reruns validate.
 */
package com.zalbelia.tealeaf.watchers;

import android.support.annotation.StringRes;
import android.widget.EditText;

import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;

public class MoneyEnoughWatcher extends ErrorTextWatcher {

    /**
     * Usable balance; it is 0 when no user is stored, so any positive entry fails.
     */
    private double targetMoney;
    private final double mInputMoney;
    private boolean mEnough = false;

    public MoneyEnoughWatcher(EditText editText, double inputMoney, @StringRes int errorMessage) {
        super(editText, errorMessage);
        mInputMoney = inputMoney;
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        targetMoney = userInfo == null?0:StringUtils.toDouble(userInfo.getUseable());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEnough)
            validate();

        if (mInputMoney <= targetMoney)//输入的值不超过可用余额
            mEnough = true;
    }

    /**
     * 验证当前输入是否超过目标金额
     *
     * @return 未超过为true，否则为false
     */
    @Override
    public boolean validate() {
        mEnough = true;
        showError(StringUtils.toDouble(getEditTextValue()) > targetMoney);

        return !hasError();
    }
}
