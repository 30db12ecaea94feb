/*
 * Lets a user complete identity details (an ID number, an emergency contact name and phone, and
 * front and back photos) and submits them in one request. initView fills the ID field, locks or
 * unlocks it, and resets the stored photo ids. onClick either starts photo picking for the tapped
 * image or validates the form and submits. photoSelectSuccess stores the chosen photo id in
 * preferences under bankcardon or bankcardoff, depending on which image view was tapped, and
 * submitCompletion reads those keys back, so curIv must be set by a tap before a photo result
 * arrives. A successful save calls updateIsCompletion and returns to MainActivity.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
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

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BasePhotoActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ModifiedDataRequest;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.PopEditText;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.photo.PhotoPickerActivity;
import com.zero.zeroframe.photo.utils.PhotoPickerIntent;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

public class RealNameAuthenticationChangeActivity extends BasePhotoActivity {
    @Bind(R.id.txtname)
    TextView mTvName;
    @Bind(R.id.editnum)
    DeleteEditText mEditnum;
    @Bind(R.id.ed)
    DeleteEditText edname;
    @Bind(R.id.edphone)
    DeleteEditText edphone;
    @Bind(R.id.txtchoose)
    PopEditText mTxtchoose;
    @Bind(R.id.on)
    ImageView iv;
    @Bind(R.id.off)
    ImageView image;
    @Bind(R.id.btnfinish)
    Button btnfinish;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    /**
     * Holds the image view tapped most recently; photoSelectSuccess shows the picked photo in it
     * and uses its id to choose the preference key.
     */
    private ImageView curIv;
    /**
     * Maps each photo view's resource id to the view itself; it is filled in initView.
     */
    private HashMap<Integer, ImageView> ivMap;
    HelpCenterDialog helpCenterDialog;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "信息完善", mToolBar);

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        mEditnum.setText(PreferencesUtils.getString("id_number"));
        // Whether the field is editable depends on the stored id_number preference, decided before
        // datafilling may overwrite the text from the local user record. An empty value leaves the
        // field editable and focused; any other value locks it.
        if (mEditnum.getText().toString().trim().equals("")) {
            mEditnum.setFocusable(true);
            mEditnum.setClickable(true);
            mEditnum.setEnabled(true);
            mEditnum.setFocusableInTouchMode(true);
            mEditnum.requestFocus();
        } else {
            mEditnum.setFocusable(false);
            mEditnum.setClickable(false);
            mEditnum.setEnabled(false);
            mEditnum.setFocusableInTouchMode(false);
        }
        // Clears these preference keys each time the view is set up, including "bankcardon" and
        // "bankcardoff", which the submit checks read.
        PreferencesUtils.putString("address", "");
        PreferencesUtils.putString("bankcardon", "");
        PreferencesUtils.putString("bankcardoff", "");
        PreferencesUtils.putString("registerIdentityCardIN", "");
        PreferencesUtils.putString("registerIdentityCardOFF", "");
        // This runs after the lock decision, so a user record with an ID number changes the text
        // but not whether the field is editable.
        datafilling();
        iv.measure(0, 0);
        // The bank_list string array supplies the entries of mTxtchoose's pop-up menu.
        mTxtchoose.setPopMenu(Arrays.asList(mContext.getResources().getStringArray(R.array.bank_list)));
        ivMap = new HashMap<>();
        ivMap.put(image.getId(), image);
        ivMap.put(iv.getId(), iv);
        mEditnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                // Calling setText inside onTextChanged fires this callback again. The second pass
                // sees only 'X', so the recursion stops after one round; for example, typing '12x'
                // becomes '12X'.
                if (s.toString().contains("x")) {
                    mEditnum.setText(s.toString().toUpperCase());
                }
                // setText resets the cursor, so it is moved back to the end on every change.
                mEditnum.setSelection(mEditnum.length());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Restricts typed input to digits and X or x; a lower-case x is then upper-cased by the
        // watcher above.
        mEditnum.setKeyListener(new  NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0','X','x'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

    }

    private void datafilling() {
        // Does nothing when there is no stored user, which keeps whatever initView set from
        // preferences. Otherwise, a missing or empty ID number clears the field, and one
        // containing 'x' is shown upper-cased.
        if (  DaoHelper.getInstance().getUser() != null) {
            UserInfo userInfo = DaoHelper.getInstance().getUser();
            mTvName.setText(userInfo == null ? "" : userInfo.getName());
            if (userInfo == null) {
                mEditnum.setText("");
            } else if (userInfo.getIdNumber() != null&&!userInfo.getIdNumber().equals("")) {
                if (userInfo.getIdNumber().contains("x")) {
                    mEditnum.setText(userInfo.getIdNumber().toUpperCase());
                } else {
                    mEditnum.setText(userInfo.getIdNumber());
                }
            } else {
                mEditnum.setText("");
            }
        }
    }

    @OnClick({R.id.on, R.id.off, R.id.btnfinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.on:
            case R.id.off:
                // Both photo views start the same permission check and picking flow. The tapped
                // view is remembered so the result goes to the right slot.
                checkPermission();
                curIv = (ImageView) view;
                break;
            case R.id.btnfinish:
                // Checks run in this order and stop at the first failure: ID number, contact name,
                // contact phone, front photo id, back photo id. Both photo messages are anchored
                // on edphone.
                if (mEditnum.getText().toString().trim().equals("")) {
                    showSnackBar(mEditnum, getResources().getString(R.string.input_num));
                } else if (edname.getText().toString().trim().equals("")) {
                    showSnackBar(edname, "请输入紧急联系人");
                } else if (edphone.getText().toString().trim().equals("")) {
                    showSnackBar(edphone, "请输入联系电话");
                } else if (PreferencesUtils.getString("bankcardon", "").equals("")) {
                    showSnackBar(edphone, "请选择照片");
                } else if (PreferencesUtils.getString("bankcardoff", "").equals("")) {
                    showSnackBar(edphone, "请选择照片");
                } else if (StringUtils.isTruePerson(mEditnum.getText().toString().trim())) {
                    submitCompletion();
                } else {
                    helpCenterDialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            helpCenterDialog.dismiss();
                            submitCompletion();
                        }
                    }, "身份证不正确，是否提交", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                    helpCenterDialog.show();
                }
                break;
        }


    }


    /**
     * Builds the save request from the form fields and from the cityId, districtId and provinceId
     * preferences, then subscribes to saveRegisterInfo. Both error callbacks only show the
     * exception's display message and leave the form as it was.
     */
    private void submitCompletion() {
        ModifiedDataRequest req = new ModifiedDataRequest();
        req.setUserNo(DaoHelper.getInstance().getUserId());
        req.setIdNumber(mEditnum.getText().toString().trim());
        req.setCityId(PreferencesUtils.getString("cityId"));
        req.setDistrictId(PreferencesUtils.getString("districtId"));
        req.setProvinceId(PreferencesUtils.getString("provinceId"));

        // The two photo ids are sent as one comma-joined string, front first; for example, ids 12
        // and 34 give '12,34'.
        String registerIdentityCardINid = PreferencesUtils.getString("bankcardon") + "," + PreferencesUtils.getString("bankcardoff");
        req.setIdPhoto(registerIdentityCardINid);
        req.setEmergencyContact(edname.getText().toString().trim());
        req.setEmergencyPhone(edphone.getText().toString().trim());
        HttpUtils.getInstance().saveRegisterInfo(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                showSnackBar(btnfinish, "保存资料成功");
                // Records completion and copies the submitted ID number onto the user object held
                // by DaoHelper.
                DaoHelper.getInstance().updateIsCompletion();
                DaoHelper.getInstance().getUser().setIdNumber(mEditnum.getText().toString().trim());
                Intent intent = new Intent(mContext, MainActivity.class);
                // NEW_TASK with CLEAR_TOP brings MainActivity to the front and clears activities
                // stacked above it; finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(btnfinish, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(btnfinish, ex.getDisplayMessage());
            }
        });
    }

    @Override
    protected void photoSelectSuccess(String filepath, String id) {
        if (!filepath.equals("")) {
            GlideUtils.loadSelectPhoto(Glide.with(this),filepath).into(curIv);
            if (curIv.getId() == R.id.on) {
                PreferencesUtils.putString("bankcardon", id);
            } else if (curIv.getId() == R.id.off) {
                PreferencesUtils.putString("bankcardoff", id);
            }
        }
    }

    @Override
    protected void startPhotoActivity() {
        // Opens the picker for a single photo in a four-column grid, using request code 1.
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        PhotoPickerIntent.setPhotoCount(intent, 1);
        PhotoPickerIntent.setColumn(intent, 4);
        startActivityForResult(intent, 1);
    }
}
