/*
 * Shows a numeric keypad dialog along the bottom of the screen for entering a trade password, one
 * digit per box, then checks it with the server. Digit taps fill the boxes in order and the back
 * key clears them. When the last box gets text, a watcher slides the keypad away and posts to the
 * handler, which joins the digits and calls checkPwd. Later handler messages show the result icon,
 * then either reset the keypad or dismiss and notify OnPwdCorrectListener. A correct check is
 * remembered in Constants, so for three minutes show skips the dialog and calls the listener
 * directly.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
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
import com.zalbelia.tealeaf.activity.UpdateTradePwd;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.CheckTradePwdRequest;
import com.zalbelia.tealeaf.utils.MD5Utils;

public class InputMethodDialog {
	private Context mContext;
	private Dialog mDialog;
	private View mContentView;
	private TableLayout tlNumber;
	private LinearLayout llPwd;
	private TextView tvBack;
	private ImageView ivTrueFalse;
	private ProgressBar bar;
	private OnPwdCorrectListener mOnPwdCorrectListener;
	private EditText etPwdLast;
	private TextWatcher textWatcher;
	/**
	 * Every step after input runs through this handler, with delays chaining the steps: 197 starts
	 * the check, 196 shows success and schedules 195 to close, and 194 shows failure and schedules
	 * 193 to reset.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 数字表重置
			case 193:
				numberReset();
				break;
			// 密码错误
			case 194:
				ivTrueFalse.setImageResource(R.drawable.loading_false);
				bar.setVisibility(View.GONE);
				ivTrueFalse.setVisibility(View.VISIBLE);
				// The one-second delay keeps the failure icon visible before the keypad slides
				// back and the boxes are cleared.
				handler.sendEmptyMessageDelayed(193, 1000);
				break;
			// 密码正确之后关闭窗口
			case 195:
				// Checking isShowing means a dialog the user has already closed does not fire the
				// listener.
				if (mDialog.isShowing()) {
					mDialog.dismiss();
					if (mOnPwdCorrectListener != null) {
						mOnPwdCorrectListener.onPwdCorrect();
					}
				}
				break;
			// 密码正确
			case 196:
				ivTrueFalse.setImageResource(R.drawable.loading_correct);
				bar.setVisibility(View.GONE);
				ivTrueFalse.setVisibility(View.VISIBLE);
				handler.sendEmptyMessageDelayed(195, 1000);
				// These shared values let show skip the dialog on later calls within the
				// three-minute window.
				Constants.firstCorrectPwdMills = System.currentTimeMillis();
				Constants.isNotEditPwd = true;
				break;
			// 输入完毕
			case 197:
				bar.setVisibility(View.VISIBLE);
				ivTrueFalse.setVisibility(View.GONE);
				// Joins the digits in box order; six boxes holding 1, 2, 3, 4, 5, 6 give "123456".
				StringBuilder pwd = new StringBuilder();
				for(String str : pwds){
					pwd.append(str);
				}
				checkPwd(pwd.toString());
			default:
				break;
			}
			return false;
		}
	});
	private int[] ids = { R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,
			R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9 };
	/**
	 * Index of the last filled box, where -1 means none is filled; digit taps raise it and the
	 * back key lowers it.
	 */
	private int etIndex = -1;
	/**
	 * One slot per password box, sized in initData; every slot is typed over before a check, since
	 * the check only starts once the last box is filled.
	 */
	private String[] pwds;

	public InputMethodDialog(Context context) {
		// The window and content view must exist before initData, which looks up all views inside
		// mContentView.
		createDialog(context);
		initData();
	}

	private void createDialog(Context context) {
		mDialog = new Dialog(context);
		mContext = context;
		mContentView = LayoutInflater.from(context).inflate(
				R.layout.view_inputmethod, null);
		mDialog.setContentView(mContentView);
		mDialog.setCanceledOnTouchOutside(true);
		// 获得window
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams windowparams = window.getAttributes();
		// Bottom gravity with full width and wrapped height lays the keypad out as a sheet along
		// the bottom edge, and the transparent background lets the layout draw its own.
		window.setGravity(Gravity.BOTTOM);
		Rect rect = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowparams.windowAnimations = R.style.AnimationDialog;
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setAttributes(windowparams);
	}

	public void show() {
		if (!mDialog.isShowing()) {
			// A correct entry at time t lets a call at t + 120000 ms skip the dialog, while a call
			// at t + 200000 ms clears the flag and shows it.
			if ((System.currentTimeMillis() - Constants.firstCorrectPwdMills) > 1000 * 60 * 3) {
				Constants.isNotEditPwd = false;
			}
			if (Constants.isNotEditPwd) {
				if(mOnPwdCorrectListener != null){
					mOnPwdCorrectListener.onPwdCorrect();
				}
			} else {
				mDialog.show();
				// The watcher is added on each show and removed on dismiss, so it is registered
				// once per showing.
				etPwdLast.addTextChangedListener(textWatcher);
			}
		}
	}

	private void initData() {
		// 数字表格
		tlNumber = (TableLayout) mContentView.findViewById(R.id.tl_number);
		// 密码显示
		llPwd = (LinearLayout) mContentView.findViewById(R.id.ll_pwd);
		// 回删
		tvBack = (TextView) mContentView.findViewById(R.id.tv_back);
		// 正确错误
		ivTrueFalse = (ImageView) mContentView.findViewById(R.id.iv_trueFlase);
		// 加载
		bar = (ProgressBar) mContentView.findViewById(R.id.bar);
		// 加载布局
		LinearLayout llProgress = (LinearLayout) mContentView
				.findViewById(R.id.ll_progress);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llProgress
				.getLayoutParams();

		// Measuring with unspecified size gives the keypad its natural height, which the progress
		// area then takes so the spinner fills the space the keypad leaves when it slides away.
		tlNumber.measure(0, 0);
		pwds = new String[llPwd.getChildCount()];
		lp.height = tlNumber.getMeasuredHeight();
		llProgress.setLayoutParams(lp);

		TextView tvForgetPwd = (TextView) mContentView
				.findViewById(R.id.tv_forget_pwd);
		tvForgetPwd.setText("忘记密码？");
		tvForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置文字下划线
		tvForgetPwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(mContext,
						UpdateTradePwd.class));
			}
		});
		// 关闭
		mContentView.findViewById(R.id.iv_dismiss).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});

		// 数字监听
		for (int i = 0; i < ids.length; i++) {
			TextView tv = (TextView) mContentView.findViewById(ids[i]);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int nextIndex = etIndex + 1;
					// Taps beyond the last box are ignored; with six boxes, a seventh tap leaves
					// etIndex at 5.
					if (nextIndex <= llPwd.getChildCount() - 1) {
						String num = ((TextView) v).getText().toString();
						TextView tv = (TextView) llPwd.getChildAt(nextIndex);
						tv.setText(num);
						pwds[nextIndex] = num;
						etIndex++;
					}
				}
			});
		}
		/**
		 * 给最后一个EditText设置监听
		 */
		etPwdLast = (EditText) llPwd.getChildAt(llPwd.getChildCount() - 1);
		textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 最后一位有输入时收起数字表并校验密码
				if(s.length() != 0){
				
					numberDismiss();
					handler.sendEmptyMessage(197);
					// Removing itself prevents a second check while this one is pending;
					// numberReset adds it back once the keypad returns.
					etPwdLast.removeTextChangedListener(this);
				}
				

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};

		// 删除回退
		tvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 清除当前
				if (etIndex >= 0) {
					// Clears only the box text; the matching pwds slot keeps its old digit until
					// it is typed over.
					TextView tv = (TextView) llPwd.getChildAt(etIndex);
					tv.setText("");
				}
				// 游标移动
				if (etIndex + 1 > 0) {
					// Stops at -1, so pressing back with no boxes filled changes nothing.
					etIndex--;
				}
			}
		});
		// Every close restores the spinner state and empties all boxes, so the next show starts
		// fresh.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// 回收
				etPwdLast.removeTextChangedListener(textWatcher);
				bar.setVisibility(View.VISIBLE);
				ivTrueFalse.setVisibility(View.GONE);
				for (int i = 0; i < llPwd.getChildCount(); i++) {
					((EditText) llPwd.getChildAt(i)).setText("");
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

	public void numberDismiss() {

		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(300);
		// fillAfter keeps the keypad off-screen after it slides down by its own height, until
		// numberReset slides it back.
		animation.setFillAfter(true);
		tlNumber.startAnimation(animation);
	}

	public void numberReset() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		tlNumber.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removing first keeps the watcher from being registered twice if it is already
				// attached.
				etPwdLast.removeTextChangedListener(textWatcher);
				etPwdLast.addTextChangedListener(textWatcher);

			}
		});
		// The boxes are emptied while the watcher is still detached, so clearing the last box does
		// not start a check.
		for (int i = 0; i < llPwd.getChildCount(); i++) {
			((EditText) llPwd.getChildAt(i)).setText("");
		}
		etIndex = -1;
	}

	public void setOnPwdCorrectListener(OnPwdCorrectListener onPwdCorrectListener) {
		this.mOnPwdCorrectListener = onPwdCorrectListener;
	}

	/**
	 * Called once the password is accepted, or directly from show while the three-minute window is
	 * open.
	 */
	public interface OnPwdCorrectListener {
		public void onPwdCorrect();
	}
    /**
     * 检查密码是否正确
     */
	public void checkPwd(String pwd) {
		CheckTradePwdRequest req = new CheckTradePwdRequest();
		String mobile = UserInfoManager.getUserInfo(mContext).getMobile();
		// The password is hashed twice with the mobile number: MD5 of the mobile number joined to
		// the MD5 of the mobile number plus the digits.
		req.setTradingPassword(MD5Utils.getMD5String(mobile
				+ MD5Utils.getMD5String(mobile + pwd)));
		req.setUserNo(UserInfoManager.getUserId());
		HttpManager httpManager = HttpManager.getInstance();
		String url = "http://203.0.113.10:8080/tea_interface/app/correcttradePassword";
		httpManager.checkTradePwd(url, req, mContext,
				new HttpManager.OnGetDataListener() {

					@Override
					public void onGetData(String result) {
						// This callback does not read result; it schedules the success message
						// after 1.5 seconds, and the handler is also passed to HttpManager.
						handler.sendEmptyMessageDelayed(196, 1500);
					}
			
				}, handler);
	}
}
