/*
 * Shows and edits the stored user's account. On every resume it reads the user from DaoHelper,
 * fills the rows, asks the presenter for the verification status and masks the phone number. A row
 * click either opens another settings screen or starts an edit: avatar picking, a sex dialog or a
 * WeChat dialog. Each edit ends in presenter.updateUser. The presenter answers through the view
 * callbacks. On success, once the toast is dismissed, the screen, the in-memory userInfo and the
 * stored copy are updated together. Edits read the current sex and email back from the text views,
 * so loadUserInfo must already have filled them.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BasePhotoActivity;
import com.zalbelia.tealeaf.contract.UserAccountContract;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.network.response.UserAccountResponse;
import com.zalbelia.tealeaf.presenter.UserAccountPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.CircleImageView;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zalbelia.tealeaf.widget.WhiteCenterDialogHelper;
import com.zero.zeroframe.photo.PhotoPickerActivity;
import com.zero.zeroframe.photo.utils.PhotoPickerIntent;
import com.hwangjr.rxbus.RxBus;
import com.zero.zeroframe.utils.IntentUtils;

/**
 * 帐户信息
 */
public class UserAccountActivity extends BasePhotoActivity implements UserAccountContract.IUserAccountView {
    @Bind(R.id.rldeliveryAddress)
    RelativeLayout rldeliveryAddress;
    @Bind(R.id.llchangephone)
    RelativeLayout llchangephone;
    @Bind(R.id.llupdatepwd)
    RelativeLayout llupdatepwd;
    @Bind(R.id.llupdatetradepwd)
    RelativeLayout llupdatetradepwd;
    @Bind(R.id.llSex)
    RelativeLayout llSex;
    @Bind(R.id.changeEmail)
    RelativeLayout changeEmail;
    @Bind(R.id.rlwx)
    RelativeLayout rlwx;
    @Bind(R.id.usercall)
    LinearLayout usercall;
    @Bind(R.id.llUserIcon)
    LinearLayout llUserIcon;
    @Bind(R.id.civ_photo)
    CircleImageView circleImageview;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_wxnumber)
    TextView tvWx;
    @Bind(R.id.tvEmail)
    TextView tvEmail;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.txtphone)
    TextView tvPhone;
    @Bind(R.id.tv_addressCount)
    TextView tvAddressCount;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tv_yanzheng)
    TextView mTvYanZheng;
    /**
     * title holds the resource phone number shown in mTxtitle and in the help dialog. moblie and
     * from come from the launching intent and are re-read on each resume.
     */
    String title,moblie, from;
    /**
     * Created in initView. loadUserInfo and every edit handler call it without a null check.
     */
    UserAccountPresenter presenter;
    /**
     * Reloaded from DaoHelper on every resume and patched in place by onUpdateAccountSuccess. It
     * is null when no user is stored.
     */
    UserInfo userInfo;//当前用户

    private WhiteCenterDialogHelper sexDialogHelper;//更改性别弹窗
    /**
     * Created on the first WeChat click and then reused, so the EditText keeps its last text
     * between openings.
     */
    private WhiteCenterDialogHelper wxDialogHelper;

    @Override
    protected void startPhotoActivity() {
        // Limits the picker to one photo shown in four columns. The result comes back under
        // request code 1.
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        PhotoPickerIntent.setPhotoCount(intent, 1);
        PhotoPickerIntent.setColumn(intent, 4);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void photoSelectSuccess(String url, String infoId) {
        // A null url is loaded as an empty string. The new photo is shown before the presenter
        // reports any result.
        GlideUtils.loadUserPhoto(Glide.with(this), url == null ? "" : url).into(circleImageview);
        // A null first argument means no new sex. The current sex and email are read back from
        // the screen, so they must already be loaded.
        presenter.updateUser(null, tvSex.getText().toString(), null, userInfo == null ? null : userInfo.getWechat(), tvEmail.getText().toString(), url);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "帐户信息", mToolbar);
    }

    @Override
    protected void initView() {
        // The same resource string is the title text and the text of the help dialog.
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        // The presenter gets this view, so its results come back through the callbacks at the end
        // of this class.
        presenter = new UserAccountPresenter(this);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_useraccount;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * 加载用户展示内容
     */
    private void loadUserInfo() {
        // Read from the store each time, so any change written to the store while another screen
        // was open shows on return.
        userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null) {
            GlideUtils.loadUserPhoto(Glide.with(this), userInfo == null ? "" : userInfo.getPortraits()).into(circleImageview);
            tvName.setText(userInfo == null ? "" : userInfo.getName());
            tvAccount.setText(userInfo == null ? "" : userInfo.getAccount());
            tvSex.setText(userInfo == null ? "" : userInfo.getSex());
            tvEmail.setText(userInfo == null ? "" : userInfo.getEmail());
            String wxStr = userInfo == null ? "" : userInfo.getWechat();
            // An empty WeChat id is shown as "未绑定".
            if (TextUtils.isEmpty(wxStr)) wxStr = "未绑定";
            tvWx.setText(wxStr);
            tvAddressCount.setText(userInfo == null ? "" : userInfo.getAddressConut());
        }
        // Runs even when no user is stored. The answer arrives through comSucess or comFail, which
        // set the verification label.
        presenter.isCom();
    }

    @OnClick({R.id.civ_photo, R.id.rldeliveryAddress, R.id.llchangephone, R.id.llupdatepwd,
            R.id.llupdatetradepwd, R.id.llSex, R.id.changeEmail, R.id.rlwx, R.id.usercall, R.id.llyanzheng})
    public void onClick(View v) {
        // One intent is built for each click. Only the branches that navigate give it a target
        // class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.civ_photo://头像
                // Changing the avatar starts with the base class's permission check rather than
                // opening the picker directly.
                checkPermission();
                break;
            case R.id.llSex://更改性别
                showSexDialog();
                break;
            case R.id.llyanzheng://实名认证
                // The label text is this screen's only record of verification. Once comSucess has
                // set "已认证", the row does nothing. While the label is empty or different, the row
                // opens the verification screen.
                if (!mTvYanZheng.getText().toString().equals("已认证")) {
                    intent.setClass(this, RealNameAuthenticationChangeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.llchangephone://绑定手机号
                intent.setClass(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.changeEmail://绑定邮箱
                intent.setClass(this, UpdateEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.rlwx:
                showWxDialog();
                break;
            case R.id.rldeliveryAddress://收货地址
                intent.setClass(this, DeliveryAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.llupdatepwd://修改登录密码
                intent.setClass(this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.llupdatetradepwd://修改交易密码
                intent.setClass(this, UpdateTradePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.usercall:
                // The dialog shows title, and its listener dials the same resource number through
                // IntentUtils.toCallActivity.
                new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. Every branch then opens a screen with NEW_TASK |
        // CLEAR_TOP, which brings an existing instance forward and removes the activities above
        // it, and finishes this one. Only from equal to "PersonalCenterFragment" leads to
        // MainActivity. Any other value, including null, leads to SettingActivity.
        if (from != null && from.equals("PersonalCenterFragment")) {
            //从【我的】进入，按返回，回到首页
            Intent i = new Intent(mContext, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (from != null && from.equals("SettingActivity")) {
            //从设置进入，按返回键，回到设置
            Intent i = new Intent(mContext, SettingActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            //其他入口，按返回键，回到设置
            Intent i = new Intent(mContext, SettingActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must come before the code below, because the phone mask reads the userInfo that
        // loadUserInfo sets.
        loadUserInfo();

        //得到跳转到该Activity的Intent对象
        Intent i = getIntent();
        if (i != null) {
            // The extras are re-read on every resume, so from is set before any back press can
            // reach onBackPressed.
            moblie = i.getStringExtra("moblie");
            from = i.getStringExtra("from");
            StringBuffer sb;
            // A missing or empty "moblie" extra falls back to the stored mobile number.
            if(TextUtils.isEmpty(moblie)){
                sb = new StringBuffer(userInfo == null ? "" : userInfo.getMobile().trim());
            }else{
                sb = new StringBuffer(moblie);
            }
            // Characters 3 to 6 become "****", e.g. "13812345678" becomes "138****5678". An end
            // index past the length is clamped, so "12345" gives "123****". Fewer than 3
            // characters are shown unmasked. With no stored user, the row is blank even if an extra was given.
            tvPhone.setText(userInfo == null ? "" : (sb.length() < 3 ? sb : sb.replace(3, 7, "****")));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更改性别弹窗
     */
    private void showSexDialog() {
        // The dialog and its two listeners are built once and reused on later clicks.
        if (sexDialogHelper == null) {
            sexDialogHelper = new WhiteCenterDialogHelper(mActivity);
            View sexView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_sex, null);
            sexDialogHelper.setContentView(sexView);

            final TextView tvMale = (TextView) sexView.findViewById(R.id.tv_male);
            final TextView tvFamale = (TextView) sexView.findViewById(R.id.tv_famale);

            tvMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is the chosen option's label, used as the new sex. The
                    // second is the sex currently shown.
                    presenter.updateUser(tvMale.getText().toString(), tvSex.getText().toString(), null, userInfo == null ? null : userInfo.getWechat(), tvEmail.getText().toString(), null);
                    // The dialog closes at once. The sex row changes only when
                    // onUpdateAccountSuccess runs.
                    sexDialogHelper.dismiss();
                }
            });

            tvFamale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.updateUser(tvFamale.getText().toString(), tvSex.getText().toString(), null, userInfo == null ? null : userInfo.getWechat(), tvEmail.getText().toString(), null);
                    sexDialogHelper.dismiss();
                }
            });

        }
        sexDialogHelper.show();
    }

    /**
     * 绑定微信弹窗
     */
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
                    // The third argument is the new WeChat id.
                    presenter.updateUser(null, tvSex.getText().toString(), etWx.getText().toString(), userInfo == null ? null : userInfo.getWechat(), tvEmail.getText().toString(), null);
                    wxDialogHelper.dismiss();
                }

            });
        }
        wxDialogHelper.show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void onUpdateAccountSuccess(final String newSex, final String newWx, final String url, UserAccountResponse userAccountResponse) {
        ToastDialog toastDialog = new ToastDialog(mActivity, "资料修改成功", new ToastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (newSex != null) {
                    tvSex.setText(newSex);
                    userInfo.setSex(newSex);
                    // The three store calls take the WeChat id, the photo url and the sex in that
                    // order, and only the slot being changed is non-null.
                    DaoHelper.getInstance().updateUserInfo(null, null, newSex);
                }
                if (newWx != null) {
                    tvWx.setText(newWx);
                    userInfo.setWechat(newWx);
                    DaoHelper.getInstance().updateUserInfo(newWx, null, null);
                }

                if (url != null) {
                    userInfo.setPortraits(url);
                    GlideUtils.loadUserPhoto(Glide.with(UserAccountActivity.this), url).into(circleImageview);
                    DaoHelper.getInstance().updateUserInfo(null, url, null);
                    //刷新头像
                    RxBus.get().post("tag_refresh_photo", new RxBusEvent.RefreshPhoto());
                }
            }
        });
        toastDialog.show();
    }

    @Override
    public void onUpdateAccountFail() {
        // On failure only a toast is shown; the screen, userInfo and the stored copy stay as they
        // were.
        ToastDialog toastDialog = new ToastDialog(mActivity, "资料修改失败");
        toastDialog.show();
    }

    @Override
    public void comSucess() {
        // The real-name row reads this exact text to decide whether it still opens the
        // verification screen.
        mTvYanZheng.setText("已认证");
    }

    @Override
    public void comFail() {
        // Clearing the label keeps the real-name row clickable.
        mTvYanZheng.setText("");
    }
}
