/*
 * Lets the user ask for a product to go back on the market. Opening the screen fetches the
 * warehouse names into the warehouse field's pop-up menu. The submit button checks that product
 * number, name and amount are filled in, then sends them in one request together with the chosen
 * warehouse and the stored user id. On success a dialog confirms the submission and, once
 * dismissed, opens the history screen; failures show the server's message in a snack bar. The
 * toolbar menu also leads to the history screen.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ConsignmentRequest;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.PopEditText;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class ConsignmentApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the warehouse choice: getWareHouseList fills its pop-up menu, and consignment sends
     * its text as the warehouse.
     */
    @Bind(R.id.tool_bar)        Toolbar mToolbar;
    @Bind(R.id.pet_bankcard)    PopEditText mPetBankcard;
    //商品编号
    @Bind(R.id.tv_productNo)    TextView tvProductNo;
    @Bind(R.id.tv_productName)  TextView tvProductName;
    @Bind(R.id.tv_amount)   TextView tvAmount;


    @Override
    protected void initView() {
        // The warehouse list loads once, when the view is set up, and the menu is filled only when
        // the response arrives.
        getWareHouseList();
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeHistoryToolBar(mActivity, "再入市申请", mToolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                IntentUtils.toActivity(mActivity, ConsignmentHistoryActivity.class);
                // Returning false reports the menu item as not consumed, after the history screen
                // has been started.
                return false;
            }
        });
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_consignment_apply;
    }

    @OnClick(R.id.tv_apply_succeed)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_apply_succeed:
                // Fields are checked in order and only the first empty one is reported. For
                // example, with number and amount both empty, only the product number prompt
                // shows. Text made only of spaces is not equal to "" and passes.
                if(tvProductNo.getText().toString().equals("")){
                    showSnackBar(v,"请输入商品编号");
                }else if(tvProductName.getText().toString().equals("")){
                    showSnackBar(v,"请输入商品名称");
                }else if(tvAmount.getText().toString().equals("")){
                    showSnackBar(v,"请输入再入市数量");
                }else {
                    consignment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads each field's text as shown, with no trimming or conversion, so the amount goes out as
     * the typed string and the warehouse as whatever text the field holds.
     */
    private void consignment(){
        ConsignmentRequest req = new ConsignmentRequest();
        req.setUserNo(DaoHelper.getInstance().getUserId());
        req.setProductNo(tvProductNo.getText().toString());
        req.setProductName(tvProductName.getText().toString());
        req.setAmount(tvAmount.getText().toString());
        req.setWarehouse(mPetBankcard.getText().toString());
        HttpUtils.getInstance().consignment(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // The history screen opens only when the confirmation dialog is dismissed, not
                // when the response arrives. This activity is not finished, so it stays beneath
                // the history screen.
                ToastDialog toastDialog = new ToastDialog(mContext, "再入市申请提交成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        startActivity(new Intent(mContext, ConsignmentHistoryActivity.class));
                    }
                });
                toastDialog.show();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Network exceptions and error results from the server end in the same snack bar,
                // anchored on the toolbar.
                showSnackBar(mToolbar, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(mToolbar, ex.getDisplayMessage());
            }
        });


    }

    /**
     * 查询仓库地址列表
     */
    public void getWareHouseList() {
        HttpUtils.getInstance().getWarehouseAddress().subscribe(new Action1<WarehouseAddressResponse>() {
            @Override
            public void call(WarehouseAddressResponse warehouseAddressResponse) {
                // A null data list leaves the menu untouched. Otherwise the names are collected in
                // server order and replace the menu in one call. Both error callbacks are empty,
                // so a failed load shows nothing to the user.
                if (warehouseAddressResponse.getData() != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    for(int i=0;i<warehouseAddressResponse.getData().size();i++){
                        list.add(warehouseAddressResponse.getData().get(i).getName());
                    }
                    mPetBankcard.setPopMenu(list);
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

}
