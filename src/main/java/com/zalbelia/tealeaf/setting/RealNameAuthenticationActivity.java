/*
 * Screen where the user enters an ID number, an emergency contact's name and phone, and two
 * photos, then sends them to the server. initView empties the stored photo preferences, fills in
 * the name and ID number from the stored user, and sets up the bank pop menu and the ID field
 * watcher. Tapping an image view makes it the current target; photoSelectSuccess then shows the
 * picked photo there and stores its url under that view's preference key. The finish button checks
 * the fields and both stored urls, asks for confirmation when isTruePerson rejects the ID, and
 * submitCompletion posts everything and returns to MainActivity on success.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

/**
 *
 * 实名认证
 */

public class RealNameAuthenticationActivity extends BasePhotoActivity {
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
     * The image view tapped most recently; photoSelectSuccess loads into it and picks its
     * preference key from its id.
     */
    private ImageView curIv;

    private HashMap<Integer, ImageView> ivMap;

    HelpCenterDialog helpCenterDialog;// 弹框选择对话框

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        // Emptying these keys on every entry means the finish checks fail until both photos are
        // picked again on this screen, so urls left from an earlier visit are never submitted.
        PreferencesUtils.putString("address", "");
        PreferencesUtils.putString("registerIdentityCardIN", "");
        PreferencesUtils.putString("registerIdentityCardOFF", "");
        PreferencesUtils.putString("bankcardon", "");
        PreferencesUtils.putString("bankcardoff", "");
        datafilling();


        iv.measure(0, 0);
        // The options of the pop menu come from the bank_list string array resource.
        mTxtchoose.setPopMenu(Arrays.asList(mContext.getResources().getStringArray(R.array.bank_list)));


        ivMap = new HashMap<>();
        ivMap.put(image.getId(), image);
        ivMap.put(iv.getId(), iv);

        mEditnum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a whole text equal to "x" is uppercased, so "x" becomes "X" but "1x" stays
                // as typed. setText runs this method again with "X", which no longer matches, so
                // it does not loop.
                if ("x".equals(s.toString())) {
                    mEditnum.setText("X");
                }
                // The caret goes to the end after every change, including the one made by setText
                // just above.
                mEditnum.setSelection(mEditnum.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Fills the name label and the ID field from the stored user. When no user is stored, both
     * keep the text set in the layout.
     */
    private void datafilling() {
        if (DaoHelper.getInstance().getUser() != null) {
            UserInfo userInfo = DaoHelper.getInstance().getUser();
            mTvName.setText(userInfo == null ? "" : userInfo.getName());
            mEditnum.setText(userInfo == null ? "" : userInfo.getIdNumber());
        }
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "信息完善", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_real_name_authentication;
    }


    /**
     * Both image views take the same branch. curIv is set on this click so that a later
     * photoSelectSuccess knows which view the photo belongs to.
     */
    @OnClick({R.id.on, R.id.off, R.id.btnfinish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.on:
            case R.id.off:
                checkPermission();
                curIv = (ImageView) v;
                break;
            case R.id.btnfinish:
                // Checks run in order and only the first one that fails shows a snackbar. For
                // example, if both the ID and the contact name are empty, only the ID message
                // appears. The last two checks read the urls that photoSelectSuccess stored.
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
                } else {
                    // An ID rejected by isTruePerson can still be sent: the dialog's confirm
                    // button dismisses the dialog and then submits.
                    if (StringUtils.isTruePerson(mEditnum.getText().toString().trim())) {
                        submitCompletion();
                    } else {
                        // The dialog is kept in a field so that its own click listener can dismiss
                        // it.
                        helpCenterDialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helpCenterDialog.dismiss();
                                submitCompletion();
                            }
                        }, "身份证不正确，是否提交", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                        helpCenterDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Builds the request from the trimmed field values and from the province, city and district
     * ids read from preferences.
     */
    private void submitCompletion() {
        ModifiedDataRequest request = new ModifiedDataRequest();
        request.setUserNo(DaoHelper.getInstance().getUserId());
        request.setIdNumber(mEditnum.getText().toString().trim());
        request.setCityId(PreferencesUtils.getString("cityId"));
        request.setDistrictId(PreferencesUtils.getString("districtId"));
        request.setProvinceId(PreferencesUtils.getString("provinceId"));
        // The two photo urls are joined with a comma, the "on" photo first. For example, a.jpg and
        // b.jpg give "a.jpg,b.jpg".
        String idPhote = PreferencesUtils.getString("bankcardon") + "," + PreferencesUtils.getString("bankcardoff");
        request.setIdPhoto(idPhote);
        request.setEmergencyContact(edname.getText().toString().trim());
        request.setEmergencyPhone(edphone.getText().toString().trim());

        // On success the user is marked as complete, the cached user's ID number is updated, and
        // MainActivity is opened before this screen closes. Both error callbacks only show the
        // message, so the screen stays open and the user can try again.
        HttpUtils.getInstance().saveRegisterInfo(request).
                subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        //保存资料成功
                        showSnackBar(btnfinish, "保存资料成功");
                        DaoHelper.getInstance().updateIsCompletion();
                        DaoHelper.getInstance().getUser().setIdNumber(mEditnum.getText().toString().trim());
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task, so going back does not return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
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
    protected void photoSelectSuccess(String url, String infoId) {
        // The photo is shown first, and the url is then stored under the key for the view's id. A
        // view with any other id gets the image but stores no url.
        GlideUtils.loadSelectPhoto(Glide.with(this), url).into(curIv);
        if (curIv.getId() == R.id.on) {
            PreferencesUtils.putString("bankcardon", url);
        } else if (curIv.getId() == R.id.off) {
            PreferencesUtils.putString("bankcardoff", url);
        }

    }

    @Override
    protected void startPhotoActivity() {
        // The picker allows a single photo, shown in a grid of 4 columns, and is started with
        // request code 1.
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        PhotoPickerIntent.setPhotoCount(intent, 1);
        PhotoPickerIntent.setColumn(intent, 4);
        startActivityForResult(intent, 1);
    }
}
