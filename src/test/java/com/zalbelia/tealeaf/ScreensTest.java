package com.zalbelia.tealeaf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.activity.DetailsDeliveryRecordHistoryActivity;
import com.zalbelia.tealeaf.home.activity.PurchaseAdvanceApplyActivity;
import com.zalbelia.tealeaf.home.activity.SubmitPurchaseActivity;
import com.zalbelia.tealeaf.market.DetailsDataActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ApplyGoodsRequest;
import com.zalbelia.tealeaf.network.request.BindQuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.ConsignmentRequest;
import com.zalbelia.tealeaf.network.request.HistoryConsignmentRequest;
import com.zalbelia.tealeaf.network.response.BindQuickPayApplyResponse;
import com.zalbelia.tealeaf.network.response.CardInfoQueryResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.personal.QuickPayUtils;
import com.zalbelia.tealeaf.personal.activity.ConsignmentFinishActivity;
import com.zalbelia.tealeaf.personal.activity.RechargePaySuccessActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayAddCreditCardActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayAddDepositCardActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayEnterCodeActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayMyCardManageActivity;
import com.zalbelia.tealeaf.personal.activity.RechargeRecordDetailActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest can be created, started and resumed, with the extras its callers give it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Prepared intents, keyed by activity class name, which is the form the manifest's entries
     * use. A later put for the same screen replaces the earlier one.
     */
    private final Map<String, Intent> intents = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        StandIn.services();
        StandIn.logIn("13800000001", "123456");
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        callersIntents();
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo activity : info.activities) {
            try {
                Intent intent = intents.containsKey(activity.name) ? intents.get(activity.name)
                        : new Intent().setClassName(RuntimeEnvironment.getApplication(), activity.name);
                // setup takes the screen through create, start and resume. Idling afterwards runs
                // the work those steps posted, so an error in that work is counted against the
                // same screen.
                Robolectric.buildActivity(Class.forName(activity.name).asSubclass(Activity.class), intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                failed.add(activity.name + ": " + e);
                e.printStackTrace();
            }
        }
        // Comparing against an empty list puts every failed screen, with its exception, into the
        // failure message.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** The screens that read extras or a flow's preferences get them as their callers give them, from the stand-in's data. */
    private void callersIntents() throws Exception {
        HttpUtils http = HttpUtils.getInstance();
        String user = DaoHelper.getInstance().getUserId();
        // PreSellActivity's list: status "01" opens the advance apply, the others the submit screen, the picture the web page
        for (SaleResponse.SaleList sale : get(http.getSaleList(0, 20)).getData()) {
            // Every sale overwrites the intents of its screens, so the last sale of each status
            // and the last sale's id are the ones used.
            put("01".equals(sale.getStatus()) ? PurchaseAdvanceApplyActivity.class : SubmitPurchaseActivity.class, "sale_item", sale);
            put(AnnouncementDetailActivity.class, "web_type", "SaleAdapter", "web_url", sale.getId());
        }
        // the first tea of the tea list, as TeaDetailsActivity loads it
        GetProductDetailResponse.GetProductDetailInfo tea = get(http.getProductDetail(user, "01", "", 1)).getData();
        put(DetailsDataActivity.class, "get_product_detail_info", tea);

        // a pick-up applied for as PickGoodApplyFragment does, the first row of the delivery records
        ApplyGoodsRequest pick = new ApplyGoodsRequest();
        pick.setUserId(user);
        // The pick-up and the consignment take their ids from the tea loaded above, so that call
        // must come first.
        pick.setGoodsId(tea.getGoodsId());
        pick.setSkuId(tea.getSkuId());
        pick.setPerson("张三");
        pick.setPhone("13800000001");
        pick.setAmount(1L);
        pick.setLogisticsType("01");
        get(http.applyGoods(pick));
        // The apply runs first so the pick-up list has a row. An empty list would make get(0)
        // throw and fail the whole test before any screen opens.
        put(DetailsDeliveryRecordHistoryActivity.class, "PickGood", get(http.getPickUpList(user, 1, 10, false, "")).getData().get(0));

        // a consignment applied for as ConsignmentApplyActivity does, the first row of its history
        ConsignmentRequest consign = new ConsignmentRequest();
        consign.setUserNo(user);
        consign.setProductNo(tea.getProductNo());
        consign.setProductName(tea.getProductName());
        consign.setAmount("1");
        consign.setWarehouse("勐海一号仓");
        get(http.consignment(consign));
        HistoryConsignmentRequest history = new HistoryConsignmentRequest();
        history.setExpand(user);
        history.setPage(1);
        history.setRows(10);
        // In the same way, the consignment history has a first row only after the consignment
        // above.
        put(ConsignmentFinishActivity.class, "HistoryConsignmentInfo", get(http.getHistoryConsignmentList(history)).getData().get(0));

        // quick pay: RechargeQuickPayActivity stores the amount, RechargeQuickPayAddCardActivity the queried card
        String card = "6222020000000001";
        // The amount is stored here because the ensure request below reads it back from the
        // preferences.
        PreferencesUtils.putString("money", "100");
        CardInfoQueryResponse.DataBean cardInfo = get(http.queryCardInfo(card)).getData();
        PreferencesUtils.putString("bank_name", cardInfo.getBank_name());
        PreferencesUtils.putString("card_type", cardInfo.getCard_type());
        PreferencesUtils.putString("card_tail", cardInfo.getCard_tail());
        PreferencesUtils.putString("bank_segment", cardInfo.getBank_segment());
        put(RechargeQuickPayAddDepositCardActivity.class, "to_bankcard", card, "bank_logo", cardInfo.getBank_logo());
        put(RechargeQuickPayAddCreditCardActivity.class, "to_bankcard", card, "bank_logo", cardInfo.getBank_logo());
        // the add-card screen stores the card and applies; QuickPayUtils.toRechargeEnter hands on the answer
        PreferencesUtils.putString("cardid", card);
        BindQuickPayApplyResponse.DataBean apply = get(QuickPayUtils.bindQuickPay(card, "13800000001")).getData();
        put(RechargeQuickPayEnterCodeActivity.class, "spbill_no", apply.getSpbillno(), "sign_sn", apply.getSign_sn(),
                "listid", apply.getListid(), "is_bind", true);
        // the enter-code screen stores the order number and confirms with the SMS code
        PreferencesUtils.putString("spbill_no", apply.getSpbillno());
        BindQuickPayEnsureRequest ensure = new BindQuickPayEnsureRequest();
        ensure.setSms_code(StandIn.server().getSentCode("13800000001"));
        ensure.setSign_sn(apply.getSign_sn());
        ensure.setSpbillno(apply.getSpbillno());
        ensure.setMoney(PreferencesUtils.getString("money"));
        ensure.setUser_no(user);
        get(http.bindQuickPayEnsure(ensure));
        put(RechargePaySuccessActivity.class, "is_success", true);
        // the bound quick-pay card of the card list, and the first recharge record
        HashMap<String, Object> cards = new HashMap<>();
        cards.put("userId", user);
        cards.put("type", "04");
        put(RechargeQuickPayMyCardManageActivity.class, "bank_info", get(http.getBankCardList(cards)).getData().get(0));
        put(RechargeRecordDetailActivity.class, "record_info", get(http.queryRechargeRecord(user, 1, 10)).getData().get(0));
    }

    /**
     * Extras come as key and value pairs: put(S, "a", x, "b", true) gives S's intent the extras a
     * and b. Keys must be strings and values Serializable, or the casts throw. An odd count throws
     * at the missing value.
     */
    private void put(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        intents.put(screen.getName(), intent);
    }

    /** Makes one of the app's calls and waits for its answer. */
    @SuppressWarnings("unchecked")
    private static <T> T get(Observable<T> call) throws Exception {
        // Collects either the answer or an AssertionError wrapping the failure, and only the first
        // entry counts. A call that completes without any answer makes idleUntil fail after ten
        // seconds.
        final List<Object> got = new CopyOnWriteArrayList<>();
        call.subscribe(new Action1<T>() {
            @Override
            public void call(T answer) {
                got.add(answer);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                got.add(new AssertionError(e.toString(), e));
            }
        });
        StandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !got.isEmpty();
            }
        });
        // Rethrowing the wrapped failure stops callersIntents at the failing call, with that
        // call's error as the test's failure.
        if (got.get(0) instanceof AssertionError) {
            throw (AssertionError) got.get(0);
        }
        return (T) got.get(0);
    }
}
