/*
 * Shows BankCard items in view_item_restrict rows; conver sets nothing, so rows carry no per-item
 * data.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.BankCard;

import java.util.List;

public class RestrictAdapter extends CommonAdapter<BankCard> {
    public RestrictAdapter(Context context, List<BankCard> data) {
        super(context, data, R.layout.view_item_restrict);
    }

    @Override
    public void conver(ViewHolder holder, BankCard item, int position) {

    }
}
