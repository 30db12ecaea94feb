/*
 * Withdrawal form with a bank selector, a card number field, a link to RestrictActivity and a
 * withdraw button that opens an InputMethodDialog. initView builds the views and fills the bank
 * menu from the bank_list array. initData registers the page with EventBus and fills in the stored
 * bank type and bank id, so initView must come first. A DismissPopEvent closes the bank menu
 * without animation.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.RestrictActivity;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.event.DismissPopEvent;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.widget.PopEditText;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

public class WithdrawPage extends CommonBankPage implements View.OnClickListener {

    private TextView restrict;
    private PopEditText petBankcard;
    private TextView tvWithDraw;
    private EditText etCard;
    private InputMethodDialog dialogHelper;

    public WithdrawPage(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        root = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_withdraw, null);
        restrict = (TextView) root.findViewById(R.id.withdrawrestrict);
        petBankcard = (PopEditText) root.findViewById(R.id.pet_bankcard);
        tvWithDraw = (TextView) root.findViewById(R.id.tv_withdraw);
        etCard = (EditText) root.findViewById(R.id.et_card);
        // Underlines the text so it reads as a link.
        restrict.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        restrict.setOnClickListener(this);

        initViewTop(root);
        initDataTop();

        petBankcard.setPopMenu(Arrays.asList(mContext.getResources().getStringArray(R.array.bank_list)));

        tvWithDraw.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Guards against registering twice when initData runs again, since greenrobot EventBus
        // throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Saved defaults are shown as they are read, even when nothing has been stored.
        String defaultBankType = MyPreference.getIntance().readString("bank_type");
        String defaultBankId = MyPreference.getIntance().readString("bank_id");
        petBankcard.setText(defaultBankType);
        etCard.setText(defaultBankId);
    }

    /**
     * Found by greenrobot EventBus through the onEventMainThread name, so it runs on the main
     * thread.
     */
    public void onEventMainThread(DismissPopEvent event){
        petBankcard.dismissNoAnimation();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.withdrawrestrict:
                intent.setClass(mContext, RestrictActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_withdraw:
                // The dialog is created on the first tap and reused for later taps.
                if (dialogHelper == null) {
                    dialogHelper = new InputMethodDialog(mContext);
                }
                dialogHelper.show();
                break;
            default:
                break;
        }

    }

}
