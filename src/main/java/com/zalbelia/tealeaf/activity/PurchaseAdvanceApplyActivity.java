/*
 * Shows one presale item passed in the launching Intent, lets the user choose a purchase quantity,
 * and submits it after a password dialog. initView fills the item and account labels and caps the
 * quantity at one percent of the item total. It also installs a text watcher that keeps the typed
 * quantity within that cap and refreshes the cost label. The plus and minus buttons rewrite the
 * quantity field, so their values pass through the same watcher. Submitting opens
 * InputMethodDialog, and only its password-correct callback sends the purchase request.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.bean.SaleList;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.ImageLoadManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.PurchaseAdvanceRequest;
import com.zalbelia.tealeaf.utils.MyPreference;

import java.math.BigDecimal;

public class PurchaseAdvanceApplyActivity extends BaseTextActivity implements View.OnClickListener {

    private MyPreference myPreference;
    private TextView mTxtshowall, mTvAdd, mTvSubtract, mTxtAccount, mTVname, mTxtusemoney, mFrozenBalance;
    private EditText mEtMoney;
    private TextView txtrecharge;
    private TextView mTVinitialPrice, mTVproductNo, mTVproductIntroduce, mTVgoodsCirculate, mTVsoldNumber, mTVremainder, mTVtotal, mTVgoodsCirculat;
    private ImageView mImageshow, image;
    private int curAmount;// 现在购买量
    private int maxAmount;//设置购买上限为某一个百分比
    private LinearLayout li;
    private TextView tvsubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_advance_apply);
        myPreference = MyPreference.getIntance();
    }

    /**
     * Shows soldNumber as a percentage of goodsCirculate; its value is set once in initView.
     */
    ProgressBar pb_cost;

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText(getResources().getString(R.string.sale_in));
        mTxtAccount = (TextView) view.findViewById(R.id.txtAccount);
        mTVinitialPrice = (TextView) view.findViewById(R.id.tv_initialPrice);
        mTVproductNo = (TextView) view.findViewById(R.id.tv_productNo);
        mTVproductIntroduce = (TextView) view.findViewById(R.id.tv_productIntroduce);
        mTVgoodsCirculate = (TextView) view.findViewById(R.id.tv_goodsCirculate);
        mTVsoldNumber = (TextView) view.findViewById(R.id.tv_soldNumber);
        mTVremainder = (TextView) view.findViewById(R.id.tv_remainder);
        mTxtusemoney = (TextView) view.findViewById(R.id.txtusemoney);
        mFrozenBalance = (TextView) view.findViewById(R.id.frozenBalance);
        mTxtshowall = (TextView) view.findViewById(R.id.txtshowall);
        mTVname = (TextView) view.findViewById(R.id.tv_name);
        mTVtotal = (TextView) view.findViewById(R.id.tv_total);
        image = (ImageView) view.findViewById(R.id.image);
        // 下划线
        txtrecharge = (TextView) view.findViewById(R.id.txtrecharge);
        txtrecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtrecharge.getPaint().setAntiAlias(true);

        li = (LinearLayout) view.findViewById(R.id.li);

        mTvAdd = (TextView) view.findViewById(R.id.txtadd);
        mTvSubtract = (TextView) view.findViewById(R.id.txtsubtract);
        mEtMoney = (EditText) view.findViewById(R.id.edmoney);
        tvsubmit = (TextView) view.findViewById(R.id.tvsubmit);
        pb_cost = (ProgressBar) view.findViewById(R.id.pb_cost);

        mImageshow = (ImageView) view.findViewById(R.id.imageshow);

        // The item must arrive as the serializable extra "saleitem"; the rest of initView and most
        // click handlers read sale without checking it again.
        Intent i = getIntent();
        if (i != null) {
            sale = (SaleList) i.getSerializableExtra("saleitem");

            mTVinitialPrice.setText(String.format("预售单价:¥%.2f/饼", sale.getInitialPrice()));
            mTVtotal.setText(String.format("商品总量:%d饼", sale.getTotal()));
            mTVproductIntroduce.setText(sale.getProductIntroduce());
            mTVname.setText(sale.getName());
            mTVproductNo.setText(sale.getProductNo());
            mTVsoldNumber.setText(sale.getSoldNumber() + "饼");

            mTVgoodsCirculate.setText(sale.getGoodsCirculate() + "饼");
            // The remainder label shows the absolute gap between sold and circulating counts: sold
            // 30 with 120 circulating gives 90, and sold 130 with 120 circulating gives 10.
            if (sale.getSoldNumber() - sale.getGoodsCirculate() < 0) {
                mTVremainder.setText(sale.getGoodsCirculate() - sale.getSoldNumber() + "饼");
            } else {
                mTVremainder.setText(sale.getSoldNumber() - sale.getGoodsCirculate() + "饼");
            }
            // The share is computed in double and truncated to int, so 30 sold of 120 circulating
            // gives 25; the maximum is set to 100 on the next line.
            pb_cost.setProgress((int) (sale.getSoldNumber() / (double) sale.getGoodsCirculate() * 100));
            pb_cost.setMax(100);
            ImageLoadManager.getInstance(mContext, R.drawable.default_kchart_img).displayImage(sale.getCover(), mImageshow);
        }
        if (UserInfoManager.getUserInfo(mContext) != null
                && UserInfoManager.getUserInfo(mContext).getBalance() != null) {
            mTxtAccount.setText("账户资金:¥" + UserInfoManager.getUserInfo(mContext).getBalance());
        }

        if (UserInfoManager.getUserInfo(mContext) != null
                && UserInfoManager.getUserInfo(mContext).getBalance() != null
                && UserInfoManager.getUserInfo(mContext).getFrozenBalance() != null) {
            // The balances are combined as BigDecimal values built from the stored strings, so
            // there is no rounding: balance 100.50, frozen 20.00 and gift 5 give 85.50.
            BigDecimal bigdecmal1 = new BigDecimal(UserInfoManager.getUserInfo(mContext).getBalance());
            BigDecimal bigdecmal2 = new BigDecimal(UserInfoManager.getUserInfo(mContext).getFrozenBalance());
            BigDecimal bigdecmal3 = new BigDecimal(UserInfoManager.getUserInfo(mContext).getGiverBalance());
            // 可用资金 = 余额 - 冻结 + 赠送
            BigDecimal bigdecmal4 = bigdecmal1.subtract(bigdecmal2).add(bigdecmal3);
            mTxtusemoney.setText("可用资金:¥" + bigdecmal4);
        }
        if (UserInfoManager.getUserInfo(mContext) != null) {
            mFrozenBalance.setText("冻结资金:¥" + UserInfoManager.getUserInfo(mContext).getFrozenBalance());
        }

        initlistener();
        // The quantity cap is one percent of the item total, truncated to int: a total of 5000
        // gives 50, and a total of 99 gives 0.
        maxAmount = (int) (sale.getTotal() * 0.01);
        // Typing is limited to as many digits as the cap has, so a cap of 50 allows two digits;
        // the watcher below still clamps two-digit values above 50.
        mEtMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(maxAmount).length())});
        // On a fresh screen the field is empty, so the cost label starts at 0.
        if (mEtMoney.getText().toString().trim().equals("")) {
            mTxtshowall.setText("0");
            mEtMoney.setSelection(mEtMoney.getText().length());
        }
        mEtMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit recomputes curAmount from the field, and an empty field counts as
                // zero.
                if (s.toString().trim().equals("")) {
                    curAmount = 0;
                } else {
                    curAmount = Integer.valueOf(mEtMoney.getText().toString().trim());
                }

                // Above the cap, the field is rewritten to the cap. That fires this watcher again
                // with an in-range value, and curAmount is also set here so the cost below uses
                // the capped amount.
                if (curAmount > maxAmount) {
                    mEtMoney.setText(maxAmount + "");
                    mEtMoney.setSelection(mEtMoney.getText().length());
                    curAmount = maxAmount;
                } else if (mEtMoney.getText().toString().equals("")) {
                    curAmount = 0;
                } else {
                    curAmount = Integer.valueOf(mEtMoney.getText().toString());
                }
                // The cost is unit price times quantity, shown as double text, so a price of 12.5
                // and a quantity of 4 give 50.0.
                mTxtshowall
                        .setText(sale.getInitialPrice() * curAmount + "");
            }
        });

    }

    /**
     * Sends every clickable view to onClick; initView calls it before the quantity cap is
     * computed.
     */
    private void initlistener() {
        li.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvSubtract.setOnClickListener(this);
        tvsubmit.setOnClickListener(this);
        txtrecharge.setOnClickListener(this);
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtadd:
                // Plus starts at 1 on an empty field and otherwise adds one, but never reaches the
                // item total: with a total of 5000 and 4999 typed, the field stays at 4999.
                int money;
                if (mEtMoney.getText().toString().equals("")) {
                    money = 1;
                } else {
                    money = Integer.valueOf(mEtMoney.getText().toString()) + 1;
                }
                // Each setText here also runs the watcher, which clamps to maxAmount, so with a
                // cap of 50, pressing plus at 50 leaves 50.
                if (money >= sale.getTotal()) {
                    mEtMoney.setText(String.valueOf(money - 1));
                } else {
                    mEtMoney.setText(String.valueOf(money));
                }
                mEtMoney.setSelection(mEtMoney.getText().length());
                // The field is read back after the watcher has clamped it, so the cost matches the
                // quantity shown.
                mTxtshowall
                        .setText(sale.getInitialPrice() * Integer.valueOf(mEtMoney.getText().toString().trim()) + "");
                break;
            case R.id.li:
                // Opens the item's detail page, passing the sale id under the "url" key and this
                // activity's name as the type.
                Intent intent = new Intent(this, AnnouncementDetailActivity.class);
                intent.putExtra("type", "PurchaseAdvanceApplyActivity");
                intent.putExtra("url", sale.getId());
                startActivity(intent);
                break;
            case R.id.txtrecharge:
                // The funds screen opens only when judgeLogin on mActivity returns true.
                if (mActivity.judgeLogin()) {
                    Intent i = new Intent();
                    i.setClass(this, FundsManagementActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.txtsubtract:
                // Minus does nothing on an empty field and never goes below 0: 1 becomes 0, and 0
                // stays 0.
                if (TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
                    break;
                }
                if (Integer.valueOf(mEtMoney.getText().toString()) > 0) {
                    int moneyshow = Integer.valueOf(mEtMoney.getText().toString()) - 1;
                    mEtMoney.setText(String.valueOf(moneyshow));
                } else if (Integer.valueOf(mEtMoney.getText().toString()) < 0) {
                    mEtMoney.setText("0");
                }
                mEtMoney.setSelection(mEtMoney.getText().length());
                mTxtshowall
                        .setText(sale.getInitialPrice() * Integer.valueOf(mEtMoney.getText().toString().trim()) + "");
                break;
            case R.id.tvsubmit:
                // The checks run in order: an empty field is rejected first, then any quantity
                // above ten percent of the total. The password dialog opens only when both checks
                // pass.
                if (TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
                    showToast("购买数量不能为0");
                } else if (sale != null && Integer.valueOf(mEtMoney.getText().toString().trim()) > sale.getTotal() * 0.1) {
                    showToast("购买数量不能大于购买总量");
                } else {
                    // The dialog and its listener are built once and reused on later submits.
                    // submitPurchase reads the field when the callback runs, so it always sends
                    // the current quantity.
                    if (dialogHelper == null) {
                        dialogHelper = new InputMethodDialog(this);
                        dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                            @Override
                            public void onPwdCorrect() {
                                submitPurchase();
                            }
                        });
                    }
                    dialogHelper.show();
                }
                break;
        }
    }

    /**
     * Created lazily on the first submit that passes the checks.
     */
    private InputMethodDialog dialogHelper;

    private void submitPurchase() {
        // The request carries the user number in expand (empty when no user info is stored), the
        // sale id in expand2 when it is present, and the quantity text in expand4.
        PurchaseAdvanceRequest res = new PurchaseAdvanceRequest();
        res.setExpand(UserInfoManager.getUserInfo(mContext) == null ? "" : UserInfoManager.getUserInfo(mContext).getUserNo());
        if (sale != null && sale.getId() != null) {// 订阅的商品ID
            res.setExpand2(sale.getId());
        }
        res.setExpand4(mEtMoney.getText().toString().trim());
        // sendObjectDialog posts the request to the product subscription endpoint; this listener
        // only handles the data callback, where it shows a success toast.
        HttpManager.getInstance().sendObjectDialog(
                "http://203.0.113.1:8080/tea_interface/app/productSubscription", res, this, new HttpManager.OnGetDataListener() {

                    // A new listener is built for each submission, so this toast dialog is created
                    // at most once per request.
                    private ToastDialog toastDialog;

                    @Override
                    public void onGetData(String result) {
                        if (toastDialog == null) {
                            toastDialog = new ToastDialog(mContext, "购买成功");
                        }
                        toastDialog.show();
                    }
                });
    }

    /**
     * Set from the launching Intent in initView, then read by the click handlers and by
     * submitPurchase.
     */
    SaleList sale;

}
