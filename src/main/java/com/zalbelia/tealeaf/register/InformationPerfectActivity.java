/*
 * Lets a newly registered user complete their profile: ID type and number, a region label read
 * from preferences, street address, an emergency contact and two ID photos, then submits them as a
 * ModifiedDataRequest. initView prefills fields, resets the photo and address preferences and
 * installs the ID-number key filter and uppercase watcher. Tapping a photo view records it in
 * curIv and asks the base class for permission; photoSelectSuccess later stores the returned photo
 * id under bankcardon or bankcardoff depending on that view. The finish button validates fields in
 * a fixed order, optionally confirms an ID number that StringUtils.isTruePerson rejects, then
 * submits and on success opens MainActivity.
 */
package com.zalbelia.tealeaf.register;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

public class InformationPerfectActivity extends BasePhotoActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.txtaddress)
    TextView mTxtAddress;
    @Bind(R.id.txtname)
    TextView txtname;
    @Bind(R.id.editnum)
    DeleteEditText mEditnum;
    @Bind(R.id.edaddress)
    DeleteEditText edaddress;
    @Bind(R.id.ed)
    DeleteEditText edname;
    @Bind(R.id.edphone)
    DeleteEditText edphone;
    @Bind(R.id.liaddress)
    LinearLayout liaddress;
    @Bind(R.id.pet_IDcard)
    PopEditText mPOtIDcard;
    @Bind(R.id.txtchoose)
    PopEditText mTxtchoose;
    @Bind(R.id.on)
    ImageView iv;
    @Bind(R.id.off)
    ImageView image;
    @Bind(R.id.btnfinish)
    Button btnfinish;
    /**
     * The photo view last tapped; photoSelectSuccess loads the picked image into it and chooses
     * the preference key from its id, so it must be set before a photo result arrives.
     */
    private ImageView curIv;
    private HashMap<Integer, ImageView> ivMap;
    HelpCenterDialog helpCenterDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The region label is refreshed on every resume, so returning from the address screen
        // shows whatever it saved under address; an empty value leaves the label unchanged.
        if(!PreferencesUtils.getString("address").equals("")){
            mTxtAddress.setText(PreferencesUtils.getString("address"));
        }
        // An empty number field is refilled from the id_number preference; otherwise its text is
        // uppercased if it holds a lowercase x, e.g. 11010519900101123x becomes
        // 11010519900101123X.
        if(mEditnum.getText().toString().trim().equals("")){
            if(PreferencesUtils.getString("id_number") != null && PreferencesUtils.getString("id_number").contains("x")){
                mEditnum.setText(PreferencesUtils.getString("id_number").toUpperCase());
            }else{
                mEditnum.setText(PreferencesUtils.getString("id_number"));
            }
        }else{
            if(mEditnum.getText().toString().trim().contains("x")){
                mEditnum.setText(mEditnum.getText().toString().trim().toUpperCase());
            }
        }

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
        // A number already in preferences locks the field (disabled and not focusable); an empty
        // one leaves it editable and focused. datafilling runs later and may change the text, but
        // not this lock state.
        mEditnum.setText(PreferencesUtils.getString("id_number"));
        if (mEditnum.getText().toString().trim().equals("")){
            mEditnum.setFocusable(true);
            mEditnum.setClickable(true);
            mEditnum.setEnabled(true);
            mEditnum.setFocusableInTouchMode(true);
            mEditnum.requestFocus();
        }else{
            mEditnum.setFocusable(false);
            mEditnum.setClickable(false);
            mEditnum.setEnabled(false);
            mEditnum.setFocusableInTouchMode(false);
        }
        // Clears these keys on each creation, with bankcardon and bankcardoff that the submit
        // check reads.
        PreferencesUtils.putString("address", "");
        PreferencesUtils.putString("registerIdentityCardIN", "");
        PreferencesUtils.putString("registerIdentityCardOFF", "");
        PreferencesUtils.putString("bankcardon", "");
        PreferencesUtils.putString("bankcardoff", "");
     // Overwrites the name label and ID number with the stored user's values when a user exists.
     datafilling();
        iv.measure(0,0);
        mTxtchoose.setPopMenu(Arrays.asList(mContext.getResources().getStringArray(R.array.bank_list)));
        ArrayList<String> list=new ArrayList<String>();
        list.add("身份证");
        list.add("护照");
        list.add("军官证");
        // getNumPosition on this menu decides which characters the key listener below accepts and
        // is sent as the request type in submitCompletion.
        mPOtIDcard.setPopMenu(list);
        ivMap = new HashMap<>();
        ivMap.put(image.getId(), image);
        ivMap.put(iv.getId(), iv);
        // Filters typed characters by the selected ID type: position 1 allows digits plus X and x,
        // while every other position allows digits plus the listed uppercase letters (both of
        // those branches hold the same array).
        mEditnum.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                if(mPOtIDcard.getNumPosition() == 1){
                    char [] accChars = new char[]{
                            '1','2','3','4','5','6','7','8','9','0','X','x'
                    };
                    return accChars;
                }else if(mPOtIDcard.getNumPosition() == 2 || mPOtIDcard.getNumPosition() == 3){
                    char [] accChars = new char[]{
                            '1','2','3','4','5','6','7','8','9','0',
                            'A', 'B', 'C', 'D', 'E', 'F', 'G',
                            'H', 'I', 'J', 'K', 'L', 'M', 'N',
                            'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                            'P', 'W', 'X', 'Y', 'Z'
                    };
                    return accChars;
                }else{
                    char [] accChars = new char[]{
                            '1','2','3','4','5','6','7','8','9','0',
                            'A', 'B', 'C', 'D', 'E', 'F', 'G',
                            'H', 'I', 'J', 'K', 'L', 'M', 'N',
                            'O', 'P', 'Q', 'R', 'S', 'T', 'U',
                            'P', 'W', 'X', 'Y', 'Z'
                    };
                    return accChars;
                }
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        mEditnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText re-enters this callback, but the new text has no lowercase x, so the
                // recursion stops after one extra pass; the caret is then moved to the end because
                // setText resets it.
                if(s.toString().contains("x")){
                    mEditnum.setText(s.toString().toUpperCase());
                }
                mEditnum.setSelection(mEditnum.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void datafilling() {
        // The null check is on the first getUser call; the ternaries repeat it on the second
        // lookup.
        if(DaoHelper.getInstance().getUser()!=null){
            UserInfo userInfo = DaoHelper.getInstance().getUser();
            txtname.setText(userInfo == null ? "":userInfo.getName());
            mEditnum.setText(userInfo == null ? "":userInfo.getIdNumber());
        }
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "信息完善", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_information_perfect;
    }

    @OnClick({R.id.liaddress,R.id.on,R.id.off,R.id.btnfinish })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liaddress:
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            case R.id.on:
            case R.id.off:
                // Both photo slots share this branch; curIv is what later tells photoSelectSuccess
                // which slot the picked image belongs to.
                checkPermission();
                curIv = (ImageView) view;
                break;
            case R.id.btnfinish:
                // Checks run in order and the first empty value shows a snackbar and stops: ID
                // type, number, region, street address, contact name, contact phone, then the
                // front and back photo ids from preferences, whose snackbars anchor on the phone
                // field.
                if(mPOtIDcard.getText().toString().equals("")){
                    showSnackBar(mPOtIDcard, getResources().getString(R.string.typechoose));
                    return;
                }
                if(mEditnum.getText().toString().trim().equals("")){
                    showSnackBar(mEditnum, getResources().getString(R.string.input_num));
                    return;
                }
                if(mTxtAddress.getText().toString().trim().equals("")){
                    showSnackBar(mTxtAddress,getResources().getString(R.string.provience));
                    return;
                }
                if(edaddress.getText().toString().trim().equals("")){
                    showSnackBar(edaddress,getResources().getString(R.string.show_address));
                    return;
                }
                if(edname.getText().toString().trim().equals("")){
                    showSnackBar(edname, "请输入紧急联系人");
                    return;
                }
                if(edphone.getText().toString().trim().equals("")){
                    showSnackBar(edphone,"请输入联系电话");
                    return;
                }
                if(PreferencesUtils.getString("bankcardon","").equals("")){
                    showSnackBar(edphone,"请选择照片");
                    return;
                }
                if(PreferencesUtils.getString("bankcardoff","").equals("")){
                    showSnackBar(edphone,"请选择照片");
                    return;
                }
               // An ID number that fails isTruePerson is not rejected: a two-button dialog asks
               // for confirmation, and confirming dismisses it and submits anyway.
               if(StringUtils.isTruePerson(mEditnum.getText().toString().trim())){
                   submitCompletion();
               }else{
                   helpCenterDialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           helpCenterDialog.dismiss();
                           submitCompletion();
                       }
                   },"身份证不正确，是否提交", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                   helpCenterDialog.show();
               }
                break;

        }
    }

    /**
     * 完善信息
     */
    private void submitCompletion(){
        // Region ids come from the cityId, districtId and provinceId preferences, not from this
        // screen's fields; the user number comes from DaoHelper.
        ModifiedDataRequest req = new ModifiedDataRequest();
        req.setUserNo(DaoHelper.getInstance().getUserId());
        req.setType(mPOtIDcard.getNumPosition());
        req.setIdNumber(mEditnum.getText().toString().trim());
        req.setCityId(PreferencesUtils.getString("cityId"));
        req.setDistrictId(PreferencesUtils.getString("districtId"));
        req.setProvinceId(PreferencesUtils.getString("provinceId"));
        req.setAddress(edaddress.getText().toString().trim());
        // The two photo ids are joined front first with a comma, e.g. bankcardon 12 and
        // bankcardoff 34 give 12,34.
        String idPhote = PreferencesUtils.getString("bankcardon") + "," + PreferencesUtils.getString("bankcardoff");
        req.setIdPhoto(idPhote);
        req.setEmergencyContact(edname.getText().toString().trim());
        req.setEmergencyPhone(edphone.getText().toString().trim());
        HttpUtils.getInstance().saveRegisterInfo(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                showSnackBar(btnfinish,"保存资料成功");
                // Marks the profile as completed and copies the new ID number into the cached user
                // before leaving, so later screens see the updated record.
                DaoHelper.getInstance().updateIsCompletion();
                DaoHelper.getInstance().getUser().setIdNumber(mEditnum.getText().toString().trim());
                Intent intent=new Intent(InformationPerfectActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TOP starts MainActivity afresh, and finish removes this
                // screen so Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Both network and server result errors show their display message on the finish
                // button and leave the form as it is.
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
        // An empty url is ignored, so no preference is written; otherwise the image goes into
        // curIv and infoId is saved under bankcardon for the on view or bankcardoff for the off
        // view.
        if(!url.equals("")){
            GlideUtils.loadSelectPhoto(Glide.with(this),url).into(curIv);
            if(curIv.getId()==R.id.on){
                PreferencesUtils.putString("bankcardon",infoId);
            }else if(curIv.getId()==R.id.off){
                PreferencesUtils.putString("bankcardoff",infoId);

            }
        }
    }

    @Override
    protected void startPhotoActivity() {
        Intent intent = new Intent(mContext, PhotoPickerActivity.class);
        // The picker allows a single photo shown in four columns, started with request code 1.
        PhotoPickerIntent.setPhotoCount(intent, 1);
        PhotoPickerIntent.setColumn(intent,4);
        startActivityForResult(intent, 1);
    }
}
