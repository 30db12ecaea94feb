package com.zalbelia.tealeaf.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.home.activity.PreSellActivity;
import com.zalbelia.tealeaf.home.activity.PurchaseAdvanceApplyActivity;
import com.zalbelia.tealeaf.home.activity.SubmitPurchaseActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.personal.activity.BonusPointsActivity;
import com.zalbelia.tealeaf.personal.activity.BonusPointsDetailActivity;
import com.zalbelia.tealeaf.personal.activity.DrawRecordActivity;
import com.zalbelia.tealeaf.personal.activity.GoodsLotteryActivity;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseLuckyActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseQualificationActivity;
import com.zalbelia.tealeaf.personal.activity.QualificationListActivity;
import com.zalbelia.tealeaf.personal.activity.RecommendedShareDrawActivity;
import com.zalbelia.tealeaf.personal.activity.TeaLotteryActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cn.iwgang.countdownview.CountdownView;
import tealeaf.server.TeaServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pre-sale goods, purchases, the draw centre and qualifications, share draws, lotteries, invitations and points. */
@RunWith(RobolectricTestRunner.class)
public class PreSaleTest {

    /**
     * The server-side id whose funds, tickets, holdings and points are read after logging in as
     * 13800000001; the server getters take an id, not a mobile.
     */
    private static final String USER = "U10001";
    /**
     * One day in milliseconds (86,400,000), the unit the countdown's remaining time is checked
     * against.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private TeaServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // Lets screens that bind to VersionUpdateService get its binder.
        StandIn.services();
        // a new start of the app: the trade password is asked again
        Constants.isNotEditPwd = false;
    }

    @Test
    public void preSaleListsTheGoodsOnSaleAndComingAndOpensTheirPurchases() throws Exception {
        // This logIn clears stored users first, so the wait inside StandIn.logIn reflects this
        // login.
        logIn("13800000001");
        PreSellActivity list = Robolectric.buildActivity(PreSellActivity.class).setup().get();
        shows(list, "T1703 2017白毫银针");
        shows(list, "我要申购");
        shows(list, "T1705\n2017六堡茶");
        // The coming item's countdown must lie in (4, 5] days, that is above 345,600,000 and at
        // most 432,000,000 ms. A start four and a half days ahead (388,800,000) passes.
        long startsIn = ((CountdownView) list.findViewById(R.id.cv_pre_sell)).getRemainTime();
        assertTrue(startsIn > 4 * DAY && startsIn <= 5 * DAY);
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.ll_dot)).getChildCount());

        // next waits for the started intent and removes it, so the second check sees only the
        // second tap's start.
        shows(list, "我要抢购").performClick();
        assertEquals(PurchaseAdvanceApplyActivity.class.getName(), next(list).getComponent().getClassName());
        shows(list, "我要申购").performClick();
        assertEquals(SubmitPurchaseActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void buyingInAdvanceFreezesTheSumAndTakesTheQuantityFromWhatIsLeft() throws Exception {
        logIn("13800000001");
        // Readings taken before buying, so the checks below are deltas and hold whatever stock or
        // funds earlier tests left.
        long left = server.getPreSaleLeft("P1704");
        BigDecimal frozen = new BigDecimal(server.getFunds(USER)[1]);
        Activity buy = fromPreSale("我要抢购", PurchaseAdvanceApplyActivity.class);
        // The remaining quantity is shown as the number directly followed by 盒.
        shows(buy, left + "盒");
        // Buys one box; submit also answers the trade password keyboard if it opens.
        submit(buy, "1");
        dialogShows("提交成功");
        shows(buy, (left - 1) + "盒");
        assertEquals(left - 1, server.getPreSaleLeft("P1704"));
        // Progress is 800 less what is left. With 500 left before the buy, 499 remain and the bar
        // reads 301.
        assertEquals(800 - (left - 1), ((ProgressBar) buy.findViewById(R.id.pb_cost)).getProgress());
        // One box adds exactly 158.00 to funds[1]. BigDecimal keeps two decimals, so 0.00 plus
        // 158.00 prints as 158.00, matching the server's string.
        assertEquals(frozen.add(new BigDecimal("158.00")).toPlainString(), server.getFunds(USER)[1]);
    }

    @Test
    public void aQualificationPurchaseUsesATicketAndTheDrawCentreSettlesIt() throws Exception {
        logIn("13800000001");
        // Tickets in state 00 are the ones the screens count as usable.
        int usable = Collections.frequency(server.getTicketStates(USER), "00");
        String[] funds = server.getFunds(USER);
        long held = server.getHolding(USER, "SKU1703");
        long points = server.getPoints(USER);
        Activity buy = fromPreSale("我要申购", SubmitPurchaseActivity.class);
        shows(buy, "可用申购" + usable + "次");
        ((EditText) buy.findViewById(R.id.edmoney)).setText("1");
        // One unit totals ¥1990.00 before submitting, the same sum the settlement later takes from
        // funds[0].
        assertEquals("¥1990.00", ((TextView) buy.findViewById(R.id.tv_total_money)).getText().toString());
        submit(buy, "1");
        dialogShows("提交成功");
        List<String> tickets = server.getTicketStates(USER);
        // The purchase leaves exactly one fewer ticket in state 00, read from the server's list.
        assertEquals(usable - 1, Collections.frequency(tickets, "00"));

        Activity qualifications = Robolectric.buildActivity(PurchaseQualificationActivity.class).setup().get();
        shows(qualifications, "可用资格：" + (usable - 1));
        // the personal centre's header counts the same usable qualifications
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(3).select();
        // %n puts a line separator between the count and its label, as the personal centre header
        // shows them on two lines.
        shows(main, String.format("%d%n申购资格", usable - 1));
        ViewPager tabs = (ViewPager) qualifications.findViewById(R.id.vp_base);
        tabs.setCurrentItem(1);
        // The used tab counts tickets in state 03 or 04; the won tab below counts only 03. Both
        // use the list read after the purchase.
        shows(qualifications, "已使用(" + (Collections.frequency(tickets, "03") + Collections.frequency(tickets, "04")) + ")");
        tabs.setCurrentItem(2);
        shows(qualifications, "已中奖(" + Collections.frequency(tickets, "03") + ")");

        Activity draws = Robolectric.buildActivity(PurchaseLuckyActivity.class).setup().get();
        View row = shows(draws, "T1703 2017白毫银针");
        // Climbs from the matched title up to its ll_purchase_item row, since the row is what gets
        // clicked to select the purchase.
        while (row.getId() != R.id.ll_purchase_item) {
            row = (View) row.getParent();
        }
        row.performClick();
        // With one row selected the settle button reads 去结算(1); clicking it brings up the password
        // keyboard.
        shows(draws, "去结算(1)").performClick();
        tradePassword();
        shows(draws, "结算成功");
        // Settling adds 10 to the SKU1703 holding, takes 1990.00 from funds[0], leaves funds[1] as
        // it was and adds 19 points.
        assertEquals(held + 10, server.getHolding(USER, "SKU1703"));
        assertEquals(new BigDecimal(funds[0]).subtract(new BigDecimal("1990.00")).toPlainString(), server.getFunds(USER)[0]);
        assertEquals(funds[1], server.getFunds(USER)[1]);
        assertEquals(points + 19, server.getPoints(USER));
        ((ViewPager) draws.findViewById(R.id.vp_base)).setCurrentItem(2);
        shows(draws, "资格券购买");
    }

    @Test
    public void buyingMoreThanIsLeftOrNothingIsRefused() throws Exception {
        logIn("13800000001");
        long left = server.getPreSaleLeft("P1704");
        String[] funds = server.getFunds(USER);
        Activity buy = fromPreSale("我要抢购", PurchaseAdvanceApplyActivity.class);
        // An empty quantity is refused with the zero message. tradePassword returns at once here
        // because no keyboard opens.
        submit(buy, "");
        shows(buy, "购买数量不能为0");
        // Asking for one more than is left is refused with the shortage message.
        submit(buy, String.valueOf(left + 1));
        shows(buy, "剩余数量不足");
        // Neither refusal changes the remaining stock or any fund value.
        assertEquals(left, server.getPreSaleLeft("P1704"));
        assertArrayEquals(funds, server.getFunds(USER));
    }

    @Test
    public void buyingWithoutTheFundsIsRefused() throws Exception {
        // A second account whose id is looked up by mobile, since USER belongs to the other
        // account.
        logIn("13800000080");
        String user = server.getUserIdByMobile("13800000080");
        Activity apply = fromPreSale("我要申购", SubmitPurchaseActivity.class);
        shows(apply, "可用申购1次");
        submit(apply, "1");
        dialogShows("抱歉，您的可用资金不足");
        // The refused application leaves this user's single ticket in state 00.
        assertEquals(Collections.singletonList("00"), server.getTicketStates(user));

        Activity buy = fromPreSale("我要抢购", PurchaseAdvanceApplyActivity.class);
        submit(buy, "1");
        shows(buy, "可用余额不足");
        // The refused advance buy freezes nothing, so funds[1] stays 0.00.
        assertEquals("0.00", server.getFunds(user)[1]);
    }

    @Test
    public void shareDrawsListTheInvitedFriendAndTheDrawChance() throws Exception {
        logIn("13800000001");
        Activity share = Robolectric.buildActivity(RecommendedShareDrawActivity.class).setup().get();
        // The recommended tab lists one friend under a masked name; the second page lists one
        // unused draw chance.
        shows(share, "已推荐(1)");
        shows(share, "tea****");
        ((ViewPager) share.findViewById(R.id.vp_base)).setCurrentItem(1);
        shows(share, "未使用(1)");
        shows(share, "tea10080");
    }

    @Test
    public void lotteriesAndInvitationsLoadTheirPagesAndShare() throws Exception {
        logIn("13800000001");
        // The lottery pages load with the configured origin plus /small/ as base URL, so changing
        // the server property changes it.
        String small = System.getProperty("tealeaf.server") + "/small/";
        assertEquals(small, page(Robolectric.buildActivity(GoodsLotteryActivity.class).setup().get()).baseUrl);
        assertEquals(small, page(Robolectric.buildActivity(TeaLotteryActivity.class).setup().get()).baseUrl);
        // Both invite tags must load a page; only the purchase one goes on to share.
        page(invite("to_share_invite"));
        Activity invite = invite("to_purchase_invite");
        page(invite);

        ((InviteFriendsActivity.JsInteraction) shadowOf((WebView) invite.findViewById(R.id.webView)).getJavascriptInterface("control")).friends();
        // Runs the posted work so the popup is showing before it is read.
        shadowOf(getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), "分享给微信好友").performClick();
        // Picking the share entry closes the menu, and a toast proves the share call was made.
        assertFalse(menu.isShowing());
        assertNotNull("the share did not reach OnekeyShare", ShadowToast.getLatestToast());
    }

    @Test
    public void pointsOpenTheLotteryAndListWhatEarnedThem() throws Exception {
        logIn("13800000001");
        Activity points = Robolectric.buildActivity(BonusPointsActivity.class).setup().get();
        // Climbs to the RecyclerView's direct child, the row whose click opens the lottery.
        View row = shows(points, "积分记录");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(TeaLotteryActivity.class.getName(), next(points).getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(BonusPointsDetailActivity.class).setup().get();
        // The detail list shows the account-opening entry and its amount of 120.
        shows(detail, "开户赠送");
        shows(detail, "120");
    }

    @Test
    public void listsWhoseRequestsFailStopRefreshing() throws Exception {
        logIn("13800000001");
        // off the network: every request of these lists fails
        String origin = StandIn.offline();
        try {
            // Only page 2 of the qualification list is checked here.
            stopsRefreshing(pageFragment(Robolectric.buildActivity(QualificationListActivity.class).setup().get(), 2));
            Activity draws = Robolectric.buildActivity(DrawRecordActivity.class).setup().get();
            stopsRefreshing(pageFragment(draws, 0));
            stopsRefreshing(pageFragment(draws, 1));
            Activity share = Robolectric.buildActivity(RecommendedShareDrawActivity.class).setup().get();
            stopsRefreshing(pageFragment(share, 0));
            stopsRefreshing(pageFragment(share, 1));
            FragmentActivity points = Robolectric.buildActivity(BonusPointsDetailActivity.class).setup().get();
            // The points detail keeps its list fragment in frame_content rather than in a pager.
            stopsRefreshing(points.getSupportFragmentManager().findFragmentById(R.id.frame_content));
        } finally {
            System.setProperty("tealeaf.server", origin);
        }
    }

    // ---- helpers ----

    /** Turns the screen's pager to this page and gives its fragment. */
    private static Fragment pageFragment(Activity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_base);
        // Turning the pager first lets the page attach, so its view exists by the time
        // stopsRefreshing polls it.
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static void stopsRefreshing(final Fragment list) throws Exception {
        until("still refreshing: " + list, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A fragment without a view yet counts as not done, so the wait also covers the
                // page attaching.
                return list.getView() != null && !((SwipeRefreshLayout) list.getView().findViewById(R.id.srl_base)).isRefreshing();
            }
        });
    }

    /** Logs out whoever the app still keeps (the database outlives a test) and logs in. */
    private static void logIn(String mobile) throws Exception {
        // Users kept by an earlier test would satisfy StandIn.logIn's wait at once, so they are
        // removed first.
        DaoHelper.getInstance().deleteAllUser();
        StandIn.logIn(mobile, "123456");
    }

    /** Opens the pre-sale screen, taps the entry with this word and opens the screen it starts. */
    private static <T extends Activity> T fromPreSale(String entry, Class<T> screen) throws Exception {
        PreSellActivity list = Robolectric.buildActivity(PreSellActivity.class).setup().get();
        shows(list, entry).performClick();
        // The screen is built from the intent the tap started, so it receives that intent's
        // extras.
        return Robolectric.buildActivity(screen, next(list)).setup().get();
    }

    private static Activity invite(String tag) {
        // tag_invite selects which invitation page the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class).putExtra("tag_invite", tag);
        return Robolectric.buildActivity(InviteFriendsActivity.class, intent).setup().get();
    }

    private static void submit(Activity buy, String quantity) throws Exception {
        ((EditText) buy.findViewById(R.id.edmoney)).setText(quantity);
        buy.findViewById(R.id.tvsubmit).performClick();
        tradePassword();
    }

    /** Types 666666 when the trade password keyboard is up, and waits until it has checked it and closed. */
    private static void tradePassword() throws Exception {
        // Returns without typing when no dialog exists, it is closed, or it lacks the tv6 key.
        // Callers can therefore call it whether or not a password is asked.
        final Dialog keyboard = ShadowDialog.getLatestDialog();
        if (keyboard == null || !keyboard.isShowing() || keyboard.findViewById(R.id.tv6) == null) {
            return;
        }
        // Six taps on tv6 enter 666666.
        for (int i = 0; i < 6; i++) {
            keyboard.findViewById(R.id.tv6).performClick();
        }
        // The keyboard closes only once the check is done, so waiting on isShowing covers the
        // check.
        until("password not checked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !keyboard.isShowing();
            }
        });
    }

    private static void dialogShows(final String text) throws Exception {
        until("no dialog " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only the latest dialog is searched, so an older dialog carrying the text does
                // not satisfy the wait.
                return d != null && find(d.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** Runs the main looper until the screen shows a text view with this text. */
    private static TextView shows(final Activity screen, final String text) throws Exception {
        until("no " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(screen.getWindow().getDecorView(), text) != null;
            }
        });
        // Searched again after the wait, since the callable only reports whether a match exists.
        return find(screen.getWindow().getDecorView(), text);
    }

    private static Intent next(final Activity from) throws Exception {
        until("nothing started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued; getNextStartedActivity then removes it, so each
                // start is returned once.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static ShadowWebView.LoadDataWithBaseURL page(Activity web) throws Exception {
        final ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webView));
        until("no page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for loadDataWithBaseURL rather than loadUrl, and returns that call's
                // recorded arguments.
                return view.getLastLoadDataWithBaseURL() != null;
            }
        });
        return view.getLastLoadDataWithBaseURL();
    }

    /** Like StandIn.idleUntil, but lets the clock run, for the screens' delayed steps (password check, toast dialogs). */
    private static void until(String failure, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue(failure, System.currentTimeMillis() < end);
            // idleFor moves the looper clock ahead 100 ms per round, so posts delayed by a few
            // seconds run within the ten-second wall-clock limit.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static TextView find(View view, String text) {
        // Depth-first search returning the first TextView whose whole text equals the target; a
        // partial match does not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
