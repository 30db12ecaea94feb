/*
 * Base for the goods pick-up application forms: it collects amount, warehouse, name and phone,
 * validates them, asks for a password, then submits an ApplyGoodsRequest. initViewTop must run
 * from the subclass's initView once views are bound; it wires the submit button and starts loading
 * warehouse names into the warehouse field's pop menu. A submit click builds a fresh password
 * dialog and runs isDataNull, whose last branch hands that dialog to the subclass's isOtherNull. A
 * correct password leads to applyGoods, which fills the shared fields, lets setOtherRequest add
 * the subclass fields to req, and posts it.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ApplyGoodsRequest;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.PopEditText;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public abstract class CommonPickGoodsFragment extends BaseLazyFragment {
    @Bind(R.id.pet_bankcard)
    PopEditText mPetBankcard;
    @Bind(R.id.edname)
    EditText mEdName;
    @Bind(R.id.edphone)
    EditText mEdPhone;
    @Bind(R.id.et_amount)
    EditText etAmount;
    /**
     * Warehouse names from the server, used as the pop menu entries; initViewTop recreates it
     * before each load, so each load starts from an empty list.
     */
    ArrayList<String> list;
    @Bind(R.id.tv_pickgoods)
    TextView tvPickGoods;
    /**
     * Created on the first successful submission and reused after that.
     */
    private ToastDialog toastDialog;
    private InputMethodDialog inputMethodDialog;
    /**
     * Replaced with a new instance on every applyGoods call; subclasses write to it only inside
     * setOtherRequest, which applyGoods calls after the base fields are set.
     */
    protected ApplyGoodsRequest req;

    public void initViewTop() {
        mPetBankcard.setEnabled(true);
        tvPickGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built for each click, but it is shown only if validation passes
                // in isDataNull and isOtherNull.
                inputMethodDialog = new InputMethodDialog(mContext);
                inputMethodDialog.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                    @Override
                    public void onPwdCorrect(String pwd) {
                        applyGoods();
                    }
                });
                isDataNull();
            }
        });
        list = new ArrayList<>();
        getWareHouseList();
    }

    /**
     * Called by applyGoods after the common fields are set and before sending; implementations add
     * their own fields and logistics type to req.
     */
    public abstract void setOtherRequest();

    public void applyGoods() {
        req = new ApplyGoodsRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        // The goods id and the sku id are both taken from the same stored "product_id" preference.
        req.setGoodsId(PreferencesUtils.getString("product_id"));
        req.setPhone(mEdPhone.getText().toString());
        req.setPerson(mEdName.getText().toString());
        req.setAmount(Long.valueOf(etAmount.getText().toString()
        ));
        req.setSkuId(PreferencesUtils.getString("product_id"));
        setOtherRequest();
        HttpUtils.getInstance().applyGoods(req)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (toastDialog == null) {
                            toastDialog = new ToastDialog(mContext, "提交提货成功");
                        }
                        // Only the amount, name and phone inputs are cleared; the warehouse field
                        // and the subclass fields keep their values.
                        etAmount.setText("");
                        mEdName.setText("");
                        mEdPhone.setText("");
                        toastDialog.show();
                    }
                }, new AbsErrorAction() {

                           @Override
                           protected void onException(ApiException ex) {
                               Toast.makeText(mContext, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                           }

                           @Override
                           protected void onResultError(ApiException ex) {
                               Toast.makeText(mContext, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                           }
                       }
                );
    }

    /**
     * Checks run in this order and only the first failure is reported. The password dialog opens
     * only from the last branch, through isOtherNull once the subclass's own fields are filled.
     */
    private void isDataNull() {
        // Both sides go through StringUtils.toLong: the trimmed amount against the stored
        // "useable" preference, so an amount of 5 against a useable value of 3 stops here with a
        // toast. This check runs before the empty-amount check.
        if (StringUtils.toLong(etAmount.getText().toString().trim()) > StringUtils.toLong(PreferencesUtils.getString("useable"))) {
            Toast.makeText(mContext, "提货数量不能大于可用数量", Toast.LENGTH_SHORT).show();
        } else if (etAmount.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_num, Toast.LENGTH_SHORT).show();
        } else if (mPetBankcard.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_cang, Toast.LENGTH_SHORT).show();
        } else if (mEdName.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_name, Toast.LENGTH_SHORT).show();
        } else if (mEdPhone.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, R.string.input_pick_phone, Toast.LENGTH_SHORT).show();
        } else {
            // Subclass fields are checked last; the subclass opens the dialog when they are filled.
            isOtherNull(inputMethodDialog);
        }
    }

    /**
     * Receives the dialog built for the current click; implementations check their own fields and
     * call show on it only when those are filled, and that is the only path to applyGoods.
     */
    public abstract void isOtherNull(InputMethodDialog inputMethodDialog);

    /**
     * Names are appended to list in server order, and the widget's pop menu is then set to that
     * list.
     */
    public void getWareHouseList() {
        HttpUtils.getInstance().getWarehouseAddress().subscribe(new Action1<WarehouseAddressResponse>() {
            @Override
            public void call(WarehouseAddressResponse warehouseAddressResponse) {
                List<WarehouseAddressResponse.Warehouse> lists = warehouseAddressResponse.getData();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        list.add(lists.get(i).getName());
                    }
                }
                // Runs even when the response data is null, in which case the menu is set to the
                // empty list.
                mPetBankcard.setPopMenu(list);
            }
        }, new AbsErrorAction() {
            // Failures are ignored here: no message is shown and the pop menu is never set.
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {

            }
        });
    }
}
