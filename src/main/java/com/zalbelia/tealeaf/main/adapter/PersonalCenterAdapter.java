/*
 * Shows each menu label in a TextView with the drawable at the same index in
 * PersonalCenterConstants.itemDrawable drawn above the text. A tap opens the activity class at
 * that index in PersonalCenterConstants.cls.
 */
package com.zalbelia.tealeaf.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.constants.PersonalCenterConstants;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.List;

public class PersonalCenterAdapter extends BaseQuickAdapter<String> {

    public PersonalCenterAdapter(List<String> data) {
        super(R.layout.item_personal_center, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // relPos is captured as final for the listener. itemDrawable must cover every position,
        // but positions at or beyond cls.length simply get no navigation.
        final int relPos = getViewHolderPosition(holder);
        TextView tvItem = (TextView) holder.getView(R.id.tv_personal_item);
        tvItem.setText(mData.get(relPos));
        tvItem.setCompoundDrawablesWithIntrinsicBounds(0, PersonalCenterConstants.itemDrawable[relPos],0,0);

        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relPos < PersonalCenterConstants.cls.length) {
                    // mContext is cast to Activity, so the adapter must be created with an
                    // Activity context or a tap throws ClassCastException.
                    IntentUtils.toActivity((Activity) mContext, PersonalCenterConstants.cls[relPos]);
                }
            }
        });
    }
}
