/*
 * Common base for the app's screens, layered on FrameActivity. Each activity registers with
 * ActivityStackManager, colors the status bar, checks DaoHelper's stored user id before opening a
 * set of screens that need login, and on the main screen treats a double back press as app exit.
 * While resumed, screens outside an exclusion list run a VersionUpdateHelper check whose callback
 * offers a dialog that opens the download link; onPause stops that check. Presenters added through
 * addPresenter are destroyed with the activity, and a tag_re_login bus event clears the stored
 * user and opens login.
 */
package com.zalbelia.tealeaf.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalbelia.tealeaf.home.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordActivity;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.home.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.main.VersionUpdateHelper;
import com.zalbelia.tealeaf.main.activity.AppStartActivity;
import com.zalbelia.tealeaf.main.activity.GuideActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.personal.activity.MyMessageActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeActivity;
import com.zalbelia.tealeaf.personal.activity.TradingRecordActivity;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.websocket.WebClientManager;
import com.zalbelia.tealeaf.websocket.WebSocketUtil;
import com.zalbelia.tealeaf.widget.FloatWindowManager;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.base.ActivityStackManager;
import com.zero.zeroframe.base.FrameActivity;
import com.zero.zeroframe.cache.CacheLoader;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.ValidateUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings(value = {"deprecation"})
public abstract class BaseActivity extends FrameActivity {
    // Request code for the download intent; onActivityResult matches it to rerun the version
    // check.
    private static final int UPDATE_APK = 1;
    private VersionUpdateHelper versionUpdateHelper;
    // 20 seconds in milliseconds, compared in onStart with the time spent in the background.
    private static final long limitTime = 20 * 1000;
    // Window in milliseconds within which a second back press on MainActivity exits the app.
    private static final int TIME_DELAY = 2000;
    // Static, so the last back-press time is shared by every instance and outlives any single
    // activity.
    private static long back_pressed;
    // Set in onStop from isAppOnForeground; it starts true so the first onStart never redirects.
    private boolean isCurrentRunningForeground = true;
    private long toBackgroundStart = 0;
    // Created lazily by addPresenter and null until the first presenter is added.
    List<BasePresenter> presenters;
    // Released and cleared in onPause; hideFloatWindow acts only while it is non-null.
    FloatWindowManager windowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registering here lets ActivityStackManager's appExit, used on back press and on a
        // declined forced update, reach this activity.
        ActivityStackManager.getAppManager().addActivity(this);
        setStatusBarBackgroundColor("#C50000");
    }

    // Sets the status bar color from a hex string, except that the start and guide screens always
    // get white. It acts only on API 21 and later, where it clears the translucent flag and
    // enables system bar drawing first, because the color is not drawn otherwise.
    // setStatusBarColor is called by reflection, and any failure, including a bad string rejected
    // by Color.parseColor, is swallowed.
    protected void setStatusBarBackgroundColor(String colorPref) {
        String colorPrefnew = colorPref;
        if (this instanceof AppStartActivity || this instanceof GuideActivity) {
            colorPrefnew = "#ffffff";
        }
        if (Build.VERSION.SDK_INT >= 21 && colorPrefnew != null && !colorPrefnew.isEmpty()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            try {
                Method method = window.getClass().getDeclaredMethod("setStatusBarColor", int.class);
                method.invoke(window, Color.parseColor(colorPrefnew));
            } catch (IllegalArgumentException err) {
            } catch (Exception e) {
            }
        }
    }

    // When no user id is stored (null and empty both count), this returns false and shows a dialog
    // that opens LoginActivity on dismiss.
    public boolean judgeLogin() {
        boolean isLogin = true;
        if (TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
            new ToastDialog(mContext, "请先登录账号", new ToastDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }).show();
            isLogin = false;
        }
        return isLogin;
    }

    @Override
    public void startActivity(Intent intent) {
        // Intents without an explicit component, such as implicit view intents, pass straight
        // through.
        if (intent.getComponent() == null) {
            super.startActivity(intent);
        } else {
            final String className = intent.getComponent().getClassName();
            // These six screens need a signed-in user; all other targets start unconditionally.
            if (className.equals(OwnerGoodsActivity.class.getName()) ||
                    className.equals(AlreadyBuyActivity.class.getName()) ||
                    className.equals(MandateManagementActivity.class.getName()) ||
                    className.equals(TradingRecordActivity.class.getName()) ||
                    className.equals(MyMessageActivity.class.getName()) ||
                    className.equals(DeliveryRecordActivity.class.getName())) {

                if (TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
                    new ToastDialog(mActivity, "请先登录账号", new ToastDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Passes the blocked class name under login_switch so the login screen
                            // receives which screen was requested.
                            IntentUtils.toActivity(mActivity, LoginActivity.class, "login_switch", className);
                        }
                    }).show();
                } else {
                    super.startActivity(intent);
                }
            } else {
                super.startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (this instanceof MainActivity) {
            // Exits only if the previous press was less than TIME_DELAY ago. Presses at t=0 and
            // t=1500 ms exit; presses at t=0 and t=2500 ms only show the toast again. Exiting
            // releases the web socket client, calls appExit and clears the cache.
            if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
                WebSocketUtil.getWebClientManager().release();
                ActivityStackManager.getAppManager().appExit();
                CacheLoader.getInstance(mContext).clearMemoryDisk("");
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "再点一次退出!", Toast.LENGTH_SHORT).show();
            }
            // Updated on every press, so each toast restarts the two-second window.
            back_pressed = System.currentTimeMillis();
        } else if (this instanceof LoginActivity) {
            super.onBackPressed();
            // Leaving login always lands on MainActivity with to_main_fragment set to 0.
            IntentUtils.toActivity(mActivity, MainActivity.class, "to_main_fragment", "0");
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Hides the keyboard first so it cannot cover the snackbar, then shows the text for the long
    // duration.
    public void showSnackBar(View view, CharSequence text) {
        StringUtils.hideKeyboard(mContext, view);
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackBar(View view, @StringRes int string) {
        showSnackBar(view, getResources().getString(string));
    }

    // Runs on the main thread for events posted under tag_re_login and does nothing when no user
    // id is stored. Otherwise it toasts the reason text, deletes stored users, releases the web
    // client and opens login.
    @Subscribe(tags = @Tag("tag_re_login"), thread = EventThread.MAIN_THREAD)
    public void reLogin(RxBusEvent.ReLogin reLogin) {
        if (!TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
            String reason = reLogin.produceReLogin();
            Toast.makeText(mContext, reason, Toast.LENGTH_LONG).show();
            DaoHelper.getInstance().deleteAllUser();
            WebClientManager.getInstance().release();
            IntentUtils.toActivity(mActivity, LoginActivity.class);
            DaoHelper.getInstance().deleteAllUser();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redirects to login only when the app went to the background, more than limitTime passed,
        // and no user id is stored. A 30 s absence with no user lands on login; a 10 s absence
        // does not.
        if (!isCurrentRunningForeground && System.currentTimeMillis() - toBackgroundStart > limitTime && TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
            DaoHelper.getInstance().deleteAllUser();
            IntentUtils.toActivity(mActivity, LoginActivity.class);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked at stop, so moving between the app's own activities normally keeps this true and
        // does not start the background timer.
        isCurrentRunningForeground = isAppOnForeground();
        if (!isCurrentRunningForeground) {
            toBackgroundStart = System.currentTimeMillis();
        }
    }


    // Scans running processes for one named like this package with foreground importance; it
    // returns false when the list is null or no entry matches.
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mContext.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screens in the exclusion list skip the update check; the others create the helper once
        // and restart the check on every resume.
        if (!noFloatWindow()) {
            if (versionUpdateHelper == null) {
                versionUpdateHelper = new VersionUpdateHelper(this);
                versionUpdateHelper.setCheckCallBack(new CheckCallBackImpl());
            }
            versionUpdateHelper.startUpdateVersion();
        }

    }

    // Opens the URL with a view intent and ignores null or empty URLs; the returned request code
    // triggers another check in onActivityResult.
    private void updateAPK(String url) {
        if (url != null && url.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, UPDATE_APK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_APK && versionUpdateHelper != null) {
            versionUpdateHelper.startUpdateVersion();
        }
    }

    public void showFloatWindow() {
        if (!noFloatWindow()) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the float window and stops update checks only for screens that started them in
        // onResume.
        if (!noFloatWindow()) {
            if (null != windowManager) {
                windowManager.release();
                windowManager = null;
            }
            if (versionUpdateHelper != null) {
                versionUpdateHelper.stopUpdateVersion();
            }
        }

    }

    public void hideFloatWindow() {
        if (!noFloatWindow() && windowManager != null) {
            windowManager.dismissWindow();
        }

    }

    // Tests mContext, not this, against the screens that opt out of the float window and update
    // checks.
    private boolean noFloatWindow() {
        return mContext instanceof RechargeActivity || mContext instanceof InformationPerfectActivity || mContext instanceof AppStartActivity ||
                mContext instanceof GuideActivity || mContext instanceof BaseRegisterActivity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destruction to each presenter registered through addPresenter, in registration
        // order, and skips an empty or null list.
        if (!ValidateUtils.isEmptyList(presenters)) {
            for (BasePresenter basePresenter : presenters) {
                basePresenter.onDestroy();
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a focused view, the touch result is whether the keyboard was actually hidden; with
        // no focus, the default handler decides.
        boolean inputState = true;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputState = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            inputState = super.onTouchEvent(event);
        }
        return inputState;
    }

    // Dialogs for VersionUpdateHelper results: an optional update can be dismissed, while a forced
    // one cannot be cancelled and declining it exits the app.
    private class CheckCallBackImpl implements VersionUpdateHelper.CheckCallBack {
        @Override
        public void needUpdate(final String url) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("是否更新版本？");
            builder.setTitle("版本更新");
            builder.setPositiveButton("确 认",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateAPK(url);
                        }
                    });

            builder.setNegativeButton("取 消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog updateDialog = builder.create();
            updateDialog.show();
        }

        @Override
        public void forcedUpdate(final String url) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            // Not cancelable, so back or an outside tap cannot close it and the user must pick a
            // button.
            builder.setCancelable(false);
            builder.setMessage("是否更新版本？");
            builder.setTitle("版本更新");
            builder.setPositiveButton("确 认",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateAPK(url);
                        }
                    });

            builder.setNegativeButton("取 消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityStackManager.getAppManager().appExit();
                        }
                    });
            AlertDialog forcedUpdateDialog = builder.create();
            forcedUpdateDialog.show();
        }

        @Override
        public void doesNotUpdate() {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    // Re-applies a default Configuration on every call, which sets font scale back to 1 so text
    // sizes ignore the system font setting.
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    // Creates the list on first use and does not filter duplicates, so a presenter added twice
    // gets onDestroy twice.
    public void addPresenter(BasePresenter basePresenter) {
        if (presenters == null)
            presenters = new ArrayList<>();
        presenters.add(basePresenter);
    }
}
