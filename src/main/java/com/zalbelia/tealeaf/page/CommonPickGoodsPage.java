/*
 * Abstract page for asking to pick up goods in person. It binds the amount, name, phone and
 * warehouse fields, and loads warehouse names into the warehouse popup. On a click it checks the
 * fields and then hands a password dialog to the subclass. When the password is correct it sends
 * an ApplyGoodsRequest. Subclasses add their own checks through isOtherNull and extra request
 * fields through setOtherRequest. initData registers the page on EventBus so that a
 * DismissPopEvent closes the warehouse popup.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.event.DismissPopEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.ApplyGoodsRequest;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.widget.PopEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class CommonPickGoodsPage extends CommonPage {

	private EditText etAmount;
	/**
	 * Protected so that setOtherRequest in a subclass can add fields to it; applyGoods builds a
	 * new one on each call.
	 */
	protected	ApplyGoodsRequest req;
	private EditText mEdname;
	private EditText mEdphone;
	protected	PopEditText mPetBankcard;
	private TextView tvPickgoods;
	private InputMethodDialog inputMethodDialog;
	/**
	 * Warehouse names gathered by getWareHouseList and passed to mPetBankcard as its popup menu.
	 */
	ArrayList<String> list;

	private ToastDialog toastDialog;

	public CommonPickGoodsPage(Context context) {
		super(context);
	}
	
	
	

	/**
	 * Must run before any click, event or request callback, since all of them use the views bound
	 * here.
	 */
	public void initViewTop(View view) {
		etAmount = (EditText) view.findViewById(R.id.et_amount);
		mEdname = (EditText) view.findViewById(R.id.edname);
		mEdphone = (EditText) view.findViewById(R.id.edphone);
		mPetBankcard = (PopEditText) view.findViewById(R.id.pet_bankcard);
		mPetBankcard.setEnabled(true);
		tvPickgoods = (TextView) view.findViewById(R.id.tv_pickgoods);
		tvPickgoods.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {

				// The dialog is built once and reused; its password-correct callback is the only
				// caller of applyGoods shown here.
				if (inputMethodDialog == null) {
					inputMethodDialog = new InputMethodDialog(mContext);
					inputMethodDialog
							.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {

								@Override
								public void onPwdCorrect() {
									applyGoods();
								}
							});
				}
				// Every click checks the fields again; the dialog only reaches the subclass when
				// all checks pass.
				isdataNull();
			}
		});
		
		// The list is created before the request starts so the callback has a list to fill.
		list = new ArrayList<String>();
		getWareHouseList();
		
	}
	/**
	 * Once initData has registered the page, greenrobot EventBus calls this on the main thread for
	 * each posted DismissPopEvent.
	 */
	public void onEventMainThread(DismissPopEvent dismissPopEvent) {
		mPetBankcard.dismissNoAnimation();
	}
	
	public void applyGoods() {
		req = new ApplyGoodsRequest();
		req.setUserNo(UserInfoManager.getUserId());
		req.setProductId(MyPreference.getIntance().readString("product_id"));
		req.setPhone(mEdphone.getText().toString());
		req.setPerson(mEdname.getText().toString());
		req.setOfferType("自提");
		// Parses the amount as a long; isdataNull has already turned away an empty amount.
		req.setAmount(Long.valueOf(etAmount.getText().toString()));
		// Runs after the base fields are set and before sending, so a subclass can add to them or
		// overwrite them.
		setOtherRequest();
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/applyGoods", req,
				mContext, new HttpManager.OnGetDataListener() {

					@Override
					public void onGetData(String json) {
						// The first success builds the dialog and clears the amount, name and
						// phone fields; later successes only show the same dialog again.
						if(toastDialog == null){
							toastDialog = new ToastDialog(mContext,"提交提货成功");
							etAmount.setText("");
							mEdname.setText("");
							mEdphone.setText("");
						}
						toastDialog.show();
						
					}
				});
	}

	private void isdataNull() {
		// The first check to fail shows its message and stops. For example, an amount of 5 against
		// a stored "useable" of 3 shows the quantity message.
		if(StringUtils.toLong(etAmount.getText().toString().trim())>StringUtils.toLong(MyPreference.getIntance().readString("useable"))){
			ToastUtils.showShort(mContext, "提货数量不能大于可用数量");
		}else if(etAmount.getText().toString().trim().equals("")){
			Toast.makeText(mContext, R.string.input_pick_num, Toast.LENGTH_SHORT).show();
		}else if (mPetBankcard.getText().toString().trim().equals("")) {
			Toast.makeText(mContext, R.string.input_pick_cang, Toast.LENGTH_SHORT).show();
		}else if (mEdname.getText().toString().trim().equals("")) {
			Toast.makeText(mContext, R.string.input_pick_name, Toast.LENGTH_SHORT)
					.show();
		} else if (mEdphone.getText().toString().trim().equals("")) {
			Toast.makeText(mContext, R.string.input_pick_phone, Toast.LENGTH_SHORT)
					.show();
		} else {
			// All base fields are filled, so the subclass makes its own checks and decides whether
			// to show the dialog.
			isOtherNull(inputMethodDialog);
		}
	}

	@Override
	public void initData() {
		// The guard stops a second registration when initData runs again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void getWareHouseList() {
		HttpManager
				.getInstance()
				.sendObjectDialogWithoutReqWithCache(	"http://203.0.113.10:8080/tea_interface/app/getWarehouseList",
						(BaseActivity) mContext ,new HttpManager.OnGetDataListener() {

							@Override
							public void onGetData(String json) {
								WarehouseAddressResponse res = new Gson()
										.fromJson(json,
												WarehouseAddressResponse.class);
								// If data is null, no names are added, but the popup is still
								// given the list.
								if (res.getData() != null ) {
									for (int i = 0; i < res.getData().size(); i++) {
										list.add(res.getData().get(i).getName());
									}
								}
								mPetBankcard.setPopMenu(list);
							}
						}, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
	}
	
	
	
	
	/**
	 * Subclass checks that run only after the base fields pass; the subclass receives the password
	 * dialog.
	 */
	public abstract void isOtherNull(InputMethodDialog inputMethodDialog);
	/**
	 * Subclass hook that adds its own fields to req before it is sent.
	 */
	public abstract void setOtherRequest();

}
