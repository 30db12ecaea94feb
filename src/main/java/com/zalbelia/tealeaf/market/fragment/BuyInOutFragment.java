/*
 * Runs the buy/sell order screen for one product: it shows the user's balances and holdings, keeps
 * a live total of the typed price times quantity, checks funds or holdings before an order, and
 * submits the order through BuyInOutPresenter once the password dialog accepts. initView sets up
 * the two input watchers and then, only when a stored user exists, builds the two-page pager and
 * creates the presenter. The presenter then calls back into the view methods here with product,
 * money and order results. The flag read from the fragment arguments picks both the starting page
 * and whether the screen buys or sells. The product id is handed to both child pages and kept in
 * preferences under "product_id".
 */
package com.zalbelia.tealeaf.market.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.BuyInOutContract;
import com.zalbelia.tealeaf.market.DetailsDataActivity;
import com.zalbelia.tealeaf.market.MarketDetailsActivity;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.presenter.BuyInOutPresenter;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuyInOutFragment extends BaseLazyFragment implements BuyInOutContract.IBuyInOutView {

    @Bind(R.id.tv_use_money)
    TextView mTvUseMoney;//我的可用余额
    @Bind(R.id.tv_freeze_money)
    TextView mTvFreezeMoney;//冻结金额
    @Bind(R.id.tv_use_amount)
    TextView mTvUseAmount;//可用持仓
    @Bind(R.id.tv_freeze_amount)
    TextView mTvFreezeAmount;//冻结持仓
    @Bind(R.id.tv_floated)
    TextView mTvFloated;//浮动盈亏率
    @Bind(R.id.tv_detail)
    TextView mTvDetail;//详情和资料

    @Bind(R.id.tv_show_buy_price)
    TextView mTvShowBuyPrice;//买入价格
    @Bind(R.id.et_price)
    EditText mEtPrice;//输入价格
    @Bind(R.id.tv_show_buy_number)
    TextView mTvShowBuyNumber;//买入数量
    @Bind(R.id.et_number_total)
    EditText mEtTotal;//输入总数量
    @Bind(R.id.tv_all)
    TextView mTvAll;//总金额
    @Bind(R.id.btn_buy_in)
    Button mBtnBuyIn;//买入
    @Bind(R.id.tab_common)
    TabLayout mTabBuyInOut;
    @Bind(R.id.vp_common)
    ViewPager mVpBuyInOut;

    private String productId;
    /**
     * Created only in initView when a stored user exists; every later presenter call assumes that
     * has happened.
     */
    private BuyInOutPresenter presenter;
    private BuyInOutInfoFragment buyIn;
    private BuyInOutInfoFragment buyOut;
    int flag;//flag==0 买入  flag==1 卖出
    /**
     * Sent as the buy/sell argument of presenter.entrust: "true" when flag is 0, "false" otherwise
     * (see showDifference).
     */
    private String buyType;
    /**
     * Unit suffix the product detail puts after the holding amounts; onClick strips it again to
     * read the available holding back as a number.
     */
    String unit = "";
    InputMethodDialog dialogHelper;
    /**
     * Last detail from updateProductDetail, passed on to DetailsDataActivity when the detail text
     * is tapped.
     */
    private GetProductDetailResponse.GetProductDetailInfo info;
    HelpCenterDialog helpCenterdialog;


    public static BuyInOutFragment newInstance() {
        BuyInOutFragment fragment = new BuyInOutFragment();
        return fragment;
    }

    /**
     * Shared by both text watchers and recomputed from the two inputs on every edit, so the total
     * always uses the latest values of both fields.
     */
    BigDecimal price;
    BigDecimal quantity;

    public BuyInOutFragment() {
        // Required empty public constructor
    }


    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_buy_in_out;
    }


    @Override
    protected void initView() {
        // Underlines the detail text so it reads as a link; antialiasing keeps the underlined
        // glyphs smooth.
        mTvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvDetail.getPaint().setAntiAlias(true);

        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." becomes "0.", with the cursor after the dot. setText fires this
                // watcher again, and that second pass does the total and decimal checks on the
                // corrected text.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtPrice.setText(s);
                    mEtPrice.setSelection(2);
                }

                // Blocks leading zeros before a digit: typing "05" is cut back to "0" and the
                // method returns early, because the setText call has already re-run the watcher.
                // "0.5" passes because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtPrice.setText(s.subSequence(0, 1));
                        mEtPrice.setSelection(1);
                        return;
                    }
                }
                // An empty field counts as zero, so the total reads 0 instead of failing to parse.
                if (mEtPrice.getText().toString().trim().equals("")) {
                    price = new BigDecimal("0");
                } else {
                    price = new BigDecimal(mEtPrice.getText().toString().trim());
                }
                if (mEtTotal.getText().toString().trim().equals("")) {
                    quantity = new BigDecimal("0");
                } else {
                    quantity = new BigDecimal(mEtTotal.getText().toString().trim());
                }
                // Keeps at most two decimal places: "1.234" has three digits after index 1, so it
                // is cut to "1.23" and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtPrice.setText(s);
                        mEtPrice.setSelection(s.length());
                    }
                }

                // BigDecimal multiplication keeps the scale, so 2.50 × 4 shows "10.00" and no
                // floating-point rounding appears.
                mTvAll.setText(String.valueOf(price.multiply(quantity)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // The quantity watcher only recomputes the total; it does not reformat the quantity text
        // the way the price watcher does.
        mEtTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mEtPrice.getText().toString().trim().equals("")) {
                    price = new BigDecimal("0");
                } else {
                    price = new BigDecimal(mEtPrice.getText().toString().trim());
                }
                if (mEtTotal.getText().toString().trim().equals("")) {
                    quantity = new BigDecimal("0");
                } else {
                    quantity = new BigDecimal(mEtTotal.getText().toString().trim());
                }
                mTvAll.setText(String.valueOf(price.multiply(quantity)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // With no stored user the balances, pager and presenter are all left unset, and the other
        // methods here that use them assume they exist.
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null) {
            mTvUseMoney.setText(StringUtils.formatMoney(userInfo.getUseable(), "￥"));
            mTvFreezeMoney.setText(StringUtils.formatMoney(userInfo.getFrozenBalance(), ""));
            initTabViewPager();
            presenter = new BuyInOutPresenter(this);
            // initTabViewPager has just loaded productId from preferences, so this first detail
            // request uses the last stored product.
            presenter.getProductDetail(productId);
        }

    }

    public void initTabViewPager() {
        // Without arguments flag keeps its default 0, so the screen opens in buy mode on the first
        // page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt(Constants.IN_OUT_FLAG);
        }
        productId = PreferencesUtils.getString("product_id");
        String[] titles;
        titles = getResources()
                .getStringArray(R.array.tab_in_out_info);
        List<Fragment> pages = new ArrayList<>();

        // Page 0 is the type-1 list and page 1 the type-2 list, so page indexes line up with flag
        // values (0 buy, 1 sell).
        buyIn = BuyInOutInfoFragment.getInstance(1, productId);
        buyOut = BuyInOutInfoFragment.getInstance(2, productId);
        pages.add(buyIn);
        pages.add(buyOut);
        mVpBuyInOut.setAdapter(new TabFragmentPagerAdapter<>(getChildFragmentManager(),
                titles, pages));
        mTabBuyInOut.setupWithViewPager(mVpBuyInOut);

        // Each page change is passed to the host activity, which must be a MarketDetailsActivity
        // for the cast to succeed.
        mVpBuyInOut.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((MarketDetailsActivity)getActivity()).changeFragment(position);
                mVpBuyInOut.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting page and the buy/sell labels both come from flag and are set at this point,
        // before any user input.
        mVpBuyInOut.setCurrentItem(flag);
        showDifference();
    }


    @OnClick({R.id.btn_buy_in, R.id.tv_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_in:
                // Both fields must be non-empty before any balance check runs, which keeps the
                // parsing below from seeing blank text.
                if (TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    showSnackBar(mBtnBuyIn, R.string.please_input_price);
                } else if (TextUtils.isEmpty(mEtTotal.getText().toString())) {
                    showSnackBar(mBtnBuyIn, R.string.please_input_total);
                } else {
                    // With no trading password set, the order is stopped; the dialog can open the
                    // screen for setting the password.
                    if (!DaoHelper.getInstance().getIsTrade()) {
                        helpCenterdialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.toActivity(getActivity(), UpdateTradePwdActivity.class);
                                helpCenterdialog.dismiss();
                            }
                        },
                                "是否设置交易密码",
                                HelpCenterDialog.Style.TWO_BUTTON, "确定");
                        helpCenterdialog.show();
                        return;
                    }

                    switch (flag){
                        case 0:
                            // Buying: the order is refused when the displayed available balance is
                            // less than the displayed total. For example, a balance of 50 against
                            // a total of 60 shows the insufficient-funds message.
                            if(StringUtils.toDouble(mTvUseMoney.getText().toString().trim())
                                    < StringUtils.toDouble(mTvAll.getText().toString().trim())){
                                showSnackBar(mBtnBuyIn, "可用余额不足");
                                return;
                            }
                            break;
                        case 1:
                            long numBuy;
                            if (mEtTotal.getText().toString().equals("")) {
                                numBuy = 0;
                            } else {
                                numBuy = StringUtils.toLong(mEtTotal.getText().toString());
                            }
                            long numBalance;
                            // Selling: the available holding is read from its label with the unit
                            // removed, and "--" or empty counts as 0. If usable is "120", the
                            // label is "120" plus the unit, and a sell quantity of 150 is refused.
                            if (!mTvUseAmount.getText().toString().equals("") && !mTvUseAmount.getText().toString().equals("--")) {
                                numBalance = StringUtils.toLong(mTvUseAmount.getText().toString().replace(unit, ""));
                            } else {
                                numBalance = 0;
                            }
                            if (numBuy > numBalance) {
                                showSnackBar(mBtnBuyIn, R.string.buy_out_num);
                                return;
                            }
                            break;
                    }
                    // The order goes out only from this dialog's callback, so dialogHelper is
                    // always set before onEntrustFail can run.
                    dialogHelper = new InputMethodDialog(getActivity());
                    // The dialog passes the password already encrypted, and the order sends the
                    // trimmed quantity and price with buyType.
                    dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                        @Override
                        public void onPwdCorrect(String encryptPwd) {
                            presenter.entrust(buyType, mEtTotal.getText().toString().trim(),
                                    mEtPrice.getText().toString().trim(), encryptPwd
                            );
                        }
                    });
                    dialogHelper.show();

                }
                break;
            case R.id.tv_detail:
                // Opens the detail screen with the info from the last updateProductDetail, or null
                // if none has arrived yet.
                IntentUtils.toActivity(getActivity(), DetailsDataActivity.class, "get_product_detail_info", info);

                break;
        }

    }


    /**
     * Treats a null or "0" holding as "--" and then refreshes both child pages.
     * updateProductDetail below instead shows "--" only for null or empty values.
     */
    public void productDetail(GetProductDetailResponse.GetProductDetailInfo data) {
        unit = data.getUnit();
        if (data.getUsable() != null && !data.getUsable().equals("0")) {
            mTvUseAmount.setText(data.getUsable() + unit);
        } else {
            mTvUseAmount.setText("--");
        }
        if (data.getFrozen() != null && !data.getFrozen().equals("0")) {
            mTvFreezeAmount.setText(data.getFrozen() + unit);
        } else {
            mTvFreezeAmount.setText("--");
        }
        mTvFloated.setText(StringUtils.formatMoney(data.getFloated(), "") + "%");
        // Sends the product id to the child pages and starts a new detail request.
        setProductId(data.getId());
        buyIn.onRefresh();
        buyOut.onRefresh();
    }

    /**
     * 买入或卖出显示不同界面
     */
    private void showDifference() {
        // Clearing the inputs runs both watchers, so the total is reset to 0 as well.
        mEtPrice.setText("");
        mEtTotal.setText("");
        mBtnBuyIn.setText(flag == 0 ? "买入" : "卖出");
        mTvShowBuyPrice.setText(flag == 0 ? "买入价格" : "卖出价格");
        mTvShowBuyNumber.setText(flag == 0 ? "买入数量" : "卖出数量");
        buyType = flag == 0 ? "true" : "false";
    }


    public void setProductId(String productId) {
        // Skips the update for an empty id or before initTabViewPager has created the child pages;
        // otherwise the child pages, the detail request and the stored preference all receive the
        // new id.
        if (TextUtils.isEmpty(productId)
                || buyIn == null || buyOut == null) {
            return;
        }
        buyIn.setProductId(productId);
        buyOut.setProductId(productId);
        presenter.getProductDetail(productId);
        PreferencesUtils.putString("product_id",productId);
    }

    @Override
    public void updateProductDetail(GetProductDetailResponse.GetProductDetailInfo getProductDetailInfo) {
        // Stored for the detail-screen click, and unit is replaced so the sell check strips the
        // current product's suffix.
        info = getProductDetailInfo;
        unit = info.getUnit();
        if (TextUtils.isEmpty(info.getUsable())) {
            mTvUseAmount.setText("--");
        } else {
            mTvUseAmount.setText(info.getUsable() + unit);
        }
        if (TextUtils.isEmpty(info.getFrozen())) {
            mTvFreezeAmount.setText("--");
        } else {
            mTvFreezeAmount.setText(info.getFrozen() + unit);
        }
        mTvFloated.setText(StringUtils.formatMoney(info.getFloated(), "") + "%");
        // Keeps usable, frozen and position in preferences for other screens to read.
        PreferencesUtils.putString("useable", info.getUsable());
        PreferencesUtils.putString("freeze", info.getFrozen());
        PreferencesUtils.putString("position", info.getPosition());
        // Asks for the money figures again; the result comes back through refreshMoney.
        presenter.getRefresh();
    }

    @Override
    public void onEntrustSuccess(BaseResponse baseResponse) {
        // After an accepted order the inputs are cleared, and money and product detail are
        // requested again so balances and holdings show the change.
        new ToastDialog(getActivity(), baseResponse.getDeclare()).show();
        mEtTotal.setText("");
        mEtPrice.setText("");
        presenter.getRefresh();
        presenter.getProductDetail(productId);
    }

    @Override
    public void onEntrustFail(String failMsg) {
        showSnackBar(mBtnBuyIn, failMsg);
        // Resets the password dialog's input so the user can try again.
        dialogHelper.clearConstants();
    }

    @Override
    public void refreshMoney(PersonMoneyResponse personMoneyResponse) {
        PersonMoneyResponse.PersonMoney data = personMoneyResponse.getData();
        if (data != null) {
            // A null or empty value shows "--". Values here are shown without the "￥" sign that
            // initView uses for the first display.
            if (data.getTotalBalance() == null || data.getTotalBalance().equals("")) {
                mTvUseMoney.setText("--");
            } else {
                mTvUseMoney.setText(StringUtils.formatMoney(data.getTotalBalance(), ""));
            }
            if (data.getTotalFreezeAmount() == null || data.getTotalFreezeAmount().equals("")) {
                mTvFreezeMoney.setText("--");
            } else {
                mTvFreezeMoney.setText(StringUtils.formatMoney(data.getTotalFreezeAmount(), ""));
            }
        }

    }

    /**
     * On failure the money labels keep their previous text.
     */
    @Override
    public void refreshMoneyFail(String displayMessage) {

    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.is_submitting));
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }


    /**
     * The null check covers calls that come before the view is bound or after unbind has cleared
     * the fields.
     */
    public void changeFragment(int page) {
        if (mVpBuyInOut != null) {
            mVpBuyInOut.setCurrentItem(page);
        }
    }


}
