/*
 * Builds a 60dp round floating button in its own window through WindowManager and keeps it in sync
 * with the user's login and profile state. The constructor sets up the view, the window params and
 * the listeners. The touch listener drags the window and saves its position under
 * "float_window_x"/"float_window_y"; on a tap without a drag it opens the login, recharge or
 * profile screen. Two 3 s animators, created on first use, fade the view between alpha 127 and
 * 255, and each cancels the other when it starts. showWindow and dismissWindow track attachment
 * through isAttached, and release must be the last call because it nulls the view, the params and
 * the context.
 */
package com.zalbelia.tealeaf.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeActivity;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.utils.PreferencesUtils;

public class FloatWindowManager {

    /**
     * Used for resources and to start activities; release sets it to null.
     */
    private Context mContext;
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    /**
     * Both animators are created on first use and then reused; each one's start listener cancels
     * the other, so only one fade runs at a time.
     */
    private ValueAnimator dismissAnimator;
    private ValueAnimator showAnimator;

    public FloatWindowManager(Context context) {
        this.mContext = context;
        tvFloat = new TextView(context);

        // A logged-in user (non-empty user id) whose profile is incomplete sees a two-line label,
        // because Html.fromHtml turns the <br> into a line break. Everyone else, including
        // logged-out users, sees "充值".
        if (!TextUtils.isEmpty(DaoHelper.getInstance().getUserId()) && DaoHelper.getInstance().getIsCompletion() == false) {
            tvFloat.setText(Html.fromHtml("补全<br>资料"));
        } else {
            tvFloat.setText("充值");
        }
        tvFloat.setGravity(Gravity.CENTER);
        tvFloat.setTextColor(mContext.getResources().getColor(R.color.white));
        tvFloat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvFloat.setBackgroundResource(R.drawable.background_oval);
        // Starts half transparent (127 of 255), the same value the fade-out animation ends on.
        changeAlpha(127);

        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window type depends on the API level: TYPE_TOAST from KitKat on, TYPE_SYSTEM_ALERT
        // before it. NOT_FOCUSABLE leaves key input with the window below, and NOT_TOUCH_MODAL
        // lets touches outside the square reach other windows.
        wmParams = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置flags
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // 设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;

        //设置悬浮窗口长宽数据
        wmParams.width = BitmapTool.dp2px(mContext, 60);
        wmParams.height = BitmapTool.dp2px(mContext, 60);

        // Restores the last saved position. With nothing saved it defaults to half the screen
        // width and a quarter of the screen height, e.g. (540, 480) on a 1080x1920 screen.
        int x = PreferencesUtils.getInt("float_window_x", BitmapTool.getScreenWidthPX(mContext) / 2);
        int y = PreferencesUtils.getInt("float_window_y", BitmapTool.getScreenHeightPX(mContext) / 4);
        wmParams.x = x;
        wmParams.y = y;

        tvFloat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a user id, a toast dialog asks the user to log in and LoginActivity
                // opens once that dialog is dismissed; otherwise RechargeActivity opens.
                if(TextUtils.isEmpty(DaoHelper.getInstance().getUserId())){
                    new ToastDialog(mContext.getApplicationContext(), "请先登录账号", new ToastDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mContext.startActivity(new Intent(mContext.getApplicationContext(), LoginActivity.class));
                        }
                    }).show();
                }else{
                    mContext.startActivity(new Intent(mContext.getApplicationContext(), RechargeActivity.class));
                }
            }
        });

        tvFloat.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates of the ACTION_DOWN touch and the window position at that
            // moment. Every ACTION_MOVE is measured against these values, not against the previous
            // move.
            int lastX, lastY;
            int paramX, paramY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        paramX = wmParams.x;
                        paramY = wmParams.y;
                        // A new gesture starts out as a tap, and the button fades in while it is
                        // held.
                        isMove = false;
                        animateToShow();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Fades back out on release, whether or not the gesture was a drag.
                        animateToDismiss();
                        // A tap routes by state: with no user id the login prompt appears, then
                        // LoginActivity. A logged-in user goes to RechargeActivity if the profile
                        // is complete, otherwise to InformationPerfectActivity.
                        if(isMove == false){
                            if(TextUtils.isEmpty(DaoHelper.getInstance().getUserId())){
                                new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    }
                                }).show();
                            } else {

                                mContext.startActivity(
                                       DaoHelper.getInstance().getIsCompletion()?new Intent(mContext, RechargeActivity.class)
                                                : new Intent(mContext, InformationPerfectActivity.class));
                            }

                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: a down at raw (100, 200) with the window at (50, 50), followed
                        // by a move to (130, 202), gives dx 30 and dy 2 and moves the window to
                        // (80, 52).
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        wmParams.x = paramX + dx;
                        wmParams.y = paramY + dy;
                        wm.updateViewLayout(tvFloat, wmParams);
                        // The position is written to preferences on every move event, so the last
                        // place the button was dragged to is saved as soon as it gets there.
                        PreferencesUtils.putInt("float_window_x", wmParams.x);
                        PreferencesUtils.putInt("float_window_y", wmParams.y);
                        // Only the latest move's offset from the down point counts: more than 5 px
                        // on either axis is a drag. Dragging away and back to within 5 px is
                        // therefore treated as a tap on release.
                        if(Math.abs(dx) <= 5 && Math.abs(dy) <= 5){
                            isMove = false;
                        }else{
                            isMove = true;
                        }
                        break;
                }
                // Consuming every event keeps the rest of the gesture coming to this listener.
                return true;//允许移动
            }
        });
    }

    private boolean isMove = false;
    private boolean isAttached = false;
    private TextView tvFloat;

    /**
     * If the view already has a parent or is marked attached, the label is reset to "充值";
     * otherwise the method only sets isAttached to true.
     */
    public void showWindow() {
        tvFloat.requestFocus();
        if (tvFloat.getParent() != null || isAttached) {
            tvFloat.setText("充值");
        }else{
            isAttached = true;
        }
    }

    /**
     * Saves the current position first. The view is removed only when it both has a parent and is
     * marked attached, so repeated calls remove it at most once.
     */
    public void dismissWindow() {
        PreferencesUtils.putInt("float_window_x", wmParams.x);
        PreferencesUtils.putInt("float_window_y", wmParams.y);
        if (tvFloat.getParent() != null && isAttached){
            wm.removeView(tvFloat);
            isAttached = false;
        }
    }

   /**
    * Null or empty text is ignored and the current label is kept.
    */
   public void setFloatText(CharSequence value){
       if(!TextUtils.isEmpty(value)){
         tvFloat.setText(value);
       }
   }

    /**
     * Clears the listeners and drops all references. Afterwards the animate methods and
     * changeAlpha do nothing because they check tvFloat, but showWindow, dismissWindow and
     * setFloatText dereference the nulled fields and must not be called.
     */
    public void release() {
        dismissWindow();
        tvFloat.setOnClickListener(null);
        tvFloat.setOnTouchListener(null);
        tvFloat = null;
        wmParams = null;
        wm = null;
        mContext = null;
    }

    //改变浮窗透明度动画
    public void animateToDismiss() {
        // Does nothing after release. A fade-out that is already running keeps going and is not
        // restarted.
        if (tvFloat != null) {
            if (dismissAnimator == null) {
                // Counts alpha down from 255 to 127 over 3000 ms, and each frame applies the value
                // through changeAlpha.
                dismissAnimator = ObjectAnimator.ofInt(255, 127);
                dismissAnimator.setTarget(tvFloat);
                dismissAnimator.setDuration(3000);
                dismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        changeAlpha((int) animation.getAnimatedValue());
                    }

                });
                dismissAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Stops a fade-in that is still running, so the two animators do not both
                        // set alpha.
                        if (showAnimator != null && showAnimator.isRunning()) {
                            showAnimator.cancel();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            if (!dismissAnimator.isRunning()) {
                dismissAnimator.start();
            }
        }
    }

    /**
     * Applies an alpha from 0 to 255 to both the text color and the background drawable, then
     * assigns the drawable back to the view.
     */
    public void changeAlpha(int alpha) {
        if (tvFloat != null) {
            tvFloat.setTextColor(tvFloat.getTextColors().withAlpha(alpha));
            Drawable d = tvFloat.getBackground();
            d.setAlpha(alpha);
            tvFloat.setBackgroundDrawable(d);
        }
    }

    public void animateToShow() {
        if (tvFloat != null) {
            if (showAnimator == null) {
                // Mirror of the fade-out: counts from 127 up to 255 over 3000 ms and cancels a
                // running fade-out when it starts.
                showAnimator = ObjectAnimator.ofInt(127, 255);
                showAnimator.setTarget(tvFloat);
                showAnimator.setDuration(3000);
                showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        changeAlpha((int) animation.getAnimatedValue());
                    }

                });
                showAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (dismissAnimator != null && dismissAnimator.isRunning()) {
                            dismissAnimator.cancel();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            if (!showAnimator.isRunning()) {
                showAnimator.start();
            }
        }
    }

}
