/*
 * Robolectric tests that drive the app's tea trading screens and check them against the TeaServer
 * returned by StandIn.server(), whose open orders, holdings, funds, favourites and prices are read
 * before and after each action to work out the expected change. setUp must run in its order:
 * server first, then services, then the password flag reset, then the log-in. Each test acts
 * through clicks and typed text, then waits with until(), which keeps advancing the main looper's
 * clock until a condition holds, because screens fill only as the looper runs. Screen content is
 * flattened by text() into bracketed TextView texts, so assertions match whole texts rather than
 * fragments.
 */
package com.zalbelia.tealeaf.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.home.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.home.activity.DetailsAlreadyActivity;
import com.zalbelia.tealeaf.home.activity.MandateHistoryActivity;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.home.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.home.adapter.AlreadyBuyAdapter;
import com.zalbelia.tealeaf.mall.bean.TradeData;
import com.zalbelia.tealeaf.mall.fragment.TradeListFragment;
import com.zalbelia.tealeaf.mall.fragment.VolumeListFragment;
import com.zalbelia.tealeaf.mall.fragment.VolumeTradeFragment;
import com.zalbelia.tealeaf.market.DetailsDataActivity;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.personal.activity.TradingDetailsActivity;
import com.zalbelia.tealeaf.personal.activity.TradingRecordActivity;
import com.zalbelia.tealeaf.personal.activity.TradingRecordHistoryActivity;
import com.zalbelia.tealeaf.widget.KChartTabView;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import tealeaf.server.TeaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tea details, buying and selling, orders, deals, holdings, favourites and price alerts against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradingTest {
    /**
     * Both users hold open orders on the server; best() looks at both to find a good's top bid and
     * lowest ask.
     */
    private static final String U1 = "U10001", U2 = "U10002";
    private TeaServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.services();
        // the five minutes in which a correct trade password is not asked again are process-wide
        Constants.isNotEditPwd = false;
        // Every test starts logged in with this account, and the orders, funds and holdings read
        // for U1 are taken as belonging to it.
        StandIn.logIn("13800000001", "123456");
    }

    @Test
    public void teaDetailsShowTheGoodItsChartsOrderBookAndDealsAndTheStarKeepsTheFavourite() throws Exception {
        // Type 01 with index 1 of 4 opens the good from the mall list.
        final TeaDetailsActivity a = details("01", 1, "G1601", "SKU1601");
        // Using the screen text as the failure message shows what was on screen when a check
        // fails.
        assertTrue(text(a), text(a).contains("[T1601 2016勐海古树普洱]") && text(a).contains("[昨收  128.00]"));

        // The star toggles, so the starting state is recorded and two clicks must return to it,
        // which leaves the favourites unchanged for later tests.
        final boolean before = server.getFavourites(U1).contains("G1601");
        click(a.findViewById(R.id.iv_collect));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return server.getFavourites(U1).contains("G1601") != before;
            }
        });
        click(a.findViewById(R.id.iv_collect));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return server.getFavourites(U1).contains("G1601") == before;
            }
        });

        // the order book: 卖1 is the lowest open sell, next to 买1
        final List<TradeData> book = rows(page(a, 0));
        // Ten rows are expected: the sell levels in rows 0 to 4, with 卖1 in row 4, and the buy
        // levels after it.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return book.size() == 10;
            }
        });
        assertEquals("卖1", book.get(4).getOrder());
        // The lowest open sell price among both users, which row 4 and the 卖一 label must both
        // show.
        final String ask = best("SKU1601", false, U1, U2)[1];
        assertEquals(ask, book.get(4).getPrice());
        // Row 5 must carry the highest open buy price.
        assertEquals(best("SKU1601", true, U1, U2)[1], book.get(5).getPrice());
        until(shows(a.getWindow().getDecorView(), "[卖一 " + ask + "]"));

        // the minute chart first, then the day candles from the seed's deals of the last three days to the current price
        final View chartView = a.findViewById(R.id.charts_view);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return chart(chartView) instanceof LineChart;
            }
        });
        KChartTabView tabs = (KChartTabView) a.findViewById(R.id.chart_tab);
        // Tab 2 switches the chart view from the minute line chart to day candles.
        tabs.performIndexClick(2);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return chart(chartView) instanceof CombinedChart;
            }
        });
        CombinedChart day = (CombinedChart) chart(chartView);
        assertTrue(day.getData().getXVals().size() >= 3);
        // The candle at the last x index is the current day, so its close must equal the good's
        // current price.
        CandleEntry last = (CandleEntry) day.getData().getDataSetByIndex(0).getEntryForIndex(day.getData().getXValCount() - 1);
        // Locale.CHINA formats with a period as the decimal mark, matching the server's string,
        // e.g. 128.0 becomes "128.00".
        assertEquals(server.getPrice("SKU1601"), String.format(Locale.CHINA, "%.2f", last.getClose()));

        // The last tab opens the full-screen chart instead of switching charts.
        tabs.performIndexClick(tabs.getTextArray().length - 1);
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(KChartFullScreenActivity.class.getName(), full.getComponent().getClassName());
        final KChartFullScreenActivity fs = Robolectric.buildActivity(KChartFullScreenActivity.class, full).setup().get();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return chart(fs.findViewById(R.id.charts_view)) instanceof LineChart;
            }
        });
        // In full screen the eighth tab label reads 退出全屏.
        assertEquals("退出全屏", ((KChartTabView) fs.findViewById(R.id.chart_tab)).getTextArray()[7]);

        click(a.findViewById(R.id.tv_more_quotation));
        Intent more = shadowOf(a).getNextStartedActivity();
        DetailsDataActivity data = Robolectric.buildActivity(DetailsDataActivity.class, more).setup().get();
        assertTrue(text(data), text(data).contains("[143.36元/饼]"));
    }

    @Test
    public void aSellMeetingABidTradesAtOnceAndABuyBelowTheAsksStaysOpen() throws Exception {
        TeaDetailsActivity a = details("01", 3, "G1701", "SKU1701");
        // Only U2's bids are considered, so the sell below meets an order of another user.
        String[] bid = best("SKU1701", true, U2);
        long held = server.getHolding(U1, "SKU1701"), otherHeld = server.getHolding(bid[0], "SKU1701");
        BigDecimal cash = cash(U1);
        // Selling 3 at exactly the best bid should fill at once.
        enter(a, bid[1], "3");
        click(a.findViewById(R.id.tv_sell));
        // The first trade of the test asks for the trade password; 666666 is the one these tests
        // accept.
        tradePassword("666666");
        assertEquals("委托成功，已全部成交", toast());
        // Worked example: a bid of 100.00 gives 300.00, the fee rounds 0.90 up to 0.90, and cash
        // rises by 299.10.
        BigDecimal amount = new BigDecimal(bid[1]).multiply(new BigDecimal(3));
        assertEquals(held - 3, server.getHolding(U1, "SKU1701"));
        assertEquals(otherHeld + 3, server.getHolding(bid[0], "SKU1701"));
        assertEquals(cash.add(amount).subtract(fee(amount)), cash(U1));
        Activity deals = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        // The sale must appear in today's deals as a 卖出 row with the good's code, price and
        // amount.
        until(rowShows(deals, "卖出", "T1701", bid[1], "3"));

        // within five minutes the password is not asked again
        opened(a);
        // Counted before the buy so the new order can be found at the end of the list.
        int open = server.getOpenOrders(U1).size();
        BigDecimal frozen = frozen(U1);
        enter(a, "80.00", "2");
        // No tradePassword call here: the earlier correct password is still within its five
        // minutes.
        click(a.findViewById(R.id.tv_buy));
        assertEquals("委托成功", toast());
        assertEquals(open + 1, server.getOpenOrders(U1).size());
        String[] order = server.getOpenOrders(U1).get(open);
        // An open order is {id, sku, side, price, amount}, with side 01 for buy and 02 for sell.
        assertEquals("SKU1701 01 80.00 2", order[1] + " " + order[2] + " " + order[3] + " " + order[4]);
        // 80.00 × 2 = 160.00, plus fee(160.00) = 0.48, so 160.48 is frozen.
        assertEquals(frozen.add(new BigDecimal("160.48")), frozen(U1));
    }

    @Test
    public void aPartlyFilledOrderIsListedRevokedAndFoundInTheHistory() throws Exception {
        final TeaDetailsActivity a = details("01", 4, "G1702", "SKU1702");
        String[] ask = best("SKU1702", false, U2);
        // Sums U2's sell amounts at the best ask price. Example: asks of 10 and 5 at that price
        // give 15; buying 20 fills 15 and leaves 5 open.
        long level = 0;
        for (String[] o : server.getOpenOrders(U2)) {
            if (o[1].equals("SKU1702") && o[2].equals("02") && o[3].equals(ask[1])) {
                level += Long.parseLong(o[4]);
            }
        }
        long held = server.getHolding(U1, "SKU1702");
        BigDecimal frozen = frozen(U1);
        enter(a, ask[1], String.valueOf(level + 5));
        click(a.findViewById(R.id.tv_buy));
        tradePassword("666666");
        assertEquals("委托成功，部分成交", toast());
        // Only the matched level is received; the 5 extra units stay as an open order.
        assertEquals(held + level, server.getHolding(U1, "SKU1702"));
        // The deal sets the good's current price.
        assertEquals(ask[1], server.getPrice("SKU1702"));

        // the deal is the latest row of the deals tab and the good's price
        opened(a);
        final List<TradeData> deals = rows(page(a, 1));
        // The deals list and the price on screen can update at different times, so both are
        // awaited together.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return !deals.isEmpty() && text(a).contains("[" + server.getPrice("SKU1702") + "]");
            }
        });
        // The newest deal is the first row.
        assertEquals(ask[1], deals.get(0).getPrice());

        MandateManagementActivity m = Robolectric.buildActivity(MandateManagementActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) m.findViewById(R.id.rv_base);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
            }
        });
        String id = null;
        View row = null;
        // Keeps the last row showing 部分成交 and reads its order number, used below to confirm the
        // revoke.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains("[部分成交]")) {
                row = list.getChildAt(i);
                id = ((TextView) row.findViewById(R.id.tv_orderNo)).getText().toString();
            }
        }
        assertNotNull(text(list), row);
        // The row shows the whole ordered amount, level + 5, not the unfilled part.
        assertTrue(text(row), text(row).contains("[T1702]") && text(row).contains("[" + (level + 5) + "]"));
        // The row's side menu asks for a confirmation dialog; tv_call confirms the revoke.
        click(row.findViewById(R.id.smMenuViewRight));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        assertEquals("撤销成功", toast());
        for (String[] o : server.getOpenOrders(U1)) {
            assertFalse(o[0].equals(id));
        }
        // Frozen funds return to their value before the order, so neither the filled part nor the
        // revoke leaves money frozen.
        assertEquals(frozen, frozen(U1));

        clickText(m, "历史");
        Activity h = Robolectric.buildActivity(MandateHistoryActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        final RecyclerView past = (RecyclerView) h.findViewById(R.id.rv_base);
        // Status, label and number are consecutive TextViews in a history row.
        final String revoked = "[部分成交已撤销][委托单号：][" + id + "]";
        // unfiltered, then searched for another good, then for the order's number
        for (final String query : new String[]{null, "T1601", id}) {
            if (query != null) {
                ((EditText) ((ViewGroup) h.findViewById(R.id.csl)).getChildAt(1)).setText(query);
                click(((ViewGroup) h.findViewById(R.id.csl)).getChildAt(2));
            }
            until(new Callable<Boolean>() {
                public Boolean call() {
                    // The revoked order must show for no query and for its own number, and must be
                    // absent when searching T1601; "T1601".equals(null) is false, so the null pass
                    // expects it present.
                    return text(past).contains(revoked) != "T1601".equals(query);
                }
            });
        }
    }

    @Test
    public void ordersTheAppMustRefuseAreNotSent() throws Exception {
        TeaDetailsActivity a = details("01", 1, "G1601", "SKU1601");
        int open = server.getOpenOrders(U1).size();
        // 100000 units at 120.00 is more than the available cash.
        enter(a, "120.00", "100000");
        click(a.findViewById(R.id.tv_buy));
        assertSnack(a, "可用余额不足");
        // One more than the holding is more than can be sold.
        enter(a, "120.00", String.valueOf(server.getHolding(U1, "SKU1601") + 1));
        click(a.findViewById(R.id.tv_sell));
        assertSnack(a, "卖出数量不能大于可卖数量");
        enter(a, "120.00", "0");
        click(a.findViewById(R.id.tv_buy));
        assertSnack(a, "数量不能为0");
        // None of the three refused orders opened the password dialog, since the latest dialog has
        // no tl_number.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tl_number));

        enter(a, "120.00", "1");
        click(a.findViewById(R.id.tv_buy));
        // This is not the accepted trade password, so the dialog should show its result mark and
        // stay open.
        tradePassword("123456");
        final Dialog d = ShadowDialog.getLatestDialog();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return d.findViewById(R.id.iv_trueFlase).getVisibility() == View.VISIBLE;
            }
        });
        // a right one would close the dialog within 2.5 s and send the order
        for (int i = 0; i < 6; i++) {
            // Six rounds of idle() move the looper 3 s, past the 2.5 s that a correct password
            // takes to close the dialog.
            idle();
            Thread.sleep(50);
        }
        assertTrue(d.isShowing());
        // No order reached the server.
        assertEquals(open, server.getOpenOrders(U1).size());
    }

    @Test
    public void pastDealsAreSearchedAndOpenTheirDetails() throws Exception {
        Activity today = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        clickText(today, "历史");
        Activity past = Robolectric.buildActivity(TradingRecordHistoryActivity.class, shadowOf(today).getNextStartedActivity()).setup().get();
        until(rowShows(past, "买入", "T1601", "128.00", "30", "3840.00"));
        // Checked once without waiting, since the list has already loaded for the row above.
        assertTrue(rowShows(past, "卖出", "T1701", "88.00", "40", "3520.00").call());

        ((EditText) ((ViewGroup) past.findViewById(R.id.csl)).getChildAt(1)).setText("T1701");
        click(((ViewGroup) past.findViewById(R.id.csl)).getChildAt(2));
        final RecyclerView list = (RecyclerView) past.findViewById(R.id.rv_base);
        until(new Callable<Boolean>() {
            public Boolean call() {
                // The search keeps T1701 rows and removes T1601 ones.
                return !text(list).contains("[T1601]") && text(list).contains("[T1701]");
            }
        });
        click(list.getChildAt(0));
        Activity d = Robolectric.buildActivity(TradingDetailsActivity.class, shadowOf(past).getNextStartedActivity()).setup().get();
        // The figures agree with each other: 88.00 × 40 = 3520.00, and 0.003 of 3520.00 is 10.56.
        assertTrue(text(d), text(d).contains("[T1701]") && text(d).contains("[40盒]") && text(d).contains("[88.00元]") && text(d).contains("[88.000元]")
                && text(d).contains("[10.560元]") && text(d).contains("[3520.00元]") && text(d).contains("[卖]")
                && ((TextView) d.findViewById(R.id.tv_dealTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void holdingsAndFavouritesListTheGoodsAndOpenTheirDetailsAndAlerts() throws Exception {
        Activity held = Robolectric.buildActivity(AlreadyBuyActivity.class).setup().get();
        until(rowShows(held, "T1601  2016勐海古树普洱"));
        // The holding of SKU1701 must appear as a whole text somewhere on the screen.
        assertTrue(text(held).contains("[" + server.getHolding(U1, "SKU1701") + "]"));
        // a holding's own detail screen shows that holding's usable and frozen units, asked for by its id
        final OwnProductResponse.OwnProductInfo second = ((AlreadyBuyAdapter) ((RecyclerView) held.findViewById(R.id.rv_base)).getAdapter()).getData().get(1);
        // The holding itself goes in the Intent under own_product_info; this needs at least two
        // holdings.
        final Activity mine = Robolectric.buildActivity(DetailsAlreadyActivity.class, new Intent().putExtra("own_product_info", second)).setup().get();
        until(new Callable<Boolean>() {
            public Boolean call() {
                String usable = ((TextView) mine.findViewById(R.id.tv_use_amount)).getText().toString();
                String frozen = ((TextView) mine.findViewById(R.id.tv_freeze_money)).getText().toString();
                // Both fields must be whole numbers whose sum equals the server's holding for that
                // SKU.
                return usable.matches("\\d+") && frozen.matches("\\d+")
                        && Long.parseLong(usable) + Long.parseLong(frozen) == server.getHolding(U1, second.getSkuId());
            }
        });
        click(((RecyclerView) held.findViewById(R.id.rv_base)).getChildAt(0));
        Intent it = shadowOf(held).getNextStartedActivity();
        TeaDetailsActivity a = opened(Robolectric.buildActivity(TeaDetailsActivity.class, it).setup().get());
        // The details opened from holdings show the sellable amount equal to the server's holding.
        assertTrue(text(a).contains("[T1601 2016勐海古树普洱]") && text(a).contains("[可卖  " + server.getHolding(U1, "SKU1601") + "饼]"));

        // Ensures G1601 is a favourite, which the favourites list below relies on.
        if (!server.getFavourites(U1).contains("G1601")) {
            click(a.findViewById(R.id.iv_collect));
            until(new Callable<Boolean>() {
                public Boolean call() {
                    return server.getFavourites(U1).contains("G1601");
                }
            });
        }
        Activity own = Robolectric.buildActivity(OwnerGoodsActivity.class).setup().get();
        until(rowShows(own, "T1601 2016勐海古树普洱"));
        RecyclerView list = (RecyclerView) own.findViewById(R.id.rv_base);
        // Expects the list rows in the server's favourites order, so the row at G1601's index is
        // that good.
        View row = list.getChildAt(server.getFavourites(U1).indexOf("G1601"));
        click(row);
        TeaDetailsActivity fav = opened(Robolectric.buildActivity(TeaDetailsActivity.class, shadowOf(own).getNextStartedActivity()).setup().get());
        assertTrue(text(fav).contains("[T1601 2016勐海古树普洱]"));
        // The row's alert button opens the alert screen directly from the favourites list.
        click(row.findViewById(R.id.tv_alarm));
        AlarmSettingActivity alarm = Robolectric.buildActivity(AlarmSettingActivity.class, shadowOf(own).getNextStartedActivity()).setup().get();
        idle();
        // The alert screen shows the good's current price as a whole text.
        assertTrue(text(alarm), text(alarm).contains("[" + server.getPrice("SKU1601") + "]"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void alertPricesAreSetListedAndRemoved() throws Exception {
        TeaDetailsActivity a = details("01", 1, "G1601", "SKU1601");
        click(a.findViewById(R.id.tv_alarm));
        final AlarmSettingActivity s = Robolectric.buildActivity(AlarmSettingActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle();
        click(s.findViewById(R.id.tv_interval_img));
        // Asking for the interval alert with empty boxes is refused with this message.
        assertSnack(s, "请输入区间价");
        ((EditText) s.findViewById(R.id.et_up)).setText("140");
        click(s.findViewById(R.id.tv_up_img));
        ((EditText) s.findViewById(R.id.et_down)).setText("115");
        click(s.findViewById(R.id.tv_down_img));
        final RecyclerView list = (RecyclerView) s.findViewById(R.id.rv_base);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        // Exact text of the whole list: the upper alert first, then the lower, each with its
        // delete label.
        assertEquals("[上破价][140][删除][下破价][115][删除]", text(list));
        // Deleting the first row must leave only the lower alert.
        click(list.getChildAt(0).findViewById(R.id.iv_delete));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return text(list).equals("[下破价][115][删除]");
            }
        });
    }

    // ---- helpers ----

    /** Opens a good's details as the lists do (type 01 mall, 02 favourites, 03 holdings; index from 1). */
    private TeaDetailsActivity details(String type, int index, String goodsId, String skuId) throws Exception {
        // The SKU reaches the screen through PreferencesUtils under product_id, not through the
        // Intent.
        PreferencesUtils.putString("product_id", skuId);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), TeaDetailsActivity.class).putExtra("type", type)
                .putExtra("marketYear", "").putExtra("index", index).putExtra("goods_id", goodsId).putExtra("total", 4);
        return opened(Robolectric.buildActivity(TeaDetailsActivity.class, it).setup().get());
    }

    private TeaDetailsActivity opened(final TeaDetailsActivity a) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Returns once available funds and yesterday's close no longer read "--", so
                // figures taken afterwards come from loaded data.
                return !text(a).contains("[可用资金  --]") && !text(a).contains("[昨收  --]");
            }
        });
        return a;
    }

    /** A page of the details' order book (0) and deals (1) tabs. */
    private static Fragment page(TeaDetailsActivity a, int index) throws Exception {
        final VolumeTradeFragment host = (VolumeTradeFragment) a.getSupportFragmentManager().findFragmentById(R.id.f1);
        ((ViewPager) host.getView().findViewById(R.id.vp_common)).setCurrentItem(index);
        idle();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (index == 0 ? f instanceof TradeListFragment : f instanceof VolumeListFragment) {
                return f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Fragment f) {
        // Returns the adapter's own data list, typed by the caller's assignment; the cast is not
        // checked.
        return ((BaseQuickAdapter<T>) ((RecyclerView) f.getView().findViewById(R.id.rv_base)).getAdapter()).getData();
    }

    private static void idle() throws Exception {
        // One idle moves the main looper's clock 500 ms and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The best open order of these users on one side of a good's book, as {userId, price}. */
    private String[] best(String sku, boolean buy, String... users) {
        String[] best = null;
        for (String user : users) {
            for (String[] o : server.getOpenOrders(user)) {
                // Side 01 is buy and 02 sell, matching the order layout {id, sku, side, price,
                // amount}.
                if (o[1].equals(sku) && o[2].equals(buy ? "01" : "02") && (best == null
                        || new BigDecimal(o[3]).compareTo(new BigDecimal(best[1])) * (buy ? 1 : -1) > 0)) {
                    best = new String[]{user, o[3]};
                }
            }
        }
        // Null when no user has an open order on that side of the good.
        return best;
    }

    private BigDecimal cash(String user) {
        // Element 0 of getFunds is available cash; element 1 is the frozen amount.
        return new BigDecimal(server.getFunds(user)[0]);
    }

    private BigDecimal frozen(String user) {
        return new BigDecimal(server.getFunds(user)[1]);
    }

    private static BigDecimal fee(BigDecimal amount) {
        // 0.3 % rounded up to the cent: 264.00 gives 0.792, which becomes 0.80.
        return amount.multiply(new BigDecimal("0.003")).setScale(2, BigDecimal.ROUND_UP);
    }

    /** Taps the price box (as a user does, so live prices leave it alone) and types the price and the amount. */
    private static void enter(TeaDetailsActivity a, String price, String amount) throws Exception {
        EditText p = (EditText) ((ViewGroup) a.findViewById(R.id.asv_price)).getChildAt(1);
        // A bare ACTION_UP at time and point 0 counts as the user's tap on the box.
        p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        p.setText(price);
        ((EditText) ((ViewGroup) a.findViewById(R.id.asv_amount)).getChildAt(1)).setText(amount);
        // Lets the screen react to the typed values before the caller clicks.
        idle();
    }

    private static void tradePassword(String digits) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // The password dialog must already be the latest dialog and showing, so this is called
        // only right after the click that opens it.
        assertTrue(d.isShowing());
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        for (char c : digits.toCharArray()) {
            // Each digit picks its key through c - '0', so digits must be 0 to 9.
            d.findViewById(keys[c - '0']).performClick();
        }
    }

    /** The text of the app's toast dialog, once one shows. */
    private static String toast() throws Exception {
        // Waits for a showing dialog that has the toast text view; while the password dialog is
        // still the latest one, this keeps waiting.
        until(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_toast_message) != null;
            }
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    private static void assertSnack(Activity a, String message) throws Exception {
        until(shows(a.getWindow().getDecorView(), "[" + message + "]"));
    }

    private static void click(View v) throws Exception {
        // Every click is followed by an idle so that started activities and shown dialogs are
        // there for the next step.
        v.performClick();
        idle();
    }

    private static void clickText(Activity a, String text) throws Exception {
        // Clicks the first visible TextView whose whole text equals the given text, in depth-first
        // order.
        for (View v : views(a.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static Chart chart(View root) {
        for (View v : views(root)) {
            if (v instanceof Chart) {
                return (Chart) v;
            }
        }
        // Null when no chart is visible yet, which lets instanceof checks in until() simply fail
        // and retry.
        return null;
    }

    /** Holds once the view shows this text. */
    private static Callable<Boolean> shows(final View v, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text(v).contains(text);
            }
        };
    }

    /** Holds once a row of the activity's list shows all these texts. */
    private static Callable<Boolean> rowShows(final Activity a, final String... texts) {
        return new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_base);
                // Only rows the RecyclerView has laid out are searched, and all texts must be
                // whole TextView texts within one row.
                for (int i = 0; i < list.getChildCount(); i++) {
                    int found = 0;
                    for (String t : texts) {
                        found += text(list.getChildAt(i)).contains("[" + t + "]") ? 1 : 0;
                    }
                    if (found == texts.length) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /** Runs the main looper, letting its clock pass, until done holds (ten seconds at most). */
    private static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idle, so one that already holds returns at once;
        // each round moves the looper's clock 100 ms and sleeps 10 ms of real time, and the 10 s
        // limit is real time.
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static String text(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : views(root)) {
            if (v instanceof TextView) {
                // EditTexts and buttons are TextViews too, so typed values and labels also appear;
                // brackets keep "[128.00]" from matching inside "[1128.00]".
                sb.append('[').append(((TextView) v).getText()).append(']');
            }
        }
        return sb.toString();
    }

    /** The visible views of a tree, in order. */
    private static List<View> views(View v) {
        List<View> list = new ArrayList<>();
        // A view that is not VISIBLE is skipped along with all its children; the rest are listed
        // parent first, then children in order.
        if (v.getVisibility() == View.VISIBLE) {
            list.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                list.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return list;
    }
}
