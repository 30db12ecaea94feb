/*
 * Robolectric tests that drive the pick-up, delivery record, consignment and history screens by
 * clicks and typed text, and check what the screens show against what the TeaServer from StandIn
 * reports. Screens are reached one at a time: a click makes the app start an activity, and start()
 * takes that intent from the shadow, asserts its target class and builds the activity from it.
 * Loading that finishes later is awaited with waitFor, which moves the main looper's clock on by
 * 100 ms on each poll. setUp logs one account in and keeps its user id, so every holding, pick-up
 * and consignment lookup is for that account. Within a test the server state carries over, so each
 * pick-up lowers the holding the next assertion reads.
 */
package com.zalbelia.tealeaf.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.StandIn;
import com.zalbelia.tealeaf.home.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordHistoryActivity;
import com.zalbelia.tealeaf.home.activity.DetailsDeliveryRecordHistoryActivity;
import com.zalbelia.tealeaf.home.activity.MandateHistoryActivity;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.main.fragment.PersonalCenterFragment;
import com.zalbelia.tealeaf.personal.activity.ConsignmentActivity;
import com.zalbelia.tealeaf.personal.activity.ConsignmentApplyActivity;
import com.zalbelia.tealeaf.personal.activity.ConsignmentFinishActivity;
import com.zalbelia.tealeaf.personal.activity.ConsignmentHistoryActivity;
import com.zalbelia.tealeaf.personal.activity.HistoryRecordActivity;
import com.zalbelia.tealeaf.personal.activity.TradingRecordHistoryActivity;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tealeaf.server.TeaServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick-up of goods, delivery records, consignment (back to the market) and the history records. */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {

    /**
     * Set fresh in setUp before each test; the helpers read both for their server lookups.
     */
    private TeaServer server;
    private String userId;

    /**
     * The user id is looked up by the same mobile that was used to log in, so the server records
     * read later belong to the account that the screens act for.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.services();
        StandIn.logIn("13800000001", "123456");
        userId = server.getUserIdByMobile("13800000001");
    }

    /**
     * The holding is read before the pick-up, and the later assertion expects exactly that holding
     * minus the 3 picked up.
     */
    @Test
    public void picksUpHeldGoodsAtTheWarehouse() throws Exception {
        Activity apply = openPickUp();
        // The pick-up form for the product opened by openPickUp leaves that product's id under
        // this preferences key.
        String skuId = PreferencesUtils.getString("product_id");
        long held = server.getHolding(userId, skuId);
        assertEquals(held + "饼", text(apply, R.id.tv_total));
        // Opens the pick-up way dialog and chooses its li_pick entry, which the pick-up record
        // stores in its last compared field.
        click(apply.findViewById(R.id.pick_way));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.li_pick));
        assertEquals("提交提货成功", pickUp(apply, "3"));
        assertEquals(held - 3, server.getHolding(userId, skuId));
        List<String[]> pickUps = server.getPickUps(userId);
        // Pick-ups come back in the order made, so the last one is the one just submitted; fields
        // 1 to 3 hold sku, amount and pick-up way.
        String[] last = pickUps.get(pickUps.size() - 1);
        assertArrayEquals(new String[]{skuId, "3", "01"}, new String[]{last[1], last[2], last[3]});
    }

    /**
     * Checks the form's own checks: an empty amount and one over the holding are refused before
     * anything reaches the server.
     */
    @Test
    public void switchesGoodsAndRefusesAnEmptyOrTooLargeQuantity() throws Exception {
        Activity apply = openPickUp();
        String skuId = switchGoods(apply);
        long held = server.getHolding(userId, skuId);
        // The usable amount must be the holding followed by exactly one non-digit character, so a
        // holding of 12 matches "12" plus one unit sign but not "120".
        assertTrue(text(apply, R.id.tv_use).matches(held + "\\D"));

        click(apply.findViewById(R.id.tv_pickgoods));
        assertEquals(apply.getString(R.string.input_pick_num), ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_amount)).setText(String.valueOf(held + 1));
        click(apply.findViewById(R.id.tv_pickgoods));
        assertEquals("提货数量不能大于可用数量", ShadowToast.getTextOfLatestToast());
        // pickUp types "1" over the refused amount, so this submit takes the one piece and the
        // holding drops by one.
        assertEquals("提交提货成功", pickUp(apply, "1"));
        assertEquals(held - 1, server.getHolding(userId, skuId));
    }

    /**
     * The form starts without a product, shows the toast asking for one, and still submits once
     * goods are chosen on the change screen.
     */
    @Test
    public void goodsPickedOnAFormOpenedWithoutAProductArePickedUp() throws Exception {
        // as when 提货 is tapped on the details before they have loaded
        Activity tip = Robolectric.buildActivity(TipActivity.class).setup().get();
        ((CheckBox) tip.findViewById(R.id.chkagree)).setChecked(true);
        // The tip screen is built directly, so the intent it starts carries no product from a
        // details screen.
        click(tip.findViewById(R.id.btnnextshow));
        Activity apply = start(tip, PickUpGoodActivity.class);
        assertEquals("请选择提货商品", ShadowToast.getTextOfLatestToast());
        String skuId = switchGoods(apply);
        long held = server.getHolding(userId, skuId);
        assertEquals("提交提货成功", pickUp(apply, "1"));
        assertEquals(held - 1, server.getHolding(userId, skuId));
    }

    /** Picks the second of the held goods on the change screen and returns its sku once the form shows it. */
    private String switchGoods(Activity apply) throws Exception {
        // The change screen lists the held goods; the second row is chosen so the choice differs
        // from what the form may already show.
        click(apply.findViewById(R.id.li_pick_change));
        Activity change = start(apply, PickUpGoodChangeActivity.class);
        final RecyclerView list = (RecyclerView) change.findViewById(R.id.rv_base);
        // The list loads after the screen opens, so this waits until at least two rows are laid
        // out.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 1;
            }
        });
        // The name is read before the tap, because the form is later waited on until it shows this
        // same name.
        final String picked = ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString();
        // A touch tap, not performClick, since this list reacts to touch events.
        tap(list, 1);
        final TextView good = (TextView) apply.findViewById(R.id.pick_good);
        // The form updates after the change screen's choice comes back, so this polls until its
        // goods label matches the chosen row.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return good.getText().toString().equals(picked);
            }
        });
        // The form stores the chosen goods' sku under this key, and the caller checks holdings
        // with it.
        return PreferencesUtils.getString("pickgoodId");
    }

    @Test
    public void refusesPickingUpMoreThanIsHeldThenTakesLess() throws Exception {
        // This form is opened first and is left unsubmitted while a second form changes the
        // holding, so it is submitted with a holding it read earlier.
        Activity stale = openPickUp();
        String skuId = PreferencesUtils.getString("product_id");
        long held = server.getHolding(userId, skuId);
        assertEquals("提交提货成功", pickUp(openPickUp(), "1"));
        // Trace with a holding of 10: the fresh form takes 1, leaving 9; the stale form then asks
        // for 10 and the server refuses it, so 9 remain; its next request for 1 leaves 8.
        assertEquals("可提货数量不足", pickUp(stale, String.valueOf(held)));
        assertEquals(held - 1, server.getHolding(userId, skuId));
        assertEquals("提交提货成功", pickUp(stale, "1"));
        assertEquals(held - 2, server.getHolding(userId, skuId));
    }

    @Test
    public void deliveryRecordsListCurrentAndPastPickUpsWithTheirDetails() throws Exception {
        // Makes a fresh pick-up so the newest delivery record has a known number: field 0 of the
        // last server record.
        pickUp(openPickUp(), "1");
        List<String[]> pickUps = server.getPickUps(userId);
        final String no = pickUps.get(pickUps.size() - 1)[0];
        Activity records = fromPersonalCentre("提货", DeliveryRecordActivity.class);
        // The delivery record list puts the newest pick-up first, and that pick-up is still
        // waiting to leave the warehouse.
        View row = firstRow(records);
        assertEquals(no, text(row, R.id.danhao));
        assertEquals("待出库", text(row, R.id.btn_deliverecord));
        // The row's state button opens the details screen for that pick-up.
        click(row.findViewById(R.id.btn_deliverecord));
        Activity details = start(records, DetailsDeliveryRecordHistoryActivity.class);
        assertEquals(no, text(details, R.id.txtpick));
        assertEquals("收货人：", text(details, R.id.pickertxt));
        assertEquals("广州市天河路1号", text(details, R.id.txtaddessCang));

        // Marks the pick-up done on the server so it appears in the history with the finished
        // state.
        server.finishPickUp(no);
        Toolbar bar = (Toolbar) records.findViewById(R.id.tool_bar);
        // Runs the toolbar's first menu action as a tap would, which opens the delivery history.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        Activity history = start(records, DeliveryRecordHistoryActivity.class);
        ViewGroup search = (ViewGroup) history.findViewById(R.id.csl);
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_base);
        // The history can hold many pick-ups, so it is narrowed by searching for this pick-up's
        // number.
        search(list, search, no);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rows counts the adapter's data, so exactly one result must be left and it must
                // be this number.
                return rows(list) == 1 && text(list.getChildAt(0), R.id.danhao).equals(no);
            }
        });
        assertEquals("已提货", text(list.getChildAt(0), R.id.btn_deliverecord));
    }

    @Test
    public void consignsGoodsBackToTheMarketAfterItsChecks() throws Exception {
        // The agreement box must be ticked before next moves on to the application form.
        Activity agreement = fromPersonalCentre("寄售", ConsignmentActivity.class);
        ((CheckBox) agreement.findViewById(R.id.cb_consign)).setChecked(true);
        click(agreement.findViewById(R.id.btn_next));
        final Activity apply = start(agreement, ConsignmentApplyActivity.class);
        // Each submit with a field empty shows a snackbar naming the first missing field, in the
        // order number, name, amount.
        click(apply.findViewById(R.id.tv_apply_succeed));
        assertEquals("请输入商品编号", text(apply, R.id.snackbar_text));
        ((EditText) apply.findViewById(R.id.tv_productNo)).setText("T1601");
        click(apply.findViewById(R.id.tv_apply_succeed));
        assertEquals("请输入商品名称", text(apply, R.id.snackbar_text));
        ((EditText) apply.findViewById(R.id.tv_productName)).setText("2016勐海古树普洱");
        click(apply.findViewById(R.id.tv_apply_succeed));
        assertEquals("请输入再入市数量", text(apply, R.id.snackbar_text));
        // consign fills every field and picks a warehouse, so this submit passes; it returns the
        // server's record, with the order number in field 0.
        String[] consigned = consign(apply);
        Activity history = start(apply, ConsignmentHistoryActivity.class);
        // The consignment history opened after submitting lists the new order first, still waiting
        // for review.
        View row = firstRow(history);
        assertEquals(consigned[0], text(row, R.id.tv_orderNo));
        assertEquals("待审核", text(row, R.id.tv_state));
    }

    @Test
    public void revokedConsignmentLeavesTheOpenOnes() throws Exception {
        // Built directly, with no agreement screen, so only the application and history screens
        // take part.
        Activity apply = Robolectric.buildActivity(ConsignmentApplyActivity.class).setup().get();
        final String no = consign(apply)[0];
        Activity history = start(apply, ConsignmentHistoryActivity.class);
        ViewGroup search = (ViewGroup) history.findViewById(R.id.csl);
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_base);
        // Narrows the history to this consignment's number before opening it.
        search(list, search, no);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 1 && text(list.getChildAt(0), R.id.tv_orderNo).equals(no);
            }
        });
        // The row opens the finish screen for a result, so the request is read from the for-result
        // queue and its intent reused to build that screen.
        click(list.getChildAt(0).findViewById(R.id.consignment_item));
        ShadowActivity.IntentForResult request = shadowOf(history).getNextStartedActivityForResult();
        final Activity finish = Robolectric.buildActivity(ConsignmentFinishActivity.class, request.intent).setup().get();
        assertEquals("待审核", text(finish, R.id.tv_consignment_state));
        // Only the shape is checked, four-digit year and two-digit fields, because the time comes
        // from the server.
        assertTrue(text(finish, R.id.tv_consignment_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Revoking makes the finish screen set a result and finish, which this waits for.
        click(finish.findViewById(R.id.tv_repeal));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finish.isFinishing();
            }
        });
        // The two screens were built separately, so the finish screen's result code and intent are
        // handed to the history screen by hand, as the platform would on return.
        shadowOf(history).receiveResult(request.intent, shadowOf(finish).getResultCode(), shadowOf(finish).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The history reloads after the result, so this polls until its one row shows the
                // revoked state.
                return rows(list) == 1 && text(list.getChildAt(0), R.id.tv_state).equals("已撤销");
            }
        });
        List<String[]> all = server.getConsignments(userId);
        // The revoked record is still the last one the server lists, now with this state field.
        assertEquals("0", all.get(all.size() - 1)[3]);
    }

    @Test
    public void historyRecordsOpenTheirHistories() throws Exception {
        Activity records = fromPersonalCentre("历史记录", HistoryRecordActivity.class);
        // The three arrays are read together by index: entry i must open screens[i] whose title is
        // titles[i].
        int[] entries = {R.id.rlwtls, R.id.rlcjls, R.id.rlthls, R.id.rljsls};
        Class<?>[] screens = {MandateHistoryActivity.class, TradingRecordHistoryActivity.class,
                DeliveryRecordHistoryActivity.class, ConsignmentHistoryActivity.class};
        String[] titles = {"委托历史", "成交历史", "提货历史", "再入市历史"};
        for (int i = 0; i < entries.length; i++) {
            click(records.findViewById(entries[i]));
            // The same records screen is clicked each time, and start consumes each started intent
            // in turn, so every entry's intent is checked.
            Activity screen = start(records, screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], text(screen, R.id.title_content));
        }
    }

    /** From the user's bought goods to the pick-up form of the first one, as a user goes. */
    private Activity openPickUp() throws Exception {
        // Starts from the bought goods list, so the details, tip and form screens each get the
        // intent the previous one sends.
        Activity bought = Robolectric.buildActivity(AlreadyBuyActivity.class).setup().get();
        click(firstRow(bought));
        final Activity details = start(bought, TeaDetailsActivity.class);
        // Waits until the details have loaded and the title is not blank; tapping pick-up sooner
        // opens the form without a product.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(details, R.id.title_content).trim().length() > 0;
            }
        });
        click(details.findViewById(R.id.tv_pick));
        // The tip screen needs its agreement ticked before its next button starts the form.
        Activity tip = start(details, TipActivity.class);
        ((CheckBox) tip.findViewById(R.id.chkagree)).setChecked(true);
        click(tip.findViewById(R.id.btnnextshow));
        return start(tip, PickUpGoodActivity.class);
    }

    /** Fills the form, submits it with the trade password and returns what the result dialog says. */
    private String pickUp(Activity apply, String amount) throws Exception {
        ((EditText) apply.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) apply.findViewById(R.id.edname)).setText("张三");
        ((EditText) apply.findViewById(R.id.edphone)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.pick_address_value)).setText("广州市天河路1号");
        // The date field opens a picker dialog, and its tv_call button confirms the date it
        // offers.
        click(apply.findViewById(R.id.txtdate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        click(apply.findViewById(R.id.tv_pickgoods));
        // within five minutes of a right password the app asks for none
        Dialog pwd = ShadowDialog.getLatestDialog();
        // The keyboard dialog is recognised by its tv6 key; when no keyboard is shown, this step
        // is skipped.
        if (pwd.isShowing() && pwd.findViewById(R.id.tv6) != null) {
            // Six presses of the tv6 key enter the trade password.
            for (int i = 0; i < 6; i++) {
                click(pwd.findViewById(R.id.tv6));
            }
        }
        // The result comes back in a dialog with a tv_toast_message view, so both outcomes are
        // read the same way.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message) != null;
            }
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** Fills the application with goods, amount and a warehouse from the list, submits it and returns it as the stand-in holds it. */
    private String[] consign(final Activity apply) throws Exception {
        ((EditText) apply.findViewById(R.id.tv_productNo)).setText("T1601");
        ((EditText) apply.findViewById(R.id.tv_productName)).setText("2016勐海古树普洱");
        ((EditText) apply.findViewById(R.id.tv_amount)).setText("2");
        // Touching this view opens a popup list of warehouses.
        final View warehouse = apply.findViewById(R.id.pet_bankcard);
        // A one-slot array lets the anonymous Callable hand the popup's list back.
        final RecyclerView[] menu = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // While no popup is showing, each poll sends another touch down to the warehouse
                // view and polls again.
                if (pop == null || !pop.isShowing()) {
                    warehouse.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                    return false;
                }
                menu[0] = (RecyclerView) pop.getContentView().findViewById(R.id.rv_base);
                // The warehouse list loads inside the popup, so at least two rows must be laid out
                // before the second is chosen.
                return menu[0].getChildCount() > 1;
            }
        });
        click(menu[0].getChildAt(1).findViewById(R.id.tv_pop_history));
        click(apply.findViewById(R.id.tv_apply_succeed));
        // A started activity is the sign that the submit went through, and the server record is
        // read only after it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(apply).peekNextStartedActivity() != null;
            }
        });
        List<String[]> all = server.getConsignments(userId);
        String[] last = all.get(all.size() - 1);
        // Fields 1 to 3 must hold the typed number, the amount of 2 and this state before the
        // record goes back to the caller.
        assertArrayEquals(new String[]{"T1601", "2", "1"}, new String[]{last[1], last[2], last[3]});
        return last;
    }

    /** Opens the personal centre's entry with this label from the main screen, scrolling its grid to it. */
    private Activity fromPersonalCentre(final String label, Class<? extends Activity> cls) throws Exception {
        // Tab 3 of the bottom bar shows the personal centre, whose fragment builds its grid only
        // after the tab is chosen.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(3).select();
        final View[] entry = new View[1];
        final int[] position = {0};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll checks the fragments for a personal centre view that has a grid with
                // an adapter.
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    RecyclerView grid = f instanceof PersonalCenterFragment && f.getView() != null
                            ? (RecyclerView) f.getView().findViewById(R.id.rv_base) : null;
                    if (grid != null && grid.getAdapter() != null) {
                        ArrayList<View> found = new ArrayList<>();
                        // findViewsWithText matches any text that contains the label and ignores
                        // case, so the loop below keeps only an exact match.
                        grid.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
                        for (View v : found) {
                            entry[0] = ((TextView) v).getText().toString().equals(label) ? v : entry[0];
                        }
                        // Each poll scrolls the grid one position further, wrapping back to 0 at
                        // the item count, so entries that are off screen get laid out in time;
                        // with 9 items the polls scroll to 0 through 8 and then 0 again.
                        grid.scrollToPosition(position[0]++ % grid.getAdapter().getItemCount());
                    }
                }
                return entry[0] != null;
            }
        });
        // The click starts the entry's screen, whose class start checks.
        click(entry[0]);
        return start(main, cls);
    }

    /**
     * Waits until the list has laid out a row and returns the top one.
     */
    private static View firstRow(Activity a) throws Exception {
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_base);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        return list.getChildAt(0);
    }

    /**
     * Counts the adapter's data, not the laid-out children, so rows off screen are counted too.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?>) list.getAdapter()).getData().size();
    }

    /** A tap on a row of a list that takes taps by touch. */
    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // The centre of the row in the list's coordinates, where the list looks for the touched
        // child.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down, as a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted to the main looper, such as the click handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the time a user takes before the next one. */
    /** Searches once the list has come, as a user does. */
    private static void search(final RecyclerView list, ViewGroup search, String text) throws Exception {
        // The search runs only once the first page of the list has loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) > 0;
            }
        });
        ((EditText) search.getChildAt(1)).setText(text);
        click(search.getChildAt(2));
    }

    private static void click(View view) {
        // performClick runs the listener at once; idle then runs anything it posted to the main
        // looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window's decor view, so views added over the content, such as a
        // snackbar's text, are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Activity start(Activity from, Class<? extends Activity> cls) {
        // Takes the next started intent off the shadow's queue, so each started screen is checked
        // once; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its views and first loads
        // are in place.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Like StandIn.idleUntil, letting the main looper's clock run on for delayed messages. */
    private static void waitFor(final Callable<Boolean> done) throws Exception {
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each poll moves the main looper's clock on by 100 ms, so delayed messages run
                // before the condition is checked.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                return done.call();
            }
        });
    }
}
