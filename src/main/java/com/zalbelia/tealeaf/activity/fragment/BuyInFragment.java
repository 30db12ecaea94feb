/*
 * Order entry screen for buying or selling one product, with the mode taken from the shared
 * Constants.inOutFlag (0 means buy, any other value sell). initViewRoot wires the views and the
 * price and quantity watchers that keep the total current. It then calls initPagerViewer, which
 * builds the buy/sell information pager, resets the form and requests product details. The submit
 * button validates the inputs, checks a sell quantity against the usable count, and asks for a
 * password through InputMethodDialog; only a correct password leads to entrust(), which sends the
 * order. The detail response is kept in info for the detail screen and partly saved to
 * MyPreference.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.BuySellGoodsRevokeActivity;
import com.zalbelia.tealeaf.activity.DetailsDataActivity;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.EntrustRequest;
import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.page.BuyInOutPage;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.RoundRectCommonViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BuyInFragment extends BaseFragment implements View.OnClickListener {
    private RoundRectCommonViewPager mViewPager;
    private BuyInOutPage buyin;
    private BuyInOutPage buyout;
    private ArrayList<BuyInOutPage> pages;
    private TextView mTxtdetail;
    private Button mBtnbuyin;
    private InputMethodDialog dialogHelper;
    private EditText mEtPrice, mEtTotal;
    private String productId;
    private TextView mTxtall;
    private TextView mTxtUsemoney;
    private TextView mTxtFreeze;
    private TextView tvShowBuyPrice, tvShowBuyNumber;
    private TextView mTxtuseable;
    private String buyType;
    /**
     * Parsed price and quantity, rewritten by both text watchers on every edit and multiplied for
     * the total; an empty field counts as zero.
     */
    BigDecimal price, total;
    private TextView mTxtdongjie;
    /**
     * Last product detail returned by the server; null until the first response arrives, and
     * passed to the detail screen as it is.
     */
    private GetProductDetailResponse.GetProductDetailInfo info;

    private ToastDialog toastDialog;
    private TextView tvFloated;

    public static BuyInFragment newInstance() {
        BuyInFragment fragment = new BuyInFragment();
        return fragment;
    }

    @Override
    public int setViewResource() {
        return R.layout.buy_in;
    }

    @Override
    protected void initViewRoot(View root) {
        super.initViewRoot(root);
        mViewPager = (RoundRectCommonViewPager) root.findViewById(R.id.rrc_viewPager);
        mTxtdetail = (TextView) root.findViewById(R.id.txtdetail);
        mTxtdetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtdetail.getPaint().setAntiAlias(true);
        mBtnbuyin = (Button) root.findViewById(R.id.btnbuyin);
        mEtPrice = (EditText) root.findViewById(R.id.et_price);
        mEtTotal = (EditText) root.findViewById(R.id.et_number_total);
        mTxtall = (TextView) root.findViewById(R.id.txtall);
        mTxtUsemoney = (TextView) root.findViewById(R.id.txtUsemoney);
        mTxtFreeze = (TextView) root.findViewById(R.id.txtFreeze);
        tvShowBuyPrice = (TextView) root.findViewById(R.id.tv_show_buy_price);
        tvShowBuyNumber = (TextView) root.findViewById(R.id.tv_show_buy_number);
        mTxtuseable = (TextView) root.findViewById(R.id.txtuseable);
        mTxtdongjie = (TextView) root.findViewById(R.id.txtdongjie);
        tvFloated = (TextView) root.findViewById(R.id.tv_floated);
        // The available balance falls back to ￥0.00 when the stored value is null or empty; the
        // frozen balance below has no such fallback.
        if (UserInfoManager.getUserInfo(getActivity()).getUseable() != null && !UserInfoManager.getUserInfo(getActivity()).getUseable().equals("")) {
            mTxtUsemoney.setText("￥" + UserInfoManager.getUserInfo(getActivity()).getUseable());
        } else {
            mTxtUsemoney.setText("￥0.00");
        }
        mTxtFreeze.setText("￥" + UserInfoManager.getUserInfo(getActivity()).getFrozenBalance());
        //edittext文本监听
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." becomes "0." with the cursor after it; setText fires this watcher
                // again, and that pass then handles "0." normally.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtPrice.setText(s);
                    mEtPrice.setSelection(2);
                }
                // A leading zero may only be followed by a decimal point, so input such as "05" is
                // cut back to "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    mEtPrice.setText(s.subSequence(0, 1));
                    mEtPrice.setSelection(1);
                } else {
                    if (mEtPrice.getText().toString().trim().equals("")) {
                        price = new BigDecimal("0");
                    } else {
                        price = new BigDecimal(mEtPrice.getText().toString().trim());
                    }
                    if (mEtTotal.getText().toString().trim().equals("")) {
                        total = new BigDecimal("0");
                    } else {
                        total = new BigDecimal(mEtTotal.getText().toString().trim());
                    }
                    // Keeps at most two decimals. For "1.234" the dot is at index 1 and 5 - 1 - 1
                    // = 3 digits follow, so the text becomes "1.23"; the setText re-enters this
                    // watcher, which recomputes the total from the trimmed value.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            mEtPrice.setText(s);
                            mEtPrice.setSelection(s.length());
                        }
                    }
                    // The total is the exact BigDecimal product: price 12.50 times quantity 3
                    // gives 37.50.
                    mTxtall.setText(String.valueOf(price.multiply(total)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity edits only recompute the total; unlike the price field, no formatting
                // is enforced here.
                if (mEtPrice.getText().toString().trim().equals("")) {
                    price = new BigDecimal("0");
                } else {
                    price = new BigDecimal(mEtPrice.getText().toString().trim());
                }
                if (mEtTotal.getText().toString().trim().equals("")) {
                    total = new BigDecimal("0");
                } else {
                    total = new BigDecimal(mEtTotal.getText().toString().trim());
                }
                mTxtall.setText(String.valueOf(price.multiply(total)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTxtdetail.setOnClickListener(this);
        mBtnbuyin.setOnClickListener(this);
        initPagerViewer();
    }

    public void initPagerViewer() {
        // The product id comes from the "buy_product_id" argument; without arguments it stays
        // null, and both pages are created with it.
        Bundle args = getArguments();
        if (args != null) {
            productId = args.getString("buy_product_id");
        }
        pages = new ArrayList<BuyInOutPage>();
        // Page type 1 is the buy-information page and type 2 the sell-information page, in that
        // order, matching the indicator labels below.
        buyin = new BuyInOutPage(getActivity(), 1, productId);
        buyout = new BuyInOutPage(getActivity(), 2, productId);
        pages.add(buyin);
        pages.add(buyout);
        // instantiateItem is overridden to add each page's existing root view to the container and
        // return that view as the page key.
        mViewPager.setAdapter(new CommonPagerAdapter(mActivity, pages) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position).getViewRoot());
                return pages.get(position).getViewRoot();
            }
        });
        mViewPager.setIndicatorData(pages, new String[]{"买入信息", "卖出信息"}, new int[]{R.drawable.bg_left_switch_checked,
                R.drawable.bg_right_switch_checked}, new int[]{R.drawable.bg_left_switch_unchecked, R.drawable.bg_right_switch_unchecked}, R.color.selector_teadetails_textcolor);
        mViewPager.setOnPageSelectedListener(new RoundRectCommonViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int page) {
                // A page change updates the host's tab highlight and reloads the selected page's
                // data, but only when the host is BuySellGoodsRevokeActivity.
                if (mActivity instanceof BuySellGoodsRevokeActivity) {
                    if (page == 0) {
                        ((BuySellGoodsRevokeActivity) mActivity).changeUI(R.id.txtbuy);
                    }
                    if (page == 1) {
                        ((BuySellGoodsRevokeActivity) mActivity).changeUI(R.id.txtsell);
                    }
                    pages.get(page).initData();
                }
            }
        });
        // The pager opens on the page that matches the current mode, while only the first page's
        // data is loaded directly here.
        mViewPager.setPage(Constants.inOutFlag);
        pages.get(0).initData();
        // The form is reset and its labels set before the detail request; the response then fills
        // the usable and frozen counts.
        showDifference();
        getProductDetail(productId);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnbuyin:
                if (TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    showToast(R.string.please_input_price);
                } else if (TextUtils.isEmpty(mEtTotal.getText().toString())) {
                    showToast(R.string.please_input_total);
                } else {
                    // In sell mode the quantity may not exceed the usable count. That count is
                    // read back from its label with the "饼" suffix removed, and an empty label
                    // counts as zero.
                    if (Constants.inOutFlag == 1) {
                        int total = 0;
                        if (mEtTotal.getText().toString().equals("")) {
                            total = 0;
                        } else {
                            total = Integer.valueOf(mEtTotal.getText().toString());
                        }

                        int useable = 0;
                        if (mTxtuseable.getText().toString().equals("")) {
                            useable = 0;
                        } else {
                            useable = Integer.valueOf(mTxtuseable.getText().toString().replace("饼", ""));
                        }
                        if (total > useable) {
                            showToast(R.string.buy_out_num);
                            return;
                        }
                    }
                    // The password dialog is built once and reused; its listener calls entrust()
                    // only after a correct password.
                    if (dialogHelper == null) {
                        dialogHelper = new InputMethodDialog(getActivity());
                        dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                            @Override
                            public void onPwdCorrect() {
                                entrust();
                            }
                        });
                    }
                    dialogHelper.show();
                }
                break;
            case R.id.txtdetail:
                // info is still null if the detail request has not answered yet.
                Intent i = new Intent(getActivity(), DetailsDataActivity.class);
                i.putExtra("get_product_detail_info", info);
                getActivity().startActivity(i);
                break;
        }

    }

    public void entrust() {
        // The order sends the raw field text for price and quantity and the buy flag set by
        // showDifference. The product number is read from MyPreference under "product_id", not
        // from the productId field.
        EntrustRequest req = new EntrustRequest();
        req.setUserNo(UserInfoManager.getUserId());
        req.setBuy(buyType);
        req.setNumber(mEtTotal.getText().toString());
        req.setPrice(mEtPrice.getText().toString());
        req.setProductNo(MyPreference.getIntance().readString("product_id"));
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/entrust", req, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                // The success dialog is built once per fragment and shown again for later orders.
                // It appears for any reply that reaches onGetData, because the result text is not
                // checked.
                if (toastDialog == null) {
                    toastDialog = new ToastDialog(mActivity, "提交成功");
                }
                toastDialog.show();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, the pager and the form are re-synced with the
        // current mode and the inputs are cleared.
        if (!hidden) {
            mViewPager.setPage(Constants.inOutFlag);
            showDifference();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Clearing both inputs fires the watchers, which set the total to 0. Flag 0 then gives the buy
     * labels and buyType "true"; any other value gives the sell labels and "false".
     */
    private void showDifference() {
        mEtPrice.setText("");
        mEtTotal.setText("");
        mBtnbuyin.setText(Constants.inOutFlag == 0 ? "买入" : "卖出");
        tvShowBuyPrice.setText(Constants.inOutFlag == 0 ? "买入价格" : "卖出价格");
        tvShowBuyNumber.setText(Constants.inOutFlag == 0 ? "买入数量" : "卖出数量");
        buyType = Constants.inOutFlag == 0 ? "true" : "false";
    }

    public void setProductId(String productId) {
        // Ignored when the id is empty or before initPagerViewer has built the pages. Only the buy
        // page reloads at once; the sell page just keeps the new id.
        if (!TextUtils.isEmpty(productId) && buyin != null && buyout != null) {
            buyin.setProductId(productId);
            buyout.setProductId(productId);
            buyin.initData();
            getProductDetail(productId);
        }
    }

    private void getProductDetail(String productId) {
        GetProductDetailRequest req = new GetProductDetailRequest();
        req.setProductId(productId);
        req.setUserNo(UserInfoManager.getUserId());
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/getProductDetail", req, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                // Parses the reply with Gson. The usable and frozen counts are shown with the "饼"
                // suffix that onClick strips when it reads the count back. The usable, frozen and
                // position values are also saved to MyPreference under useable, freeze and
                // position.
                GetProductDetailResponse res = new Gson().fromJson(result, GetProductDetailResponse.class);
                info = res.getData();
                mTxtuseable.setText(info.getUsable() + "饼");
                mTxtdongjie.setText(info.getFrozen() + "饼");
                tvFloated.setText(info.getFloated());
                MyPreference.getIntance().saveString("useable", info.getUsable());
                MyPreference.getIntance().saveString("freeze", info.getFrozen());
                MyPreference.getIntance().saveString("position", info.getPosition());
            }
        });
    }
}
