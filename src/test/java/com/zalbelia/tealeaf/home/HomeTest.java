package com.zalbelia.tealeaf.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.constants.MainHomeConstants;
import com.zalbelia.tealeaf.home.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordActivity;
import com.zalbelia.tealeaf.home.activity.HelpCenterDetailActivity;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.home.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.main.VersionUpdateHelper;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.main.adapter.TeaAdapter;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.websocket.WebSocketUtil;
import com.zalbelia.tealeaf.widget.CHScrollView;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import tealeaf.server.TeaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, its menu, announcements and help, the tea list and market tabs, the version check and the crash report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest {
    private TeaServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.services();
        // Each test starts with no stored user and with the update helper's cancel flag cleared.
        // Tests that need a user log in themselves.
        VersionUpdateHelper.resetCancelFlag();
        DaoHelper.getInstance().deleteAllUser();
    }

    @Test
    public void homeTurnsItsBannersRunsTheNewestNewsAndShowsTheWindowBannerOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup marquee = (ViewGroup) main.findViewById(R.id.marqueeView);
        waitForText(marquee, "关于春茶上市的公告");
        assertEquals("关于春茶上市的公告", ((TextView) marquee.getChildAt(0)).getText().toString());
        // The marquee is expected to hold nine children, with the newest notice first.
        assertEquals(9, marquee.getChildCount());
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.lbv_banner_main)).getChildAt(0);
        int shown = banners.getCurrentItem();
        // Moving the looper clock three seconds turns the banner once: from page 0 it should show
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown + 1, banners.getCurrentItem());
        assertEquals(1, windowBanners(main).size());
        // The window banner's WebView sits two levels down. Its last URL is fetched over real HTTP
        // to check that it answers with a PNG.
        WebView windowBanner = (WebView) ((ViewGroup) windowBanners(main).get(0).getChildAt(0)).getChildAt(0);
        assertEquals("image/png", StandIn.contentType(shadowOf(windowBanner).getLastLoadedUrl()));
        // the first banner (skip 01) opens its page
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
        }
        Activity page = Robolectric.buildActivity(AnnouncementDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.contentType(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()).startsWith("text/html"));
        // Pausing and resuming must not show the window banner again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windowBanners(main).size());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndTheGatedOnesOnlyOnceLoggedIn() throws Exception {
        List<Class<?>> gated = Arrays.<Class<?>>asList(OwnerGoodsActivity.class, AlreadyBuyActivity.class,
                MandateManagementActivity.class, DeliveryRecordActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row i of the home grid stands for MainHomeConstants.cls[i], so the loop taps every entry
        // in order.
        for (int i = 0; i < MainHomeConstants.cls.length; i++) {
            Class<?> screen = MainHomeConstants.cls[i];
            clickRow(grid(main), i);
            if (gated.contains(screen)) {
                // the gate's way to the login screen is AccountTest's
                assertNull(shadowOf(main).getNextStartedActivity());
                // Two seconds of clock let the work the tap posted with a delay run. Clearing then
                // drops anything it started, so the next row's check sees only its own start.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                shadowOf(main).clearNextStartedActivities();
            } else {
                assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // With a user stored, row 2, one of the gated entries, now opens its screen.
        StandIn.logIn("13800000002", "123456");
        clickRow(grid(main), 2);
        assertEquals(OwnerGoodsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void announcementsPageByTypeAndARowOpensItsArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity notices = openEntry(main, 0);
        waitForText(page(notices, R.id.vp_base, 0), "关于春茶上市的公告");
        ((TabLayout) notices.findViewById(R.id.tab_head_base)).getTabAt(4).select();
        View help = page(notices, R.id.vp_base, 4);
        waitForText(help, "没有更多数据了");
        assertEquals(Arrays.asList("帮助：如何充值提现", "2017-03-01", "帮助：如何买入", "2017-03-01", "帮助：如何注册", "2017-03-01",
                "没有更多数据了"), texts(help));
        // Row 1 is the second article, whose page URL ends with its id.
        clickRow((RecyclerView) help.findViewById(R.id.rv_base), 1);
        Activity article = Robolectric.buildActivity(AnnouncementDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/getArticleBodyById/A1006"));

        // Entry 6 opens another paged list, and its first row must show the icon_teazx drawable.
        Activity observation = openEntry(main, 6);
        View knowledge = page(observation, R.id.vp_base, 0);
        waitForText(knowledge, "普洱茶的存放");
        assertEquals(R.drawable.icon_teazx, shadowOf(((ImageView) knowledge.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpCentreShowsItsListAndItsCallDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity help = openEntry(main, 8);
        RecyclerView list = (RecyclerView) help.findViewById(R.id.rv_base);
        // The help list must hold 15 rows, and tapping the first opens its detail screen.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1", "你的问题是？？？", ">"), texts(list.getChildAt(0)));
        clickRow(list, 0);
        assertEquals(HelpCenterDetailActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        help.findViewById(R.id.totellphone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        String phone = help.getString(R.string.phone_num);
        assertTrue(texts(call.getWindow().getDecorView()).contains(phone));
        // Tapping the call button dials the number from the phone_num string and closes the
        // dialog.
        call.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        assertFalse(call.isShowing());
    }

    @Test
    public void teaListShowsTheChosenYearFollowsPushedPricesAndOpensTheDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(1).select();
        // Page 0 of the tea list shows every year, so teas of both 2017 and 2016 appear.
        waitForText(page(main, R.id.vp_base, 0), "T1702 2017安溪铁观音");
        assertTrue(texts(page(main, R.id.vp_base, 0)).contains("T1601 2016勐海古树普洱"));
        RecyclerView teas = (RecyclerView) page(main, R.id.vp_base, 0).findViewById(R.id.rv_base);
        assertEquals("image/png", StandIn.contentType(((TeaAdapter) teas.getAdapter()).getData().get(0).getCover()));

        main.findViewById(R.id.add).performClick();
        RecyclerView years = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_base);
        // Idles so the popup's list lays out its rows before row 2, the page for 2017, is tapped.
        // That page must not show the 2016 tea.
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(years, 2);
        View year2017 = page(main, R.id.vp_base, 2);
        waitForText(year2017, "T1702 2017安溪铁观音");
        assertFalse(texts(year2017).contains("T1601 2016勐海古树普洱"));

        // The socket must be connected before the price moves, so the new price can be pushed
        // through it. The old price is put back even if the wait fails.
        waitForQuoteSocket();
        String price = server.getPrice("SKU1702");
        server.movePrice("SKU1702", "70.00");
        try {
            waitForText(year2017, "¥70.00/盒");
        } finally {
            server.movePrice("SKU1702", price);
        }
        clickRow((RecyclerView) year2017.findViewById(R.id.rv_base), 1);
        // The details intent carries the page's year, the page index 2 and the tapped tea's goods
        // id.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TeaDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2017", details.getStringExtra("marketYear"));
        assertEquals(2, details.getIntExtra("index", 0));
        assertEquals("G1702", details.getStringExtra("goods_id"));
    }

    @Test
    public void aFailedListLoadShowsTheCodesMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(1).select();
        waitForText(page(main, R.id.vp_base, 0), "T1601 2016勐海古树普洱");
        waitForQuoteSocket();
        String origin = System.getProperty("tealeaf.server");
        System.setProperty("tealeaf.server", "http://127.0.0.1:1");
        try {
            ((BaseRecyclerFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_base)).getAdapter()).getItem(0)).onRefresh();
            waitForText(main.getWindow().getDecorView(), "网络异常");
        } finally {
            System.setProperty("tealeaf.server", origin);
        }
    }

    @Test
    public void marketTableKeepsItsColumnsInStep() throws Exception {
        StandIn.logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(2).select();
        View market = page(main, R.id.vp_main, 2);
        waitForText(market, "2017武夷大红袍");
        assertTrue(texts(market).contains(server.getPrice("SKU1601")));
        CHScrollView header = (CHScrollView) market.findViewById(R.id.item_scroll_title);
        // A touch-down on the header comes before its scroll, as it would in a user's drag. One
        // second of clock then lets the scroll reach the rows.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        header.scrollTo(200, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = (RecyclerView) market.findViewById(R.id.rv_base);
        // A drawn frame lets the rows' smooth scrolls run to their end.
        rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int i = 1; i <= 2; i++) {
            // Rows 1 and 2 must end at the header's 200 pixels of scroll.
            assertEquals(200, rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_chscroll_scroll).getScrollX());
        }
    }

    @Test
    public void marketOfAUserWithoutGoodsShowsTheEmptyView() throws Exception {
        // This user has no goods, so the market tab shows its empty-view text.
        StandIn.logIn("13800000006", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(2).select();
        waitForText(page(main, R.id.vp_main, 2), "暂无数据");
    }

    @Test
    public void aNewerVersionOffersTheUpdateWhoseButtonOpensTheStore() throws Exception {
        server.publishVersion("2", "0");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AlertDialog update = waitForAlertDialog();
            assertEquals("是否更新版本？", shadowOf(update).getMessage().toString());
            assertTrue(shadowOf(update).isCancelable());
            update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The update button opens the store page with startActivityForResult, so the intent is
            // read from that record.
            Intent store = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("http://app.qq.com/#id=detail&appid=APP_ID", store.getDataString());
        } finally {
            server.publishVersion("1", "0");
        }
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        server.publishVersion("2", "1");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // With a second argument of 1, the update dialog cannot be cancelled.
            assertFalse(shadowOf(waitForAlertDialog()).isCancelable());
        } finally {
            server.publishVersion("1", "0");
        }
    }

    @Test
    public void theSameVersionRunsTheNoUpdatePath() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The no-update path ends with the update service's connection unbound. Once a
                // connection is unbound, no alert dialog may have been made.
                return !shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty();
            }
        });
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUncaughtExceptionIsSentToTheServer() throws Exception {
        // Only reports made after this count belong to this test. The thread's uncaught exception
        // is sent by the app, and the report's first field must be 01 and its third must hold the
        // thrown message.
        final int before = server.getCrashReports().size();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("茶叶崩溃测试");
            }
        });
        thread.start();
        thread.join();
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getCrashReports().size() > before;
            }
        });
        String[] report = server.getCrashReports().get(before);
        assertEquals("01", report[0]);
        assertTrue(report[2].contains("茶叶崩溃测试"));
    }

    private static RecyclerView grid(MainActivity main) throws Exception {
        return (RecyclerView) page(main, R.id.vp_main, 0).findViewById(R.id.rv_base);
    }

    /** Taps entry i of the home menu and starts the screen it opened. */
    private static Activity openEntry(MainActivity main, int i) throws Exception {
        clickRow(grid(main), i);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the started intent, so the screen gets its caller's extras.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Idling first lays out the rows, since a row that is not laid out has no view holder and
        // the tap would throw. Idling afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of page i of a pager of fragments, once it is made. */
    private static View page(final Activity activity, final int pagerId, final int i) throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager pager = (ViewPager) activity.findViewById(pagerId);
                // True only once the pager exists and the fragment at i has made its view. Until
                // then the wait keeps pumping the looper.
                return pager != null && ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null;
            }
        });
        return ((TabFragmentPagerAdapter) ((ViewPager) activity.findViewById(pagerId)).getAdapter()).getItem(i).getView();
    }

    private static List<ViewGroup> windowBanners(Activity activity) {
        List<ViewGroup> banners = new ArrayList<>();
        // Looks through every view the activity's window manager holds, each one a window's root,
        // and keeps the lbv_dialog banners found in them.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            ViewGroup banner = (ViewGroup) view.findViewById(R.id.lbv_dialog);
            if (banner != null) {
                banners.add(banner);
            }
        }
        return banners;
    }

    /** The quote socket is made once, on the server setting of that moment. */
    private static void waitForQuoteSocket() throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WebSocketUtil.getWebClientManager().isConnect();
            }
        });
    }

    private static AlertDialog waitForAlertDialog() throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until any alert dialog has been made, then answers the latest one.
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void waitForText(final View root, final String text) throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches a TextView's whole text only, not part of it. No match within ten
                // seconds fails the test.
                return texts(root).contains(text);
            }
        });
    }

    /** The texts a user sees under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Null and invisible views give an empty list, which also hides their subtree. Otherwise
        // texts come depth-first, so a row holding a title and a date gives the title, then the
        // date.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
