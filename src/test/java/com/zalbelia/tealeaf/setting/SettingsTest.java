/*
 * Drives the app's settings, account, password, e-mail, phone, real-name, address, alert and
 * message screens under Robolectric as a logged-in user. It checks what each screen shows against
 * what the TeaServer returned by StandIn.server() records. Each test logs in through logIn, then
 * moves from screen to screen by clicking a view and opening the activity that the previous screen
 * started, using next. It then compares view text, snackbars and dialogs with profile and address
 * rows read from the server. Work that the app posts or finishes later runs only when the main
 * looper is run, by idle or by waitFor's polling loop, so any check on a later result must sit
 * inside waitFor. Tests share the DaoHelper user store, PreferencesUtils and static Constants
 * fields; logIn deletes every stored user before each login.
 */
package com.zalbelia.tealeaf.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
import com.zalbelia.tealeaf.personal.activity.MyMessageActivity;
import com.zalbelia.tealeaf.personal.fragment.MyMessageFragment;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.PictureUtil;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zero.zeroframe.photo.PhotoPickerActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tealeaf.server.TeaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile and settings as a logged-in user uses them against the stand-in. Users: 13800000001 (account data,
 * alerts, refusals), 13800000003 (not yet real-named: e-mail, real name, addresses, messages), 13800000004
 * (passwords), 13800000005 (phone number).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Fetched anew in setUp for every test; the tests read profiles, sent codes, addresses and
     * trade-password checks from it.
     */
    private TeaServer server;

    @Before
    public void setUp() throws Exception {
        // Assigned before StandIn.services() is called, so the server reference is ready before
        // any screen is built.
        server = StandIn.server();
        StandIn.services();
    }

    @After
    public void tearDown() {
        // Runs whatever a test left posted on the main looper, so that work finishes before the
        // next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsOpenTheirScreensAndTheAboutDialogDialsTheServiceNumber() throws Exception {
        // Every test begins with logIn, which clears the stored users first, so the user a screen
        // shows is always the one named here.
        logIn("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String phone = setting.getString(R.string.phone_num);
        // The version label is checked only by its "v " prefix, so the test holds for any version
        // number.
        assertTrue(text(setting, R.id.version).startsWith("v "));
        click(setting, R.id.rlLegal);
        // Both the legal screen and the terms screen are expected to show the service number
        // string as their title, the same value that the dial intent carries below.
        assertEquals(phone, text(next(setting, LegalActivity.class), R.id.title));
        click(setting, R.id.rlTermsServes);
        assertEquals(phone, text(next(setting, TermsServesActivity.class), R.id.title));
        click(setting, R.id.rlAboutUS);
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        click(about, R.id.aboutcall);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the dialog's call view must start an ACTION_DIAL intent whose data is "tel:"
        // followed by the same phone_num string that the dialog title showed.
        dialog.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void accountShowsTheUserAndKeepsANewSexAndAChosenPortrait() throws Exception {
        logIn("13800000001", "123456");
        final UserAccountActivity account = account();
        assertEquals("张三", text(account, R.id.tvName));
        assertEquals("tea10001", text(account, R.id.tv_account));
        assertEquals("138****0001", text(account, R.id.txtphone));
        assertEquals("zhangsan@tealeaf.example", text(account, R.id.tvEmail));
        final String userId = DaoHelper.getInstance().getUserId();

        click(account, R.id.llSex);
        // Picks the female option in the sex dialog; the result arrives asynchronously, so the
        // label is polled rather than read at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_famale).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "女".equals(text(account, R.id.tv_sex));
            }
        });
        // Profile index 2 holds the sex. Index 3 is expected to stay empty after only the sex is
        // changed. The local DaoHelper user must agree with the server.
        assertEquals("女", server.getProfile(userId)[2]);
        assertTrue(TextUtils.isEmpty(server.getProfile(userId)[3]));
        assertEquals("女", DaoHelper.getInstance().getUser().getSex());

        pickPhoto(account, R.id.civ_photo);
        // Waits until the server's portrait URL (index 4) exists and equals the portrait stored
        // locally, meaning the upload finished and the local copy was updated.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String url = server.getProfile(userId)[4];
                return url != null && url.equals(DaoHelper.getInstance().getUser().getPortraits());
            }
        });
        // The portrait URL must lie under the server origin's /upload/ path, and the sex written
        // earlier must survive the portrait update.
        assertTrue(server.getProfile(userId)[4].startsWith(server.getOrigin() + "/upload/"));
        assertEquals("女", server.getProfile(userId)[2]);
    }

    @Test
    public void newLoginAndTradePasswordsWorkAndTheOldOnesAreRefused() throws Exception {
        logIn("13800000004", "123456");
        String userId = DaoHelper.getInstance().getUserId();
        UserAccountActivity account = account();
        click(account, R.id.llupdatepwd);
        UpdatePasswordActivity password = next(account, UpdatePasswordActivity.class);
        assertEquals("13800000004", text(password, R.id.phonenumber));
        // The code must be requested before it is read: requestCode waits until the button holds
        // its code info, and only after that does getSentCode return the code sent to this number.
        requestCode(password, R.id.btnLoginpwd);
        type(password, R.id.etCaptcha, server.getSentCode("13800000004"));
        type(password, R.id.newPassword, "654321");
        type(password, R.id.againpass, "654321");
        click(password, R.id.passwordSave);
        // The screen finishing is how a successful save shows here; the login-password change is
        // checked at the end by logging in again.
        waitUntilFinished(password);

        click(account, R.id.llupdatetradepwd);
        UpdateTradePwdActivity trade = next(account, UpdateTradePwdActivity.class);
        requestCode(trade, R.id.tradebtnLoginpwd);
        type(trade, R.id.tradeetCaptcha, server.getSentCode("13800000004"));
        type(trade, R.id.tradenewPassword, "135790");
        type(trade, R.id.et_again_pwd, "135790");
        click(trade, R.id.tradepwdSave);
        waitUntilFinished(trade);
        // Only the new trade password matches; 666666 is checked as a password that was never set.
        assertTrue(server.isTradePassword(userId, "135790"));
        assertFalse(server.isTradePassword(userId, "666666"));
        // within five minutes of a correct entry the dialog hands on the new password unasked, encrypted, from memory
        Constants.isNotEditPwd = true;
        // Marks a correct entry as happening just now, so the dialog takes its within-five-minutes
        // path.
        Constants.firstCorrectPwdMills = System.currentTimeMillis();
        final String[] handedOn = new String[1];
        InputMethodDialog dialog = new InputMethodDialog(account);
        dialog.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
            @Override
            public void onPwdCorrect(String encryptPwd) {
                handedOn[0] = encryptPwd;
            }
        });
        // The listener is expected to fire during show() itself, since the result is read without
        // running the looper.
        dialog.show();
        // The flag is cleared before the assertion, so a failing assertion still leaves it off for
        // later tests.
        Constants.isNotEditPwd = false;
        // The expected value is MD5(mobile + MD5(mobile + password)); with mobile 13800000004 and
        // password 135790, the inner hash is taken over "13800000004135790". The trade password
        // must not be kept in preferences under trade_pwd.
        assertEquals(MD5Utils.getMD5String("13800000004" + MD5Utils.getMD5String("13800000004135790")), handedOn[0]);
        assertNull(PreferencesUtils.getString("trade_pwd"));

        // Clears the stored user so the login screen is used fresh: the old login password must
        // now be refused and the new one must log back into the same user id.
        DaoHelper.getInstance().deleteAllUser();
        refusedLogIn("13800000004", "123456", "账号或密码错误");
        logIn("13800000004", "654321");
        assertEquals(userId, DaoHelper.getInstance().getUserId());
    }

    @Test
    public void emailChangesWithTheCodesSentToTheOldAndTheNewAddress() throws Exception {
        logIn("13800000003", "123456");
        UserAccountActivity account = account();
        click(account, R.id.changeEmail);
        UpdateEmailActivity email = next(account, UpdateEmailActivity.class);
        assertEquals("wangwu@tealeaf.example", text(email, R.id.oldEmail));
        type(email, R.id.newEmail, "wang5@tealeaf.example");
        // Both codes are requested before either is read from the server, one for the current
        // address and one for the new address.
        emailCodes(email);
        type(email, R.id.oldcaptcha, server.getSentCode("wangwu@tealeaf.example"));
        type(email, R.id.newcaptcha, server.getSentCode("wang5@tealeaf.example"));
        click(email, R.id.btn_updateEmail);
        waitUntilFinished(email);
        // Profile index 1 holds the e-mail; the server and the local user must both show the new
        // address.
        assertEquals("wang5@tealeaf.example", server.getProfile(DaoHelper.getInstance().getUserId())[1]);
        assertEquals("wang5@tealeaf.example", DaoHelper.getInstance().getUser().getEmail());
    }

    @Test
    public void phoneNumberChangesAfterBothCodesAndTheNewNumberLogsIn() throws Exception {
        logIn("13800000005", "123456");
        String userId = DaoHelper.getInstance().getUserId();
        UserAccountActivity account = account();
        click(account, R.id.llchangephone);
        ChangePhoneActivity old = next(account, ChangePhoneActivity.class);
        // The first screen shows the current number masked, with its middle four digits replaced
        // by asterisks.
        assertEquals("138****0005", text(old, R.id.oldnumber));
        // Here the code button is clicked, not touched as requestCode does, before the
        // picture-code dialog is answered.
        click(old, R.id.btn_oldcaptcha);
        pictureCode(old, R.id.btn_oldcaptcha);
        type(old, R.id.oldcaptcha, server.getSentCode("13800000005"));
        click(old, R.id.btn_updatephone);

        ChangePhoneNextActivity nextStep = next(old, ChangePhoneNextActivity.class);
        type(nextStep, R.id.newNumber, "13900000005");
        // Typing the new number alone triggers the availability check; its snackbar is awaited
        // without any click.
        assertSnack(nextStep, "该手机号可以使用");
        click(nextStep, R.id.btn_newcaptcha);
        pictureCode(nextStep, R.id.btn_newcaptcha);
        type(nextStep, R.id.newcaptcha, server.getSentCode("13900000005"));
        click(nextStep, R.id.btn_updatephone);

        ChangePhoneNextChangeActivity change = next(nextStep, ChangePhoneNextChangeActivity.class);
        // The third screen shows the new number unmasked and needs a further code for it, as well
        // as a new trade password typed twice.
        assertEquals("13900000005", text(change, R.id.newNumber));
        requestCode(change, R.id.btn_newcaptcha);
        type(change, R.id.newcaptcha, server.getSentCode("13900000005"));
        type(change, R.id.change_new_password, "666666");
        type(change, R.id.edpass, "666666");
        click(change, R.id.btn_updatephone);
        waitUntilFinished(change);
        // Profile index 0 holds the phone number, and the trade password from the third screen
        // takes effect.
        assertEquals("13900000005", server.getProfile(userId)[0]);
        assertTrue(server.isTradePassword(userId, "666666"));
        // After the change the app opens the account screen, which shows the new number masked.
        UserAccountActivity shown = next(change, UserAccountActivity.class);
        assertEquals("139****0005", text(shown, R.id.txtphone));

        DaoHelper.getInstance().deleteAllUser();
        // The login password stays 123456; only the number used to log in changes, and it leads to
        // the same user id.
        logIn("13900000005", "123456");
        assertEquals(userId, DaoHelper.getInstance().getUserId());
    }

    @Test
    public void realNameDetailsWithBothPhotosCompleteTheProfile() throws Exception {
        logIn("13800000003", "123456");
        String userId = DaoHelper.getInstance().getUserId();
        UserAccountActivity account = account();
        click(account, R.id.llyanzheng);
        RealNameAuthenticationChangeActivity realName = next(account, RealNameAuthenticationChangeActivity.class);
        assertEquals("王五", text(realName, R.id.txtname));
        type(realName, R.id.editnum, "11010519491231002X");
        type(realName, R.id.ed, "王大");
        type(realName, R.id.edphone, "13912345678");
        // Each pair is a photo view name and the preferences key that the app fills with that
        // photo's result. The ternary maps "on" to R.id.on and any other name to R.id.off.
        for (final String[] side : new String[][]{{"on", "bankcardon"}, {"off", "bankcardoff"}}) {
            pickPhoto(realName, side[0].equals("on") ? R.id.on : R.id.off);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Polls until the preference for this side is non-empty, so the second photo
                    // is only picked after the first has been stored.
                    return !PreferencesUtils.getString(side[1], "").isEmpty();
                }
            });
        }
        click(realName, R.id.btnfinish);
        waitUntilFinished(realName);
        String[] profile = server.getProfile(userId);
        // Profile index 5 holds the identity number, index 6 the two photo values joined as on +
        // "," + off, and index 7 the flag "true".
        assertEquals("11010519491231002X", profile[5]);
        assertEquals(PreferencesUtils.getString("bankcardon") + "," + PreferencesUtils.getString("bankcardoff"), profile[6]);
        assertEquals("true", profile[7]);
        // A successful submit starts MainActivity; a new account screen is then opened to check
        // that its status label updates.
        assertEquals(MainActivity.class.getName(), shadowOf(realName).getNextStartedActivity().getComponent().getClassName());
        final UserAccountActivity completed = account();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已认证".equals(text(completed, R.id.tv_yanzheng));
            }
        });
    }

    @Test
    public void addressIsAddedWithAPickedRegionAndSetAsDefault() throws Exception {
        logIn("13800000003", "123456");
        String userId = DaoHelper.getInstance().getUserId();
        ActivityController<DeliveryAddressActivity> list = addresses();
        String contactId = addAddress(list, "李雷");
        String[] added = address(userId, contactId);
        // Address rows read by this test: index 0 is the id, 1 the contact name, 2 the phone, 4
        // the default flag as "true" or "false".
        assertEquals("13911112222", added[2]);
        assertEquals("false", added[4]);
        // The list row shows the picked region joined to the street text with no separator.
        assertEquals("云南省昆明市五华区云南路1号", ((TextView) row(list.get(), "李雷").findViewById(R.id.tv_address)).getText().toString());

        EditAddressActivity edit = openAddress(list, "李雷");
        assertEquals("李雷", text(edit, R.id.det_user_name));
        assertEquals("云南省昆明市五华区", text(edit, R.id.tvAddress));
        type(edit, R.id.det_user_name, "韩梅梅");
        // Setting the address as default also saves the edited name, and then finishes the edit
        // screen.
        click(edit, R.id.tv_set_default);
        waitUntilFinished(edit);
        String[] changed = address(userId, contactId);
        assertEquals("韩梅梅", changed[1]);
        assertEquals("true", changed[4]);
        // Takes the list screen through pause and resume so the change is shown; the row is then
        // polled for until it appears.
        list.pause().resume();
        final DeliveryAddressActivity shown = list.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(shown, "韩梅梅") != null;
            }
        });
        // The default row shows only the street text, followed by three spaces and a bracketed
        // mark.
        assertEquals("云南路1号   [默认]", ((TextView) row(shown, "韩梅梅").findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void deletedAddressLeavesTheList() throws Exception {
        logIn("13800000003", "123456");
        String userId = DaoHelper.getInstance().getUserId();
        ActivityController<DeliveryAddressActivity> list = addresses();
        String contactId = addAddress(list, "王小二");
        EditAddressActivity edit = openAddress(list, "王小二");
        Toolbar toolbar = (Toolbar) edit.findViewById(R.id.tool_bar);
        // Runs the edit screen's first toolbar menu item, which opens the confirm dialog checked
        // below.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认撤销收获地址", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the dialog deletes the address, so address() finds no row with that id and
        // returns null.
        confirm.findViewById(R.id.tv_call).performClick();
        waitUntilFinished(edit);
        assertNull(address(userId, contactId));
        list.pause().resume();
        final DeliveryAddressActivity shown = list.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(shown, "王小二") == null;
            }
        });
    }

    @Test
    public void emptyRequiredFieldIsRefusedAndNothingIsSent() throws Exception {
        logIn("13800000001", "123456");
        // Counts the user's addresses before the attempt, so the check after it shows that nothing
        // reached the server.
        int before = server.getAddresses(DaoHelper.getInstance().getUserId()).size();
        ActivityController<DeliveryAddressActivity> list = addresses();
        // The contact name field is left empty while phone and street are filled in, so only the
        // missing name is refused.
        click(list.get(), R.id.btn_addaddress);
        AddContactsActivity add = next(list.get(), AddContactsActivity.class);
        type(add, R.id.det_user_phone, "13911112222");
        type(add, R.id.det_user_address, "云南路1号");
        click(add, R.id.btn_adddressOk);
        assertSnack(add, "请输入联系人");
        // The form stays open after the refusal.
        assertFalse(add.isFinishing());
        assertEquals(before, server.getAddresses(DaoHelper.getInstance().getUserId()).size());
    }

    @Test
    public void wrongCodesAreRefusedAndNothingChanges() throws Exception {
        logIn("13800000001", "123456");
        String userId = DaoHelper.getInstance().getUserId();
        UserAccountActivity account = account();
        click(account, R.id.llupdatepwd);
        UpdatePasswordActivity password = next(account, UpdatePasswordActivity.class);
        requestCode(password, R.id.btnLoginpwd);
        // wrong() gives a code that differs from the one sent, so the save must be refused.
        type(password, R.id.etCaptcha, wrong(server.getSentCode("13800000001")));
        type(password, R.id.newPassword, "654321");
        type(password, R.id.againpass, "654321");
        click(password, R.id.passwordSave);
        assertSnack(password, "验证码错误");

        click(account, R.id.changeEmail);
        UpdateEmailActivity email = next(account, UpdateEmailActivity.class);
        type(email, R.id.newEmail, "zs@tealeaf.example");
        emailCodes(email);
        type(email, R.id.oldcaptcha, wrong(server.getSentCode("zhangsan@tealeaf.example")));
        type(email, R.id.newcaptcha, server.getSentCode("zs@tealeaf.example"));
        click(email, R.id.btn_updateEmail);
        // The e-mail screen refuses with its own message, and profile index 1 keeps the old
        // address.
        assertSnack(email, "验证码错误,请输入正确的验证码");
        assertEquals("zhangsan@tealeaf.example", server.getProfile(userId)[1]);

        // Logging in again with 123456 shows that the refused password change left the login
        // password as it was.
        logIn("13800000001", "123456");
    }

    @Test
    public void numberAlreadyTakenIsRefusedWhenTyped() throws Exception {
        logIn("13800000001", "123456");
        // The second phone-change screen is built directly, without going through the first
        // screen.
        ChangePhoneNextActivity nextStep = Robolectric.buildActivity(ChangePhoneNextActivity.class).setup().get();
        type(nextStep, R.id.newNumber, "13800000002");
        assertSnack(nextStep, "该手机号已注册");
        // Besides the snackbar, the taken number is cleared from the field.
        assertEquals("", text(nextStep, R.id.newNumber));
    }

    @Test
    public void alertWayIsChosenAndTheHistoryListsItsRows() throws Exception {
        logIn("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.rlWarning);
        WarningActivity warning = next(setting, WarningActivity.class);
        assertEquals("zhangsan@tealeaf.example(注册邮箱)", text(warning, R.id.showid));
        click(warning, R.id.raway);
        // Choosing the SMS option in the dialog updates the way label on the warning screen at
        // once.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_way_sms).performClick();
        assertEquals("短信", text(warning, R.id.txtway));
        click(warning, R.id.rlHistorywarning);
        WarningHistoryActivity history = next(warning, WarningHistoryActivity.class);
        // Runs the looper so the history list has loaded before its adapter is counted; six rows
        // are expected.
        idle();
        assertEquals(6, ((RecyclerView) history.findViewById(R.id.rv_base)).getAdapter().getItemCount());
    }

    @Test
    public void messagesAreFetchedOnceAndKeptOnTheDevice() throws Exception {
        logIn("13800000003", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) setting.findViewById(R.id.tool_bar);
        // The settings toolbar's first menu item opens the message list.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        final MyMessageActivity messages = next(setting, MyMessageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(messages, "您有一笔提货申请待审核。") != null;
            }
        });
        row(messages, "您有一笔提货申请待审核。").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("示例平台", ((TextView) dialog.findViewById(R.id.messageTitle)).getText().toString());
        assertEquals("您有一笔提货申请待审核。", ((TextView) dialog.findViewById(R.id.messageContent)).getText().toString());

        // A second message screen is built from scratch; it must show the message exactly once,
        // which find counts over the whole list.
        final MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(again, "您有一笔提货申请待审核。") != null;
            }
        });
        assertEquals(1, find(again.findViewById(R.id.rv_base), 0, "您有一笔提货申请待审核。").size());

        // Calls onRefresh on each MyMessageFragment directly, as a pull-to-refresh would, and
        // waits until the refresh indicator stops.
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyMessageFragment) ((MyMessageFragment) f).onRefresh();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((SwipeRefreshLayout) again.findViewById(R.id.srl_base)).isRefreshing();
            }
        });
        // After the refresh the message must still appear only once, so refreshing adds no
        // duplicate row.
        assertEquals(1, find(again.findViewById(R.id.rv_base), 0, "您有一笔提货申请待审核。").size());
    }

    // ---- helpers ----

    private static String wrong(String code) {
        // Returns a code that never equals the one given: "111111" when the sent code is "000000",
        // otherwise "000000". For example, a sent "482913" yields "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * Deletes all stored users first so that the login starts from an empty DaoHelper store;
     * StandIn.logIn then performs the login itself.
     */
    private static void logIn(String mobile, String password) throws Exception {
        DaoHelper.getInstance().deleteAllUser();
        StandIn.logIn(mobile, password);
    }

    /** Tries to log in and expects the login screen to refuse with this word. */
    private static void refusedLogIn(String mobile, String password, String expected) throws Exception {
        // Drives the real login screen rather than StandIn.logIn, so the refusal snackbar can be
        // read.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, mobile);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.btn_login);
        assertSnack(login, expected);
        // An empty user id shows that no user was stored; callers delete all users before calling
        // this.
        assertEquals("", DaoHelper.getInstance().getUserId());
    }

    /** Settings -> personal account. */
    private static UserAccountActivity account() throws Exception {
        // Every call builds a new settings screen and returns a new account screen, so a later
        // account() call sees current data.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.rlUserAccount);
        return next(setting, UserAccountActivity.class);
    }

    /** Settings -> personal account -> delivery addresses, loaded. */
    private static ActivityController<DeliveryAddressActivity> addresses() throws Exception {
        UserAccountActivity account = account();
        click(account, R.id.rldeliveryAddress);
        // The intent is taken by hand so the list can be built as a controller, which tests pause
        // and resume to show changes.
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(DeliveryAddressActivity.class.getName(), intent.getComponent().getClassName());
        // The controller, not the activity, is returned so callers can call pause().resume() on it
        // after adding, editing or deleting.
        ActivityController<DeliveryAddressActivity> list = Robolectric.buildActivity(DeliveryAddressActivity.class, intent).setup();
        idle();
        return list;
    }

    /** Adds an address through the form, its region picked province -> city -> zone; returns its id on the stand-in. */
    private String addAddress(ActivityController<DeliveryAddressActivity> list, final String name) throws Exception {
        click(list.get(), R.id.btn_addaddress);
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The form is also kept as a controller so it can be paused and resumed once the region
        // screen closes.
        ActivityController<AddContactsActivity> form = Robolectric.buildActivity(AddContactsActivity.class, intent).setup();
        AddContactsActivity add = form.get();
        click(add, R.id.ll_address);
        final AddressManagerActivity regions = next(add, AddressManagerActivity.class);
        // The region list is taken as child 2 of the alv_address container; this depends on that
        // layout's child order.
        final RecyclerView rv = (RecyclerView) ((ViewGroup) regions.findViewById(R.id.alv_address)).getChildAt(2);
        for (final String region : new String[]{"云南省", "昆明市", "五华区"}) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each level's rows load after the previous pick, so each region row is polled
                    // for before it is tapped.
                    return row(rv, region) != null;
                }
            });
            row(rv, region).findViewById(R.id.tv_address).performClick();
            idle();
        }
        // Picking the third level closes the region screen.
        assertTrue(regions.isFinishing());
        // The form is resumed before its region text is read; the region then shows as the
        // province, a space, then city and zone.
        form.pause().resume();
        assertEquals("云南省 昆明市五华区", text(add, R.id.tvAddress));
        type(add, R.id.det_user_name, name);
        type(add, R.id.det_user_phone, "13911112222");
        type(add, R.id.det_user_address, "云南路1号");
        type(add, R.id.det_email_code, "650000");
        click(add, R.id.btn_adddressOk);
        waitUntilFinished(add);
        list.pause().resume();
        final DeliveryAddressActivity shown = list.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(shown, name) != null;
            }
        });
        // Returns the id (index 0) of the first server row whose name (index 1) matches. Each test
        // uses its own contact name, so an older row with the same name is not picked up.
        for (String[] a : server.getAddresses(DaoHelper.getInstance().getUserId())) {
            if (a[1].equals(name)) {
                return a[0];
            }
        }
        // Reached only when no server row has the name, even though the list showed it.
        throw new AssertionError("not added: " + name);
    }

    private static EditAddressActivity openAddress(ActivityController<DeliveryAddressActivity> list, String name) throws Exception {
        // A click listener must be attached to the row, since performClick returns true only when
        // one runs.
        assertTrue(row(list.get(), name).performClick());
        return next(list.get(), EditAddressActivity.class);
    }

    private String[] address(String userId, String contactId) {
        // Linear search by id (index 0); returns null when the address no longer exists, which the
        // delete test relies on.
        for (String[] a : server.getAddresses(userId)) {
            if (a[0].equals(contactId)) {
                return a;
            }
        }
        return null;
    }

    /** Requests the codes for the old and the new address as the e-mail screen's two buttons do. */
    private static void emailCodes(final UpdateEmailActivity email) throws Exception {
        // Both buttons are touched first and then polled together. Neither opens a picture-code
        // dialog, unlike the phone code buttons.
        touch(email.findViewById(R.id.btn_oldcaptcha));
        touch(email.findViewById(R.id.btn_newcaptcha));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((GetCodeButton) email.findViewById(R.id.btn_oldcaptcha)).getInfoEmail() != null
                        && ((GetCodeButton) email.findViewById(R.id.btn_newcaptcha)).getInfoEmail() != null;
            }
        });
    }

    /** Touches a code button, types the picture code into the dialog it opens and waits for the SMS code. */
    private static void requestCode(Activity activity, int buttonId) throws Exception {
        // Sends a down/up touch pair rather than a click, then answers the picture-code dialog
        // that opens.
        touch(activity.findViewById(buttonId));
        pictureCode(activity, buttonId);
    }

    /** Types the code the picture shows into the open picture-code dialog, confirms, and waits for the SMS code. */
    private static void pictureCode(Activity activity, int buttonId) throws Exception {
        // Runs the looper so that the dialog opened by the touch or click is shown before it is
        // fetched.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The answer typed in comes from the PictureUtil.CodeUtils singleton, which returns the
        // code behind the picture it last made.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.tv_title)).setText(PictureUtil.CodeUtils.getInstance().getCode());
        dialog.findViewById(R.id.tv_call).performClick();
        final GetCodeButton button = (GetCodeButton) activity.findViewById(buttonId);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button's code info appears once the code request has finished; only then
                // does the server hold the sent code for getSentCode.
                return button.getCodeInfo() != null;
            }
        });
    }

    /** Taps the photo view, grants storage as the user does, and answers the picker with a small image. */
    private static void pickPhoto(Activity activity, int viewId) throws Exception {
        // Storage permission is granted before the click, so the tap goes straight to the photo
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, viewId);
        // The picker is started for a result; the request carries its request code, so
        // receiveResult reaches the activity's onActivityResult with that code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        // nanoTime gives each pick its own file name, so the two real-name photos never overwrite
        // each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // An 8x8 ARGB PNG is enough to act as a real image file; PNG ignores the quality value of
        // 100.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // Returns the file path in a list under the SELECTED_PHOTOS extra, with RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
    }

    /** Waits for the screen from started and opens it as the system would. */
    private static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        // The array lets the polling callback hand the intent it finds back to this method.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is taken once and a later next sees the following one.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup() takes the new activity through create, start and resume with the started intent,
        // so it behaves as if the system had opened it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Runs pending work before the click so the view is ready, and again after it so the
        // click's posted work runs.
        idle();
        // Fails unless the view has a click listener, since performClick returns false when none
        // is set.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void touch(View view) {
        // Both events have time 0 and position (0,0). The view gets a full down/up gesture through
        // dispatchTouchEvent, without any click being performed directly.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Sets the text directly, so any text watchers on the field run at once; the phone-number
     * checks react to this.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row (of a screen's rv_base, or of the given list) that shows this text, or null. */
    private static View row(Activity activity, String shown) {
        // Looks in the screen's rv_base list; fails with a cast or null error if the screen has
        // none.
        return row((RecyclerView) activity.findViewById(R.id.rv_base), shown);
    }

    private static View row(RecyclerView rv, String shown) {
        // Only rows laid out as children are searched, so a row that the RecyclerView has not laid
        // out is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (!find(rv.getChildAt(i), 0, shown).isEmpty()) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the last snackbar the screen shows, or null. */
    private static String snack(Activity activity) {
        // Runs the looper first so a snackbar that was just posted is on screen.
        idle();
        // Passing null as the text makes find match by id, collecting every snackbar text view in
        // the window; the last one in tree order is taken.
        List<TextView> found = find(activity.getWindow().getDecorView(), R.id.snackbar_text, null);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    /** Waits until the screen shows this snackbar (an earlier one may still be showing). */
    private static void assertSnack(final Activity activity, final String expected) throws Exception {
        // waitFor fails with a plain "timed out"; catching that failure and asserting again
        // reports the expected text against the snackbar actually shown.
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return expected.equals(snack(activity));
                }
            });
        } catch (AssertionError timedOut) {
            assertEquals(expected, snack(activity));
        }
    }

    /** Text views under view showing this text, or (shown null) with this id. */
    private static List<TextView> find(View view, int id, String shown) {
        List<TextView> found = new ArrayList<>();
        // When shown is non-null the id is ignored, so callers pass 0; text must match exactly.
        if (view instanceof TextView && (shown == null ? view.getId() == id : ((TextView) view).getText().toString().equals(shown))) {
            found.add((TextView) view);
        }
        // Searches depth first in child order, so matches come back in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), id, shown));
            }
        }
        return found;
    }

    private static void waitUntilFinished(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Returns true as soon as finish() has been called, which the tests take as the
                // sign that a save succeeded.
                return activity.isFinishing();
            }
        });
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; unlike waitFor it does not move the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting time pass (toast dialogs close after two seconds), until done holds. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The limit is ten seconds of wall time, while each round moves the looper clock 100 ms
        // ahead, so the app's delayed tasks can run well past ten seconds of their own time.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any looper work, so a condition that already holds
        // returns at once.
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives threads outside the main looper, such as network
            // callbacks, time to post their results.
            Thread.sleep(10);
        }
    }
}
