/*
 * Shows a limit-explanation screen from the restrictmoney layout, with a fixed title and the
 * right-hand title action hidden; clicks and onLoad do nothing.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.bean.BankCard;

import java.util.ArrayList;
import java.util.List;

public class RestrictActivity extends BaseTextActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restrictmoney);
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("限额说明");
        setRightGone();

    }

    /**
     * Returns a new list of six BankCard objects, each made with the no-argument constructor.
     */
    private List<BankCard> getData(){
        List<BankCard> list = new ArrayList<>();
        list.add(new BankCard());
        list.add(new BankCard());
        list.add(new BankCard());
        list.add(new BankCard());
        list.add(new BankCard());
        list.add(new BankCard());
        return list;
    }

    @Override
    public void onClick(View v) {

    }

}
