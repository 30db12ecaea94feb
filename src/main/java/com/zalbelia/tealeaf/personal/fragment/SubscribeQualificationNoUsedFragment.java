/*
 * Shows three ticket counts and links to the invite screen. initView binds the TextViews and the
 * tv_look click. Each lazy start calls HttpUtils.getSubscribe for the current user, writes the
 * counts into the views on success and pushes a sum to the host's tab. Both error callbacks show
 * the display message in a snackbar anchored on mTvActivate, so initView must have run before any
 * response arrives.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketNoUseResponse;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseQualificationActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.Locale;

import rx.functions.Action1;

/**
 * Tab index 0 of PurchaseQualificationActivity: the counts of the unused tickets from getSubscribe.
 * The tab title counts the usable and the not yet activated ones.
 */
public class SubscribeQualificationNoUsedFragment extends BaseLazyFragment {
    /**
     * Bound in initView and read by the response callbacks, so these are null until initView runs.
     */
    TextView mTvActivate;
    TextView mTvNonactivated;
    TextView mTvInvalid;

    public static SubscribeQualificationNoUsedFragment newInstance() {
        SubscribeQualificationNoUsedFragment fragment = new SubscribeQualificationNoUsedFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_subscribe_qualification_no_used;
    }

    @Override
    protected void initView() {
        mTvActivate = (TextView) getContentView().findViewById(R.id.tv_activate);
        mTvNonactivated = (TextView) getContentView().findViewById(R.id.tv_nonactivated);
        mTvInvalid = (TextView) getContentView().findViewById(R.id.tv_invalid);
        getContentView().findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens InviteFriendsActivity, handing the pair "tag_invite" and
                // "to_purchase_invite" to IntentUtils.toActivity.
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");
            }
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Runs on each lazy start rather than in initView, so repeated starts fetch the counts
        // again. The user id comes from DaoHelper; 1 and 20 are passed as given.
        HttpUtils.getInstance().getSubscribe(DaoHelper.getInstance().getUserId(), 1, 20)
                .subscribe(new Action1<GetSubscribeTicketNoUseResponse>() {
                    @Override
                    public void call(GetSubscribeTicketNoUseResponse response) {
                        GetSubscribeTicketNoUseResponse.UnUseTicket ticket = response.getData();
                        // A null data object, or a fragment no longer attached to an activity,
                        // ends the callback before any view or the host cast is touched.
                        if (ticket == null || getActivity() == null) {
                            return;
                        }
                        // The labels are formatted with Locale.CHINA. The tab title then gets
                        // usable plus pending tickets, leaving invalid ones out, so 3 and 2 show
                        // as 5. The host must be PurchaseQualificationActivity or the cast throws.
                        mTvActivate.setText(String.format(Locale.CHINA, "可用资格：%d", ticket.getActivateX()));
                        mTvNonactivated.setText(String.format(Locale.CHINA, "待激活资格：%d", ticket.getNonactivatedX()));
                        mTvInvalid.setText(String.format(Locale.CHINA, "已失效资格：%d", ticket.getInvalidX()));
                        ((PurchaseQualificationActivity) getActivity()).setTabTitle(0, ticket.getActivateX() + ticket.getNonactivatedX());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        showSnackBar(mTvActivate, ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        showSnackBar(mTvActivate, ex.getDisplayMessage());
                    }
                });
    }
}
