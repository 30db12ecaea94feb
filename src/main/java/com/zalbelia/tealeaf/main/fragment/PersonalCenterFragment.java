/*
 * Shows the signed-in user's account page: a grid of entries with a header of points, purchase and
 * share counts, balance texts above it, and a footer with settings, a service phone and logout.
 * PersonPresenter.getPersonInfo fetches the figures, and its result comes back through
 * getInfoSuccess or getInfoFail. Those methods fill the header and balance texts, then swap the
 * refresh spinner back for the refresh text. The header texts are looked up by hand in
 * addHeaderView rather than bound, so they exist only after initView has run. The fragment
 * registers on RxBus when its view is created and unregisters when the view is destroyed, and it
 * reloads the avatar when a photo refresh event arrives. The show checkbox switches the money
 * texts between plain text and a fixed four-asterisk mask.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.constants.PersonalCenterConstants;
import com.zalbelia.tealeaf.contract.RefreshContract;
import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.main.adapter.PersonalCenterAdapter;
import com.zalbelia.tealeaf.network.response.PersonMoneyRefreshResponse;
import com.zalbelia.tealeaf.personal.activity.BonusPointsActivity;
import com.zalbelia.tealeaf.personal.activity.BonusPointsDetailActivity;
import com.zalbelia.tealeaf.personal.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseQualificationActivity;
import com.zalbelia.tealeaf.personal.activity.RecommendedShareDrawActivity;
import com.zalbelia.tealeaf.presenter.PersonPresenter;
import com.zalbelia.tealeaf.setting.SettingActivity;
import com.zalbelia.tealeaf.setting.UserAccountActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.CircleImageView;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.recyclerview.LinearDividerItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.Arrays;
import java.util.Locale;

public class PersonalCenterFragment extends BaseLazyFragment implements RefreshContract.IGetPersonInfoView {
    @Bind(R.id.tool_bar)
    protected Toolbar mToolbar;

    @Bind(R.id.rv_base)
    RecyclerView mRvPersonalCenter;

    @Bind(R.id.civ_photo)
    CircleImageView mIvPhoto;

    @Bind(R.id.tv_account)
    TextView mTvAccount;

    @Bind(R.id.img_refresh)
    ImageView mIvRefresh;

    @Bind(R.id.cb_show)
    CheckBox mCbShow;

    @Bind(R.id.tv_total_account)
    TextView mTvTotalAccount;

    @Bind(R.id.tv_account_money)
    TextView mTvAccountMoney;

    /**
     * Assigned from the header layout in addHeaderView, so it stays null until initView has added
     * the header.
     */
    TextView mTvOpenMarket;

    TextView mTvFloatingLoss;

    TextView mTvPoints;

    TextView mTvPurchase;

    TextView mTvShare;

    TextView mTvFreezeMoney;

    TextView mTvUsableMoney;

    TextView mTvTranOut;

    /**
     * Created in initView. onFragmentStartLazy and the refresh text both call getPersonInfo on it,
     * so they depend on initView having run first.
     */
    PersonPresenter refreshPresenter;

    /**
     * Set only when the refresh text is tapped, and it holds the spinner drawable. While it is
     * non-null, getInfoSuccess stops the spinner and shows the text again. getInfoSuccess never
     * clears it, so every later success also runs that block.
     */
    AnimationDrawable mArin;

    @Bind(R.id.text)
    TextView text;

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_personal_center;
    }

    /**
     * Order matters here: the presenter is created before initAdapter adds the header, and
     * addHeaderView is what fills mTvPoints, mTvPurchase, mTvShare, mTvOpenMarket and
     * mTvFloatingLoss.
     */
    @Override
    protected void initView() {
        refreshPresenter = new PersonPresenter(this);
        Drawable mDivider = new ColorDrawable(getResources().getColor(R.color.all_background));
        mRvPersonalCenter.addItemDecoration(new LinearDividerItemDecoration(mDivider, LinearDividerItemDecoration.VERTICAL));
        // Five columns per row. The header and footer are attached through the adapter in
        // initAdapter, not through the RecyclerView.
        mRvPersonalCenter.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The grid items come from the text array in PersonalCenterConstants.itemText.
        PersonalCenterAdapter pcAdapter = new PersonalCenterAdapter(Arrays.asList(PersonalCenterConstants.itemText));
        initAdapter(pcAdapter);
        if (mTvTotalAccount != null && mTvUsableMoney != null && mTvFreezeMoney != null) {
            ShareSDK.initSDK(mContext, getResources().getString(R.string.wx_app_id));
            // This replaces the bound mIvRefresh with the view looked up directly from the content
            // view under the same id.
            mIvRefresh = (ImageView) getContentView().findViewById(R.id.img_refresh);
            refreshPresenter.getPersonInfo();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        UserInfo user = DaoHelper.getInstance().getUser();
        if (user != null) {
            // The account label reads "account [name]", for example account "abc" and name "xyz"
            // give "abc [xyz]". With no stored user the label keeps its earlier text.
            mTvAccount.setText(String.format("%s [%s]", user.getAccount(), user.getName()));
        }
    }

    /**
     * The adapter is set on the RecyclerView first, and then the header and footer are added to
     * that same adapter.
     */
    private void initAdapter(PersonalCenterAdapter pcAdapter) {
        pcAdapter.openLoadAnimation(3);
        mRvPersonalCenter.setAdapter(pcAdapter);
        addHeaderView(pcAdapter);
        addFooterView(pcAdapter);
    }

    /**
     * The footer is inflated with no parent, so the adapter decides its layout.
     */
    private void addFooterView(PersonalCenterAdapter pcAdapter) {
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_personal, null);
        pcAdapter.addFooterView(footerView);
        footerView.findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(getActivity(), SettingActivity.class);
            }
        });
        footerView.findViewById(R.id.ll_service_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A two-button HelpCenterDialog shows phone_num. The listener passed in opens the
                // dialler with that same number.
                new HelpCenterDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(getActivity(), getResources().getString(R.string.phone_num));
                    }
                }, getResources().getString(R.string.phone_num), HelpCenterDialog.Style.TWO_BUTTON).show();
            }
        });
        footerView.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout starts LoginActivity, then deletes every stored user through DaoHelper
                // and clears the preferences. It does not finish the current activity.
                IntentUtils.toActivity(getActivity(), LoginActivity.class);
                DaoHelper.getInstance().deleteAllUser();

                PreferencesUtils.clear();
            }
        });

    }

    /**
     * The ll_* containers and the tv_* texts inside them each get their own listener, and
     * HeaderOnClickListener sends them to different screens. For example, tapping tv_points opens
     * the points detail, while tapping the rest of ll_points opens the points screen. Each view
     * gets a new listener instance, but the class keeps no state.
     */
    private void addHeaderView(PersonalCenterAdapter pcAdapter) {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_header_personal, null);
        mTvOpenMarket = (TextView) headerView.findViewById(R.id.tv_open_market);
        mTvFloatingLoss = (TextView) headerView.findViewById(R.id.tv_floating_loss);
        pcAdapter.addHeaderView(headerView);
        headerView.findViewById(R.id.ll_points).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.ll_market_value).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.lifloat).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.ll_purchase).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.ll_share).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.tv_points).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.tv_purchase).setOnClickListener(new HeaderOnClickListener());
        headerView.findViewById(R.id.tv_share).setOnClickListener(new HeaderOnClickListener());
        // These three texts are filled later by setBrText in getInfoSuccess.
        mTvPoints = (TextView) headerView.findViewById(R.id.tv_points);
        mTvPurchase = (TextView) headerView.findViewById(R.id.tv_purchase);
        mTvShare = (TextView) headerView.findViewById(R.id.tv_share);
    }


    /**
     * The text is built as the number, a line separator from %n ("\n" on Android), then the
     * prefix. Everything before the prefix is coloured dark yellow. For example, 120 with a
     * four-character prefix gives "120\n" plus the prefix, eight characters in all. The span then
     * covers indexes 0 to 4, which is "120\n".
     */
    private void setBrText(TextView textView, long points, String prefix) {
        String pointStr = String.format(Locale.CHINA, "%d%n%s", points, prefix);
        SpannableString spannableString = new SpannableString(pointStr);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_yellow)),
                0, spannableString.length() - prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Left empty, so the presenter's progress calls change nothing on screen. The same holds for
     * dismissProgress.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * The spinner-to-text swap runs only after a manual refresh. A result from
     * onFragmentStartLazy, with mArin still null, leaves both views as they are.
     */
    @Override
    public void getInfoSuccess(PersonMoneyRefreshResponse response) {
        if (mArin != null) {
            mArin.stop();
            text.setVisibility(View.VISIBLE);
            mIvRefresh.setVisibility(View.GONE);
        }
        PersonMoneyRefreshResponse.PersonDetail data = response.getData();
        // When data is null, every text keeps its previous value.
        if (data != null) {
            setBrText(mTvPoints, data.getIntegraNumber(), "我的积分");
            setBrText(mTvPurchase, data.getSubscribeNumber(), "申购资格");
            setBrText(mTvShare, data.getRecommendNumber(), "推荐分享");
            // The total balance, position value and floating profit go through
            // StringUtils.formatMoneyComma with an empty second argument. The balance is shown
            // exactly as received.
            mTvTotalAccount.setText(StringUtils.formatMoneyComma(data.getTotalBalance(), ""));
            mTvAccountMoney.setText(data.getBalance());
            mTvOpenMarket.setText(StringUtils.formatMoneyComma(data.getPositionMarketValue(), ""));
            mTvFloatingLoss.setText(StringUtils.formatMoneyComma(data.getFloatProfitAndLoss(), ""));
            // The floating-profit text and the market-value text are both coloured by the sign of
            // the floating profit. For example, "-12.5" turns both green, while "0" or "8.3" turns
            // both app_base_red.
            mTvFloatingLoss.setTextColor(StringUtils.toDouble(data.getFloatProfitAndLoss()) < 0 ?
                    getResources().getColor(R.color.green) : getResources().getColor(R.color.app_base_red));
            mTvOpenMarket.setTextColor(StringUtils.toDouble(data.getFloatProfitAndLoss()) < 0 ?
                    getResources().getColor(R.color.green) : getResources().getColor(R.color.app_base_red));
        }
    }

    /**
     * msg is not shown. Unlike getInfoSuccess, this makes the text visible and hides the spinner
     * even when no manual refresh was started.
     */
    @Override
    public void getInfoFail(String msg) {
        if (mArin != null) {
            mArin.stop();
        }
        if (text != null) {
            text.setVisibility(View.VISIBLE);
        }
        mIvRefresh.setVisibility(View.GONE);
    }

    /**
     * The market-value and floating rows do not open a screen. Instead they post a ToMainFragment
     * event on "tag_to_market" for whichever subscriber listens on that tag. The purchase and
     * share containers open the same InviteFriendsActivity, told apart only by the "tag_invite"
     * extra value.
     */
    private class HeaderOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_market_value:
                case R.id.lifloat:
                    RxBus.get().post("tag_to_market", new RxBusEvent.ToMainFragment(2));
                    break;
                case R.id.tv_points:
                    IntentUtils.toActivity(getActivity(), BonusPointsDetailActivity.class);
                    break;
                case R.id.ll_points:
                    IntentUtils.toActivity(getActivity(), BonusPointsActivity.class);
                    break;
                case R.id.tv_purchase:
                    IntentUtils.toActivity(getActivity(), PurchaseQualificationActivity.class);
                    break;
                case R.id.ll_purchase:
                    IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");
                    break;
                case R.id.tv_share:
                    IntentUtils.toActivity(getActivity(), RecommendedShareDrawActivity.class);
                    break;
                case R.id.ll_share:
                    IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_share_invite");
                    break;
            }
        }
    }


    /**
     * Each lazy start fetches the figures again and reloads the avatar. The presenter must already
     * exist from initView.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        refreshPresenter.getPersonInfo();
        loadUserInfo();
    }

    /**
     * The ids here match the listeners attached by PersonalCenterFragment$$ViewBinder, which
     * forwards each debounced click to this method.
     */
    @OnClick({R.id.tool_bar, R.id.ll_show_num, R.id.li_money_manage, R.id.cb_show, R.id.text})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tool_bar:
            case R.id.ll_show_num:
                // The account screen is opened with an empty "moblie" extra, and "from" names this
                // fragment.
                Intent intent = new Intent(getActivity(), UserAccountActivity.class);
                intent.putExtra("moblie", "");
                intent.putExtra("from", "PersonalCenterFragment");
                getActivity().startActivity(intent);
                break;
            case R.id.text:
                // refresh_bg must be an animation drawable, or the cast on the next line throws
                // ClassCastException. The request is sent even when the spinner was already
                // running.
                mIvRefresh.setImageResource(R.drawable.refresh_bg);
                mArin = (AnimationDrawable) mIvRefresh.getDrawable();
                if (!mArin.isRunning()) {
                    text.setVisibility(View.GONE);
                    mArin.start();
                    mIvRefresh.setVisibility(View.VISIBLE);
                }
                refreshPresenter.getPersonInfo();
                break;
            case R.id.cb_show:
                // The transformation is set on the views, so values that getInfoSuccess writes
                // later keep whichever mode the checkbox was last set to.
                if (mCbShow.isChecked()) {
                    mTvTotalAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mTvAccountMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mTvOpenMarket.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mTvFloatingLoss.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mTvTotalAccount.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    mTvAccountMoney.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    mTvOpenMarket.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    mTvFloatingLoss.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                }
                break;
            case R.id.li_money_manage:
                // Opens the funds screen with the "witch_funds_fragment" extra set to 1.
                IntentUtils.toActivity(getActivity(), FundsManagementActivity.class, "witch_funds_fragment", 1);
                break;
        }
    }


    /**
     * Any text, whatever its length, is shown as exactly four asterisks. For example, both
     * "12,345.67" and "0" display as "****", so the mask also hides how many digits there are.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            /**
             * The index is not checked, so any position gives '*'.
             */
            public char charAt(int index) {
                return '*';
            }

            // Always shows four asterisks, hiding the real length
            public int length() {
                return 4;
            }

            /**
             * Like charAt and length, this returns asterisks and never characters from the source.
             */
            public CharSequence subSequence(int start, int end) {
                return "****".subSequence(start, end);
            }
        }
    }


    /**
     * The instance is created with no arguments bundle, so the fragment depends only on the stored
     * user and the presenter.
     */
    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        return fragment;
    }

    /**
     * The avatar URL comes from the stored user's portraits field and is loaded through GlideUtils
     * into mIvPhoto. When no user is stored, the current image stays.
     */
    private void loadUserInfo() {
        UserInfo user = DaoHelper.getInstance().getUser();
        if (user != null) {
            GlideUtils.loadUserPhoto(Glide.with(this), user.getPortraits())
                    .into(mIvPhoto);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Registering here is what lets refreshPhoto receive "tag_refresh_photo" events. It is
        // paired with the unregister in onDestroyViewLazy.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        RxBus.get().unregister(this);
        // Dropping the reference means a later result no longer finds a spinner to stop until the
        // refresh text is tapped again.
        if (mArin != null) {
            mArin = null;
        }
    }

    @Subscribe(
            tags = {
                    @Tag(value = "tag_refresh_photo")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void refreshPhoto(RxBusEvent.RefreshPhoto entity) {
        UserInfo user = DaoHelper.getInstance().getUser();
        if (user != null) {
            GlideUtils.loadUserPhoto(Glide.with(this), user.getPortraits())
                    .into(mIvPhoto);
        }
    }

}
