package com.zalbelia.tealeaf.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.main.fragment.MainHomeFragment;
import com.zalbelia.tealeaf.main.fragment.PersonalCenterFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.LoginRequest;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
import com.zalbelia.tealeaf.personal.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.register.RegisterActivity;
import com.zalbelia.tealeaf.register.RegisterCodeActivity;
import com.zalbelia.tealeaf.register.RegisterMemberActivity;
import com.zalbelia.tealeaf.register.RegisterRealNameAuthenticationActivity;
import com.zalbelia.tealeaf.register.RegistrationConfirmationActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.websocket.WebClientManager;
import com.zalbelia.tealeaf.widget.CodeDialog;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.utils.PreferencesUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;
import tealeaf.server.TeaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, log out, forgotten password and the login gate, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Counter behind newMobile; only ever incremented.
     */
    private static int numbers;
    /**
     * Every MainActivity built through main(), kept so tearDown can destroy it.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();
    private TeaServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.services();
    }

    @After
    public void tearDown() {
        // Destroys each main screen, then releases the quote socket so the next test's main() does
        // not find this test's connection.
        for (ActivityController<MainActivity> main : mains) {
            main.destroy();
        }
        WebClientManager.getInstance().release();
    }

    @Test
    public void registerFromTheHomeMenuThenLogInWithTheNewAccount() throws Exception {
        String mobile = newMobile();
        RegistrationConfirmationActivity done = register(mobile, "abc12345");
        // The confirmation text is a fixed prefix followed by an id beginning with tea.
        assertTrue(text(done, R.id.showID).startsWith("您的账户登录ID为:tea"));
        click(done, R.id.btn_all_img);

        LoginActivity login = next(LoginActivity.class);
        // substring(10) drops the ten-character prefix 您的账户登录ID为:, so the login screen must be
        // prefilled with the bare id, for example tea10080.
        assertEquals(text(done, R.id.showID).substring(10), text(login, R.id.edit_account));
        type(login, R.id.edit_pwd, "abc12345");
        click(login, R.id.btn_login);
        waitForUser();
        // The stored user after login is the id the server assigned to the new mobile.
        assertEquals(server.getUserIdByMobile(mobile), DaoHelper.getInstance().getUserId());
    }

    @Test
    public void aTakenNumberAndAWrongVoiceCodeStopRegistration() throws Exception {
        RegisterMemberActivity member = Robolectric.buildActivity(RegisterMemberActivity.class).setup().get();
        type(member, R.id.editEmail, "li@example.com");
        // Typing a taken number triggers the check without any click, and the field is cleared
        // afterwards.
        type(member, R.id.editPhone, "13800000001");
        waitForSnackbar(member, "该手机号已注册");
        assertEquals("", text(member, R.id.editPhone));

        String mobile = newMobile();
        type(member, R.id.editPhone, mobile);
        // The voice code button opens a HelpCenterDialog whose title is the phone notice.
        click(member, R.id.showVoice);
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof HelpCenterDialog;
            }
        });
        assertEquals("验证码将通过021电话通知到您，请注意接听",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The leading x makes the typed code differ from the one the server sent.
        type(member, R.id.editcode, "x" + server.getSentCode(mobile));
        click(member, R.id.button_next);
        waitForSnackbar(member, "请先获取验证码");
        // The refusal starts no screen and creates no user on the server.
        assertNull(shadowOf(member).getNextStartedActivity());
        assertNull(server.getUserIdByMobile(mobile));
    }

    @Test
    public void aRegistrationThatCannotReachTheServerSaysSo() throws Exception {
        RegisterCodeActivity code = Robolectric.buildActivity(RegisterCodeActivity.class).setup().get();
        type(code, R.id.editpassword, "abc12345");
        type(code, R.id.editpasswordagain, "abc12345");
        // offline returns the previous origin, and the finally block restores it even if the
        // snackbar never shows.
        String origin = StandIn.offline();
        try {
            click(code, R.id.button);
            waitForSnackbar(code, "网络异常");
        } finally {
            System.setProperty("tealeaf.server", origin);
        }
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void aNewUserCompletesTheDataFromTheFundsScreen() throws Exception {
        String mobile = newMobile();
        register(mobile, "abc12345");
        StandIn.logIn(mobile, "abc12345");
        // A freshly registered user is not yet marked complete.
        assertFalse(DaoHelper.getInstance().getIsCompletion());
        click(Robolectric.buildActivity(FundsManagementActivity.class).setup().get(), R.id.tv_card);
        // The controller is kept so the screen can be paused and resumed after the address screen.
        ActivityController<InformationPerfectActivity> screen = Robolectric.buildActivity(InformationPerfectActivity.class, nextIntent()).setup();
        InformationPerfectActivity info = screen.get();
        // The ID number typed during registration is prefilled.
        assertEquals("110101199003074514", text(info, R.id.editnum));
        // A touch on the ID type field opens a popup; clickText returns false unless 身份证 is shown
        // in it.
        touch(info.findViewById(R.id.pet_IDcard));
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "身份证"));
        click(info, R.id.liaddress);
        final AddressManagerActivity address = next(AddressManagerActivity.class);
        // Each address level loads after the previous pick, so each place is retried until it is
        // shown and clicked.
        for (final String place : new String[]{"云南省", "昆明市", "五华区"}) {
            StandIn.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return clickText(address.findViewById(R.id.alv_address), place);
                }
            });
        }
        // Cycling the screen through pause and resume before the check lets it pick up the address
        // chosen in the other screen.
        screen.pause().resume();
        assertEquals("云南省 昆明市五华区", text(info, R.id.txtaddress));
        type(info, R.id.edaddress, "青年路1号");
        type(info, R.id.ed, "王六");
        type(info, R.id.edphone, "13900000009");
        // Granted so the screen may read the picked image files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // For each side, tapping on or off starts the photo picker. The test writes an 8×8 PNG
        // into the cache and returns its path as SELECTED_PHOTOS, answering the intent that tap
        // started.
        for (final String side : new String[]{"bankcardon", "bankcardoff"}) {
            click(info, side.endsWith("on") ? R.id.on : R.id.off);
            File photo = new File(info.getCacheDir(), side + ".png");
            FileOutputStream out = new FileOutputStream(photo);
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo.getPath());
            shadowOf(info).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
            // A side counts as done once a preference under its name is non-empty.
            StandIn.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !PreferencesUtils.getString(side, "").isEmpty();
                }
            });
        }
        click(info, R.id.btnfinish);
        waitForSnackbar(info, "保存资料成功");
        // Saving the data starts the main screen.
        assertEquals(MainActivity.class.getName(), started());
        String[] profile = server.getProfile(server.getUserIdByMobile(mobile));
        // profile[7] must read true and profile[6] must be two F-prefixed numbers joined by a
        // comma, for example F12,F13.
        assertEquals("true", profile[7]);
        assertTrue(profile[6].matches("F\\d+,F\\d+"));
        assertTrue(DaoHelper.getInstance().getIsCompletion());
    }

    @Test
    public void theGateSendsAGuestToLoginWhichThenOpensTheScreen() throws Exception {
        MainActivity main = main();
        homeMenu(main, "委托管理");
        // The gate shows its toast dialog and starts nothing at once.
        assertEquals("请先登录账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message)).getText().toString());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Two seconds of looper time let the delayed start of the login screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        LoginActivity login = next(LoginActivity.class);
        // The login intent carries the target screen's class name under login_switch. After login
        // the app starts that screen and finishes itself.
        assertEquals(MandateManagementActivity.class.getName(), login.getIntent().getStringExtra("login_switch"));
        type(login, R.id.edit_account, "13800000001");
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.btn_login);
        waitForUser();
        assertEquals(MandateManagementActivity.class.getName(), started());
        assertTrue(login.isFinishing());
        assertEquals(server.getUserIdByMobile("13800000001"), DaoHelper.getInstance().getUserId());
        assertTrue(DaoHelper.getInstance().getIsCompletion());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are refused with toasts, checked right after the click without waiting.
        type(login, R.id.edit_account, "");
        click(login, R.id.btn_login);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_account, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_pwd, "654321");
        click(login, R.id.btn_login);
        waitForSnackbar(login, "账号或密码错误");
        // A wrong password stores no user and keeps the login screen open.
        assertEquals("", DaoHelper.getInstance().getUserId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aGuestSwipingToTheMarketIsSentBackWithTheLoginPrompt() throws Exception {
        MainActivity main = main();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_main);
        // A fake drag of two page widths to the left asks for a page beyond the home page.
        pages.beginFakeDrag();
        pages.fakeDragBy(-2 * pages.getWidth());
        pages.endFakeDrag();
        idle();
        // The pager must be back on page 0, with the login prompt shown.
        assertEquals(0, pages.getCurrentItem());
        assertEquals("请先登录账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message)).getText().toString());
    }

    @Test
    public void theGateLetsAUserInUntilTheLogOutInThePersonalCentre() throws Exception {
        // Logging in before main() is built lets the gate pass straight to the screen.
        StandIn.logIn("13800000002", "123456");
        MainActivity main = main();
        homeMenu(main, "委托管理");
        assertEquals(MandateManagementActivity.class.getName(), started());

        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_bottom);
        tabs.getTabAt(3).select();
        idle();
        RecyclerView centre = (RecyclerView) fragment(main, PersonalCenterFragment.class).getView().findViewById(R.id.rv_base);
        // The logout row is at the end of the list, so it is scrolled into view before
        // findViewById can reach it.
        centre.scrollToPosition(centre.getAdapter().getItemCount() - 1);
        idle();
        centre.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        // Logging out starts the login screen and empties the stored user id.
        assertEquals("", DaoHelper.getInstance().getUserId());

        tabs.getTabAt(0).select();
        // Back on the home tab, the same menu item is gated again.
        homeMenu(main, "委托管理");
        assertEquals("请先登录账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message)).getText().toString());
    }

    @Test
    public void theQuoteSocketsReLoginMessageLogsTheUserOut() throws Exception {
        StandIn.logIn("13800000001", "123456");
        main();
        // Waits until the quote socket connects, so the server's message can reach this device.
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WebClientManager.getInstance().isConnect();
            }
        });
        // the same account logs in on another device
        LoginRequest req = new LoginRequest();
        req.setAccount("13800000001");
        // Double MD5 of the password, sent under a different device name, as a second login of the
        // same account.
        req.setPassword(MD5Utils.getMD5String(MD5Utils.getMD5String("123456")));
        req.setLoginDevice("another-device");
        // A concurrent list, since the callback and the polling need not run on one thread.
        final List<LoginResponse> answers = new CopyOnWriteArrayList<>();
        HttpUtils.getInstance().login(req).subscribe(new Action1<LoginResponse>() {
            @Override
            public void call(LoginResponse response) {
                answers.add(response);
            }
        });
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done once the second login was answered and the app has dropped its stored user.
                return !answers.isEmpty() && DaoHelper.getInstance().getUserId().isEmpty();
            }
        });
        assertEquals("服务器连接失败，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        String mobile = newMobile();
        register(mobile, "old12345");
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.txt_forget_password);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot, R.id.editphone, mobile);
        // Touches and clicks the code button, then answers the picture code dialog.
        askSmsCode(forgot, R.id.txtcode);
        final GetCodeButton codeButton = (GetCodeButton) forgot.findViewById(R.id.txtcode);
        // Waits until the code button has its code info back from the request before the code is
        // typed.
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codeButton.getCodeInfo() != null;
            }
        });
        type(forgot, R.id.editcode, server.getSentCode(mobile));
        click(forgot, R.id.btnpass);

        ResetPassWordActivity reset = next(ResetPassWordActivity.class);
        type(reset, R.id.editpassword, "new12345");
        type(reset, R.id.editpasswordagain, "new12345");
        click(reset, R.id.btnpass);
        // A successful reset starts the login screen with a success toast.
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, mobile);
        // The old password no longer works after the reset.
        type(login, R.id.edit_pwd, "old12345");
        click(login, R.id.btn_login);
        waitForSnackbar(login, "账号或密码错误");
        StandIn.logIn(mobile, "new12345");
        assertEquals(server.getUserIdByMobile(mobile), DaoHelper.getInstance().getUserId());
    }

    // ---- helpers ----

    /** The main screen; its quote socket connects as this test's device. */
    private MainActivity main() {
        // The first main screen of a test releases any leftover socket, so the connection starts
        // afresh for this test.
        if (mains.isEmpty()) {
            WebClientManager.getInstance().release();
        }
        // setup runs the screen through create, start and resume; the controller is kept for
        // destroy.
        mains.add(Robolectric.buildActivity(MainActivity.class).setup());
        return mains.get(mains.size() - 1).get();
    }

    private static synchronized String newMobile() {
        // 1391234 followed by the counter padded to four digits, so the third call gives
        // 13912340003.
        return "1391234" + String.format("%04d", ++numbers);
    }

    /** Registers from the home menu's entry to the confirmation screen. */
    private RegistrationConfirmationActivity register(String mobile, String password) throws Exception {
        // Registration starts from the home menu of a new main screen, which is also added to
        // mains.
        homeMenu(main(), "注册开户");
        RegisterActivity agreement = next(RegisterActivity.class);
        ((CheckBox) agreement.findViewById(R.id.chkagree)).setChecked(true);
        click(agreement, R.id.btn_bind);

        RegisterMemberActivity member = next(RegisterMemberActivity.class);
        type(member, R.id.editName, "王五");
        type(member, R.id.editEmail, "wang@example.com");
        type(member, R.id.editPhone, mobile);
        // Typing the mobile triggers the availability check; waiting for its snackbar ensures the
        // check passed before the code is asked for.
        waitForSnackbar(member, "该手机号可以使用");
        askSmsCode(member, R.id.tv_get_code);
        waitForSnackbar(member, "发送成功");
        type(member, R.id.editcode, server.getSentCode(mobile));
        click(member, R.id.button_next);

        RegisterRealNameAuthenticationActivity realName = next(RegisterRealNameAuthenticationActivity.class);
        // On this screen the fields with these ids receive the ID number and the real name.
        type(realName, R.id.editpassword, "110101199003074514");
        type(realName, R.id.editpasswordagain, "王五");
        click(realName, R.id.button);

        RegisterCodeActivity code = next(RegisterCodeActivity.class);
        type(code, R.id.editpassword, password);
        type(code, R.id.editpasswordagain, password);
        click(code, R.id.button);
        return next(RegistrationConfirmationActivity.class);
    }

    /** Taps the code button and answers the picture code as a user reads it. */
    private static void askSmsCode(Activity screen, int button) {
        // The touch is dispatched before the click, as a finger would. The picture code dialog
        // then gets getCodeUtil's value typed into tv_title and is confirmed with tv_call.
        touch(screen.findViewById(button));
        click(screen, button);
        CodeDialog picture = (CodeDialog) ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.tv_title)).setText(picture.getCodeUtil());
        picture.findViewById(R.id.tv_call).performClick();
    }

    private static void homeMenu(MainActivity main, String item) {
        idle();
        // Fails the test unless the item is shown in the home list and was clicked.
        assertTrue(clickText(fragment(main, MainHomeFragment.class).getView().findViewById(R.id.rv_base), item));
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the first attached fragment of the class, failing the test when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls);
    }

    private static void touch(View view) {
        // A down and up at (1, 1) with zero times, then an idle so whatever the touch posts runs.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the shown text, through the nearest view that listens for clicks. */
    private static boolean clickText(View view, String text) {
        // Climbs from the matching text to the nearest ancestor with a click listener, so a label
        // inside a menu row clicks the row. Hidden views do not match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
            idle();
            return true;
        }
        // The search stops at the first child subtree that holds a match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForUser() throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !DaoHelper.getInstance().getUserId().isEmpty();
            }
        });
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next activity the app started, waiting for it. */
    private static Intent nextIntent() throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Watches the application, so starts from any activity count, including screens
                // built elsewhere in the test.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        // Removes the intent from the queue, so the next call waits for a newer start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String started() throws Exception {
        return nextIntent().getComponent().getClassName();
    }

    /** Builds the activity the app started next, which must be of the given class. */
    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent intent = nextIntent();
        // Fails when the started screen is of another class, before building it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until a snackbar with this text shows on the screen. */
    private static void waitForSnackbar(final Activity activity, final String text) throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(snackbar(activity.getWindow().getDecorView()));
            }
        });
    }

    private static String snackbar(View view) {
        // Keeps the last snackbar_text found in depth-first order; a match in a later child
        // replaces an earlier one.
        String found = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbar(((ViewGroup) view).getChildAt(i));
            found = inner != null ? inner : found;
        }
        return found;
    }
}
