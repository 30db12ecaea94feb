/*
 * Lists expired qualification tickets with the ticket name, the recommending member and the expiry
 * time. A missing or empty member or expiry falls back to "--" after a fixed label.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class HasFailureQualificationListAdapter extends BaseQuickAdapter<GetSubscribeDetailListRespose.Ninactivate> {

    /**
     * Declared alongside NOT_LOTTERY and not read by the binding code.
     */
    public static final int LOTTERY = 0;

    private static final int NOT_LOTTERY = 1;

    public HasFailureQualificationListAdapter(List<GetSubscribeDetailListRespose.Ninactivate> data) {
        super(R.layout.adapter_has_failure_qualification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSubscribeDetailListRespose.Ninactivate item) {

        helper.setText(R.id.name, item.getTicketName());

        // Null and empty strings are both treated as missing, so an account "" shows "推荐会员 : --"
        // rather than a blank after the label.
        if (item.getAccount() != null && !item.getAccount().equals("")) {
            helper.setText(R.id.menber, "推荐会员 : " + item.getAccount());
        } else {
            helper.setText(R.id.menber, "推荐会员 : --");
        }

        // Same fallback as the member field, for example a null expiry gives "有效期至 : --".
        if (item.getExpireTime() != null && !item.getExpireTime().equals("")) {
            helper.setText(R.id.time,"有效期至 : "+item.getExpireTime());
        } else helper.setText(R.id.time,"有效期至 : --");
    }

}
