/*
 * Finds the card-management screen's toolbar, bank logo, name, number, change-card row and two
 * limit views by id. Each view is cast to its field's type and stored on the activity. The quoted
 * field names appear in the error raised when a view is missing or cannot be cast. None of these
 * views gets a listener, unlike on the enter-code screen.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class RechargeQuickPayMyCardManageActivity$$ViewBinder<T extends RechargeQuickPayMyCardManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The order of the lookups makes no difference, because each one is independent and fails
        // on its own missing id.
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.bank_img, "field 'mBankImg'");
        target.mBankImg = finder.castView(view, R.id.bank_img, "field 'mBankImg'");
        view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
        target.mBankName = finder.castView(view, R.id.bank_name, "field 'mBankName'");
        view = finder.findRequiredView(source, R.id.bank_number, "field 'mBankNumber'");
        target.mBankNumber = finder.castView(view, R.id.bank_number, "field 'mBankNumber'");
        view = finder.findRequiredView(source, R.id.li_change_bankcard, "field 'mLiChangeBankcard'");
        target.mLiChangeBankcard = finder.castView(view, R.id.li_change_bankcard, "field 'mLiChangeBankcard'");
        view = finder.findRequiredView(source, R.id.single_pay_limitation, "field 'mSinglePayLimitation'");
        target.mSinglePayLimitation = finder.castView(view, R.id.single_pay_limitation, "field 'mSinglePayLimitation'");
        view = finder.findRequiredView(source, R.id.daily_pay_limitation, "field 'mDailyPayLimitation'");
        target.mDailyPayLimitation = finder.castView(view, R.id.daily_pay_limitation, "field 'mDailyPayLimitation'");
    }

    /**
     * Every view field set in bind is cleared here, so the unbound activity no longer refers to
     * any of its views.
     */
    @Override
    public void unbind(T target) {
        target.mToolBar = null;
        target.mBankImg = null;
        target.mBankName = null;
        target.mBankNumber = null;
        target.mLiChangeBankcard = null;
        target.mSinglePayLimitation = null;
        target.mDailyPayLimitation = null;
    }
}
