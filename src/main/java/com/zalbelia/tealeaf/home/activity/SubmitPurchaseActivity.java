/*
 * Lets the user buy a chosen whole number of units of one sale item, with the cost shown live.
 * initView reads the sale item from the intent and starts the product detail request. The response
 * fills the labels, sets the per-unit price OneTimeMoney and starts the countdown. The quantity
 * field is kept in range by its TextWatcher and by the plus and minus buttons. The submit button,
 * throttled in avoidMoreClick, checks login, trade password, quantity and balance before a
 * password dialog leads to submitPurchase, and a successful submit triggers getList to refresh the
 * shown details.
 */
package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.SubmitPurchaseAdvanceRequest;
import com.zalbelia.tealeaf.network.response.GetQualificationProductByIdResponse;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.personal.activity.RechargeActivity;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;
import cn.iwgang.countdownview.CountdownView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SubmitPurchaseActivity extends BaseActivity{

    @Bind(R.id.tool_bar)
    Toolbar             mToolbar;
    @Bind(R.id.imageshow)
    ImageView           mImageShow;
    @Bind(R.id.tv_productNo)
    TextView            mTvProductNo;
    @Bind(R.id.tv_name)
    TextView            mTvName;
    @Bind(R.id.tv_productIntroduce)
    TextView            mTvProductIntroduce;
    @Bind(R.id.tv_total)
    TextView            mTvTotal;
    @Bind(R.id.tv_initialPrice)
    TextView            mTvInitialPrice;
    @Bind(R.id.tv_use_times)
    TextView            tv_use_times;
    @Bind(R.id.txtAccount)
    TextView            mTxtAccount;
    @Bind(R.id.txtusemoney)
    TextView            mTxtUsemoney;
    @Bind(R.id.edmoney)
    EditText            mEtMoney;
    @Bind(R.id.tv_total_money)
    TextView            mTxtShowAll;
    @Bind(R.id.tvsubmit)
    TextView            mTvSubmit;
    @Bind(R.id.cv_pre_sell)
    CountdownView       mCvPreSell;
    /**
     * Held in a field so the click listener built inside isTrueDialog can dismiss the same dialog.
     */
    HelpCenterDialog dialog;
    SaleResponse.SaleList sale;
    GetQualificationProductByIdResponse.Product  product;
    /**
     * Last quantity parsed from the field; 0 when the field is empty.
     */
    private int curAmount;
    /**
     * Upper bound for the typed quantity, computed once in initView from the sale total.
     */
    private int maxAmount;
    /**
     * Price of one unit. It stays null until the detail response arrives, so every total
     * calculation substitutes 0 and shows ¥0.00 until then.
     */
    Double OneTimeMoney;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_submit_purchase;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity,"新茶申购",mToolbar);
    }

    @Override
    protected void initView() {
        Intent i = getIntent();
        // The detail request needs the sale's goods and sku ids, so sale must be read from the
        // intent before getQualificationProductById is called.
        if (i != null) {
            sale = (SaleResponse.SaleList) i.getSerializableExtra("sale_item");
            getQualificationProductById(sale.getGoodsId());
        }
        // The cast truncates toward zero; for example a total of 5000 gives 50, and 1234 gives 12.
        maxAmount = (int) (sale.getTotal()*0.01);
        // Limits the field to as many characters as maxAmount has digits, so with 50 at most two
        // digits fit. Values of that width above the bound, such as 57, are handled by the
        // watcher.
        mEtMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(maxAmount).length())});
        // Starts the total label at zero while the field is empty and puts the cursor at its end.
        if (mEtMoney.getText().toString().trim().equals("")) {
            mTxtShowAll.setText("￥" + "0.00");
            mEtMoney.setSelection(mEtMoney.getText().length());
        }
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text counts as zero; otherwise Integer.valueOf parses it, which needs the
                // field to hold only digits.
                if (s.toString().trim().equals("")){
                    curAmount = 0;
                }else {
                    curAmount = Integer.valueOf(mEtMoney.getText().toString().trim());
                }
                // Clamp the entered quantity to the maximum allowed amount
                if (curAmount > maxAmount) {
                    // Rewriting the text re-enters this callback with maxAmount, which no longer
                    // exceeds the bound, so it nests only once. With maxAmount 50, typing 57
                    // leaves 50 in the field.
                    mEtMoney.setText(maxAmount + "");
                    mEtMoney.setSelection(mEtMoney.getText().length());
                    curAmount = maxAmount;
                } else if (mEtMoney.getText().toString().equals("")) {
                    curAmount = 0;
                }else {
                    curAmount = Integer.valueOf(mEtMoney.getText().toString());
                }
                // Total is the unit price times the quantity; for example 50.00 × 3 shows ¥150.00.
                mTxtShowAll.setText(String.format("¥%.2f", (OneTimeMoney == null ? 0d : OneTimeMoney) * curAmount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Submit throttling and the countdown listener are set up only when a user record is
        // stored locally.
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null) {
            avoidMoreClick();
            // Fires when the countdown started from the detail response reaches its end.
            mCvPreSell.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                }
                            }, new AbsErrorAction() {
                                @Override
                                protected void onResultError(ApiException ex) {

                                }

                                @Override
                                protected void onException(ApiException ex) {

                                }
                            });
                }
            });
        }
    }
    /**
     * Sends the stored user id, the given goods id and the current sale's sku id. On success it
     * copies the product fields into the views; on failure the views stay as they were, because
     * both error hooks do nothing.
     */
    public  void getQualificationProductById(String productId) {
        HashMap<String,Object> map=new HashMap<String, Object>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("goodsId", productId);
        map.put("skuId",sale.getSkuId());

        HttpUtils.getInstance().getQualificationProductById(map).subscribe(new Action1<GetQualificationProductByIdResponse>() {
            @Override
            public void call(GetQualificationProductByIdResponse mGetQualificationProductByIdResponse) {
                // product is also read later by the submit checks, which compare the quantity with
                // getTimes and the total with getTotalbalance.
                product = mGetQualificationProductByIdResponse.getData();
                mTvProductNo.setText(product.getGoodsNo()+" "+product.getGoodsName());
                mTvProductIntroduce.setText(product.getIntroduce());
                GlideUtils.loadKchartImg(Glide.with(SubmitPurchaseActivity.this), mGetQualificationProductByIdResponse.getData().getCover()).into(mImageShow);

                mTvInitialPrice.setText("申购价："+String.format("¥%.2f", Double.valueOf(product.getInitialPrice()))+"/"+product.getUnit());
                mTvTotal.setText(product.getPurchaseTotal()+product.getUnit());
                tv_use_times.setText("可用申购" + product.getTimes() + "次");

                mTxtUsemoney.setText("可用资金" + String.format("¥%.2f", Double.valueOf(product.getTotalbalance())));
                // mul keeps the decimal product; for example price 12.5 and quantity 4 give
                // OneTimeMoney 50.0, shown as ¥50.00.
                OneTimeMoney = mul(Double.valueOf(product.getInitialPrice()), Double.valueOf(product.getSinglePurchaseQuantity()));
                mTxtAccount.setText("单次额度 " + String.format("¥%.2f", OneTimeMoney));

                // Remaining arrives as a string and is parsed to Long before starting the
                // countdown, so it must be numeric.
                Long Remaining = Long.valueOf(product.getRemaining());
                mCvPreSell.start(Remaining);

                // Grey out the unit character at the end of the total
                SpannableStringBuilder spannable = new SpannableStringBuilder(mTvTotal.getText().toString().trim());
                // Greys only the final character of the label, which the line above built as the
                // total followed by the unit.
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), mTvTotal.getText().length() - 1, mTvTotal.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTotal.setText(spannable);
            }}, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {

            }
        }
        );

    }
    /**
     * Converts each double through Double.toString, so the decimal forms Java prints are
     * multiplied exactly. For example, mul(0.1, 3) returns 0.3, whereas 0.1 * 3 gives
     * 0.30000000000000004.
     */
    public static double mul(double v1,double v2){
        BigDecimal b1=new BigDecimal(Double.toString(v1));
        BigDecimal b2=new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    private void avoidMoreClick() {
        // throttleFirst passes the first tap and drops any more in the following 2 seconds, so one
        // burst of taps opens at most one dialog.
        RxView.clicks(mTvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Checks run in this order: logged in, trade password set, field not
                        // blank, quantity not above the available times, quantity not zero, then
                        // balance. product must already be loaded, since its times and balance are
                        // read here.
                        if (((BaseActivity) mActivity).judgeLogin()) {
                            if (DaoHelper.getInstance().getIsTrade()) {
                                if (TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
                                    SubmitPurchaseActivity.this.showSnackBar(mEtMoney, "购买数量不能为0");
                                }  else if (Integer.valueOf(mEtMoney.getText().toString().trim()) > Integer.valueOf(product.getTimes())) {
                                    SubmitPurchaseActivity.this.showSnackBar(mEtMoney, "购买数量不能大于可用申购次数");
                                } else if (mEtMoney.getText().toString().trim().equals("") || mEtMoney.getText().toString().trim().equals("0")) {
                                    SubmitPurchaseActivity.this.showSnackBar(mEtMoney, "申购次数不能为0");
                                } else {
                                    // Strips the leading currency sign from the shown total, so
                                    // "¥150.00" becomes "150.00" and the balance is compared with
                                    // the figure the user sees.
                                    String mtxtShowAll=mTxtShowAll.getText().toString().trim().substring(1,mTxtShowAll.getText().toString().trim().length());
                                    // When the balance is below the total, the code offers a
                                    // recharge instead of asking for the password.
                                    if(Double.valueOf(product.getTotalbalance())<Double.valueOf(mtxtShowAll)){
                                        isTrueDialog();
                                    }else{
                                        final InputMethodDialog dialogHelper = new InputMethodDialog(mContext);
                                        // The dialog reports an encrypted password, which is
                                        // passed as is to submitPurchase.
                                        dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                                            @Override
                                            public void onPwdCorrect(String encryptPwd) {
                                                submitPurchase(encryptPwd);
                                            }
                                        });
                                        dialogHelper.show();
                                    }
                                }
                            } else {
                                // Without a trade password, the code shows a notice and opens the
                                // screen for setting one.
                                SubmitPurchaseActivity.this.showSnackBar(mEtMoney, "请设置交易密码！");
                                IntentUtils.toActivity(mActivity, UpdateTradePwdActivity.class);
                            }
                        }
                    }
                });
    }

    public void isTrueDialog(){
            // The dialog field is assigned before show, so the listener can dismiss it and then
            // open RechargeActivity.
            dialog = new HelpCenterDialog(mContext, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent i = new Intent();
                            i.setClass(mContext, RechargeActivity.class);
                            mContext.startActivity(i);
                        }
                    },
                    "抱歉，您的可用资金不足",
                    HelpCenterDialog.Style.TWO_BUTTON,
                    "马上去充值");
            dialog.show();
    }
    /**
     * Every outcome hides the progress and empties the field, which through the TextWatcher resets
     * curAmount and the shown total to zero.
     */
    private void submitPurchase(String pwd) {
        showProgress(getString(R.string.is_submitting));
        SubmitPurchaseAdvanceRequest req = new SubmitPurchaseAdvanceRequest();
        req.setUserId(DaoHelper.getInstance().getUser().getUserId());
        req.setSkuId(sale.getSkuId());
        req.setTradingPassword(pwd);
        // The quantity is read from the field at send time, not from curAmount.
        req.setQuantity(Integer.valueOf(mEtMoney.getText().toString().trim()));
        HttpUtils.getInstance().submitPurchaseAdvance(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse s) {
                hideProgress();
                ToastDialog toastDialog = new ToastDialog(mContext, "提交成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The list refresh waits until the success toast is dismissed.
                        getList();
                    }
                });
                mEtMoney.setText("");
                toastDialog.show();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                hideProgress();
                mEtMoney.setText("");
                SubmitPurchaseActivity.this.showSnackBar(mEtMoney, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                hideProgress();
                mEtMoney.setText("");
                SubmitPurchaseActivity.this.showSnackBar(mEtMoney, ex.getDisplayMessage());

            }
        });
    }

    /**
     * The li, tv_add and tv_subtract views arrive here through the generated binder's listeners.
     */
    @OnClick({R.id.li, R.id.tv_add,R.id.tv_subtract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li:
                // Opens the announcement screen with a fixed web_type and the sale id passed as
                // web_url.
                IntentUtils.toActivity(mActivity, AnnouncementDetailActivity.class, new String[]{
                                "web_type", "web_url"},
                        new String[]{"PurchaseAdvanceApplyActivity", sale.getId()});
                break;
            case R.id.tv_subtract:
                // Decrements only above zero, so 3 becomes 2 and 0 stays 0.
                if (StringUtils.toInt(mEtMoney.getText().toString()) > 0) {
                    int moneyShow = Integer.valueOf(mEtMoney.getText().toString()) - 1;
                    mEtMoney.setText(String.valueOf(moneyShow));
                } else if (StringUtils.toInt(mEtMoney.getText().toString()) < 0) {
                    mEtMoney.setText("0");
                }
                mEtMoney.setSelection(mEtMoney.getText().length());
                // Recomputes the total directly, although the setText above has already run the
                // TextWatcher.
                mTxtShowAll.setText(String.format("¥%.2f", (OneTimeMoney == null ? 0d : OneTimeMoney) * StringUtils.toInt(mEtMoney.getText().toString().trim())));
                break;
            case R.id.tv_add:
                int money;
                // An empty field steps straight to 1.
                if (mEtMoney.getText().toString().equals("")) {
                    money = 1;
                } else {
                    money = Integer.valueOf(mEtMoney.getText().toString()) + 1;
                }
                // Undoes the increment once it reaches sale.getTotal(). The TextWatcher also
                // clamps to maxAmount: with total 5000 and field 50, adding gives 51, which passes
                // here, and the watcher rewrites it to 50.
                if (money >= sale.getTotal()) {
                    mEtMoney.setText(String.valueOf(money - 1));
                } else {
                    mEtMoney.setText(String.valueOf(money));
                }
                mEtMoney.setSelection(mEtMoney.getText().length());
                mTxtShowAll.setText(String.format("¥%.2f", (OneTimeMoney == null ? 0d : OneTimeMoney) * StringUtils.toInt(mEtMoney.getText().toString().trim())));
                break;
        }
    }

    /**
     * Fetches the first 20 sale items. For any item whose product number equals the current
     * sale's, it rewrites the labels through updateInfo, and it calls getQualificationProductById
     * for the current goods id inside the loop.
     */
    private void getList() {
        HttpUtils.getInstance().getSaleList(0, 20).subscribe(new Action1<SaleResponse>() {
            @Override
            public void call(SaleResponse saleResponse) {
                List<SaleResponse.SaleList> saleList = saleResponse.getData();
                // A null or empty list returns early and leaves the views unchanged.
                if (saleList == null || saleList.size() == 0) return;
                for (int i = 0; i < saleList.size(); i++) {
                    String teaId = saleList.get(i).getProductNo();
                    if (teaId.equals(sale.getProductNo())) {
                        updateInfo(saleList.get(i));
                    }
                    getQualificationProductById(sale.getGoodsId());
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {

            }
        });
    }

    /**
     * Overwrites price, total, introduction, name and product number from the given entry, and
     * makes the introduction scroll. The image comes from the sale field, not from the argument.
     */
    private void updateInfo(SaleResponse.SaleList saleList) {
        mTvInitialPrice.setText(String.format("预售单价:¥%.2f", Double.valueOf(saleList.getInitialPrice())) + "/" + saleList.getUnit());
        // The displayed stock string is parsed as Long for %d, then the unit is appended.
        mTvTotal.setText(String.format("商品总量:%d", Long.valueOf(saleList.getShowVoorraad())) + saleList.getUnit());
        mTvProductIntroduce.setText(saleList.getProductIntroduce());
        mTvProductIntroduce.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvName.setText(saleList.getName());
        mTvProductNo.setText(saleList.getProductNo());
        setProgressBarVisibility(true);
        GlideUtils.loadKchartImg(Glide.with(this), sale.getCover()).into(mImageShow);
    }
}
