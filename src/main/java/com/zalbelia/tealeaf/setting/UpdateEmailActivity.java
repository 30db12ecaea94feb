/*
 * Screen for replacing the account email, which needs a code sent to both the old and the new
 * address. The old address comes from the stored user. Each GetCodeButton asks
 * UpdateEmailPresenter.getEmailCode for a code, with flag 0 for the old address and 1 for the new
 * one. The presenter reports back through onGetEmailCodeSuccess, which keeps each address's verify
 * id. The update button checks the input and passes both emails, both codes and both ids to
 * presenter.updateEmail. On success the stored user's email is replaced and the screen closes.
 * presenter is created in initView, so the listeners and callbacks depend on initView having run.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.UpdateEmailContract;
import com.zalbelia.tealeaf.interfaces.EmailOnSearchImp;
import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zalbelia.tealeaf.presenter.UpdateEmailPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.utils.IntentUtils;

public class UpdateEmailActivity extends BaseActivity implements UpdateEmailContract.IUpdateEmailView {

    @Bind(R.id.btn_newcaptcha)
    GetCodeButton btnNewcaptcha;
    @Bind(R.id.btn_oldcaptcha)
    GetCodeButton btnOldcaptcha;
    @Bind(R.id.btn_updateEmail)
    Button mBtnUpdateEmail;
    @Bind(R.id.emailcall)
    LinearLayout emailcall;
    @Bind(R.id.newEmail)
    DeleteEditText newEmail;
    @Bind(R.id.oldEmail)
    TextView oldEmail;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.oldcaptcha)
    EditText oldcaptcha;
    @Bind(R.id.newcaptcha)
    EditText newcaptcha;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    /**
     * Holds the phone_num string, used both as the heading text and as the help dialog's title.
     */
    String title;
    UpdateEmailPresenter presenter;
    /**
     * verifyId belongs to the old-address code and newVerifyId to the new one. Both stay null
     * until their code request succeeds, and are set to "" if the response has no data.
     */
    String verifyId;
    String newVerifyId;
    int flag;

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initView() {
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        // If no user is stored, oldEmail stays blank, and the old-code validate then rejects it
        // with the email_not_null toast.
        if (DaoHelper.getInstance().getUser() != null) {
            oldEmail.setText(DaoHelper.getInstance().getUser().getEmail());
        }
        btnOldcaptcha.setClickable(true);
        btnNewcaptcha.setClickable(true);
        newEmail.addTextChangedListener(new EmailOnSearchImp(mContext, newEmail));
        presenter = new UpdateEmailPresenter(this);
        // validate rejects a blank new email before checking its format with Utils.isEmail, so an
        // empty field gets the not-null toast, not the format toast.
        btnNewcaptcha.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                // Flag 1 tags this request as the new address; onGetEmailCodeSuccess uses that
                // flag to store newVerifyId.
                presenter.getEmailCode(newEmail.getText().toString().trim(), 1);

            }

            @Override
            public boolean validate() {
                if (newEmail.getText().toString().trim().equals("")) {
                    Toast.makeText(UpdateEmailActivity.this, getResources().getString(R.string.email_not_null), Toast.LENGTH_SHORT).show();

                    return false;
                } else if (!Utils.isEmail(newEmail.getText().toString().trim())) {
                    Toast.makeText(UpdateEmailActivity.this, getResources().getString(R.string.email), Toast.LENGTH_SHORT).show();

                    return false;
                }
                return true;
            }
        });
        btnOldcaptcha.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                // Flag 0 tags the old address, so the returned id lands in verifyId.
                presenter.getEmailCode(oldEmail.getText().toString().trim(), 0);

            }

            @Override
            public boolean validate() {
                if (oldEmail.getText().toString().trim().equals("")) {
                    Toast.makeText(UpdateEmailActivity.this, getResources().getString(R.string.email_not_null), Toast.LENGTH_SHORT).show();

                    return false;
                } else if (!Utils.isEmail(oldEmail.getText().toString().trim())) {
                    Toast.makeText(UpdateEmailActivity.this, getResources().getString(R.string.email), Toast.LENGTH_SHORT).show();

                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void initToolBar() {
        // Sets the toolbar title from a fixed literal; mTxtitle is set separately in initView.
        ToolbarUtils.setThreeMessageToolBar(mActivity, "换绑邮箱", mToolbar);

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_update_email;
    }

    @OnClick({R.id.btn_updateEmail, R.id.btn_newcaptcha, R.id.btn_oldcaptcha, R.id.emailcall})
    public void onClick(View view) {
        // Shared handler for the four ids; the two code-button cases do nothing here, because
        // their requests are made by the listeners set in initView.
        switch (view.getId()) {
            case R.id.btn_updateEmail:
                // Classifies the untrimmed new email text. NULL shows the not-null message, EMAIL
                // goes on to the code checks, and any other type shows the format message.
                switch (StringUtils.validateStringType(newEmail.getText().toString())) {
                    case NULL:
                        showSnackBar(mBtnUpdateEmail, getResources().getString(R.string.email_not_null));
                        break;
                    case EMAIL:
                        // Both codes must be non-blank. Either missing shows the same prompt and
                        // returns before the presenter is called.
                        if (oldcaptcha.getText().toString().trim().equals("")) {
                            showSnackBar(mBtnUpdateEmail, "请输入验证码");
                            return;
                        } else if (newcaptcha.getText().toString().trim().equals("")) {
                            showSnackBar(mBtnUpdateEmail, "请输入验证码");
                            return;
                        }
                        // Emails are passed trimmed but codes untrimmed. The ids are passed as
                        // they stand, so they are null if no code was ever requested.
                        presenter.updateEmail(oldEmail.getText().toString().trim(), newEmail.getText().toString().trim(),
                                oldcaptcha.getText().toString(), newcaptcha.getText().toString(), verifyId, newVerifyId);

                        break;
                    default:
                        showSnackBar(mBtnUpdateEmail, getResources().getString(R.string.email));
                        break;
                }
                break;

            case R.id.btn_newcaptcha:
                break;
            case R.id.btn_oldcaptcha:
                break;
            case R.id.emailcall:
                // The dialog's listener opens a call screen for the phone_num string.
                new HelpCenterDialog(UpdateEmailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgress("请稍等....");
    }

    @Override
    public void dismissProgress() {
        hideProgress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * failMsg is ignored; every update failure shows the same fixed invalid-code message.
     */
    @Override
    public void onUpdateError(String failMsg) {
        showSnackBar(mBtnUpdateEmail, "验证码错误,请输入正确的验证码");

    }

    @Override
    public void onGetEmailCodeSuccess(int flag, EmailResponse emailResponse) {
        // flag is the value given to getEmailCode. For example, getEmailCode(addr, 1) ends up in
        // the else branch, setting newVerifyId and updating btnNewcaptcha.
        if (flag == 0) {
            verifyId = emailResponse.getData() == null ? "" : emailResponse.getData().getVerifyId();
            btnOldcaptcha.setCodeInfo(emailResponse.getData(), Constants.GET_EMAIL);
        } else {
            newVerifyId = emailResponse.getData() == null ? "" : emailResponse.getData().getVerifyId();
            btnNewcaptcha.setCodeInfo(emailResponse.getData(), Constants.GET_EMAIL);

        }
    }

    @Override
    public void onUpdateEmailSuccess() {
        showSnackBar(mBtnUpdateEmail, "邮件修改成功");
        // Writes the trimmed new address into the stored user, so later reads of
        // getUser().getEmail() see it, before finish closes the screen.
        DaoHelper.getInstance()
                .getUser()
                .setEmail(newEmail.getText().toString().trim());
        finish();

    }

    @Override
    public void onGetCodeError(String failMsg) {

    }
}
