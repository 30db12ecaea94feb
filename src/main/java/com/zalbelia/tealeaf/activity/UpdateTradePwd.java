/*
 * Lets the signed-in user set a new trade password after confirming an SMS code. initView binds
 * the views, fills the phone field from cached user info and sends every click to onClick. The
 * code button asks the server for a code, and updataTradePwd later reads that result back from the
 * same button, checks the form and posts the hashed password. A help row opens a dialog that can
 * dial the support number. initView must run before onClick or onDestroy, because both use the
 * fields it sets.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.UpdateTradePwdRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.GetCodeButton;

public class UpdateTradePwd extends BaseTextActivity implements View.OnClickListener{

    LinearLayout updatecall;
    private Button tradepwdSave;
    private EditText tradenewPassword, etAgainPwd;
    private TextView tradephonenumber,mTxtitle;
    private EditText tradeEtCaptcha;
    private GetCodeButton btnTradepwd;
    /**
     * Support number text from R.string.phone_num, used both as the help dialog label and inside
     * the tel: URI.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatetradpwd);
    }

    @Override
    public void onLoad() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("修改交易密码");
        setRightGone();
        mTxtitle = (TextView) view.findViewById(R.id.title);
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        updatecall = (LinearLayout) view.findViewById(R.id.tradeupdatecall);
        btnTradepwd = (GetCodeButton) view.findViewById(R.id.tradebtnLoginpwd);
        tradephonenumber = (TextView) view.findViewById(R.id.tradephonenumber);
        // The phone number comes from cached user info and cannot be typed; onClick reads it back
        // from this view for the code request.
        tradephonenumber.setText(UserInfoManager.getUserInfo(mContext).getMobile());
        tradenewPassword = (EditText) view.findViewById(R.id.tradenewPassword);
        tradepwdSave = (Button) view.findViewById(R.id.tradepwdSave);
        tradeEtCaptcha = (EditText) view.findViewById(R.id.tradeetCaptcha);
        etAgainPwd = (EditText) view.findViewById(R.id.et_again_pwd);
        tradephonenumber.setText(UserInfoManager.getUserInfo(mContext).getMobile());
        btnTradepwd.setClickable(true);
        
        updatecall.setOnClickListener(this);
        btnTradepwd.setOnClickListener(this);
        tradepwdSave.setOnClickListener(this);

        // The masking changes only how the text is drawn, so getText still returns the plain
        // password.
        tradenewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; btnTradepwd is set only in initView, so this relies on
        // initView having run.
        btnTradepwd.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tradebtnLoginpwd:
                // The number is trimmed before every check and before sending, so surrounding
                // spaces never reach Utils.checkMobile or the request.
                if (tradephonenumber.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.not_null));
                } else if (!Utils.checkMobile(tradephonenumber.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.put_into_phone));
                } else {
                    // The button's own handler is passed as the callback, and the save step later
                    // reads the result back from the same button through getCodeInfo().
                    HttpManager.getInstance().getCodeInfo(tradephonenumber.getText().toString().trim(), mContext, btnTradepwd.getCodeHandler());
                }
                break;
            case R.id.tradepwdSave:
                updataTradePwd();
                break;
            case R.id.tradeupdatecall:
                new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials at once instead of opening the dialer, which Android
                        // allows only when the call-phone permission is granted.
                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+title));
                        startActivity(call);
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
        }
    }

    private void updataTradePwd() {
        // Checks run in a fixed order and stop at the first failure with a single toast: code
        // typed, code fetched, new password filled, repeat filled, both equal. The emptiness
        // checks use the raw text, so a field holding only spaces passes them.
        if (TextUtils.isEmpty(tradeEtCaptcha.getText().toString())) {
            showToast(R.string.code_please);
        } else {
            GetCodeResponse.GetCodeInfo getCodeInfo = btnTradepwd.getCodeInfo();
            if (getCodeInfo == null) {
                showToast(R.string.please_get_code);
            } else if (TextUtils.isEmpty(tradenewPassword.getText().toString())) {
                showToast(R.string.login_password);
            } else if (TextUtils.isEmpty(etAgainPwd.getText().toString())) {
                showToast(R.string.login_password);
            } else if (!tradenewPassword.getText().toString().trim().equals(etAgainPwd.getText().toString().trim())) {
                showToast(R.string.please_default);
            } else {
                UpdateTradePwdRequest req = new UpdateTradePwdRequest();
                String mobile = UserInfoManager.getUserInfo(mContext).getMobile();
                // The value sent is MD5(mobile + MD5(mobile + password)): the inner hash covers
                // mobile M followed by password p, and the outer hash covers M again followed by
                // that inner result.
                req.setTradPwd(MD5Utils.getMD5String(mobile + MD5Utils.getMD5String(mobile + tradenewPassword.getText().toString())));
                // Both the code the user typed and the code held from the server reply are sent,
                // each under its own request field.
                req.setMessageCode(tradeEtCaptcha.getText().toString());
                req.setMsgCode(getCodeInfo.getMessageCode());
                req.setUserNo(UserInfoManager.getUserId());
                HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/editorUserDetailsPwd", req, mContext, new HttpManager.OnGetDataListener() {
                    @Override
                    public void onGetData(String result) {
                        // Whatever string the server returns, a confirmation dialog is shown and
                        // the activity finishes once it is dismissed; the result itself is not
                        // inspected.
                        new ToastDialog(mActivity, "已保存", new ToastDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }
                        }).show();
                    }
                });
            }
        }
    }
}
