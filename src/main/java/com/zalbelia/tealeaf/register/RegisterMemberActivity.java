/*
 * Drives the member registration form: it collects referrer, name, email and phone, gets a phone
 * verification code by text message or by voice call, has the presenter check that code, then
 * saves the entered values to preferences and opens the real-name authentication screen. Clicks
 * land in onClick, which validates fields in order. A text-code request first passes the
 * image-code dialog, then fetches a key through HttpUtils and hands phone and key to the
 * presenter, whose view callbacks update the countdown button. The code info kept in tv_get_code
 * links requesting and checking, since the final check needs its message id. From onStart until
 * onDestroy an SMS receiver fills the code field from incoming texts.
 */
package com.zalbelia.tealeaf.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRegisterActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.RegisterMemberContract;
import com.zalbelia.tealeaf.interfaces.EmailOnSearchImp;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zalbelia.tealeaf.presenter.RegisterMemberPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.CodeDialog;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.kchart.utils.ToastUtil;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * 注册介绍人 验证码 手机验证码
 * register
 */
public class RegisterMemberActivity extends BaseRegisterActivity implements RegisterMemberContract.IRegisterMemberView {

    /**
     * Created in initView with this activity as its view; the referrer key listener and the
     * watchers call it, so it must exist before they fire.
     */
    RegisterMemberPresenter presenter;

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.editReferrer)
    DeleteEditText mEditReferrer;
    @Bind(R.id.editName)
    DeleteEditText mEditName;
    @Bind(R.id.editEmail)
    DeleteEditText mEditEmail;
    @Bind(R.id.editPhone)
    DeleteEditText mEditPhone;
    @Bind(R.id.button_next)
    Button mButton_next;
    @Bind(R.id.tv_get_code)
    GetCodeButton tv_get_code;
    @Bind(R.id.showVoice)
    TextView showVoice;
    @Bind(R.id.editcode)
    DeleteEditText mEditcode;//验证码
    @Bind(R.id.showcode)
    ImageView mImageShowCode;
    /**
     * Built in initCodeDialog. Confirming it with a matching image code is the only path that
     * sends a text-message code request.
     */
    CodeDialog codeDialog;
    /**
     * Recreated on each voice-code success, so the button listener dismisses whichever instance is
     * current.
     */
    HelpCenterDialog dialog;
    /**
     * Registered in onStart and unregistered either in a later onStart, before a new one replaces
     * it, or in onDestroy.
     */
    private SMSBroadcastReceiver sms;
    /**
     * System broadcast action for incoming SMS; the receiver compares each intent against it again
     * before reading the message parts.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";


    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "会员注册", mToolbar);
    }

    @Override
    protected void initView() {
        Utils.setBrText(showVoice,showVoice.getText().toString());
        presenter = new RegisterMemberPresenter(this);
        // Moves the cursor to the end of any text the referrer field already holds.
        mEditReferrer.setSelection(mEditReferrer.length());
        initCodeDialog();
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                codeDialog.resetPicture();
            }
        });
    }

    /**
     * 图形验证码弹窗
     */
    public void initCodeDialog(){
        codeDialog = new CodeDialog(RegisterMemberActivity.this,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is compared with the dialog's generated code ignoring case, so
                // "ab3d" matches "AB3D". Only a match requests the SMS key and closes the dialog;
                // a mismatch keeps the dialog open with a new picture.
                if(codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())){
                    getMessageVerifyKey();
                    codeDialog.dismiss();
                }else{
                    ToastUtil.show(mContext,"请输入正确的图形验证码");
                    codeDialog.resetPicture();//重置验证码图片内容
                }
            }
        },getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                codeDialog.resetPicture();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // validate reports false, with a snackbar, when the phone field is blank after trimming;
        // onClick stops any running countdown and opens the image-code dialog.
        tv_get_code.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                tv_get_code.finishTime();
                codeDialog.show();
            }

            @Override
            public boolean validate() {
                boolean flag=true;
                if(mEditPhone.getText().toString().trim().equals("")){
                    showSnackBar(mEditPhone, getResources().getString(R.string.input_phone));
                    flag = false;
                }
                return flag;
            }
        });
        tv_get_code.setOnGetDataListener(new GetCodeButton.OnGetDataListener() {
            @Override
            public void onGetData(GetCodeResponse.GetCodeInfo verificationCodeResponse) {
                // The + "" turns the code into text, so a null code is stored as the string
                // "null". The message id is stored beside it.
                PreferencesUtils.putString("VerificationCode", verificationCodeResponse.getVerificationCode() + "");
                PreferencesUtils.putString("MessageId", verificationCodeResponse.getMessageId());
            }
        });
        mEditEmail.addTextChangedListener(new EmailOnSearchImp(mContext,mEditEmail));
        // Typed characters are limited to the set the presenter returns, while the input type
        // stays plain text so a text keyboard is shown rather than a numeric one.
        mEditReferrer.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return presenter.limitReferrerEdit();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

        mEditReferrer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && mEditReferrer.length() == 0) {
                    // Gaining focus puts "V" into an empty field and keeps any earlier input.
                    // The watcher below then moves the cursor after it.
                    mEditReferrer.setText("V");
                }
            }
        });
        mEditReferrer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The presenter returns a corrected string, or null when nothing must change.
                // setText re-enters this watcher, so the corrected value must make
                // limitCharacterWatcher return null or the watcher keeps rewriting the field.
                String str = presenter.limitCharacterWatcher(s.toString().trim());
                if(str!=null){
                    mEditReferrer.setText(str);
                }
                // Runs on every change, including the focus-time "V", so the cursor always ends up
                // after the last character.
                mEditReferrer.setSelection(mEditReferrer.length());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each change sends the trimmed number to the presenter's registration check; its answer
        // comes back through isRegister or isNotRegister.
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                //请求是否注册网络接口
                presenter.isRegisterWatcher(s.toString().trim());
                // s.length() counts untrimmed text. At exactly 11 characters the old code is
                // cleared and the countdown stopped, so a code sent for an earlier number is not
                // carried over.
                if(s.length() == 11){
                    mEditcode.setText("");
                    tv_get_code.finishTime();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.actvity_register;
    }



    /**
     * Left empty: this screen shows no progress indicator while requests run.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    /**
     * Reached through the debounced listeners set by the view binder; initListener also gives
     * tv_get_code a separate GetCodeButton listener.
     */
    @OnClick({R.id.showVoice,R.id.tv_get_code,R.id.button_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.showVoice:
                if(mEditPhone.getText().toString().trim().equals("")){
                    showSnackBar(mEditPhone, getResources().getString(R.string.input_phone));
                }else {
                    // While the code button is not clickable, its trimmed text is quoted as the
                    // seconds to wait, so a button showing 45 yields a wait of 45 seconds. Only a
                    // clickable button lets the voice request go out.
                    if (!tv_get_code.isClickable()) {
                        showSnackBar(tv_get_code, "请您在" + tv_get_code.getText().toString().trim() + "秒后获取验证码");
                    } else {
                        getMessageVoiceKey();
                    }
                }
                break;
            case R.id.tv_get_code:
                if(mEditPhone.getText().toString().trim().equals("")){
                    showSnackBar(mEditPhone, getResources().getString(R.string.input_phone));
                }else {
                    // Only opens the dialog; the request itself waits until a correct image code
                    // is entered.
                    codeDialog.show();
                }
                break;
            case R.id.button_next:
                // Checks run in a fixed order and stop at the first failure: blank email, invalid
                // email, blank phone, invalid phone, blank code, then no code info or message id
                // from an earlier request. Only when all pass does the presenter check the typed
                // code against that message id.
                if (mEditEmail.getText().toString().trim().equals("")) {
                    showSnackBar(mEditEmail, getResources().getString(R.string.input_email));
                }else  if (!Utils.isEmail(mEditEmail.getText().toString().trim())) {
                    showSnackBar(mEditEmail, getResources().getString(R.string.input_reemail));
                } else if (mEditPhone.getText().toString().trim().equals("")) {
                    showSnackBar(mEditPhone, getResources().getString(R.string.input_phone));
                } else if(!Utils.checkMobile(mEditPhone.getText().toString().trim())){
                    showSnackBar(mEditPhone, getResources().getString(R.string.put_into_phone));
                }  else if(mEditcode.getText().toString().trim().equals("")){
                    showSnackBar(tv_get_code, getResources().getString(R.string.enter_verification_code));
                }else if(tv_get_code.getCodeInfo()==null||tv_get_code.getCodeInfo().getMessageId()==null){
                    //验证码
                    showSnackBar(tv_get_code, getResources().getString(R.string.input_request_code));
                }else {
                    presenter.checkCode(tv_get_code.getCodeInfo().getMessageId(), mEditcode.getText().toString().trim());
                }

                break;
        }
    }


    /**
     * 获取密钥语音验证码请求
     */
    public void getMessageVoiceKey(){
        // Fetches a fresh key, then passes the trimmed phone and that key to the presenter's voice
        // request. Neither error callback acts, so on failure the screen stays as it was.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                // The phone is read when the key arrives rather than when the request started, so
                // an edit made in between changes which number is sent.
                String pwdKey=baseResponse.getData();
                presenter.getCodeVoiceInfo(mEditPhone.getText().toString().trim(),pwdKey);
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
     * 获取密钥验证码请求
     */
    public void getMessageVerifyKey() {

       // Same key fetch as the voice path, but it hands off to presenter.getCodeInfo, the
       // text-message request.
       HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
           @Override
           public void call(GetMessageVerifyKeyGResponse baseResponse) {
               String pwdKey=baseResponse.getData();
               presenter.getCodeInfo(mEditPhone.getText().toString().trim(),pwdKey);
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
    public void isRegister(String message) {
        // Shows the presenter's message and lets the next button accept clicks again.
        showSnackBar(mEditPhone, message);
        mButton_next.setClickable(true);
    }

    @Override
    public void isNotRegister(String message) {
        // Blocks the next button and clears the phone. Clearing fires the phone watcher again with
        // empty text.
        showSnackBar(mEditPhone, message);
        mButton_next.setClickable(false);
        mEditPhone.setText("");
    }

    @Override
    public void onGetCodeSuccess(GetCodeResponse.GetCodeInfo codeInfo) {
        showSnackBar(tv_get_code, "发送成功");
        // Stores the code info whose message id button_next later needs, then makes the button
        // clickable and starts its countdown.
        tv_get_code.setCodeInfo(codeInfo,Constants.GET_VERIFY_PHONE);
        tv_get_code.setClickable(true);
        tv_get_code.startTime();
    }

    @Override
    public void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo getCodeResponse) {
        tv_get_code.setCodeInfo(getCodeResponse,Constants.GET_VERIFY_PHONE);
        tv_get_code.setClickable(true);
        tv_get_code.startTime();


        // A new dialog is built each time; its button dismisses the instance held in the field.
        dialog = new HelpCenterDialog(mContext,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        },"验证码将通过021电话通知到您，请注意接听",HelpCenterDialog.Style.ONE_BUTTON,"知道了");
        dialog.show();
        tv_get_code.setCodeInfo(getCodeResponse,Constants.GET_VERIFY_PHONE);

    }


    @Override
    public void onGetCodeFail(String failMsg) {
        // Unlike the voice failure below, this also calls finishTime when the code button is not
        // clickable.
        showSnackBar(tv_get_code, failMsg);
        if(!tv_get_code.isClickable()){
            tv_get_code.finishTime();
        }
    }

    @Override
    public void onGetCodeVoiceFail(String failMsg) {
        showSnackBar(tv_get_code, failMsg);
    }

    @Override
    public void onCheckCodeSuccess() {
        // The form values are saved under fixed preference keys before leaving. The keys are
        // spelled exactly as written, including "registerMonilePhone" and "imput_person", and any
        // reader must use the same spelling.
        PreferencesUtils.putString("registerMonilePhone", mEditPhone.getText().toString().trim());
        PreferencesUtils.putString("input_email", mEditEmail.getText().toString().trim());
        PreferencesUtils.putString("imput_person", mEditReferrer.getText().toString().trim());
        PreferencesUtils.putString("input_name", mEditName.getText().toString().trim());
        Intent i = new Intent();
        i.setClass(RegisterMemberActivity.this, RegisterRealNameAuthenticationActivity.class);
        // With CLEAR_TOP, if the authentication screen already runs in the task, the activities
        // above it are finished instead of a second copy being stacked on top.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onCheckCodeError() {
        showSnackBar(tv_get_code, getResources().getString(R.string.input_request_code));
    }


    @Override
    public void onRegisterThirdSuccess(RegisterCodeResponse registerCodeResponse) {
        // Same hand-off as onCheckCodeSuccess, except that the name field is not saved.
        PreferencesUtils.putString("registerMonilePhone", mEditPhone.getText().toString().trim());
        PreferencesUtils.putString("input_email", mEditEmail.getText().toString().trim());
        PreferencesUtils.putString("imput_person", mEditReferrer.getText().toString().trim());
        Intent i = new Intent();
        i.setClass(RegisterMemberActivity.this, RegisterRealNameAuthenticationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onRegisterThirdFail(String failMsg) {
        showSnackBar(mButton_next, failMsg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // The highest priority places this receiver ahead of others for the SMS broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // onStart can run several times before onDestroy, so a receiver left from an earlier start
        // is removed before a new one is registered. Without this, each return to the screen would
        // add another registration.
        if (sms != null) {
            unregisterReceiver(sms);
        }
        sms = new SMSBroadcastReceiver();
        registerReceiver(sms, intentFilter);
        sms.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void OnReceived(String message) {
                // 验证码位于短信第12到16个字符
                if (message != null && message.length() >= 16) {
                    // For example, a 20-character body yields the characters at indexes 12 to 15.
                    // A body of 15 characters or fewer is ignored, since substring would throw.
                    mEditcode.setText(message.substring(12,16));
                }
            }
        });

        // A message with what equal to 1 fills the code field from the activity's content field;
        // any other what value is ignored.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg){
                switch(msg.what){
                    case 1:
                        mEditcode.setText(content.substring(12, 16));
                        break;
                }
            }
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onDestroy runs with no receiver ever registered.
        if(sms!=null) {
            unregisterReceiver(sms);
        }
    }
    Handler handler;
    private String content;
    /**
     * Static, so it holds no reference to the activity; it reaches the activity only through the
     * listener set on it.
     */
    static class SMSBroadcastReceiver extends BroadcastReceiver
    {
        public SMSBroadcastReceiver()
        {
            super();
        }

        interface MessageListener
        {
            public void OnReceived(String message);
        }
        MessageListener mMessageListener;
        void setOnReceivedMessageListener(MessageListener messageListener)
        {
            this.mMessageListener = messageListener;
        }
        private String content;
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(ACTION)) {

                // The "pdus" extra holds one byte array per message part. Each part is decoded and
                // passed to the listener on its own, so a long text split into parts reaches the
                // listener as several calls.
                Object[] objects = (Object[]) intent.getExtras().get(
                        "pdus");

                for (Object object : objects) {
                    SmsMessage smsMessage = SmsMessage
                            .createFromPdu((byte[]) object);
                    String number = smsMessage.getDisplayOriginatingAddress();
                    // content keeps only the body of the most recent part.
                    content = smsMessage.getDisplayMessageBody();
                    mMessageListener.OnReceived(content);
                    // 获取短信时间
                    Date tiemDate = new Date(smsMessage.getTimestampMillis());//时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    String time = simpleDateFormat.format(tiemDate);

                }
            }

        }

    }
}
