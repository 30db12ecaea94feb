/*
 * Robolectric tests of the funds screens: balances, recharge by e-code and by quick pay, recharge
 * records, withdrawal and its revoking, bank cards and the declaration pages. Screens are reached
 * with next(), which polls until the shadow reports a started intent, asserts its class and builds
 * the activity from it. All waiting goes through until(), which moves the main looper's clock on
 * by 100 ms a round and fails after 500 rounds. The server's funds array is read by index: [3] is
 * shown as available, [1] as frozen, and [0] minus [1] as withdrawable. Sums are compared as text,
 * so add() brings them to two decimals.
 */
package com.zalbelia.tealeaf.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.personal.activity.AddBankCardActivity;
import com.zalbelia.tealeaf.personal.activity.BankCarActivity;
import com.zalbelia.tealeaf.personal.activity.ChooseBankCardActivity;
import com.zalbelia.tealeaf.personal.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.personal.activity.ProtocolActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeECodeActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayAddCardActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayAddDepositCardActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayChooseActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayEnterCodeActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayMyCardManageActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeRecordActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeRecordDetailActivity;
import com.zalbelia.tealeaf.personal.activity.RestrictActivity;
import com.zalbelia.tealeaf.personal.activity.ServiceAgreementActivity;
import com.zalbelia.tealeaf.personal.activity.TopUpInstructionsActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawChooseBandCardActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawHistoryActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import tealeaf.server.TeaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Funds: balances, recharge in every way the screens offer (billing: unpaid unless the test pays), records, withdrawal, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {
    /**
     * The account every test logs in with; the bank card test also has its codes sent to this
     * mobile.
     */
    private static final String MOBILE = "13800000090";
    private TeaServer server;
    private String userId;

    /**
     * Logs the account in and keeps its user id for the funds, payments, withdrawals and cards
     * read from the server.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.services();
        StandIn.logIn(MOBILE, "123456");
        userId = server.getUserIdByMobile(MOBILE);
    }

    @Test
    public void balancesShowTheStandInsFundsAndFollowThePaidRecharge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(3).select();
        String[] funds = server.getFunds(userId);
        // The personal centre tab shows the available funds once they load.
        waitFor(main, R.id.tv_account_money, funds[3]);
        click(main, R.id.li_money_manage);
        FundsManagementActivity screen = next(main, FundsManagementActivity.class);
        waitFor(screen, R.id.tv_use_amount, funds[3]);
        assertEquals(funds[1], text(screen, R.id.tv_freeze_money));
        // The total is available plus frozen: with 1000.00 and 50.00 the screen must show
        // "1050.00".
        assertEquals(add(funds[3], funds[1]), text(screen, R.id.tv_total));

        click(screen, R.id.tv_pickon);
        RechargeActivity recharge = next(screen, RechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.et_price)).setText("200");
        click(recharge, R.id.tv_ensure_recharge);
        next(recharge, RechargeECodeActivity.class);
        // The newest payment is the order this recharge made, recorded as "200.00" and not yet
        // paid.
        String[] order = lastPayment();
        assertEquals("200.00", order[2]);
        assertEquals("false", order[3]);
        // An unpaid recharge leaves the available funds as they were.
        assertEquals(funds[3], server.getFunds(userId)[3]);

        // Paying the order on the server must reach the funds screen opened earlier, which is
        // polled until it shows the sum plus 200.
        server.markPaid(order[0]);
        waitFor(screen, R.id.tv_use_amount, add(funds[3], "200"));
    }

    @Test
    public void quickPayBindsACardThenPaysWithItAndBothOrdersStayUnpaid() throws Exception {
        String available = server.getFunds(userId)[3];
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Chooses quick pay, so the recharge goes to the quick pay screen instead of the e-code
        // one.
        click(recharge, R.id.cb_bank);
        ((EditText) recharge.findViewById(R.id.et_price)).setText("300");
        click(recharge, R.id.tv_ensure_recharge);
        RechargeQuickPayActivity quick = next(recharge, RechargeQuickPayActivity.class);
        click(quick, R.id.li_change_bankcard);
        RechargeQuickPayChooseActivity choose = next(quick, RechargeQuickPayChooseActivity.class);
        click(choose, R.id.btn_card);
        RechargeQuickPayAddCardActivity add = next(choose, RechargeQuickPayAddCardActivity.class);
        click(add, R.id.ll_type);
        // The card type dialog's li_pick entry sets the type that the card number form needs.
        ShadowDialog.getLatestDialog().findViewById(R.id.li_pick).performClick();
        ((EditText) add.findViewById(R.id.bankcard_number)).setText("6222020000091234");
        ((CheckBox) add.findViewById(R.id.chkagree)).setChecked(true);
        click(add, R.id.next);
        RechargeQuickPayAddDepositCardActivity deposit = next(add, RechargeQuickPayAddDepositCardActivity.class);
        ((EditText) deposit.findViewById(R.id.phone)).setText("13900000091");
        click(deposit, R.id.btn);
        RechargeQuickPayEnterCodeActivity code = next(deposit, RechargeQuickPayEnterCodeActivity.class);
        ((EditText) code.findViewById(R.id.pass)).setText(server.getSentCode("13900000091"));
        // the answer is unpaid: the screen takes any answer but "success" for a wrong code and stays
        waitForSnack(code, "验证码错误");
        // Fields 1 to 3 of the newest payment: pay way, sum and paid flag.
        assertEquals("[快捷支付, 300.00, false]", Arrays.toString(Arrays.copyOfRange(lastPayment(), 1, 4)));
        // A wrong-code answer keeps the code screen open and starts no screen.
        assertNull(shadowOf(code).getNextStartedActivity());

        // Going back from the code screen starts the recharge screen again, so the second round
        // begins there.
        code.onBackPressed();
        recharge = next(code, RechargeActivity.class);
        click(recharge, R.id.cb_bank);
        ((EditText) recharge.findViewById(R.id.et_price)).setText("400");
        click(recharge, R.id.tv_ensure_recharge);
        quick = next(recharge, RechargeQuickPayActivity.class);
        click(quick, R.id.li_change_bankcard);
        choose = next(quick, RechargeQuickPayChooseActivity.class);
        // This time the card bound above is chosen from the list, which returns to the quick pay
        // screen showing its last four digits.
        row(choose, "中国工商银行").performClick();
        waitFor(quick, R.id.bank_number, "尾号为1234储蓄卡");
        click(quick, R.id.buy);
        code = next(quick, RechargeQuickPayEnterCodeActivity.class);
        final String sent = server.getSentCode("13900000091");
        // Asks for a new code; the old code is kept so the loop below can wait until the server
        // has sent a different one.
        click(code, R.id.tv_resend);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !sent.equals(server.getSentCode("13900000091"));
            }
        });
        ((EditText) code.findViewById(R.id.pass)).setText(server.getSentCode("13900000091"));
        waitForSnack(code, "验证码错误");
        assertEquals("[快捷支付, 400.00, false]", Arrays.toString(Arrays.copyOfRange(lastPayment(), 1, 4)));
        // Neither quick pay order was paid, so the available funds are still those read at the
        // start.
        assertEquals(available, server.getFunds(userId)[3]);
    }

    @Test
    public void rechargeRefusesAnEmptyOrOutOfLimitSum() throws Exception {
        // The count of orders before the attempts; refused sums must not add any.
        int orders = server.getPayments(userId).size();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(recharge, R.id.tv_ensure_recharge);
        waitForSnack(recharge, "请输入充值金额");
        ((EditText) recharge.findViewById(R.id.et_price)).setText("1000000.01");
        click(recharge, R.id.tv_ensure_recharge);
        waitForSnack(recharge, "充值金额不能高于￥1000000.0");
        assertEquals(orders, server.getPayments(userId).size());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void rechargeRecordsListTheOrdersWithTheirState() throws Exception {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_price)).setText("123.45");
        click(recharge, R.id.tv_ensure_recharge);
        next(recharge, RechargeECodeActivity.class);
        // Marks the new order paid before the records open, so its row shows the paid state.
        server.markPaid(lastPayment()[0]);
        click(recharge, R.id.tv_withdraw_recorder);
        RechargeRecordActivity records = next(recharge, RechargeRecordActivity.class);
        View paid = row(records, "123.45");
        assertTrue(shows(paid, "支付成功"));
        paid.performClick();
        RechargeRecordDetailActivity detail = next(records, RechargeRecordDetailActivity.class);
        assertEquals("充值成功！", text(detail, R.id.is_success));
        assertEquals(lastPayment()[0], text(detail, R.id.order_number));
        // The pay way shown is the default one, used because no other was chosen.
        assertEquals("支付宝", text(detail, R.id.pay_way));
    }

    @Test
    public void withdrawToAChosenCardFreezesTheSumUntilRevoked() throws Exception {
        final String frozen = server.getFunds(userId)[1];
        FundsManagementActivity funds = Robolectric.buildActivity(FundsManagementActivity.class).setup().get();
        // The funds screen is waited on until it shows the frozen sum the server reports.
        waitFor(funds, R.id.tv_freeze_money, frozen);
        click(funds, R.id.tv_charge);
        WithdrawActivity withdraw = next(funds, WithdrawActivity.class);
        // The withdraw screen first shows the default card's last four digits.
        waitFor(withdraw, R.id.tv_choose_bank, "尾号 0090");
        click(withdraw, R.id.ll_choose_bank);
        WithdrawChooseBandCardActivity choose = next(withdraw, WithdrawChooseBandCardActivity.class);
        row(choose, "中国建设银行").performClick();
        // Choosing the other card returns to the withdraw screen, which shows that card's digits.
        waitFor(withdraw, R.id.tv_choose_bank, "尾号0091");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("150");
        click(withdraw, R.id.tv_withdraw);
        // Typed once the keyboard dialog shows; a request within the next five minutes then needs
        // no password.
        tradePassword("666666");
        waitForSnack(withdraw, "提现申请成功");
        List<String[]> all = server.getWithdrawals(userId);
        String[] made = all.get(all.size() - 1);
        // Fields 1 to 3 of the newest withdrawal: card account, sum and state.
        assertEquals("[6217000000000091, 150.00, 01]", Arrays.toString(Arrays.copyOfRange(made, 1, 4)));
        // The withdrawn sum is frozen until the request ends: 50.00 frozen before becomes
        // "200.00".
        assertEquals(add(frozen, "150"), server.getFunds(userId)[1]);

        click(withdraw, R.id.tv_withdraw_recorder);
        WithdrawRecordActivity records = next(withdraw, WithdrawRecordActivity.class);
        // The row's right swipe-menu button asks to revoke, and the dialog's tv_call button
        // confirms.
        row(records, "150.00").findViewById(R.id.smMenuViewRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        // no keyboard: the password was given less than five minutes ago
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.getFunds(userId)[1].equals(add(frozen, "150"));
            }
        });
        // Revoking releases the 150 again, leaving the frozen sum as it was before.
        assertEquals(frozen, server.getFunds(userId)[1]);
        all = server.getWithdrawals(userId);
        assertEquals("03", all.get(all.size() - 1)[3]);

        ((Toolbar) records.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(
                ((Toolbar) records.findViewById(R.id.tool_bar)).getMenu().getItem(0).getItemId(), 0);
        WithdrawHistoryActivity history = next(records, WithdrawHistoryActivity.class);
        // Both date pickers are confirmed with the dates they offer before the history is
        // searched.
        click(history, R.id.tv_start_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        click(history, R.id.tv_end_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        click(history, R.id.tv_search);
        // The revoked request must show in the history with the revoked state.
        waitForRow(history, "150.00", "已撤销");
    }

    @Test
    public void withdrawalBeyondTheAvailableFundsOrBelowOneIsRefused() throws Exception {
        // The count of withdrawals before the attempts; refused ones must not add any.
        int made = server.getWithdrawals(userId).size();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor(withdraw, R.id.tv_choose_bank, "尾号 0090");
        // the withdrawable amount is fetched after the cards, and its arrival clears the input
        String[] funds = server.getFunds(userId);
        // With funds[0] at 1000.00 and funds[1] at 50.00 the screen must read "可提金额950.00元"; this
        // must show before typing, or the sum typed next is cleared.
        waitFor(withdraw, R.id.tv_pick_on, "可提金额" + add(funds[0], "-" + funds[1]) + "元");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(add(funds[3], "0.01"));
        click(withdraw, R.id.tv_withdraw);
        waitForSnack(withdraw, "输入金额大于可提资金！");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("0.5");
        click(withdraw, R.id.tv_withdraw);
        waitForSnack(withdraw, withdraw.getString(R.string.limit_withdraw_money));
        // Both sums are refused before the password is asked for, so no keyboard may be showing.
        assertNull(keyboard());
        assertEquals(made, server.getWithdrawals(userId).size());
    }

    @Test
    public void bankCardsAreAddedMadeDefaultAndTheDefaultOneDeleted() throws Exception {
        FundsManagementActivity funds = Robolectric.buildActivity(FundsManagementActivity.class).setup().get();
        click(funds, R.id.tv_card);
        // The controller is kept so this screen can later be stopped and brought back, as when the
        // user leaves it and returns.
        ActivityController<BankCarActivity> cards = Robolectric.buildActivity(BankCarActivity.class, nextIntent(funds)).setup();
        waitForRow(cards.get(), "尾号 0090", "[默认]");
        click(cards.get(), R.id.btn_bankcard);
        // Paused and stopped before the add card screen is built, as leaving the screen would do.
        cards.pause().stop();
        final AddBankCardActivity add = next(cards.get(), AddBankCardActivity.class);
        click(add, R.id.tv_choose_type);
        ChooseBankCardActivity banks = next(add, ChooseBankCardActivity.class);
        row(banks, "招商银行").performClick();
        // Choosing a bank returns to the add card screen, which shows that bank's name.
        waitFor(add, R.id.tv_choose_type, "招商银行");
        ((EditText) add.findViewById(R.id.et_card)).setText("6225880000000093");
        ((EditText) add.findViewById(R.id.et_phone)).setText(MOBILE);
        // String.valueOf turns a missing code into "null", so the wait below works even when no
        // code was sent before.
        final String sent = String.valueOf(server.getSentCode(MOBILE));
        // A touch tap, since the code button acts on touch and not on performClick.
        tap(add, R.id.tv_get_code);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !sent.equals(String.valueOf(server.getSentCode(MOBILE)));
            }
        });
        ((EditText) add.findViewById(R.id.et_code)).setText(server.getSentCode(MOBILE));
        ((CheckBox) add.findViewById(R.id.rb_agree)).setChecked(true);
        click(add, R.id.btn_bind);
        // A successful bind finishes the add card screen.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // Brings the card list back through its restart callbacks before the new card is looked
        // for.
        cards.restart().start().resume();
        View added = row(cards.get(), "尾号 0093");
        added.findViewById(R.id.btn_default).performClick();
        // Each card action asks in a dialog whose tv_call button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        waitForSnack(cards.get(), "设为默认成功");
        waitForRow(cards.get(), "尾号 0093", "[默认]");
        // Field 3 of the server's card record is the default flag.
        assertEquals("true", card("6225880000000093")[3]);

        row(cards.get(), "尾号 0093").findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        waitForSnack(cards.get(), "已删除");
        assertNull(card("6225880000000093"));
        // Once the default card is deleted, the first card is marked default again on the server
        // and in the list.
        assertEquals("true", card("6222020000000090")[3]);
        waitForRow(cards.get(), "尾号 0090", "[默认]");
    }

    @Test
    public void aQuickPayCardShowsItsLimitsAndIsUnboundFromTheCardList() throws Exception {
        BankCarActivity cards = Robolectric.buildActivity(BankCarActivity.class).setup().get();
        // Tapping the row's content, not its swipe buttons, opens this quick pay card's management
        // screen.
        row(cards, "尾号 0092").findViewById(R.id.smContentView).performClick();
        RechargeQuickPayMyCardManageActivity manage = next(cards, RechargeQuickPayMyCardManageActivity.class);
        assertEquals("尾号为0092储蓄卡", text(manage, R.id.bank_number));
        // The limits load after the screen opens, so the daily one is waited on before the single
        // one is read.
        waitFor(manage, R.id.daily_pay_limitation, "50000");
        assertEquals("20000", text(manage, R.id.single_pay_limitation));
        Toolbar toolbar = (Toolbar) manage.findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        // The toolbar's first action opens a dialog whose li_send entry unbinds the card.
        ShadowDialog.getLatestDialog().findViewById(R.id.li_send).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card("6225880000000092") == null;
            }
        });
        waitForSnack(manage, "删除成功");
        assertTrue(manage.isFinishing());
    }

    @Test
    public void theFundsPagesLoadTheServersDeclarations() throws Exception {
        // The declaration pages load addresses under the server base given by this system property
        // plus "/small/".
        String small = System.getProperty("tealeaf.server") + "/small/";
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(recharge, R.id.tv_withdraw_restrict);
        assertEquals(small + "getTopupDeclare", page(next(recharge, TopUpInstructionsActivity.class)));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        click(withdraw, R.id.tv_withdraw_restrict);
        assertEquals(small + "getLimitDeclare", page(next(withdraw, RestrictActivity.class)));
        AddBankCardActivity addCard = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        click(addCard, R.id.tv_protocol);
        assertEquals(small + "getServiceAgreement", page(next(addCard, ServiceAgreementActivity.class)));
        RechargeQuickPayAddCardActivity quickCard = Robolectric.buildActivity(RechargeQuickPayAddCardActivity.class).setup().get();
        click(quickCard, R.id.tv_protocol);
        ProtocolActivity protocol = next(quickCard, ProtocolActivity.class);
        assertEquals("快捷支付服务协议", text(protocol, R.id.title_content));
    }

    private String[] lastPayment() {
        List<String[]> payments = server.getPayments(userId);
        // The server lists payments in the order made, so the last is the newest.
        return payments.get(payments.size() - 1);
    }

    /** The address the screen's web view loads. */
    private static String page(Activity a) {
        // Read from the web view's shadow, so the address is checked without loading a page.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * Finds the card whose field 1 equals the account, or returns null when the server has no such
     * card.
     */
    private String[] card(String account) {
        for (String[] c : server.getCards(userId)) {
            if (c[1].equals(account)) {
                return c;
            }
        }
        return null;
    }

    /** The trade password keyboard the screen shows, or null. */
    private static Dialog keyboard() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps the last showing dialog that has the tl_number view, so an older closed
            // keyboard is not returned.
            found = d.isShowing() && d.findViewById(R.id.tl_number) != null ? d : found;
        }
        return found;
    }

    /** Types the trade password on the keyboard. */
    private static void tradePassword(String digits) throws Exception {
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        // The keyboard can come after a delay, so it is waited on before any key is pressed.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return keyboard() != null;
            }
        });
        Dialog keyboard = keyboard();
        for (char d : digits.toCharArray()) {
            // Each character minus '0' picks the key: '6' gives keys[6], R.id.tv6.
            keyboard.findViewById(keys[d - '0']).performClick();
        }
    }

    /** A finger's tap (the code button acts on touch). */
    private static void tap(Activity a, int id) {
        View view = a.findViewById(id);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The up event follows 100 ms of looper time after the down, as a finger's press would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String add(String a, String b) {
        // Sums exactly and shows two decimals: add("1000.5", "200") gives "1200.50"; a negative
        // second string, as "-50.00", subtracts.
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2).toPlainString();
    }

    /** Runs the main looper, its clock going on (snackbar queue, code and password dialogs), until done holds. */
    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            // 500 rounds of 100 ms allow about 50 seconds of looper time before the test fails.
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real sleep each round gives work on other threads time to finish.
            Thread.sleep(10);
        }
    }

    private static void waitFor(final Activity a, final int id, final String value) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls because the screens fill these fields only after their loads return.
                return text(a, id).equals(value);
            }
        });
    }

    /** Builds the screen the app starts next from this one, which must be of this class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Waits for the intent, since screens may start the next one only after a load or a posted
        // message.
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextIntent(final Activity from) throws Exception {
        final Intent[] intent = new Intent[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Takes the intent off the shadow's queue, so a second call waits for a newer one.
                intent[0] = shadowOf(from).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        return intent[0];
    }

    private static void waitForSnack(final Activity a, final String text) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // snack gives "" while no snackbar shows, so the wait just goes on.
                return snack(a).equals(text);
            }
        });
    }

    /** Clicks as a user does: after the last click's frame (ButterKnife drops a click that comes sooner). */
    private static void click(Activity a, int id) {
        // Runs what is pending on the main looper first, so the last click's frame has passed
        // before this one.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** The list row showing this text, once the list shows it; scrolls the list as a user looks down it. */
    private static View row(final Activity a, final String shown) throws Exception {
        final View[] found = new View[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_base);
                // Stops at the first laid-out row that holds a view with exactly this text.
                for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                    found[0] = shows(list.getChildAt(i), shown) ? list.getChildAt(i) : null;
                }
                // When not found and the list can go further down, scrolls half a screen and looks
                // again on the next round.
                if (found[0] == null && list.canScrollVertically(1)) {
                    list.scrollBy(0, list.getHeight() / 2);
                } else if (found[0] == null) {
                    // At the bottom with no match, jumps back to the top so new rows loaded since
                    // are looked at on the next rounds.
                    list.scrollToPosition(0);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Waits until the list's row showing this text also shows that one. */
    private static void waitForRow(final Activity a, final String shown, final String alsoShown) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // row waits for the first text by itself; this outer loop keeps asking until the
                // same row also shows the second, as after a state change.
                return shows(row(a, shown), alsoShown);
            }
        });
    }

    private static boolean shows(View view, String shown) {
        // Only a TextView's exact full text counts; a text that merely contains it does not.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(shown);
        }
        // Otherwise checks the view's children depth-first, and any view that is not a ViewGroup
        // gives false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), shown)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the snackbar the screen shows, or "". */
    private static String snack(Activity a) {
        // The snackbar is added to the window's decor view, so it is searched there and not in the
        // content view.
        TextView view = (TextView) a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return view == null ? "" : view.getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks only in the activity's own views and assumes the id is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
