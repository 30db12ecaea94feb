/*
 * Shows a bottom-anchored dialog with a ten-digit keypad that fills a row of password slots one
 * digit per tap, then checks the entered trade password with a server request. Filling the last
 * slot fires a text watcher that slides the keypad down and posts a check message to the handler;
 * the handler joins the digits, calls checkPwd, and routes the result back through further
 * messages to show a tick or cross, then either close and call the listener or reset the keypad. A
 * correct result is cached in static Constants fields so that, within five minutes, show() can
 * skip the dialog outside WithdrawActivity. The context must be an Activity that is also a
 * BaseActivity, since show() and dismissal cast it to both.
 */
package com.zalbelia.tealeaf.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.CheckTradePwdRequest;
import com.zalbelia.tealeaf.personal.activity.WithdrawActivity;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class InputMethodDialog {


    private Dialog mDialog;
    private TableLayout tlNumber;
    private LinearLayout llPwd;
    private ProgressBar bar;
    private ImageView ivTrueFalse;
    private View mContentView;
    private Context mContext;
    private TextView tvBack;
    private EditText etPwdLast;
    /**
     * View ids of the ten digit keys; a tap uses the key's displayed text as the digit, not its
     * position in this array.
     */
    private int[] ids = new int[]{R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,};
    /**
     * Index of the last filled slot, where -1 means none is filled. With six slots, taps fill
     * indexes 0 to 5, and a seventh tap is ignored.
     */
    private int etIndex = -1;
    /**
     * Digits by slot index, sized to the slot count in initData and joined in order when the check
     * runs.
     */
    private String pwds[];
    private OnPwdCorrectListener mOnPwdCorrectListener;
    private TextWatcher textWatcher;
    /**
     * Holds req.getTradingPassword() after a successful check, passed to the listener and copied
     * into Constants.encryptPwd.
     */
    private String encryptPwd;

    public InputMethodDialog(Context context) {
        createDialog(context);

        initData();
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context);
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_inputmethod, null);
        mDialog.setContentView(mContentView);

        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();

        WindowManager.LayoutParams windowparams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);// 此处可以设置dialog显示的位置

        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);

        windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowparams.width = WindowManager.LayoutParams.FILL_PARENT;
        windowparams.windowAnimations = R.style.AnimationDialog; // 添加动画
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
    }


    public void show() {

        // Guards against adding the text watcher a second time while the dialog is already up.
        if (!mDialog.isShowing()) {
            //全屏
            if (Build.VERSION.SDK_INT >= 14) {
                ((Activity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            //验证成功后5分钟之内，不用弹键盘
            if (mContext instanceof WithdrawActivity) {
                ((BaseActivity) mContext).hideFloatWindow();
                // WithdrawActivity always gets the dialog and never uses the five-minute cache.
                mDialog.show();
                etPwdLast.addTextChangedListener(textWatcher);
            } else {
                // 300000 ms is five minutes since the last correct entry; past that the cached
                // flag is cleared and the dialog must be shown.
                if (System.currentTimeMillis() - Constants.firstCorrectPwdMills > 300000L) {
                    Constants.isNotEditPwd = false;
                }

                if (Constants.isNotEditPwd) {
                    if (mOnPwdCorrectListener != null) {
                        // Renewing the timestamp on each cached pass makes the window slide, so
                        // repeated uses within five minutes keep extending it.
                        Constants.firstCorrectPwdMills = System.currentTimeMillis();
                        // With the cache valid but no listener set, nothing happens and no dialog
                        // appears.
                        mOnPwdCorrectListener.onPwdCorrect(Constants.encryptPwd);
                    }
                } else {
                    ((BaseActivity) mContext).hideFloatWindow();
                    mDialog.show();
                    etPwdLast.addTextChangedListener(textWatcher);
                }
            }

        }
    }

    /**
     * 初始化逻辑
     */
    private void initData() {

        tlNumber = (TableLayout) mContentView.findViewById(R.id.tl_number);
        llPwd = (LinearLayout) mContentView.findViewById(R.id.ll_pwd);
        tvBack = (TextView) mContentView.findViewById(R.id.tv_back);
        ivTrueFalse = (ImageView) mContentView.findViewById(R.id.iv_trueFlase);
        bar = (ProgressBar) mContentView.findViewById(R.id.bar);

        LinearLayout llProgress = (LinearLayout) mContentView.findViewById(R.id.ll_progress);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llProgress.getLayoutParams();
        // Measuring with unspecified specs gives the keypad's natural height, which the progress
        // area then copies so it covers the same space when the keypad slides away.
        tlNumber.measure(0, 0);
        pwds = new String[llPwd.getChildCount()];
        lp.height = tlNumber.getMeasuredHeight();
        llProgress.setLayoutParams(lp);

        //忘记密码
        TextView tvForgetPwd = (TextView) mContentView.findViewById(R.id.tv_forget_pwd);
        tvForgetPwd.setText("忘记密码？");
        //下划线
        tvForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, UpdateTradePwdActivity.class));
            }
        });

        //关闭
        mContentView.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        //数字点击，给对应下标的软键盘赋值
        for (int i = 0; i < ids.length; i++) {
            TextView tv = (TextView) mContentView.findViewById(ids[i]);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int nextIndex = etIndex + 1;
                    // Once every slot is filled, further digit taps are ignored until back, reset
                    // or dismissal lowers etIndex.
                    if (nextIndex > llPwd.getChildCount() - 1) {
                        return;
                    }

                    String num = ((TextView) v).getText().toString();
                    TextView tv = (TextView) llPwd.getChildAt(nextIndex);
                    tv.setText(num);
                    pwds[nextIndex] = num;

                    if (nextIndex == llPwd.getChildCount() - 1) {
                        //验证
                    }
                    // Advancing only after the write keeps etIndex pointing at the last filled
                    // slot.
                    etIndex++;
                }
            });
        }

        // Only the last slot carries the watcher, so writing a digit into it is what starts the
        // check.
        etPwdLast = (EditText) llPwd.getChildAt(llPwd.getChildCount() - 1);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the fields produces empty text, which this length test ignores.
                if (s.length() != 0) {
                    numberDismiss();
                    handler.sendEmptyMessage(Constants.TRADE_PWD_CHECKING);
                    // The watcher removes itself so later edits cannot post another check; show()
                    // or the end of numberReset attaches it again.
                    etPwdLast.removeTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        //回退
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除值
                if (etIndex >= 0) {
                    ((TextView) llPwd.getChildAt(etIndex)).setText("");
                }

                //下标回退
                if (etIndex + 1 > 0) {
                    // Stops at -1, so extra back taps on an empty row do nothing.
                    etIndex--;
                }
            }
        });

        // Returns the dialog to its starting state for the next show(): watcher removed, keypad
        // animation cleared, progress bar shown, icon hidden, slots emptied, index back to -1.
        // Every slot is cast to EditText, so llPwd must hold only EditTexts.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((BaseActivity) mContext).showFloatWindow();
                // Removing the watcher before clearing the slots keeps the reset from reaching the
                // watcher.
                etPwdLast.removeTextChangedListener(textWatcher);
                tlNumber.clearAnimation();
                bar.setVisibility(View.VISIBLE);
                ivTrueFalse.setVisibility(View.GONE);
                for (int i = 0; i < llPwd.getChildCount(); i++) {
                    EditText et = (EditText) llPwd.getChildAt(i);
                    et.setText("");
                }
                etIndex = -1;

            }
        });
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 数字键盘往下消失动画
     */
    public void numberDismiss() {
        // Moves from zero to one full own height in Y, sliding the keypad fully down; fill-after
        // keeps it there until clearAnimation or numberReset.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        animation.setFillAfter(true);
        tlNumber.startAnimation(animation);
    }

    /**
     * 数字键盘恢复动画
     */
    public void numberReset() {
        // Reverse of numberDismiss: slides the keypad up from one own height below back to zero,
        // used after a failed check.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        tlNumber.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing before adding keeps the watcher registered once even if it was still
                // attached.
                etPwdLast.removeTextChangedListener(textWatcher);
                etPwdLast.addTextChangedListener(textWatcher);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Slots and etIndex are cleared now, before the animation ends, so the watcher is not yet
        // attached while the text empties.
        for (int i = 0; i < llPwd.getChildCount(); i++) {
            EditText et = (EditText) llPwd.getChildAt(i);
            et.setText("");
        }
        etIndex = -1;
    }


    //自定义密码比对成功或失败接口监听事件
    public interface OnPwdCorrectListener {
        /**
         * Receives the string stored in encryptPwd or Constants.encryptPwd, not the typed digits.
         */
        void onPwdCorrect(String encryptPwd);

    }

    public void setOnPwdCorrectListener(OnPwdCorrectListener onPwdCorrectListener) {
        mOnPwdCorrectListener = onPwdCorrectListener;
    }

    /**
     * 检查交易密码
     */
    public void checkPwd(String pwd) {
        CheckTradePwdRequest req = new CheckTradePwdRequest();
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        String mobile = userInfo == null ? "" : userInfo.getMobile();
        // Sent value is getMD5String applied to mobile plus the result of getMD5String on mobile
        // plus pwd; with no stored user the mobile part is an empty string.
        req.setTradingPassword(MD5Utils.getMD5String(mobile + MD5Utils.getMD5String(mobile + pwd)));
        req.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().checkTradePwd(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // The 1500 ms delay keeps the progress bar showing before the tick appears.
                encryptPwd = req.getTradingPassword();
                handler.sendEmptyMessageDelayed(Constants.TRADE_PWD_CORRECT, 1500);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onResultError(ApiException ex) {
                // Both failure kinds are handled alike and go to the same cross and keypad reset.
                handler.sendEmptyMessage(Constants.TRADE_PWD_FALSE);
            }

            @Override
            protected void onException(ApiException ex) {
                handler.sendEmptyMessage(Constants.TRADE_PWD_FALSE);
            }
        });
    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that creates the
     * dialog, and all UI changes below run there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.TRADE_PWD_CHECKING://验证
                    bar.setVisibility(View.VISIBLE);
                    ivTrueFalse.setVisibility(View.GONE);
                    //拼接及请求
                    StringBuilder pwd = new StringBuilder();
                    for (String str : pwds) {
                        pwd.append(str);
                    }
                    // Results arrive back here as TRADE_PWD_CORRECT or TRADE_PWD_FALSE messages
                    // posted by checkPwd.
                    checkPwd(pwd.toString());
                    break;

                case Constants.TRADE_PWD_FALSE://验证失败
                    ivTrueFalse.setImageResource(R.drawable.loading_false);
                    bar.setVisibility(View.GONE);
                    ivTrueFalse.setVisibility(View.VISIBLE);
                    // Shows the cross for one second before numberReset brings the keypad back for
                    // a new attempt.
                    handler.sendEmptyMessageDelayed(Constants.TRADE_PWD_RESET, 1000);
                    // A failed check turns off the cache, so the next show() outside
                    // WithdrawActivity displays the dialog even within five minutes.
                    Constants.isNotEditPwd = false;
                    break;

                case Constants.TRADE_PWD_CORRECT://验证成功
                    ivTrueFalse.setImageResource(R.drawable.loading_correct);
                    bar.setVisibility(View.GONE);
                    ivTrueFalse.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(Constants.TRADE_PWD_DIALOG_DISSMISS, 1000);
                    // These three static fields are what show() reads to skip the dialog.
                    Constants.firstCorrectPwdMills = System.currentTimeMillis();
                    Constants.isNotEditPwd = true;
                    Constants.encryptPwd = encryptPwd;
                    break;

                case Constants.TRADE_PWD_RESET://键盘恢复
                    numberReset();
                    break;

                case Constants.TRADE_PWD_DIALOG_DISSMISS://关闭并回调
                    // If the user closed the dialog during the delay, the listener is not called.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                        if (mOnPwdCorrectListener != null) {
                            mOnPwdCorrectListener.onPwdCorrect(encryptPwd);
                        }
                    }
                    break;

            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * Clears the five-minute cache so the next show() outside WithdrawActivity displays the
     * dialog; Constants.encryptPwd itself is left as it was.
     */
    public void clearConstants() {
        Constants.firstCorrectPwdMills = 0;
        Constants.isNotEditPwd = false;
    }
}
