/*
 * Runs a goods pick-up request form: it shows total, usable and frozen amounts for one product,
 * collects amount, date, pick-up way, person, phone and address, validates them, asks for a
 * password and posts the request. Product data comes either as a Serializable argument read in
 * initView and shown by updateProductDetail, or as an RxBus PICK_ID event whose fetched detail is
 * shown by initData, and detailInfo carries the goods and sku ids that applyGoods sends. The
 * submit path runs onClick, isDataNull, InputMethodDialog, then applyGoods. The preference keys
 * pickgood and pickgoodId are cleared after a successful submit and in onDestroy, and a non-empty
 * pickgood is shown again in onResumeLazy.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.contract.PickGoodContract;
import com.zalbelia.tealeaf.market.PickUpGoodChangeActivity;
import com.zalbelia.tealeaf.market.dialog.PickUpWayDialog;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ApplyGoodsRequest;
import com.zalbelia.tealeaf.network.response.GetProductDetailPickResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.presenter.PickGoodPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zalbelia.tealeaf.widget.timeview.DateTimeDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

/**
 * The fragment is both the pick-up way dialog's listener, receiving the chosen way in onGetData,
 * and the presenter's view.
 */
public class PickGoodApplyFragment extends BaseLazyFragment implements PickUpWayDialog
        .OnGetListener, PickGoodContract.IPickGoodView {
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.unit)
    TextView unit;
    @Bind(R.id.tv_use)
    TextView tvUse;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @Bind(R.id.show_unit)
    TextView showUnit;
    //输入提货数量
    @Bind(R.id.et_amount)
    DeleteEditText etAmount;
    //提货日期
    @Bind(R.id.txtdate)
    TextView mTxtDate;
    @Bind(R.id.imagerili)
    ImageView imagerili;
    //提货人
    @Bind(R.id.edname)
    DeleteEditText mEdName;
    @Bind(R.id.edphone)
    DeleteEditText mEdPhone;

    //时间选择器
    DateTimeDialog mDialog;

    @Bind(R.id.tv_pickgoods)
    TextView tvPickGoods;
    @Bind(R.id.li_pick_change)
    LinearLayout mLiPickChange;
    PickUpWayDialog pickUpWayDialog;
    @Bind(R.id.pick_way)
    TextView pickWay;
    ArrayList<String> list;
    @Bind(R.id.lipick_address)
    LinearLayout lipick_address;
    @Bind(R.id.pick_good)
    TextView pick_good;
    @Bind(R.id.pick_address_value)
    DeleteEditText mPick;
    @Bind(R.id.view_address)
    View mViewAddress;
    private ToastDialog toastDialog;
    //密码输入框
    InputMethodDialog inputMethodDialog;
    PickGoodPresenter presenter;

    /**
     * Source of goodsId and skuId for applyGoods; it stays null when no argument was passed and no
     * matching PICK_ID response has arrived, and empty ids are sent then.
     */
    GetProductDetailResponse.GetProductDetailInfo detailInfo;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Paired with unregister in onDestroyViewLazy, so PICK_ID events reach show only while the
        // lazy view exists.
        RxBus.get().register(this);
    }

    public static PickGoodApplyFragment newInstance(GetProductDetailResponse.GetProductDetailInfo getProductDetailInfo) {
        PickGoodApplyFragment fragment = new PickGoodApplyFragment();
        Bundle bundle = new Bundle();
        // The key written here must match the one initView reads back with getSerializable.
        bundle.putSerializable("get_product_detail_info", getProductDetailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_pick_good_apply;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Runs on every resume and overrides the goods label set from product data; an absent or
        // empty preference leaves the label unchanged.
        if (PreferencesUtils.getString("pickgood") != null && !PreferencesUtils.getString("pickgood").equals("")) {
            pick_good.setText(PreferencesUtils.getString("pickgood"));
        }
    }

    /**
     * Fetches pick-up detail for the current user. A response is applied only when its sku id
     * equals id, so data for another sku is dropped. Both error callbacks are empty, so a failed
     * fetch leaves the form unchanged.
     */
    public void getProductDetail(String productId, String markId, int index, final String id) {
        HttpUtils.getInstance().getProductDetailPick(DaoHelper.getInstance().getUserId(), productId, markId, index)
                .subscribe(new Action1<GetProductDetailPickResponse>() {
                    @Override
                    public void call(GetProductDetailPickResponse getProductDetailResponse) {
                        if (getProductDetailResponse.getData().getSkuId().equals(id)) {
                            initData(getProductDetailResponse.getData());
                            // goodsId and skuId are written into detailInfo because applyGoods
                            // sends them from there; a form opened without a product gets one here.
                            if (detailInfo == null) {
                                detailInfo = new GetProductDetailResponse.GetProductDetailInfo();
                            }
                            detailInfo.setGoodsId(getProductDetailResponse.getData().getGoodsId());
                            detailInfo.setSkuId(getProductDetailResponse.getData().getSkuId());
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

    @Override
    protected void initView() {
        presenter = new PickGoodPresenter(this);
        // A missing argument only shows the "select goods" prompt. Until goods are picked,
        // applyGoods then sends empty goods and sku ids.
        detailInfo = (GetProductDetailResponse.GetProductDetailInfo) getArguments().getSerializable("get_product_detail_info");

        if (detailInfo == null) {
            PickGoodFail("");
        } else {
            updateProductDetail(detailInfo);
        }
        list = new ArrayList<>();
        // The form starts on the mail way with the address row and its view visible, the same
        // state onGetData sets for that choice.
        pickWay.setText("邮寄");
        lipick_address.setVisibility(View.VISIBLE);
        mViewAddress.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.txtdate, R.id.lipick_way, R.id.tv_pickgoods, R.id.pick_way, R.id.li_pick_change})
    public void onClick(View v) {
        // One handler serves the five clickable ids bound in the binder; lipick_way and pick_way
        // share a branch.
        switch (v.getId()) {
            case R.id.txtdate:
                mDialog = new DateTimeDialog(mContext, mTxtDate.getText().toString(), new View
                        .OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        // Today is formatted and reparsed with the same yyyy-MM-dd pattern, so
                        // both sides are whole days: a date before today is refused with a toast
                        // and the dialog stays open, while today or later is written to mTxtDate
                        // and the dialog closes.
                        Date data = new Date();
                        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            if (s.parse(mDialog.getDate()).getTime() < s.parse(s.format(data)).getTime()) {
                                Toast.makeText(mContext,"请选择正确的提货日期", Toast.LENGTH_SHORT).show();
                            } else {
                                mTxtDate.setText(mDialog.getDate());
                                mDialog.cancel();
                            }
                        }catch (ParseException e){
                            // A date that fails to parse is only logged; the dialog stays open and
                            // mTxtDate keeps its old text.
                            e.printStackTrace();
                        }
                    }
                });
                mDialog.show();
                break;
            case R.id.tv_pickgoods:
                isDataNull();
                break;
            case R.id.li_pick_change:
                Intent it = new Intent(mContext, PickUpGoodChangeActivity.class);
                startActivity(it);
                break;
            case R.id.lipick_way:
            case R.id.pick_way:
                // A new dialog is built on each click, and its window is placed with x 0 and y
                // equal to the display height before showing; the chosen way comes back through
                // onGetData.
                pickUpWayDialog = new PickUpWayDialog(getActivity(), this);
                Window window = pickUpWayDialog.getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.x = 0;
                wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                pickUpWayDialog.onWindowAttributesChanged(wl);
                pickUpWayDialog.show();
                break;
        }
    }





    /**
     * Fills the balances from numeric amount and freeze. Usable is amount minus freeze, e.g.
     * amount 100 and freeze 20 show 80 followed by the unit. A zero amount shows -- for usable and
     * total, a zero freeze shows -- for frozen, and a null unit shows the bare number.
     */
    public void initData(GetProductDetailPickResponse.Product getProductDetailInfo) {

        String unit = getProductDetailInfo.getUnit();

        if (getProductDetailInfo.getAmount()==0) {
            tvUse.setText("--");
        } else {
            if (unit == null) {
                tvUse.setText(String.valueOf(getProductDetailInfo.getAmount() - getProductDetailInfo.getFreeze()));
            } else {
                tvUse.setText(getProductDetailInfo.getAmount()-getProductDetailInfo.getFreeze()+unit);

            }
        }

        if (getProductDetailInfo.getFreeze()==0) {
            tvFreezeMoney.setText("--");
        } else {
            if (unit == null) {
                tvFreezeMoney.setText(String.valueOf(getProductDetailInfo.getFreeze()));
            } else {
                tvFreezeMoney.setText(getProductDetailInfo.getFreeze()+unit);
            }
        }

        if (getProductDetailInfo.getAmount()==0) {
            tvTotal.setText("--");
        } else {
            if (unit == null) {
                tvTotal.setText(String.valueOf(getProductDetailInfo.getAmount()));
            } else {
                tvTotal.setText(getProductDetailInfo.getAmount()+unit);

            }
        }


        // The goods label is item code immediately followed by name, with no separator.
        pick_good.setText(getProductDetailInfo.getItemCode() + getProductDetailInfo.getName());

    }




    /**
     * Every field is read straight from the views, and the amount parse depends on isDataNull
     * having refused an empty amount first.
     */
    public void applyGoods() {
        final ApplyGoodsRequest req = new ApplyGoodsRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setGoodsId(detailInfo == null ? "" : detailInfo.getGoodsId());
        req.setSkuId(detailInfo == null ? "" : detailInfo.getSkuId());
        req.setPhone(mEdPhone.getText().toString());
        req.setPerson(mEdName.getText().toString());
        req.setAmount(Long.valueOf(etAmount.getText().toString()));
        req.setFilingDate(mTxtDate.getText().toString());
        // Mail is sent as logistics type 02 and self pick-up as 01; any other label leaves the
        // type unset on the request.
        if (pickWay.getText().toString().trim().equals("邮寄")) {
            req.setLogisticsType("02");

        } else if (pickWay.getText().toString().trim().equals("自提")) {
            req.setLogisticsType("01");
        }
        // The address is sent whatever the way, including self pick-up, when its row is hidden.
        req.setAddress(mPick.getText().toString().trim());
        HttpUtils.getInstance().applyGoods(req).subscribe(new Action1<BaseResponse>() {


            @Override
            public void call(BaseResponse baseResponse) {
                // Only the success dialog is kept, so later successful submits reuse it.
                if (toastDialog == null) {
                    toastDialog = new ToastDialog(mContext, "提交提货成功");
                    // Both branches clear the inputs, the balances and the pickgood and pickgoodId
                    // preferences, so onResumeLazy does not bring back the submitted goods; they
                    // differ only in creating the dialog.
                    etAmount.setText("");
                    mEdName.setText("");
                    mEdPhone.setText("");
                    mPick.setText("");
                    if (pick_good != null) {
                        pick_good.setText("");
                    }
                    pickWay.setText("");
                    mTxtDate.setText("");

                    tvTotal.setText("");
                    tvUse.setText("");
                    tvFreezeMoney.setText("");

                    PreferencesUtils.putString("pickgood", "");
                    PreferencesUtils.putString("pickgoodId", "");
                } else {
                    etAmount.setText("");
                    mEdName.setText("");
                    mEdPhone.setText("");
                    mPick.setText("");
                    if (pick_good != null) {
                        pick_good.setText("");
                    }
                    pickWay.setText("");
                    mTxtDate.setText("");

                    tvTotal.setText("");
                    tvUse.setText("");
                    tvFreezeMoney.setText("");
                    PreferencesUtils.putString("pickgood", "");
                    PreferencesUtils.putString("pickgoodId", "");

                }
                toastDialog.show();
            }

        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Each error shows its message in a new dialog, and the form keeps its contents
                // for another try.
                new ToastDialog(mContext, ex.getMessage()).show();
            }

            @Override
            protected void onResultError(ApiException ex) {
                new ToastDialog(mContext, ex.getMessage()).show();
            }
        });
    }

    /**
     * Checks in two stages: the first chain tests the amount against the usable balance and
     * returns on failure, the second requires each field in turn and reports the first empty one.
     * Only when all pass is the password dialog shown.
     */
    private void isDataNull() {

        // The amount is compared as text here, so only the exact input 0 is caught.
        if (etAmount.getText().toString().trim().equals("0")) {
            Toast.makeText(mContext, "输入的提货数量必须大于0", Toast.LENGTH_SHORT).show();
            return;
        } else if (etAmount.getText().toString().trim().equals("--") || etAmount.getText().toString().trim().equals("")) {

        } else if (tvUse.getText().toString().equals("") || tvUse.getText().toString().equals("--")) {
            Toast.makeText(mContext, "可用数量等于0", Toast.LENGTH_SHORT).show();
            return;
        } else if (BigDecimal.valueOf(StringUtils.toLong(etAmount.getText().toString().trim())).compareTo(new BigDecimal(tvUse.getText().toString().replaceAll("[^0-9.-]", ""))) > 0) {
            Toast.makeText(mContext, "提货数量不能大于可用数量", Toast.LENGTH_SHORT).show();
            return;
        }

        //提货数量判空
        if (etAmount.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_num, Toast.LENGTH_SHORT).show();
        } else if (mEdName.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_name, Toast.LENGTH_SHORT).show();
        } else if (mEdPhone.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_phone, Toast.LENGTH_SHORT).show();
        } else if (mTxtDate.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_date, Toast.LENGTH_SHORT).show();
        } else if (pick_good.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, "请选择提货商品", Toast.LENGTH_SHORT).show();
        }
        else {
            inputMethodDialog = new InputMethodDialog(mContext);
            // A correct password triggers applyGoods; the encrypted password handed to the
            // listener is not used in the request.
            inputMethodDialog.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                @Override
                public void onPwdCorrect(String encryptPwd) {
                    applyGoods();
                }
            });
            inputMethodDialog.show();
        }
    }

    @Override
    public void onGetData(String info) {
        // Only the two known labels change the form: self pick-up hides the address row and its
        // view, mail shows them; any other value is ignored.
        if (info.equals("自提")) {
            pickWay.setText("自提");
            lipick_address.setVisibility(View.GONE);
            mViewAddress.setVisibility(View.GONE);
        } else if (info.equals("邮寄")) {
            lipick_address.setVisibility(View.VISIBLE);
            mViewAddress.setVisibility(View.VISIBLE);
            pickWay.setText("邮寄");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the preferences here keeps a later instance from showing this goods label in
        // onResumeLazy; PickID is cleared as well.
        PreferencesUtils.putString("pickgood", "");
        PreferencesUtils.putString("pickgoodId", "");
        if (pick_good != null) {
            pick_good.setText("");
        }

        PreferencesUtils.putString("PickID", "");
    }


    /**
     * Shows the balances from string fields: a usable or frozen value that is null or exactly 0
     * shows --. Total is usable plus frozen summed as BigDecimal, e.g. 30 and 5 show 35, and shows
     * -- only when either is null or empty, so usable 0 with frozen 5 still shows a total of 5.
     */
    public void updateProductDetail(GetProductDetailResponse.GetProductDetailInfo getProductDetailInfo) {
        String unit = getProductDetailInfo.getUnit();

        if (getProductDetailInfo.getUsable() == null || getProductDetailInfo.getUsable().equals("0")) {
            tvUse.setText("--");
        } else {
            if (unit == null) {
                tvUse.setText(getProductDetailInfo.getUsable());
            } else {
                tvUse.setText(getProductDetailInfo.getUsable() + unit);
            }
        }

        if (getProductDetailInfo.getFrozen() == null || getProductDetailInfo.getFrozen().equals("0")) {
            tvFreezeMoney.setText("--");
        } else {
            if (unit == null) {
                tvFreezeMoney.setText(getProductDetailInfo.getFrozen());
            } else {
                tvFreezeMoney.setText(getProductDetailInfo.getFrozen() + unit);
            }
        }

        if (getProductDetailInfo.getFrozen() == null || getProductDetailInfo.getFrozen().equals("") || getProductDetailInfo.getUsable() == null || getProductDetailInfo.getUsable().equals("")) {
            tvTotal.setText("--");
        } else {
            if (unit == null) {
                tvTotal.setText(("" + new BigDecimal(getProductDetailInfo.getUsable()).add(new BigDecimal(getProductDetailInfo.getFrozen()))));
            } else {
                tvTotal.setText((new BigDecimal(getProductDetailInfo.getUsable()).add(new BigDecimal(getProductDetailInfo.getFrozen())) + unit));
            }
        }


        // The goods label is product number immediately followed by product name.
        pick_good.setText(getProductDetailInfo.getProductNo() + getProductDetailInfo.getProductName());

    }

    /**
     * The presenter view callbacks have empty bodies, so nothing the presenter reports changes
     * this screen.
     */
    @Override
    public void updateListView(TradeResponse TradeResponse) {

    }


    @Override
    public void dismissProgress() {

    }

    @Override
    public void loadFail(String ex) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * The message argument is ignored; the fixed select-goods prompt is shown every time.
     */
    public void PickGoodFail(String displayMessage) {
        Toast.makeText(mContext, "请选择提货商品", Toast.LENGTH_SHORT).show();
    }




    /**
     * Handles a PICK_ID event on the main thread: the index is parsed and advanced by one, e.g. 2
     * requests 3, and the event id is the sku id the response must match. The product id 03 and
     * the empty mark id are fixed.
     */
    @Subscribe(tags = {@Tag("PICK_ID")}, thread = EventThread.MAIN_THREAD)
    public void show (final RxBusEvent.PickData mPickData){

        getProductDetail("03","", Integer.valueOf(mPickData.getIndex())+1,mPickData.getId());


    }


    @Override
    protected void onDestroyViewLazy() {
        // Matches the register in onCreateViewLazy, so show stops receiving events once the view
        // is destroyed.
        super.onDestroyViewLazy();
        RxBus.get().unregister(this);
    }
}
