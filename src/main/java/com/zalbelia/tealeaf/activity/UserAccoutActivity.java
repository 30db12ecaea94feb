/*
 * Shows the signed-in user's account details from cached user info. Sex, WeChat id and portrait
 * are changed in place, while phone, email, address and passwords open other screens. Each
 * in-place change goes through updateUser, which sends a full record made of the new value plus
 * the current ones. Only when the server replies with status 200 and the result dialog closes are
 * the label, the in-memory userInfo and the stored copy updated. The sex and WeChat dialogs and
 * TakePhotoUtils are built on first use and then reused, and photo results come back through
 * onActivityResult.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.activity.dialog.WhiteCenterDialogHelper;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.event.UpdateUserEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.ImageLoadManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.UserAccoutRequest;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.network.response.UserAccoutRespone;
import com.zalbelia.tealeaf.utils.TakePhotoUtils;
import com.zalbelia.tealeaf.widget.CircleImageView;

import de.greenrobot.event.EventBus;

public class UserAccoutActivity extends BaseTextActivity implements View.OnClickListener {

    private TextView tvName, tvAccount, tvSex, tvPhone, mTxtitle, tvEmail, tvWx, tvAddressCount;
    private RelativeLayout llupdatetradepwd, llupdatepwd, llchangephone, rlwx, llSex;
    private LinearLayout llUserIcon;
    private CircleImageView circleImageview;
    private RelativeLayout rldeliveryAddress;
    private RelativeLayout changeEmail;
    private TakePhotoUtils photoUtils;
    String title;
    private LinearLayout usercall;
    /**
     * Snapshot of cached user info taken in loadUserInfo; updateUser reads the WeChat fallback
     * from it and writes successful changes back into it.
     */
    private LoginResponse.UserInfo userInfo;
    /**
     * Both dialog helpers are built on the first tap and kept for the activity's life, so their
     * listeners are attached only once.
     */
    private WhiteCenterDialogHelper sexDialogHelper;
    private WhiteCenterDialogHelper wxDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.useraccount);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("帐户信息");
        setRightGone();
        rldeliveryAddress = (RelativeLayout) view.findViewById(R.id.rldeliveryAddress);
        rldeliveryAddress.setOnClickListener(this);
        usercall = (LinearLayout) view.findViewById(R.id.usercall);
        mTxtitle = (TextView) view.findViewById(R.id.title);
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        llUserIcon = (LinearLayout) view.findViewById(R.id.llUserIcon);
        llchangephone = (RelativeLayout) view.findViewById(R.id.llchangephone);
        llupdatepwd = (RelativeLayout) view.findViewById(R.id.llupdatepwd);
        llupdatetradepwd = (RelativeLayout) view.findViewById(R.id.llupdatetradepwd);
        llSex = (RelativeLayout) view.findViewById(R.id.llSex);

        tvSex = (TextView) view.findViewById(R.id.tv_sex);
        tvEmail = (TextView) view.findViewById(R.id.tvEmail);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvPhone = (TextView) view.findViewById(R.id.txtphone);
        tvAccount = (TextView) view.findViewById(R.id.tv_account);
        changeEmail = (RelativeLayout) view.findViewById(R.id.changeEmail);
        rlwx = (RelativeLayout) view.findViewById(R.id.rlwx);
        tvWx = (TextView) view.findViewById(R.id.tv_wxnumber);
        tvAddressCount = (TextView) view.findViewById(R.id.tv_addressCount);
        circleImageview = (CircleImageView) view.findViewById(R.id.circleImageview);

        // Runs after every view is found, because loadUserInfo writes into them.
        loadUserInfo();

        rlwx.setOnClickListener(this);
        changeEmail.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llupdatetradepwd.setOnClickListener(this);
        llupdatepwd.setOnClickListener(this);
        llchangephone.setOnClickListener(this);
        usercall.setOnClickListener(this);
        llUserIcon.setOnClickListener(this);
        circleImageview.setOnClickListener(this);
    }

    private void loadUserInfo() {
        this.userInfo = UserInfoManager.getUserInfo(mContext);
        ImageLoadManager.getInstance(mContext, R.drawable.normal_urse_xphoto).displayImage(userInfo.getPortraits(), circleImageview);
        tvName.setText(userInfo.getName());
        tvAccount.setText(userInfo.getAccount());
        tvSex.setText(userInfo.getSex());
        tvPhone.setText(userInfo.getMobile());
        tvEmail.setText(userInfo.getEmail());
        String wxStr = userInfo.getWechat();
        // A null or empty WeChat id shows a fixed fallback label instead; userInfo keeps the real
        // value, and that is what updateUser reuses.
        if (TextUtils.isEmpty(wxStr)) {
            wxStr = "未绑定";
        }
        tvWx.setText(wxStr);
        tvAddressCount.setText(userInfo.getAddressConut());
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click, and it gets a target class only in the navigation
        // cases; the other cases leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.circleImageview:
                // The photo helper is created here because it may not exist yet on the first tap.
                initTakePhotoUtils();
                photoUtils.show();
                break;
            case R.id.llSex:
                showSexDialog();
                break;
            case R.id.llchangephone:
                intent.setClass(UserAccoutActivity.this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.changeEmail:
                intent.setClass(UserAccoutActivity.this, UpdateEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.rlwx:
                showWxDialog();
                break;
            case R.id.rldeliveryAddress:
                intent.setClass(UserAccoutActivity.this, DeliveryAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.llupdatepwd:
                intent.setClass(UserAccoutActivity.this, UpdatePassword.class);
                startActivity(intent);
                break;
            case R.id.llupdatetradepwd:
                intent.setClass(UserAccoutActivity.this, UpdateTradePwd.class);
                startActivity(intent);
                break;
            case R.id.usercall:
                new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + title));
                        startActivity(call);
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
        }
    }

    private void showSexDialog() {
        if (sexDialogHelper == null) {
            sexDialogHelper = new WhiteCenterDialogHelper(mActivity);
            // The options send their own label text as the sex value, so whatever text the layout
            // shows is what reaches the server.
            final View sexView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_sex, null);
            sexDialogHelper.setContentView(sexView);
            final TextView tvMale = (TextView) sexView.findViewById(R.id.tv_male);
            final TextView tvFamale = (TextView) sexView.findViewById(R.id.tv_famale);

            tvMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only sex is passed and updateUser fills the other fields from current
                    // values. The dialog closes at once, before the server answers.
                    updateUser(tvMale.getText().toString(), null, null);
                    sexDialogHelper.dismiss();
                }
            });
            tvFamale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateUser(tvFamale.getText().toString(), null, null);
                    sexDialogHelper.dismiss();
                }
            });
        }
        sexDialogHelper.show();
    }

    public void showWxDialog() {
        if (wxDialogHelper == null) {
            wxDialogHelper = new WhiteCenterDialogHelper(mActivity);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bind_wx, null);
            wxDialogHelper.setContentView(view);
            TextView btnok = (TextView) view.findViewById(R.id.tv_ensure);
            final EditText etWx = (EditText) view.findViewById(R.id.et_wx);
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed text is passed even when empty. updateUser then sends the old
                    // WeChat id, but an empty string is not null, so a successful reply still puts
                    // the empty text on screen and in storage.
                    updateUser(null, etWx.getText().toString(), null);
                    wxDialogHelper.dismiss();
                }
            });
        }
        wxDialogHelper.show();
    }

    /**
     * The arguments are the new sex, WeChat id and portrait URL, and a null argument means that
     * field is unchanged. The server always receives every field, so the unchanged ones are taken
     * from the screen or the cache.
     */
    private void updateUser(final String sex, final String wx, final String url) {
        UserAccoutRequest req = new UserAccoutRequest();
        req.setUserNo(UserInfoManager.getUserId());
        if (!TextUtils.isEmpty(sex)) {
            req.setSex(sex);
        } else {
            // Falls back to the sex currently shown, which also covers an empty string.
            req.setSex(tvSex.getText().toString());
        }
        if (!TextUtils.isEmpty(wx)) {
            req.setWechat(wx);
        } else {
            // The WeChat fallback comes from userInfo rather than tvWx, because tvWx may be
            // showing the fallback label instead of a real id.
            req.setWechat(userInfo.getWechat());
        }

        // Email and name are always resent unchanged; the portrait stays null unless the call came
        // from the photo helper.
        req.setEmail(tvEmail.getText().toString());
        req.setName(UserInfoManager.getUserInfo(mContext).getName());
        req.setPortraits(url);
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/editorUserDetailsByKeySelective", req, this, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                String str;
                // The reply is parsed with Gson into UserAccoutRespone, and only status 200 counts
                // as success; the message chosen here and the check in onDismiss use the same
                // test.
                final UserAccoutRespone respone = new Gson().fromJson(result, UserAccoutRespone.class);
                if (respone.getStatus() == 200) {
                    str = "资料修改成功";
                } else {
                    str = "资料修改失败";
                }
                new ToastDialog(mActivity, str, new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // On failure nothing changes locally, so the screen and the cache keep
                        // their old values.
                        if (respone.getStatus() != 200) {
                            return;
                        }
                        // Each non-null argument is applied to its label, to userInfo and to the
                        // stored copy. As called here, UserInfoManager.updateUserInfo takes
                        // WeChat, portrait and sex in that order, with null for the fields being
                        // left alone.
                        if (sex != null) {
                            tvSex.setText(sex);
                            userInfo.setSex(sex);
                            UserInfoManager.updateUserInfo(mContext, null, null, sex);
                        }
                        if (wx != null) {
                            tvWx.setText(wx);
                            userInfo.setWechat(wx);
                            UserInfoManager.updateUserInfo(mContext, wx, null, null);
                        }
                        if (url != null) {
                            userInfo.setPortraits(url);
                            UserInfoManager.updateUserInfo(mContext, null, url, null);
                            // Only a portrait change posts UpdateUserEvent on the default
                            // EventBus, so subscribers hear about new photos but not about sex or
                            // WeChat changes.
                            EventBus.getDefault().post(new UpdateUserEvent());
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is rebuilt when needed because the activity may have been recreated while the
        // camera or picker was open, which leaves photoUtils null. Every result is forwarded, and
        // dealResult decides what to do with it.
        initTakePhotoUtils();
        photoUtils.dealResult(requestCode, resultCode, data);
    }

    private void initTakePhotoUtils() {
        if (photoUtils == null) {
            // The helper is given circleImageview, and the URL it reports through the listener is
            // saved with updateUser as a portrait-only change.
            photoUtils = new TakePhotoUtils(mContext, circleImageview);
            photoUtils.setOnGetDataListener(new TakePhotoUtils.OnGetDataListener() {
                @Override
                public void onGetData(String url) {
                    updateUser(null, null, url);
                }
            });
        }
    }

}
