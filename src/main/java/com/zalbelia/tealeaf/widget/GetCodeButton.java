/*
 * Turns a text view into a verification-code button that counts down 60 seconds after a valid
 * press. A press, or a call to startTime, goes ahead only when the caller's listener validates and
 * the internal clickable flag is true. The countdown clears that flag on every tick and sets it
 * again on finish. Results of the code request arrive on the main thread through codeHandler.
 * There, msg.what becomes the flag, which decides both which info field is stored and which text
 * the countdown shows.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;

/***
 * @Function 验证码倒计时按钮
 */
public class GetCodeButton extends AppCompatTextView {
    private onClickListener mOnClickListener;
    private GetCodeResponse.GetCodeInfo info;
    private EmailResponse.GetCodeInfoEmail infoEmail;
    private OnGetDataListener mOnGetDataListener;
    private OnGetDataEmailListener mOnGetDataEmailListener;
    /**
     * Countdown length in milliseconds; the timer ticks every 1000 ms.
     */
    private int second = 60000;
    /**
     * Stands in for View's clickable state in this class: the isClickable and setClickable
     * overrides below read and write only this field.
     */
    private boolean isClickable = true;//button是否可以点击
    /**
     * Set by setCodeInfo. GET_RECHANRGE_CODE selects the "秒" suffix and the retry wording; any
     * other value selects the plain texts.
     */
    int flag;

    public onClickListener getmOnClickListener() {
        return mOnClickListener;
    }

    public void setmOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setTextSize(13);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A countdown starts only when the touch is released inside the button, a listener
                // is set and validate() returns true.
                // Returning false lets normal touch handling continue.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= 0 && event.getX() < v.getWidth()
                        && event.getY() >= 0 && event.getY() < v.getHeight()
                        && mOnClickListener != null && mOnClickListener.validate() && isClickable()) {
                    // onClick runs before the countdown starts. If a timer already exists, start()
                    // runs it again from the full 60 s.
                    mOnClickListener.onClick();
                    if (codeCountDownTimer == null) {
                        codeCountDownTimer = new CodeCountDownTimer(GetCodeButton.this, second, 1000);
                        codeCountDownTimer.start();

                    } else {
                        codeCountDownTimer.start();
                    }
                }
                return false;
            }
        });
    }

    //手动启动按钮倒计时
    public void startTime(){
        // Same gate as a touch release, but onClick is not called.
        if (mOnClickListener != null && mOnClickListener.validate() && isClickable()) {
            if (codeCountDownTimer == null) {
                codeCountDownTimer = new CodeCountDownTimer(this, second, 1000);
                codeCountDownTimer.start();

            } else {
                codeCountDownTimer.start();

            }
        }
    }
//手动结束按钮倒计时
    public void finishTime(){
        // onFinish is called directly because cancel alone does not restore the idle text or the
        // clickable flag. The timer is then dropped, so the next start creates a new one.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.onFinish();
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
        }
    }

    public EmailResponse.GetCodeInfoEmail getInfoEmail() {
        return infoEmail;
    }

    public GetCodeResponse.GetCodeInfo getCodeInfo() {
        return info;
    }

    public interface OnGetDataListener {
        void onGetData(GetCodeResponse.GetCodeInfo info);
    }

    public interface OnGetDataEmailListener {
        void onGetData(EmailResponse.GetCodeInfoEmail infoEmail);
    }

    public OnGetDataListener getOnGetDataListener() {
        return mOnGetDataListener;
    }

    public void setOnGetDataListener(OnGetDataListener listener) {
        this.mOnGetDataListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Casts obj according to the flag: GET_EMAIL expects an EmailResponse.GetCodeInfoEmail, and
     * the two phone flags expect a GetCodeResponse.GetCodeInfo, so a mismatch throws
     * ClassCastException. An unknown flag is still stored but saves no info and notifies no one.
     */
    public void setCodeInfo(Object obj, int flag) {
        this.flag = flag;
        switch (flag) {
            case Constants.GET_EMAIL:
                infoEmail = (EmailResponse.GetCodeInfoEmail) obj;
                if (mOnGetDataEmailListener != null) {
                    mOnGetDataEmailListener.onGetData(infoEmail);
                }
                break;
            case Constants.GET_VERIFY_PHONE:
                info = (GetCodeResponse.GetCodeInfo) obj;
                if (mOnGetDataListener != null) {
                    mOnGetDataListener.onGetData(info);
                }
                break;
            case Constants.GET_RECHANRGE_CODE:
                info = (GetCodeResponse.GetCodeInfo) obj;
                if (mOnGetDataListener != null) {
                    mOnGetDataListener.onGetData(info);
                }
                break;
        }

    }

    private class CodeCountDownTimer extends CountDownTimer {
        private TextView mTextView;
        private long millisUntilFinished;

        public long getMillisUntilFinished() {
            return millisUntilFinished;
        }

        public CodeCountDownTimer(TextView mTextView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = mTextView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Blocks new starts for the whole countdown.
            setClickable(false);
            if (flag == Constants.GET_RECHANRGE_CODE) {
                // Shows whole seconds left, truncated: 59500 ms shows "59秒" for the recharge flag
                // and "59" otherwise.
                mTextView.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            } else {
                mTextView.setText(String.valueOf(millisUntilFinished / 1000));
            }
            this.millisUntilFinished = millisUntilFinished;

        }

        @Override
        public void onFinish() {
            // Both branches re-enable presses; only the label differs.
            if (flag == Constants.GET_RECHANRGE_CODE) {
                mTextView.setText("未收到验证码？重新获取");
                setClickable(true);
            } else {
                mTextView.setText("获取验证码");
                setClickable(true);
            }
        }

    }

    CodeCountDownTimer codeCountDownTimer;

    public onClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * An overload that takes this class's own listener type, not View.OnClickListener, and sets
     * the same field as setmOnClickListener.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Hooks supplied by the caller: validate decides whether a press may start the countdown, and
     * onClick sends the request.
     */
    public interface onClickListener {
        void onClick();

        boolean validate();
    }

    @Override
    public boolean isClickable() {
        return isClickable;
    }

    /**
     * Only stores the flag; View's own clickable state is not changed here.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.isClickable = clickable;
    }

    // 收到获取验证码的结果(msg.what 为 setCodeInfo 的 flag, msg.obj 为验证码信息)
    private final Handler codeHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            setCodeInfo(msg.obj, msg.what);
            return true;
        }
    });

    /**
     * Request code posts its results to this handler, so setCodeInfo always runs on the main
     * looper.
     */
    public Handler getCodeHandler() {
        return codeHandler;
    }

    // 界面销毁时停止倒计时, 丢掉未处理的结果
    public void release() {
        // Dropping queued messages stops a late result from reaching setCodeInfo. The timer is
        // cancelled without onFinish, so the label keeps whatever text it last had.
        codeHandler.removeCallbacksAndMessages(null);
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
        }
    }
}
