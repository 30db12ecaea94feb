// Stand-in for the app's back end (can't be had): the endpoints the app calls, each answer computed from State and the request.
package tealeaf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tealeaf.server.State.Card;
import tealeaf.server.State.Code;
import tealeaf.server.State.Consignment;
import tealeaf.server.State.Contact;
import tealeaf.server.State.Fail;
import tealeaf.server.State.Goods;
import tealeaf.server.State.Holding;
import tealeaf.server.State.Message;
import tealeaf.server.State.Order;
import tealeaf.server.State.Payment;
import tealeaf.server.State.PickUp;
import tealeaf.server.State.PreSale;
import tealeaf.server.State.Subscription;
import tealeaf.server.State.Ticket;
import tealeaf.server.State.Trade;
import tealeaf.server.State.User;
import tealeaf.server.State.Withdrawal;

class Api {

    private final State st;
    private JsonObject p;
    private List<String> args;
    private String token;

    Api(State state) {
        this.st = state;
    }

    /** Returns the JSON answer, or a String for the two web pages. */
    Object call(String name, List<String> args, JsonObject params, String token, String method) {
        this.p = params;
        this.args = args;
        this.token = token;
        try {
            return route(name);
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            o.addProperty("status", f.status);
            o.addProperty("declare", f.getMessage());
            o.addProperty("total", 0);
            o.add("data", JsonNull.INSTANCE);
            return o;
        }
    }

    private Object route(String name) {
        switch (name) {
            // ---- start, home ----
            case "checkVersion": return checkVersion();
            case "getBanner": return getBanner();
            case "showTip": return showTip();
            case "getNewArticle": return articles(null);
            case "getArticleByType": return articles(str("type"));
            case "getArticleBodyById": return articlePage();
            case "getGoodsDetails": return goodsPage();
            case "getWarehouseList": return warehouses();
            case "exception": return crash();
            case "uploadfile": return upload();
            // ---- goods and quotes ----
            case "getOnTradeGoods": return mallList(false);
            case "getEnshrineOnTradeGoods": return mallList(true);
            case "getTradingCenterUserGoods": return marketList();
            case "getHoldUserGoods": return ownGoods();
            case "getGoodsTradingDetails":
            case "getProductDetail": return goodsDetail();
            case "getCandleStick": return kChart();
            case "getSaleOfFive": return saleOfFive();
            case "getInstantRecord": return instantRecord();
            case "enshrine": return enshrine();
            case "getProductBarcode": return barcodes();
            // ---- account ----
            case "isMobileExist": return isMobileExist();
            case "getMessageVerifyKey": return ok(new JsonPrimitive(st.newVerifyKey()));
            case "getNote": return sendCode(false);
            case "getVoiceVerify": return sendCode(true);
            case "smsVerify": return smsVerify();
            case "quickRegister": return register();
            case "userDetailsImprovement": return improveDetails();
            case "login": return login();
            case "inspectUserInfo": return inspectUser();
            case "editorUserPwd": return updatePassword();
            case "editorTradingPassword": return updateTradePassword();
            case "correctTradePassword": return checkTradePassword();
            case "resetPassword": return resetPassword();
            case "changeMobile": return changeMobile();
            case "editorUserDetails": return editUser();
            case "getMailCerificationCode": return mailCode();
            case "updateMail": return updateMail();
            case "cardAuth": return cardAuth();
            case "getSubAccount": return subAccount();
            case "refresh": return personInfo();
            // ---- trading ----
            case "entrust": return entrust();
            case "annulEntrust": return annulEntrust();
            case "getTodayAgencyTransaction": return agencies(false);
            case "getHistoryAgencyTransaction": return agencies(true);
            case "getTodayTradingRecord": return deals(false);
            case "getHistoryTradingRecord": return deals(true);
            // ---- pick-up, consignment ----
            case "applyGoods": return applyGoods();
            case "pickUpGoodsRecord": return pickUps();
            case "consignment": return consign();
            case "historyConsignment": return consignments();
            case "revokeConsignment": return revokeConsignment();
            // ---- pre-sale, qualifications ----
            case "getPreSaleGoods": return preSales(true);
            case "getUpcomingPreSaleGoods": return preSales(false);
            case "goodsSubscription": return subscribe(false);
            case "goodsApplyPurchase": return subscribe(true);
            case "getQualificationProductById": return preSaleForUser();
            case "getGoodsApplyPurchase": return subscriptionList();
            case "applyPurchasePrizeDrawPay": return settleSubscriptions();
            case "getUnusedSubscribeTicket": return ticketCounts();
            case "getUsedSubscribeTicket": return usedTickets();
            case "getSubscribeDetailList": return ticketList();
            // ---- points, recommendations, lotteries ----
            case "findIntegralByUserNo": return points();
            case "getSuggestedUsers": return recommended();
            case "getRecommendGiftCouponByUserNo": return gifts();
            case "findWinners": return winners();
            case "toNine": return lotteryPage("积分抽奖", true);
            case "toTurn": return lotteryPage("便民商城抽奖", false);
            case "toRule": return rulePage("toRule");
            case "toRuleTurn": return rulePage("toRuleTurn");
            // ---- messages, addresses ----
            case "getOffLineMessage": return offLineMessages();
            case "findProvinceList": return regions(0);
            case "findCityListByProvinceId": return regions(1);
            case "findDistricListByCityId": return regions(2);
            case "findAllContactPersonByUserNo": return contactList();
            case "addContactPerson": return addContact();
            case "editContactPerson": return editContact();
            case "delContactPerson": return deleteContact();
            // ---- funds, cards ----
            case "getSupportBankList": return supportBanks();
            case "addBankAcc": return addBankCard(false);
            case "addBankAccForVoice": return addBankCard(true);
            case "addBankAccVerify": return verifyBankCard();
            case "findAllBankAccountByUserNo": return cardList();
            case "delBankAcc": return deleteCard();
            case "setDefaultBankAccount": return defaultCard();
            case "getDefaultBankAccount": return defaultCardOf();
            case "thirdOutAmount": return withdraw();
            case "obtainCashRecordOrHistory": return withdrawals();
            case "revokedCashRecord": return revokeWithdrawal();
            // ---- payments: billing, every order stays unpaid until a test marks it paid ----
            case "getLimitDeclare":
            case "getTopupDeclare":
            case "getServiceAgreement": return declarePage(name);
            case "merchantPayment": return bankPay();
            case "createSwiftpassPay": return swiftPass();
            case "createWxOrder": return wxOrder();
            case "redeemVoucher": return pingAn();
            case "getRechargeRecord": return rechargeRecords();
            case "quickPayCard": return quickPayCard();
            case "quickPayQuota": return quickPayQuota();
            case "quickPayApply": return quickPayBind();
            case "insertQuickPayApplyVerify": return quickPayBindEnsure();
            case "quickPay": return quickPay();
            case "quickPaySms": return quickPaySms();
            case "insertQuickPayVerify": return quickPayEnsure();
            case "deleteQuickPayTerminationBankCard": return quickPayUnbind();
            default:
                throw new Fail(404, "接口不存在：" + name);
        }
    }

    // ================= helpers =================

    private String str(String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    private String need(String label, String... keys) {
        String v = str(keys);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail("请输入" + label);
        }
        return v.trim();
    }

    private int num(String key, int def) {
        String v = str(key);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private BigDecimal amount(String label, String... keys) {
        try {
            BigDecimal v = new BigDecimal(need(label, keys));
            if (v.signum() <= 0) {
                throw new Fail(label + "必须大于0");
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Fail(label + "格式不正确");
        }
    }

    private String arg(int i) {
        if (args.size() <= i) {
            throw new Fail("参数不完整");
        }
        return args.get(i);
    }

    private User user() {
        String id = str("userId", "userNo", "user_no", "expand");
        if (id == null || id.isEmpty()) {
            throw new Fail(401, "请先登录");
        }
        return st.mustUser(id);
    }

    private User optionalUser() {
        String id = str("userId", "userNo", "expand");
        return id == null ? null : st.userById(id);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof BigDecimal) {
            return new JsonPrimitive(State.money((BigDecimal) v));
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    private static JsonObject ok(JsonElement data) {
        return ok(data, "操作成功");
    }

    private static JsonObject ok(JsonElement data, String declare) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("declare", declare);
        o.addProperty("total", data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 0);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject done(String declare) {
        return ok(null, declare);
    }

    /** One page (page from 1, rows per page) of the list as data, the whole count as total. */
    private JsonObject page(List<JsonObject> all) {
        JsonObject o = pageInfo(all);
        o.add("data", o.getAsJsonObject("data").get("list"));
        return o;
    }

    /** The same page as data {total, list}. */
    private JsonObject pageInfo(List<JsonObject> all) {
        int rows = num("rows", 10);
        int page = Math.max(1, num("page", 1));
        if (rows <= 0) {
            rows = 10;
        }
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * rows;
        for (long i = from; i < all.size() && i < from + rows; i++) {
            list.add(all.get((int) i));
        }
        JsonObject data = obj("total", all.size(), "list", list);
        JsonObject o = ok(data, "查询成功");
        o.addProperty("total", all.size());
        return o;
    }

    private boolean inDateRange(long time) {
        String start = str("startDate");
        String end = str("endDate");
        String d = State.date(time).substring(0, 10);
        return (start == null || start.isEmpty() || d.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end == null || end.isEmpty() || d.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private boolean matchesQuery(String... fields) {
        String q = str("queryNo");
        if (q == null || q.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.contains(q)) {
                return true;
            }
        }
        return false;
    }

    // ================= start, home =================

    private JsonObject checkVersion() {
        String platform = str("version");
        JsonObject v = st.seed.getAsJsonObject("version").getAsJsonObject(platform == null ? "android" : platform);
        if (v == null) {
            throw new Fail("未知的平台：" + platform);
        }
        return ok(json(java.util.Arrays.asList(State.s(v, "versionCode"), State.s(v, "forced"))));
    }

    private JsonObject getBanner() {
        return ok(st.seed.getAsJsonArray("banners"));
    }

    private JsonObject showTip() {
        JsonObject w = st.seed.getAsJsonObject("windowBanner");
        if (w == null) {
            throw new Fail("暂无弹窗");
        }
        return ok(w);
    }

    private JsonObject articles(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (type == null || type.equals(State.s(a, "type"))) {
                list.add(obj("id", State.s(a, "id"), "articleId", State.s(a, "id"), "title", State.s(a, "title"),
                        "type", State.s(a, "type"), "creatDate", State.s(a, "createDate"), "createDate", State.s(a, "createDate")));
            }
        }
        Collections.sort(list, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return State.s(b, "createDate").compareTo(State.s(a, "createDate"));
            }
        });
        return page(list);
    }

    private String articlePage() {
        String id = arg(0);
        for (JsonElement e : st.seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(State.s(a, "id"))) {
                return "<html><head><meta charset=\"utf-8\"><title>" + State.s(a, "title") + "</title></head><body><h3>"
                        + State.s(a, "title") + "</h3><p>" + State.s(a, "createDate") + "</p><p>" + State.s(a, "content") + "</p></body></html>";
            }
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><p>文章不存在</p></body></html>";
    }

    private String goodsPage() {
        String id = arg(0);
        for (Goods g : st.goods.values()) {
            if (g.goodsId.equals(id) || g.skuId.equals(id)) {
                return "<html><head><meta charset=\"utf-8\"><title>" + g.name + "</title></head><body><h3>" + g.name + "</h3><p>"
                        + g.introduce + "</p><p>仓库：" + g.warehouse + "</p></body></html>";
            }
        }
        for (PreSale s : st.preSales.values()) {
            if (s.goodsId.equals(id) || s.skuId.equals(id)) {
                return "<html><head><meta charset=\"utf-8\"><title>" + s.name + "</title></head><body><h3>" + s.name + "</h3><p>"
                        + s.introduce + "</p></body></html>";
            }
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><p>商品不存在</p></body></html>";
    }

    private JsonObject warehouses() {
        return ok(st.seed.getAsJsonArray("warehouses"));
    }

    private JsonObject crash() {
        st.crashes.add(p);
        return done("已收到");
    }

    private JsonObject upload() {
        String name = str("fileName");
        String id = st.nextId("F");
        // The uploaded content is not kept: the new id maps to an empty byte array. The returned
        // url is built only from host, id and the given fileName, unlike a live upload service,
        // which stores the file.
        st.files.put(id, new byte[0]);
        JsonObject o = done("上传成功");
        o.addProperty("url", "http://" + st.host + "/upload/" + id + "/" + name);
        o.addProperty("infoId", id);
        o.addProperty("message", "上传成功");
        return o;
    }

    // ================= goods and quotes =================

    private JsonObject mallInfo(Goods g, User u) {
        return obj("skuId", g.skuId, "goodsId", g.goodsId, "itemCode", g.itemCode, "name", g.name, "cover", g.cover,
                "introduce", g.introduce, "unit", g.unit, "marketYear", g.marketYear,
                "currentPrice", st.currentPrice(g).doubleValue(), "showVoorraad", g.circulate,
                "salesVolume", st.soldVolume(g), "enshrine", u != null && u.enshrined.contains(g.goodsId));
    }

    private List<Goods> mallGoods(String marketYear) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : st.goodsSorted()) {
            if (marketYear == null || marketYear.isEmpty() || marketYear.equals(g.marketYear)) {
                list.add(g);
            }
        }
        return list;
    }

    private List<Goods> enshrinedGoods(User u) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : st.goodsSorted()) {
            if (u.enshrined.contains(g.goodsId)) {
                list.add(g);
            }
        }
        return list;
    }

    private JsonObject mallList(boolean enshrinedOnly) {
        User u = enshrinedOnly ? user() : optionalUser();
        List<JsonObject> list = new ArrayList<>();
        for (Goods g : enshrinedOnly ? enshrinedGoods(u) : mallGoods(str("marketYear"))) {
            list.add(mallInfo(g, u));
        }
        return pageInfo(list);
    }

    /** The user's goods in the trading centre: every goods held, with the quote. */
    private JsonObject tradeInfo(Holding h) {
        Goods g = st.mustGoods(h.skuId);
        BigDecimal[] day = st.todayStats(g);
        BigDecimal close = st.closingPrice(g);
        long last = 0;
        for (Trade t : st.trades) {
            if (t.skuId.equals(g.skuId)) {
                last = t.quantity;
            }
        }
        return obj("skuId", g.skuId, "goodsId", g.goodsId, "productNo", g.itemCode, "productName", g.name, "unit", g.unit,
                "newPrice", st.currentPrice(g).doubleValue(), "total", h.amount, "freeze", h.frozen,
                "highest", day[1].doubleValue(), "lowest", day[2].doubleValue(), "turnover", day[3].doubleValue(),
                "volumeBusiness", day[4].setScale(0, RoundingMode.HALF_UP).longValue(), "quantity", last,
                "harden", close.multiply(State.LIMIT_UP).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                "down", close.multiply(State.LIMIT_DOWN).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                "productTotal", g.total, "circulate", g.circulate);
    }

    private JsonObject marketList() {
        User u = optionalUser();
        List<JsonObject> list = new ArrayList<>();
        if (u != null) {
            for (Holding h : st.holdingsOf(u.userId)) {
                list.add(tradeInfo(h));
            }
        }
        return page(list);
    }

    private JsonObject ownGoods() {
        User u = user();
        List<JsonObject> list = new ArrayList<>();
        for (Holding h : st.holdingsOf(u.userId)) {
            Goods g = st.mustGoods(h.skuId);
            BigDecimal[] day = st.todayStats(g);
            BigDecimal avg = h.amount == 0 ? BigDecimal.ZERO : h.cost.divide(BigDecimal.valueOf(h.amount), 2, RoundingMode.HALF_UP);
            list.add(obj("id", h.id, "skuId", g.skuId, "goodsId", g.goodsId, "itemCode", g.itemCode, "name", g.name, "unit", g.unit,
                    "cover", g.cover, "amount", h.amount, "frozen", h.frozen, "usable", h.amount - h.frozen,
                    "avgPrice", avg.doubleValue(), "currentPrice", st.currentPrice(g).doubleValue(), "newPrice", st.currentPrice(g).doubleValue(),
                    "maxPrice", day[1].doubleValue(), "minPrice", day[2].doubleValue()));
        }
        return page(list);
    }

    /** By productId (a holding's, goods' or sku id), else type 01: the mall list (marketYear), 02: the user's favourites, 03: the user's goods; index from 1. */
    private JsonObject goodsDetail() {
        String type = str("type");
        int index = num("index", 1);
        User u = optionalUser();
        String productId = str("productId");
        List<Goods> list = new ArrayList<>();
        if (productId != null) {
            list.add(productById(productId));
        } else if ("02".equals(type)) {
            list = enshrinedGoods(user());
        } else if ("03".equals(type)) {
            for (Holding h : st.holdingsOf(user().userId)) {
                list.add(st.mustGoods(h.skuId));
            }
        } else {
            list = mallGoods(str("marketYear"));
        }
        if (index < 1 || index > list.size()) {
            throw new Fail("商品不存在");
        }
        Goods g = list.get(index - 1);
        BigDecimal[] day = st.todayStats(g);
        BigDecimal close = st.closingPrice(g);
        BigDecimal cur = st.currentPrice(g);
        Holding h = u == null ? null : st.holding(u.userId, g.skuId);
        JsonObject d = obj("id", g.goodsId, "skuId", g.skuId, "goodsId", g.goodsId, "itemCode", g.itemCode, "productNo", g.itemCode,
                "name", g.name, "productName", g.name, "unit", g.unit, "cover", g.cover, "productIntroduce", g.introduce,
                "constantPrice", State.money(cur), "colsingPrice", State.money(close), "openingPrice", State.money(day[0]),
                "highPrice", State.money(day[1]), "lowPrice", State.money(day[2]), "volume", day[3].longValue(), "turnover", State.money(day[4]),
                "floated", State.money(cur.subtract(close)),
                "turnoverRate", State.money(day[3].multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(Math.max(1, g.circulate)), 2, RoundingMode.HALF_UP)),
                "volumeRatio", "0.00", "goodsCirculate", g.circulate, "showVoorraad", g.circulate, "total", g.total,
                "enshrine", u != null && u.enshrined.contains(g.goodsId),
                "amount", h == null ? 0 : h.amount, "frozen", h == null ? 0 : h.frozen, "freeze", h == null ? 0 : h.frozen,
                "usable", h == null ? 0 : h.amount - h.frozen, "position", h == null ? 0 : h.amount,
                "totalBalance", u == null ? "0.00" : State.money(st.available(u)), "totalFreezeAmount", u == null ? "0.00" : State.money(u.frozen));
        JsonObject o = ok(d, "查询成功");
        o.addProperty("total", list.size());
        return o;
    }

    private Goods productById(String id) {
        for (Holding h : st.holdings) {
            if (h.id.equals(id)) {
                return st.mustGoods(h.skuId);
            }
        }
        return st.mustGoods(id);
    }

    /** Candles from the trades: type is the app's label (1分, 5分, 15分, 30分, 1小时, 日线, 周线, 月线, 季线, 年线). */
    private JsonObject kChart() {
        Goods g = st.mustGoods(need("商品", "skuId"));
        String type = str("type");
        long minute = 60 * 1000L;
        long span;
        if ("5分".equals(type)) {
            span = 5 * minute;
        } else if ("15分".equals(type)) {
            span = 15 * minute;
        } else if ("30分".equals(type)) {
            span = 30 * minute;
        } else if ("1小时".equals(type)) {
            span = 60 * minute;
        } else if ("日线".equals(type)) {
            span = State.DAY;
        } else if ("周线".equals(type)) {
            span = 7 * State.DAY;
        } else if ("月线".equals(type)) {
            span = 30 * State.DAY;
        } else if ("季线".equals(type)) {
            span = 91 * State.DAY;
        } else if ("年线".equals(type)) {
            span = 365 * State.DAY;
        } else {
            span = minute;
        }
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
        long base = State.startOfDay(0);
        JsonArray list = new JsonArray();
        JsonObject cur = null;
        long curBucket = Long.MIN_VALUE;
        float prevClose = st.closingPrice(g).floatValue();
        float dayClose = prevClose;
        // the minute chart (分时) is today's; the periods run over the whole history
        for (Trade t : st.tradesOf(g.skuId, span == minute ? State.startOfDay(System.currentTimeMillis()) : 0)) {
            long bucket = span >= State.DAY ? State.startOfDay(t.time) - ((State.startOfDay(t.time) - base) % span) : t.time - (t.time % span);
            float price = t.price.floatValue();
            if (cur == null || bucket != curBucket) {
                if (cur != null) {
                    prevClose = cur.get("close").getAsFloat();
                    list.add(cur);
                }
                curBucket = bucket;
                cur = obj("open", price, "high", price, "low", price, "close", price, "recordDate", fmt.format(new java.util.Date(bucket)),
                        "volume", 0f, "turnover", 0f, "yesterdayClose", prevClose);
            }
            cur.addProperty("high", Math.max(cur.get("high").getAsFloat(), price));
            cur.addProperty("low", Math.min(cur.get("low").getAsFloat(), price));
            cur.addProperty("close", price);
            cur.addProperty("volume", cur.get("volume").getAsFloat() + t.quantity);
            cur.addProperty("turnover", cur.get("turnover").getAsFloat() + price * t.quantity);
        }
        if (cur != null) {
            list.add(cur);
        }
        String first = str("firstTime");
        if (first != null && !first.isEmpty()) {
            JsonArray newer = new JsonArray();
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("recordDate").getAsString().compareTo(first) >= 0) {
                    newer.add(e);
                }
            }
            list = newer;
        }
        BigDecimal[] day = st.todayStats(g);
        JsonObject data = obj("turnover", day[4].floatValue(), "volume", day[3].floatValue(), "initialPrice", g.basePrice.floatValue(),
                "yesterdayClose", dayClose, "list", list);
        JsonObject o = ok(data, "查询成功");
        o.addProperty("total", list.size());
        o.addProperty("lastKDate", list.size() == 0 ? "" : list.get(list.size() - 1).getAsJsonObject().get("recordDate").getAsString());
        return o;
    }

    private JsonObject saleOfFive() {
        Goods g = st.mustGoods(args.isEmpty() ? str("skuId", "productId") : arg(0));
        JsonArray list = new JsonArray();
        for (BigDecimal[] l : st.levels(g.skuId, true)) {
            list.add(obj("ageType", "01", "isBuy", true, "fwtjg", State.money(l[0]), "count", String.valueOf(l[1].longValue())));
        }
        for (BigDecimal[] l : st.levels(g.skuId, false)) {
            list.add(obj("ageType", "02", "isBuy", false, "fwtjg", State.money(l[0]), "count", String.valueOf(l[1].longValue())));
        }
        return ok(obj("currentPrice", State.money(st.currentPrice(g)), "saleOfFiveList", list), "查询成功");
    }

    private JsonObject instantRecord() {
        Goods g = st.mustGoods(args.isEmpty() ? str("skuId", "productId") : arg(0));
        JsonArray list = new JsonArray();
        List<Trade> today = st.tradesOf(g.skuId, State.startOfDay(System.currentTimeMillis()));
        for (int i = today.size() - 1; i >= 0; i--) {
            Trade t = today.get(i);
            boolean buy = t.buyOrderId != null && t.sellOrderId != null && st.order(t.buyOrderId).time > st.order(t.sellOrderId).time;
            list.add(obj("id", t.id, "time", State.date(t.time), "direction", buy ? "买入" : "卖出", "price", State.money(t.price),
                    "number", String.valueOf(t.quantity)));
        }
        return ok(obj("constantPrice", State.money(st.currentPrice(g)), "arrayList", list), "查询成功");
    }

    private JsonObject enshrine() {
        User u = user();
        String goodsId = need("商品", "goodsId");
        Goods found = null;
        for (Goods g : st.goods.values()) {
            if (g.goodsId.equals(goodsId) || g.skuId.equals(goodsId)) {
                found = g;
            }
        }
        if (found == null) {
            throw new Fail("商品不存在");
        }
        boolean collected;
        if (u.enshrined.remove(found.goodsId)) {
            collected = false;
        } else {
            u.enshrined.add(found.goodsId);
            collected = true;
        }
        JsonObject o = ok(new JsonPrimitive(collected), collected ? "收藏成功" : "已取消收藏");
        o.addProperty("collect", collected);
        return o;
    }

    /** One code per unit of a holding (expand: the holding id from getHoldUserGoods). */
    private JsonObject barcodes() {
        String id = str("expand", "productId");
        List<JsonObject> list = new ArrayList<>();
        for (Holding h : st.holdings) {
            if (h.id.equals(id)) {
                Goods g = st.mustGoods(h.skuId);
                for (long i = 1; i <= h.amount; i++) {
                    list.add(obj("barcode", String.format("%s%s%05d", g.itemCode, h.id.substring(1), i)));
                }
            }
        }
        return page(list);
    }

    // ================= account =================

    private JsonObject isMobileExist() {
        String mobile = arg(0);
        if (st.userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        return done("该手机号可以使用");
    }

    private JsonObject sendCode(boolean voice) {
        String mobile = need("手机号", "mobile");
        if (!st.takeVerifyKey(mobile, str("secretKey"))) {
            throw new Fail("校验失败，请重新获取验证码");
        }
        Code c = st.newCode(st.codes, mobile);
        // This stub prints the code with the mobile number to standard output. The live service
        // sends it to that phone by SMS or, for getVoiceVerify, by voice call.
        System.out.println("[sms] " + mobile + (voice ? " (voice)" : "") + ": " + c.code);
        return ok(obj("messageId", c.messageId), voice ? "语音验证码已发送，请注意接听" : "验证码已发送");
    }

    private JsonObject smsVerify() {
        st.checkCode(st.codes, str("messageId"), str("verificationCode"));
        return done("验证成功");
    }

    private JsonObject register() {
        String mobile = need("手机号", "mobile");
        if (st.userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        Code c = st.verifiedCodeFor(mobile);
        if (c == null) {
            throw new Fail("请先验证手机号");
        }
        st.codes.remove(c.messageId);
        User u = new User();
        u.userId = st.nextId("U");
        u.account = "tea" + u.userId.substring(1);
        u.mobile = mobile;
        u.password = need("密码", "password");
        u.name = str("name");
        u.email = str("email");
        u.invite = str("invite");
        u.idNumber = str("idNumber");
        u.userAgent = str("userAgent");
        u.abcAcc = "SA" + u.userId;
        u.createTime = System.currentTimeMillis();
        st.users.put(u.userId, u);
        st.message(u.userId, "注册成功", "您的账号为" + u.account);
        return ok(obj("account", u.account, "userId", u.userId, "customerService", State.s(st.seed, "customerService")), "注册成功");
    }

    private JsonObject improveDetails() {
        User u = user();
        String idNumber = need("证件号码", "idNumber");
        u.idNumber = idNumber;
        u.provinceId = str("provinceId");
        u.cityId = str("cityId");
        u.districtId = str("districtId");
        if (str("address") != null) {
            u.address = str("address");
        }
        u.idPhoto = str("idPhoto");
        u.emergencyContact = str("emergencyContact");
        u.emergencyPhone = str("emergencyPhone");
        u.impeccable = true;
        return done("资料提交成功");
    }

    private JsonObject userInfo(User u) {
        int addresses = 0;
        for (Contact c : st.contacts) {
            if (c.userId.equals(u.userId)) {
                addresses++;
            }
        }
        return obj("userId", u.userId, "account", u.account, "mobile", u.mobile, "name", u.name, "email", u.email,
                "wechat", u.wechat, "sex", u.sex, "portraits", u.portraits, "idNumber", u.idNumber, "abcAcc", u.abcAcc,
                "integral", String.valueOf(u.integral), "addressConut", String.valueOf(addresses),
                "balance", State.money(u.cash), "frozenBalance", State.money(u.frozen), "giverBalance", State.money(u.giver),
                "useable", State.money(st.available(u)), "tranOutAmount", State.money(u.cash.subtract(u.frozen).max(BigDecimal.ZERO)),
                "totalAssets", State.money(u.cash.add(u.giver)), "token", u.device,
                "trade", u.tradePassword != null, "impeccable", u.impeccable);
    }

    private JsonObject login() {
        String account = need("账号", "account");
        User u = st.userByAccount(account);
        if (u == null || !u.password.equalsIgnoreCase(str("password") == null ? "" : str("password"))) {
            throw new Fail("账号或密码错误");
        }
        String device = str("loginDevice");
        if (device == null) {
            device = token;
        }
        if (u.device != null && !u.device.equals(device)) {
            st.outbox.add(new String[]{u.device, obj("state", 90003, "declare", "您的账号已在其他设备登录").toString()});
        }
        u.device = device;
        return ok(userInfo(u), "登录成功");
    }

    private JsonObject inspectUser() {
        User u = st.mustUser(arg(0));
        if (!u.impeccable) {
            throw new Fail("请先完善个人资料");
        }
        return done("资料已完善");
    }

    private void sessionEnded(User u, String keepDevice) {
        if (u.device != null && !u.device.equals(keepDevice)) {
            st.outbox.add(new String[]{u.device, obj("state", 90000, "declare", "密码已修改，请重新登录").toString()});
            u.device = null;
        }
    }

    private JsonObject updatePassword() {
        User u = user();
        Code c = st.checkCode(st.codes, str("messageId"), str("verificationCode"));
        if (!c.target.equals(u.mobile)) {
            throw new Fail("验证码与手机号不符");
        }
        st.codes.remove(c.messageId);
        u.password = need("新密码", "pwd", "password");
        sessionEnded(u, token);
        return done("密码修改成功");
    }

    private JsonObject updateTradePassword() {
        User u = user();
        Code c = st.checkCode(st.codes, str("messageId"), str("verificationCode"));
        if (!c.target.equals(u.mobile)) {
            throw new Fail("验证码与手机号不符");
        }
        st.codes.remove(c.messageId);
        u.tradePassword = need("交易密码", "tradPwd", "tradePwd", "tradingPassword");
        return done("交易密码设置成功");
    }

    private JsonObject checkTradePassword() {
        User u = user();
        st.checkTradePassword(u, str("tradingPassword", "tradPwd"));
        return done("交易密码正确");
    }

    private JsonObject resetPassword() {
        String mobile = need("手机号", "mobile");
        User u = st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        Code c = st.checkCode(st.codes, str("messageId"), str("verificationCode"));
        if (!c.target.equals(mobile)) {
            throw new Fail("验证码与手机号不符");
        }
        st.codes.remove(c.messageId);
        u.password = need("新密码", "pwd", "password");
        sessionEnded(u, token);
        return done("密码重置成功");
    }

    private JsonObject changeMobile() {
        User u = user();
        String mobile = need("新手机号", "mobile");
        if (st.userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        Code c = st.checkCode(st.codes, str("messageId"), str("verificationCode"));
        if (!c.target.equals(mobile)) {
            throw new Fail("验证码与手机号不符");
        }
        st.codes.remove(c.messageId);
        u.mobile = mobile;
        // the trade password is salted with the mobile number, so the app sends it anew
        String trade = str("tradPwd");
        if (trade != null && !trade.isEmpty()) {
            u.tradePassword = trade;
        }
        return done("手机号修改成功");
    }

    private JsonObject editUser() {
        User u = user();
        if (str("sex") != null) {
            u.sex = str("sex");
        }
        if (str("wechat") != null) {
            u.wechat = str("wechat");
        }
        if (str("portraits") != null) {
            u.portraits = str("portraits");
        }
        return ok(userInfo(u), "资料修改成功");
    }

    private JsonObject mailCode() {
        String mail = need("邮箱", "mail");
        if (!mail.contains("@")) {
            throw new Fail("邮箱格式不正确");
        }
        Code c = st.newCode(st.mailCodes, mail);
        // The mail code is printed to standard output with the address. The live service mails it
        // to that address.
        System.out.println("[mail] " + mail + ": " + c.code);
        return ok(obj("verifyId", c.messageId, "messageId", c.messageId), "验证码已发送至邮箱");
    }

    private JsonObject updateMail() {
        User u = user();
        String newMail = need("新邮箱", "newMail");
        if (u.email != null && !u.email.isEmpty()) {
            if (!u.email.equals(str("oldMail"))) {
                throw new Fail("原邮箱不正确");
            }
            st.checkCode(st.mailCodes, str("oldVerifyId"), str("oldVerifyCode"));
        }
        Code c = st.checkCode(st.mailCodes, str("newVerifyId"), str("newVerifyCode"));
        if (!c.target.equals(newMail)) {
            throw new Fail("验证码与邮箱不符");
        }
        u.email = newMail;
        return done("邮箱修改成功");
    }

    private JsonObject cardAuth() {
        String idCard = need("身份证号", "idCard");
        String holder = need("姓名", "idHolder");
        // Real-name authentication here is only this format check: 17 digits, then a digit or X.
        // No outside identity check is made, so any matching number passes with any holder name,
        // and it is saved on a user only when one is given.
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证号格式不正确");
        }
        User u = optionalUser();
        if (u != null) {
            u.idNumber = idCard;
            u.name = holder;
            u.realName = true;
        }
        return ok(obj("idCard", idCard, "idHolder", holder, "result", "01"), "实名认证成功");
    }

    private JsonObject subAccount() {
        User u = st.mustUser(arg(0));
        return ok(obj("custAcctId", u.abcAcc, "custType", "01", "userId", u.userId, "custName", u.name,
                "balance", State.money(st.available(u)), "freezeAmount", State.money(u.frozen), "giverBalance", State.money(u.giver),
                "tranOutAmount", State.money(u.cash.subtract(u.frozen).max(BigDecimal.ZERO)),
                "totalAssets", State.money(st.available(u).add(u.frozen)), "tranDatetime", State.date(System.currentTimeMillis())), "查询成功");
    }

    private JsonObject personInfo() {
        User u = st.mustUser(arg(0));
        BigDecimal value = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        for (Holding h : st.holdingsOf(u.userId)) {
            value = value.add(st.currentPrice(st.mustGoods(h.skuId)).multiply(BigDecimal.valueOf(h.amount)));
            cost = cost.add(h.cost);
        }
        long tickets = 0;
        for (Ticket t : st.tickets) {
            if (t.userId.equals(u.userId) && t.usable()) {
                tickets++;
            }
        }
        long recommended = 0;
        for (User x : st.users.values()) {
            if (u.mobile != null && u.mobile.equals(x.invite)) {
                recommended++;
            }
        }
        return ok(obj("balance", State.money(st.available(u)), "totalBalance", State.money(u.cash.add(u.giver).add(value)),
                "positionMarketValue", State.money(value), "floatProfitAndLoss", State.money(value.subtract(cost)),
                "integraNumber", u.integral, "subscribeNumber", tickets, "recommendNumber", recommended), "查询成功");
    }

    // ================= trading =================

    private JsonObject entrust() {
        User u = user();
        st.checkTradePassword(u, str("tradersPWD", "tradingPassword"));
        BigDecimal price = amount("价格", "prices", "price");
        long quantity;
        try {
            quantity = Long.parseLong(need("数量", "quantity"));
        } catch (NumberFormatException e) {
            throw new Fail("数量格式不正确");
        }
        Order o = st.entrust(u, need("商品", "skuId", "productId"), str("type"), price, quantity);
        String msg = o.remaining == 0 ? "委托成功，已全部成交" : o.remaining < o.quantity ? "委托成功，部分成交" : "委托成功";
        return ok(obj("orderId", o.id, "remaining", o.remaining), msg);
    }

    private JsonObject annulEntrust() {
        Order o = st.order(need("委托", "agencyId", "id", "orderId"));
        st.revoke(o);
        st.pushPrice(st.mustGoods(o.skuId));
        return done("撤销成功");
    }

    /** 01: open (revocable), 02: traded, 03: revoked. */
    private static String orderState(Order o) {
        return o.open() ? "01" : o.revoked ? "03" : "02";
    }

    private static String orderStateDepict(Order o) {
        boolean part = o.remaining > 0 && o.remaining < o.quantity;
        if (o.open()) {
            return part ? "部分成交" : "未成交";
        }
        return o.revoked ? (o.remaining < o.quantity ? "部分成交已撤销" : "已撤销") : "已成交";
    }

    private JsonObject agencies(boolean history) {
        User u = user();
        long today = State.startOfDay(System.currentTimeMillis());
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Order o = st.orders.get(i);
            if (!o.userId.equals(u.userId)) {
                continue;
            }
            // today: still open or entered today; history: closed (traded or revoked)
            if (history ? o.open() : !(o.open() || o.time >= today)) {
                continue;
            }
            Goods g = st.mustGoods(o.skuId);
            if (!matchesQuery(o.orderNo, g.itemCode, g.name)) {
                continue;
            }
            String s = orderState(o);
            list.add(obj("id", o.id, "agencyId", o.id, "orderId", o.id, "orderNo", o.orderNo, "skuId", g.skuId, "itemCode", g.itemCode, "productNo", g.itemCode,
                    "name", g.name, "productName", g.name, "unit", g.unit, "ageType", o.type, "isBuy", String.valueOf(o.buy()),
                    "ageTypeDepict", o.buy() ? "买入" : "卖出", "fwtjg", State.money(o.price), "price", State.money(o.price),
                    "wtwtsl", String.valueOf(o.quantity), "remaining", String.valueOf(o.remaining), "dealAmount", String.valueOf(o.quantity - o.remaining),
                    "state", s, "stateDepict", orderStateDepict(o), "createDate", State.date(o.time), "canRevoke", o.open()));
        }
        return page(list);
    }

    private JsonObject deals(boolean history) {
        User u = user();
        long today = State.startOfDay(System.currentTimeMillis());
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.trades.size() - 1; i >= 0; i--) {
            Trade t = st.trades.get(i);
            if (history == (t.time >= today)) {
                continue;
            }
            boolean buy = u.userId.equals(t.buyUserId);
            if (!buy && !u.userId.equals(t.sellUserId)) {
                continue;
            }
            Goods g = st.mustGoods(t.skuId);
            if (!matchesQuery(t.serialNo, g.itemCode, g.name)) {
                continue;
            }
            BigDecimal amount = t.price.multiply(BigDecimal.valueOf(t.quantity));
            BigDecimal fee = buy ? t.buyFee : t.sellFee;
            String order = buy ? t.buyOrderId : t.sellOrderId;
            list.add(obj("serialNo", t.serialNo, "itemCode", g.itemCode, "name", g.name, "unit", g.unit,
                    "buyType", buy ? "01" : "02", "buyTypeDepict", buy ? "买入" : "卖出", "buyPrice", State.money(t.price),
                    "number", String.valueOf(t.quantity), "amount", State.money(amount), "factorage", State.money(fee),
                    "costPrice", State.money(order == null ? t.price : st.order(order).price), "createDate", State.date(t.time)));
        }
        return page(list);
    }

    // ================= pick-up, consignment =================

    private JsonObject applyGoods() {
        User u = user();
        Goods g = st.mustGoods(need("商品", "skuId", "goodsId"));
        long amount;
        try {
            amount = Long.parseLong(need("数量", "amount"));
        } catch (NumberFormatException e) {
            throw new Fail("数量格式不正确");
        }
        if (amount <= 0) {
            throw new Fail("数量不能为0");
        }
        Holding h = st.holding(u.userId, g.skuId);
        if (h.amount - h.frozen < amount) {
            throw new Fail("可提货数量不足");
        }
        PickUp pu = new PickUp();
        pu.id = st.nextId("K");
        pu.outboundNo = "O" + pu.id.substring(1);
        pu.userId = u.userId;
        pu.skuId = g.skuId;
        pu.amount = amount;
        pu.person = need("提货人", "person");
        pu.phone = need("联系电话", "phone");
        pu.address = str("address");
        pu.warehouse = str("warehouse") != null ? str("warehouse") : g.warehouse;
        pu.logisticsType = str("logisticsType");
        pu.filingDate = str("filingDate");
        pu.status = "01";
        pu.time = System.currentTimeMillis();
        // goods leave the account once the pick-up is applied for
        h.cost = h.amount == 0 ? BigDecimal.ZERO : h.cost.subtract(h.cost.multiply(BigDecimal.valueOf(amount)).divide(BigDecimal.valueOf(h.amount), 2, RoundingMode.HALF_UP));
        h.amount -= amount;
        st.pickUps.add(pu);
        st.message(u.userId, "提货申请已提交", g.name + " " + amount + g.unit + "，出库单号" + pu.outboundNo);
        return ok(obj("id", pu.id, "outboundNo", pu.outboundNo), "提货申请已提交");
    }

    private JsonObject pickUps() {
        User u = user();
        boolean history = "true".equals(str("history"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.pickUps.size() - 1; i >= 0; i--) {
            PickUp pu = st.pickUps.get(i);
            boolean finished = "03".equals(pu.status);
            if (!pu.userId.equals(u.userId) || history != finished) {
                continue;
            }
            Goods g = st.mustGoods(pu.skuId);
            if (!matchesQuery(pu.outboundNo, g.itemCode, g.name)) {
                continue;
            }
            list.add(obj("id", pu.id, "outboundNo", pu.outboundNo, "productNo", g.itemCode, "productName", g.name, "unit", g.unit,
                    "amount", pu.amount, "person", pu.person, "phone", pu.phone, "address", pu.address, "warehouse", pu.warehouse,
                    "offerType", pu.logisticsType, "logisticsTypeDepict", "02".equals(pu.logisticsType) ? "物流配送" : "自提",
                    "logisticsName", pu.logisticsName, "logisticsNo", pu.logisticsNo, "statusTypeDepict", finished ? "已提货" : "待出库",
                    "createDate", State.date(pu.time)));
        }
        return page(list);
    }

    private JsonObject consign() {
        User u = user();
        Consignment c = new Consignment();
        c.id = st.nextId("C");
        c.consignmentNo = "J" + c.id.substring(1);
        c.userId = u.userId;
        c.productNo = need("商品编号", "productNo");
        c.productName = str("productName");
        try {
            c.amount = Long.parseLong(need("数量", "amount"));
        } catch (NumberFormatException e) {
            throw new Fail("数量格式不正确");
        }
        c.warehouse = need("仓库", "warehouse");
        c.state = "1";
        c.time = System.currentTimeMillis();
        st.consignments.add(c);
        return done("再入市申请提交成功");
    }

    private JsonObject consignments() {
        User u = user();
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.consignments.size() - 1; i >= 0; i--) {
            Consignment c = st.consignments.get(i);
            if (!c.userId.equals(u.userId)) {
                continue;
            }
            String filter = str("expand1");
            if (filter != null && !c.consignmentNo.contains(filter) && !c.productNo.contains(filter)) {
                continue;
            }
            list.add(obj("id", c.id, "consignmentNo", c.consignmentNo, "productNo", c.productNo, "productName", c.productName,
                    "amount", c.amount, "warehouse", c.warehouse, "state", c.state, "createDate", State.date(c.time)));
        }
        return page(list);
    }

    private JsonObject revokeConsignment() {
        String id = need("申请", "id");
        for (Consignment c : st.consignments) {
            if (c.id.equals(id)) {
                if (!"1".equals(c.state)) {
                    throw new Fail("该申请不能撤销");
                }
                c.state = "0";
                return done("撤销成功");
            }
        }
        throw new Fail("申请不存在");
    }

    // ================= pre-sale, qualifications =================

    private JsonObject saleInfo(PreSale s) {
        long now = System.currentTimeMillis();
        return obj("id", s.id, "skuId", s.skuId, "goodsId", s.goodsId, "productNo", s.itemCode, "itemCode", s.itemCode, "name", s.name,
                "unit", s.unit, "cover", s.cover, "background", s.background, "productIntroduce", s.introduce, "introduce", s.introduce,
                "initialPrice", s.price.doubleValue(), "skuPrice", s.price.doubleValue(), "price", s.price.doubleValue(),
                "total", s.total, "goodsCirculate", s.total, "showVoorraad", s.total - s.sold, "salesVolume", s.sold, "soldNumber", s.sold,
                "startTime", State.date(s.start) + ".000", "endTime", State.date(s.end) + ".000", "bookingDate", State.date(s.start),
                "remainingTime", Math.max(0, (now < s.start ? s.start : s.end) - now), "status", s.kind, "expired", now > s.end || s.sold >= s.total);
    }

    private JsonObject preSales(boolean current) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (PreSale s : st.preSales.values()) {
            if (current ? now >= s.start : now < s.start) {
                list.add(saleInfo(s));
            }
        }
        // the pre-sale screens count their pages from 0
        p.addProperty("page", num("page", 0) + 1);
        return page(list);
    }

    private PreSale preSale(String skuOrId) {
        for (PreSale s : st.preSales.values()) {
            if (s.id.equals(skuOrId) || s.skuId.equals(skuOrId) || s.goodsId.equals(skuOrId)) {
                return s;
            }
        }
        throw new Fail("预售商品不存在");
    }

    private long subscribed(User u, PreSale s) {
        long n = 0;
        for (Subscription x : st.subscriptions) {
            if (x.userId.equals(u.userId) && x.preSaleId.equals(s.id)) {
                n += x.quantity;
            }
        }
        return n;
    }

    /** Usable tickets of a user for a pre-sale. */
    private List<Ticket> usableTickets(User u, PreSale s) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : st.tickets) {
            if (t.userId.equals(u.userId) && s.id.equals(t.preSaleId) && t.usable()) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * advance: a purchase with qualification tickets, quantity being the number of tickets, each for singleLimit units; it is
     * drawn at once: won while the goods left cover it, else failed. A won purchase and a panic buy freeze the money until settled.
     */
    private JsonObject subscribe(boolean advance) {
        User u = user();
        st.checkTradePassword(u, str("tradingPassword", "tradersPWD"));
        PreSale s = preSale(need("商品", "skuId", "goodsId"));
        long quantity;
        try {
            quantity = Long.parseLong(need("数量", "quantity"));
        } catch (NumberFormatException e) {
            throw new Fail("数量格式不正确");
        }
        if (quantity <= 0) {
            throw new Fail("数量不能为0");
        }
        long now = System.currentTimeMillis();
        List<Ticket> tickets = usableTickets(u, s);
        long units = advance ? quantity * s.singleLimit : quantity;
        if (advance) {
            if (tickets.size() < quantity) {
                throw new Fail("可用申购资格不足");
            }
        } else if (!"01".equals(s.kind)) {
            throw new Fail("该商品需使用申购资格券申购");
        } else if (now < s.start || now > s.end) {
            throw new Fail("不在抢购时间内");
        } else if (s.sold + quantity > s.total) {
            throw new Fail("剩余数量不足");
        } else if (subscribed(u, s) + quantity > s.singleLimit) {
            throw new Fail("超出每人限购数量" + s.singleLimit);
        }
        BigDecimal money = s.price.multiply(BigDecimal.valueOf(units));
        if (st.available(u).compareTo(money) < 0) {
            throw new Fail("可用余额不足");
        }
        Subscription x = new Subscription();
        x.id = st.nextId("S");
        x.userId = u.userId;
        x.preSaleId = s.id;
        x.quantity = units;
        x.money = money;
        x.time = now;
        x.payStatus = "01";
        x.status = advance ? "01" : "02";
        x.payType = "余额";
        st.subscriptions.add(x);
        if (advance) {
            x.times = quantity;
            x.draw = s.sold + units <= s.total ? "03" : "04";
            for (Ticket t : tickets.subList(0, (int) quantity)) {
                t.status = x.draw;
                t.usedTime = now;
            }
            if ("04".equals(x.draw)) {
                x.payStatus = "00";
                return ok(obj("orderId", x.id), "未中签");
            }
        }
        s.sold += units;
        u.frozen = u.frozen.add(money);
        st.fundsChanged(u);
        return ok(obj("orderId", x.id), "提交成功");
    }

    private JsonObject preSaleForUser() {
        User u = user();
        PreSale s = preSale(need("商品", "skuId", "goodsId"));
        long now = System.currentTimeMillis();
        return ok(obj("goodsName", s.name, "goodsNo", s.itemCode, "unit", s.unit, "cover", s.cover, "introduce", s.introduce,
                "initialPrice", s.price.doubleValue(), "purchaseTotal", s.total, "remaining", Math.max(0, s.end - now),
                "singlePurchaseQuantity", s.singleLimit, "times", usableTickets(u, s).size(),
                "totalbalance", State.money(st.available(u))), "查询成功");
    }

    /** type 01: all, 02: to pay, 03: paid; failed draws are no orders. */
    private JsonObject subscriptionList() {
        User u = user();
        String type = str("type");
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.subscriptions.size() - 1; i >= 0; i--) {
            Subscription x = st.subscriptions.get(i);
            boolean settled = "02".equals(x.payStatus);
            if (!x.userId.equals(u.userId) || "00".equals(x.payStatus) || ("02".equals(type) && settled) || ("03".equals(type) && !settled)) {
                continue;
            }
            PreSale s = st.preSales.get(x.preSaleId);
            list.add(obj("orderId", x.id, "cover", s.cover, "name", s.name, "itemCode", s.itemCode, "unit", s.unit, "quantity", x.quantity,
                    "orderMoney", State.money(x.money), "payStatus", x.payStatus, "payStatusDepict", settled ? "已支付" : "待支付",
                    "payTypeDepict", x.payType, "status", x.status, "statusDepict", "01".equals(x.status) ? "资格券购买" : "预售申购",
                    "consume", settled ? 1 : 0, "remainingTime", Math.max(0, s.end - System.currentTimeMillis()),
                    "subscriptionCreateDate", State.date(x.time), "createDate", State.date(x.time), "usedDate", settled ? State.date(x.time) : null));
        }
        return pageInfo(list);
    }

    /** Pays the listed subscriptions from the frozen money and books the goods into the holdings. */
    private JsonObject settleSubscriptions() {
        User u = user();
        String ids = need("订单", "orderIds");
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (String id : ids.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            for (Subscription x : st.subscriptions) {
                if (x.id.equals(id.trim()) && x.userId.equals(u.userId) && "01".equals(x.payStatus)) {
                    PreSale s = st.preSales.get(x.preSaleId);
                    x.payStatus = "02";
                    u.frozen = u.frozen.subtract(x.money);
                    st.debit(u, x.money);
                    if (!st.goods.containsKey(s.skuId)) {
                        Goods g = new Goods();
                        g.skuId = s.skuId;
                        g.goodsId = s.goodsId;
                        g.itemCode = s.itemCode;
                        g.name = s.name;
                        g.unit = s.unit;
                        g.cover = s.cover;
                        g.introduce = s.introduce;
                        g.marketYear = State.date(s.start).substring(0, 4);
                        g.warehouse = st.seed.getAsJsonArray("warehouses").get(0).getAsJsonObject().get("name").getAsString();
                        g.basePrice = s.price;
                        g.total = s.total;
                        g.circulate = s.total;
                        st.goods.put(g.skuId, g);
                    }
                    Holding h = st.holding(u.userId, s.skuId);
                    h.amount += x.quantity;
                    h.cost = h.cost.add(x.money);
                    st.addPoints(u, "申购商品", x.money.longValue() / 100);
                    total = total.add(x.money);
                    count++;
                }
            }
        }
        if (count == 0) {
            throw new Fail("没有待支付的订单");
        }
        st.fundsChanged(u);
        return ok(obj("count", count, "money", State.money(total)), "支付成功");
    }

    /** The tickets not used yet: activate usable, nonactivated to activate, invalid expired unused. */
    private JsonObject ticketCounts() {
        User u = user();
        int usable = 0, toActivate = 0, invalid = 0;
        long now = System.currentTimeMillis();
        for (Ticket t : st.tickets) {
            if (!t.userId.equals(u.userId)) {
                continue;
            }
            if ("05".equals(t.status)) {
                toActivate++;
            } else if ("00".equals(t.status)) {
                if (t.expire > now) {
                    usable++;
                } else {
                    invalid++;
                }
            }
        }
        return ok(obj("lottery", gifts(u, false).size(), "nonactivated", toActivate, "activate", usable, "invalid", invalid), "查询成功");
    }

    /** The purchases made with tickets, state 02: all of them, 03: the won ones; type is the draw, 03 won or 04 failed. */
    private JsonObject usedTickets() {
        User u = user();
        boolean wonOnly = "03".equals(str("state"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.subscriptions.size() - 1; i >= 0; i--) {
            Subscription x = st.subscriptions.get(i);
            if (!x.userId.equals(u.userId) || x.draw == null || (wonOnly && !"03".equals(x.draw))) {
                continue;
            }
            PreSale s = st.preSales.get(x.preSaleId);
            list.add(obj("productNo", s.itemCode, "productName", s.name, "unit", s.unit, "amount", x.quantity, "times", x.times, "type", x.draw,
                    "totalPrice", State.money(x.money), "createDate", State.date(x.time)));
        }
        return page(list);
    }

    /** status 00: to activate, 01: usable, 02: expired without purchase or failed in the draw, 03: won. */
    private JsonObject ticketList() {
        User u = user();
        String status = str("status");
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (Ticket t : st.tickets) {
            String s = "05".equals(t.status) ? "00" : "00".equals(t.status) ? (t.expire > now ? "01" : "02") : "04".equals(t.status) ? "02" : t.status;
            if (!t.userId.equals(u.userId) || (status != null && !status.equals(s))) {
                continue;
            }
            list.add(obj("id", t.id, "ticketName", t.ticketName, "account", u.account, "status", s,
                    "expireTime", State.date(t.expire), "createDate", State.date(t.time)));
        }
        return page(list);
    }

    // ================= points, recommendations, lotteries =================

    private JsonObject points() {
        User u = user();
        List<JsonObject> list = new ArrayList<>();
        for (int i = u.points.size() - 1; i >= 0; i--) {
            Object[] e = u.points.get(i);
            list.add(obj("createDate", State.date((Long) e[0]), "typeDepict", e[1], "integral", String.valueOf(e[2])));
        }
        return page(list);
    }

    /** Users who registered with this user's mobile number or account as the invitation; valid: "1" only those who bought. */
    private List<User> invitees(User u) {
        List<User> list = new ArrayList<>();
        for (User x : st.users.values()) {
            if (x.invite != null && (x.invite.equals(u.mobile) || x.invite.equals(u.account))) {
                list.add(x);
            }
        }
        return list;
    }

    private JsonObject recommended() {
        User u = user();
        boolean validOnly = "1".equals(str("valid")) || "true".equals(str("valid"));
        List<JsonObject> list = new ArrayList<>();
        for (User x : invitees(u)) {
            boolean bought = false;
            for (Trade t : st.trades) {
                bought |= x.userId.equals(t.buyUserId);
            }
            if (!validOnly || bought) {
                String a = x.account;
                list.add(obj("account", a.substring(0, Math.min(3, a.length())) + "****", "createDate", State.date(x.createTime)));
            }
        }
        return page(list);
    }

    /** One gift per invited user: unused until a draw consumes it (consume "01": unused, "02": used). */
    private JsonObject gifts() {
        return page(gifts(user(), "02".equals(str("consume"))));
    }

    private List<JsonObject> gifts(User u, boolean used) {
        List<JsonObject> list = new ArrayList<>();
        for (User x : invitees(u)) {
            boolean drawn = false;
            for (Object[] d : st.draws) {
                drawn |= u.userId.equals(d[0]) && x.userId.equals(d[1]);
            }
            if (drawn == used) {
                list.add(obj("gfName", x.account, "trophyName", "推荐抽奖机会", "createDate", State.date(x.createTime)));
            }
        }
        return list;
    }

    private JsonObject winners() {
        User u = user();
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.draws.size() - 1; i >= 0; i--) {
            Object[] d = st.draws.get(i);
            if (u.userId.equals(d[0])) {
                list.add(obj("account", u.account, "trophyName", d[2], "type", d[3], "introduce", d[4], "drawDate", State.date((Long) d[5])));
            }
        }
        return pageInfo(list);
    }

    /** The lottery screens show the page the server answers with status 1000. */
    private JsonObject lotteryPage(String title, boolean byPoints) {
        User u = st.mustUser(arg(0));
        long chances = byPoints ? u.integral / 100 : gifts(u, false).size();
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>账号："
                + u.account + "</p><p>" + (byPoints ? "当前积分：" + u.integral + "，每100积分可抽奖一次" : "未使用的推荐抽奖机会：" + chances + "次")
                + "</p><p>剩余抽奖次数：" + chances + "</p></body></html>";
        throw new Fail(1000, html);
    }

    private JsonObject rulePage(String name) {
        JsonObject rules = st.seed.getAsJsonObject("lotteryRules");
        String text = rules == null ? null : State.s(rules, name);
        if (text == null) {
            throw new Fail("暂无活动");
        }
        throw new Fail(1000, "<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>");
    }

    // ================= messages, addresses =================

    private JsonObject offLineMessages() {
        User u = user();
        JsonArray list = new JsonArray();
        List<Message> sent = new ArrayList<>();
        for (Message m : st.messages) {
            if (m.userId.equals(u.userId)) {
                // messegeType 3: the app's type for platform notices
                list.add(obj("id", Long.parseLong(m.id.substring(1)), "messageTitle", m.title, "content", m.content,
                        "sender", "系统消息", "messegeType", "3", "createDate", State.date(m.time)));
                sent.add(m);
            }
        }
        // offline messages are delivered once: the app keeps them in its own database
        st.messages.removeAll(sent);
        return ok(list, "查询成功");
    }

    private JsonObject regions(int level) {
        JsonArray out = new JsonArray();
        String parent = level == 0 ? null : arg(0);
        for (JsonElement pe : st.seed.getAsJsonArray("provinces")) {
            JsonObject pr = pe.getAsJsonObject();
            if (level == 0) {
                out.add(obj("provinceId", State.s(pr, "provinceId"), "name", State.s(pr, "name")));
                continue;
            }
            for (JsonElement ce : pr.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                if (level == 1 && parent.equals(State.s(pr, "provinceId"))) {
                    out.add(obj("provinceId", State.s(pr, "provinceId"), "cityId", State.s(c, "cityId"), "name", State.s(c, "name")));
                } else if (level == 2 && parent.equals(State.s(c, "cityId"))) {
                    for (JsonElement de : c.getAsJsonArray("districts")) {
                        JsonObject d = de.getAsJsonObject();
                        out.add(obj("provinceId", State.s(pr, "provinceId"), "cityId", State.s(c, "cityId"),
                                "districtId", State.s(d, "districtId"), "name", State.s(d, "name")));
                    }
                }
            }
        }
        return ok(out, "查询成功");
    }

    private String regionName(String id) {
        if (id == null) {
            return "";
        }
        for (JsonElement pe : st.seed.getAsJsonArray("provinces")) {
            JsonObject pr = pe.getAsJsonObject();
            if (id.equals(State.s(pr, "provinceId"))) {
                return State.s(pr, "name");
            }
            for (JsonElement ce : pr.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                if (id.equals(State.s(c, "cityId"))) {
                    return State.s(c, "name");
                }
                for (JsonElement de : c.getAsJsonArray("districts")) {
                    if (id.equals(State.s(de.getAsJsonObject(), "districtId"))) {
                        return State.s(de.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    private JsonObject contactList() {
        User u = user();
        List<JsonObject> list = new ArrayList<>();
        for (Contact c : st.contacts) {
            if (c.userId.equals(u.userId)) {
                // the app only shows these three in front of the address, so they carry the region names; defaultAddress is read as a word
                list.add(obj("contactId", c.contactId, "name", c.name, "mobile", c.mobile, "provinceId", regionName(c.provinceId),
                        "cityId", regionName(c.cityId), "districtId", regionName(c.districtId), "address", c.address, "postcode", c.postcode,
                        "defaultAddress", String.valueOf(c.defaultAddress)));
            }
        }
        return ok(json(list), "查询成功");
    }

    private void fillContact(Contact c) {
        c.name = need("联系人", "name");
        c.mobile = need("手机号", "mobile");
        c.provinceId = str("provinceId");
        c.cityId = str("cityId");
        c.districtId = str("districtId");
        c.subdistrictId = str("subdistrictId");
        c.address = need("详细地址", "address");
        c.postcode = str("postcode");
        c.defaultAddress = "true".equals(str("defaultAddress"));
        if (c.defaultAddress) {
            for (Contact x : st.contacts) {
                if (x != c && x.userId.equals(c.userId)) {
                    x.defaultAddress = false;
                }
            }
        }
    }

    private JsonObject addContact() {
        User u = user();
        Contact c = new Contact();
        c.contactId = st.nextId("D");
        c.userId = u.userId;
        fillContact(c);
        st.contacts.add(c);
        return done("添加成功");
    }

    private Contact contact(String id) {
        for (Contact c : st.contacts) {
            if (c.contactId.equals(id)) {
                return c;
            }
        }
        throw new Fail("联系人不存在");
    }

    private JsonObject editContact() {
        Contact c = contact(need("联系人", "id", "contactId"));
        fillContact(c);
        return done("修改成功");
    }

    private JsonObject deleteContact() {
        st.contacts.remove(contact(arg(0)));
        return done("删除成功");
    }

    // ================= funds, cards =================

    private JsonObject bank(String name) {
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (name != null && (name.equals(State.s(b, "bankName")) || name.equals(State.s(b, "superBankNo")) || name.equals(State.s(b, "bankId")))) {
                return b;
            }
        }
        return null;
    }

    private JsonObject supportBanks() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            out.add(obj("bank_id", State.s(b, "bankId"), "bankName", State.s(b, "bankName"), "superBankNo", State.s(b, "superBankNo"),
                    "bankLogo", State.s(b, "bankLogo"), "bankDescribe", State.s(b, "bankDescribe"),
                    "dayQuotaX", State.s(b, "dayQuota"), "monthQuotaX", State.s(b, "monthQuota")));
        }
        return ok(out, "查询成功");
    }

    /** Binding a withdrawal card: a code goes to the card's mobile, addBankAccVerify completes it. */
    private JsonObject addBankCard(boolean voice) {
        User u = user();
        String account = need("银行卡号", "acctId", "account");
        String mobile = need("预留手机号", "mobilePhone", "mobile");
        JsonObject b = bank(str("bankName", "superBankNo"));
        if (b == null) {
            b = bank(str("superBankNo"));
        }
        if (b == null) {
            throw new Fail("暂不支持该银行");
        }
        for (Card c : st.cards) {
            if (c.account.equals(account) && c.verified) {
                throw new Fail("该银行卡已绑定");
            }
        }
        Card c = null;
        for (Card x : st.cards) {
            if (x.account.equals(account) && x.userId.equals(u.userId)) {
                c = x;
            }
        }
        if (c == null) {
            c = new Card();
            c.accountId = st.nextId("B");
            c.userId = u.userId;
            c.account = account;
            st.cards.add(c);
        }
        c.accountName = u.name;
        c.bankName = State.s(b, "bankName");
        c.superBankNo = State.s(b, "superBankNo");
        c.mobilePhone = mobile;
        c.cardType = "01";
        c.type = "01";
        // No bank confirms the card and its reserved mobile. The bank comes from the seeded list,
        // and only the messageId of a new code is kept, which verifyBankCard later looks up and
        // checks.
        c.code = st.newCode(st.codes, mobile).messageId;
        return done(voice ? "语音验证码已发送，请注意接听" : "验证码已发送");
    }

    private Card cardOf(User u, String accountOrId) {
        for (Card c : st.cards) {
            if (c.userId.equals(u.userId) && (c.accountId.equals(accountOrId) || c.account.equals(accountOrId))) {
                return c;
            }
        }
        throw new Fail("银行卡不存在");
    }

    private JsonObject verifyBankCard() {
        User u = user();
        Card c = cardOf(u, need("银行卡号", "acctId", "account"));
        Code code = c.code == null ? null : st.codes.get(c.code);
        if (code == null) {
            throw new Fail("请先获取验证码");
        }
        st.checkCode(st.codes, code.messageId, str("messageCode", "verificationCode"));
        st.codes.remove(code.messageId);
        c.code = null;
        c.verified = true;
        boolean first = true;
        for (Card x : st.cards) {
            if (x != c && x.userId.equals(u.userId) && x.verified) {
                first = false;
            }
        }
        c.bankDefault = first;
        return done("绑定成功");
    }

    private JsonObject cardInfo(Card c) {
        JsonObject b = bank(c.bankName);
        return obj("accountId", c.accountId, "account", c.account, "accountName", c.accountName, "bankName", c.bankName,
                "superBankNo", c.superBankNo, "bankLogo", b == null ? null : State.s(b, "bankLogo"), "bankColor", b == null ? null : State.s(b, "bankColor").substring(1),
                "singleQuota", b == null ? null : State.s(b, "singleQuota"), "dayQuota", b == null ? null : State.s(b, "dayQuota"),
                "cardType", c.cardType, "type", c.type, "signSn", c.signSn, "signStatus", c.signStatus, "bankDefault", c.bankDefault,
                "mobilePhone", c.mobilePhone);
    }

    /** type given (04: the quick-pay cards): the cards of that type; otherwise all. */
    private JsonObject cardList() {
        User u = user();
        String type = str("type");
        List<JsonObject> list = new ArrayList<>();
        for (Card c : st.cards) {
            if (c.userId.equals(u.userId) && c.verified && (type == null || type.equals(c.type))) {
                list.add(cardInfo(c));
            }
        }
        return str("page") == null ? ok(json(list), "查询成功") : page(list);
    }

    private JsonObject deleteCard() {
        User u = user();
        Card c = cardOf(u, need("银行卡", "accountId"));
        for (Withdrawal w : st.withdrawals) {
            if (w.account.equals(c.account) && "01".equals(w.state)) {
                throw new Fail("该银行卡有处理中的提现，不能删除");
            }
        }
        st.cards.remove(c);
        if (c.bankDefault) {
            for (Card x : st.cards) {
                if (x.userId.equals(u.userId) && x.verified && !"04".equals(x.type)) {
                    x.bankDefault = true;
                    break;
                }
            }
        }
        return done("删除成功");
    }

    private JsonObject defaultCard() {
        User u = user();
        Card c = cardOf(u, need("银行卡", "bankId", "accountId"));
        for (Card x : st.cards) {
            if (x.userId.equals(u.userId)) {
                x.bankDefault = x == c;
            }
        }
        return done("设置成功");
    }

    private JsonObject defaultCardOf() {
        User u = st.mustUser(arg(0));
        for (Card c : st.cards) {
            if (c.userId.equals(u.userId) && c.verified && c.bankDefault) {
                return ok(cardInfo(c), "查询成功");
            }
        }
        throw new Fail("请先绑定银行卡");
    }

    private JsonObject withdraw() {
        User u = user();
        BigDecimal amount = amount("提现金额", "amount").setScale(2, RoundingMode.DOWN);
        String account = need("银行卡", "account");
        Card c = cardOf(u, account);
        if (!c.verified) {
            throw new Fail("银行卡未绑定");
        }
        if (u.cash.subtract(u.frozen).compareTo(amount) < 0) {
            throw new Fail("可提现余额不足");
        }
        Withdrawal w = new Withdrawal();
        w.id = st.nextId("W");
        w.userId = u.userId;
        w.account = c.account;
        w.bank = str("bank") != null ? str("bank") : c.bankName;
        w.accountName = str("accountName") != null ? str("accountName") : c.accountName;
        w.amount = amount;
        w.state = "01";
        w.time = System.currentTimeMillis();
        st.withdrawals.add(w);
        u.frozen = u.frozen.add(amount);
        st.fundsChanged(u);
        return ok(obj("id", w.id), "提现申请已提交");
    }

    private JsonObject withdrawals() {
        User u = user();
        boolean history = "true".equals(str("history"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = st.withdrawals.get(i);
            boolean pending = "01".equals(w.state);
            if (!w.userId.equals(u.userId) || history == pending || (history && !inDateRange(w.time))) {
                continue;
            }
            list.add(obj("id", w.id, "account", w.account, "bank", w.bank, "amount", State.money(w.amount), "state", w.state,
                    "stateDepict", pending ? "处理中" : "03".equals(w.state) ? "已撤销" : "已到账", "createDate", State.date(w.time)));
        }
        return page(list);
    }

    private JsonObject revokeWithdrawal() {
        String id = need("提现记录", "id");
        for (Withdrawal w : st.withdrawals) {
            if (w.id.equals(id)) {
                if (!"01".equals(w.state)) {
                    throw new Fail("该提现不能撤销");
                }
                w.state = "03";
                User u = st.mustUser(w.userId);
                u.frozen = u.frozen.subtract(w.amount);
                st.fundsChanged(u);
                return done("撤销成功");
            }
        }
        throw new Fail("提现记录不存在");
    }

    // ---- payments (billing: unpaid until TeaServer.markPaid) ----

    private JsonObject bankPay() {
        // No bank is charged. The order is only recorded by newPayment, and the returned page
        // states that it is unpaid.
        Payment pay = st.newPayment(user(), "网银支付", amount("充值金额", "total", "amount"));
        String form = "<html><head><meta charset=\"utf-8\"></head><body><p>网银充值订单 " + pay.orderId + "</p><p>金额 " + State.money(pay.amount)
                + " 元</p><p>状态：未支付</p></body></html>";
        JsonObject o = ok(new JsonPrimitive(form), "订单已创建，未支付");
        o.addProperty("orderId", pay.orderId);
        return o;
    }

    private JsonObject swiftPass() {
        // SwiftPass is not called. token_id and codeImgUrl are built from the order id, and paid
        // is fixed to false. On the app side, the PayPlugin stub then shows a toast instead of
        // paying.
        Payment pay = st.newPayment(user(), String.valueOf(str("service")).contains("alipay") ? "支付宝" : "微信支付", amount("充值金额", "total", "amount"));
        return ok(obj("orderId", pay.orderId, "token_id", "TK" + pay.orderId, "codeImgUrl", "http://" + st.host + "/pay/qr/" + pay.orderId + ".png",
                "money", State.money(pay.amount), "paid", false), "订单已创建，未支付");
    }

    private JsonObject wxOrder() {
        Payment pay = st.newPayment(user(), "微信支付", amount("充值金额", "total", "amount"));
        long ts = pay.time / 1000;
        String nonce = State.md5(pay.orderId).substring(0, 16);
        // WeChat Pay is not called. prepayid is built from the order id, nonceStr is the first 16
        // characters of its MD5, and paySign is an upper-case MD5 of order id, nonce and seconds,
        // not a signature issued by WeChat Pay.
        return ok(obj("orderId", pay.orderId, "appId", "wx-stand-in", "partnerid", "stand-in", "prepayid", "WX" + pay.orderId,
                "packageStr", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(ts),
                "paySign", State.md5(pay.orderId + nonce + ts).toUpperCase()), "订单已创建，未支付");
    }



    private JsonObject pingAn() {
        // No voucher is redeemed with the bank; only an unpaid payment record is created, and paid
        // is returned as false.
        Payment pay = st.newPayment(user(), "平安银行", amount("充值金额", "tranAmount", "amount"));
        return ok(obj("orderId", pay.orderId, "paid", false), "订单已创建，未支付");
    }


    private String declarePage(String name) {
        return "<html><head><meta charset=\"utf-8\"></head><body><p>" + State.s(st.seed.getAsJsonObject("declares"), name) + "</p></body></html>";
    }

    private JsonObject rechargeRecords() {
        User u = user();
        List<JsonObject> list = new ArrayList<>();
        List<Payment> all = new ArrayList<>(st.payments.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Payment pay = all.get(i);
            if (pay.userId.equals(u.userId)) {
                list.add(obj("orderId", pay.orderId, "amount", State.money(pay.amount), "bankName", pay.bankName, "bankCard", pay.bankCard,
                        "cardType", pay.cardType == null ? null : "0" + pay.cardType, "objectName", pay.channel, "status", pay.paid ? "01" : "00", "createDate", State.date(pay.time)));
            }
        }
        return page(list);
    }

    private JsonObject quickPayCard() {
        String cardId = need("银行卡号", "cardid", "cardId");
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (cardId.startsWith(State.s(b, "bankSegment")) || cardId.startsWith(State.s(b, "creditSegment"))) {
                return ok(obj("cardTail", cardId.substring(Math.max(0, cardId.length() - 4)), "bankName", State.s(b, "bankName"),
                        "cardType", cardType(cardId), "bankSegment", State.s(b, "bankSegment"), "bankLogo", State.s(b, "bankLogo")), "查询成功");
            }
        }
        throw new Fail("暂不支持该银行卡");
    }

    /** 1: a debit card (the bank's segment), 2: a credit card (its credit segment). */
    private String cardType(String cardId) {
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            if (cardId.startsWith(State.s(e.getAsJsonObject(), "creditSegment"))) {
                return "2";
            }
        }
        return "1";
    }

    private JsonObject quickPayQuota() {
        JsonObject b = bank(need("银行", "bankName"));
        if (b == null) {
            throw new Fail("暂不支持该银行");
        }
        return ok(obj("singleQuota", State.s(b, "singleQuota"), "day_quota", State.s(b, "dayQuota")), "查询成功");
    }

    private Card quickCard(String signSn) {
        for (Card c : st.cards) {
            if ("04".equals(c.type) && c.signSn != null && c.signSn.equals(signSn)) {
                return c;
            }
        }
        throw new Fail("快捷支付签约不存在");
    }

    /** Binding a card for quick pay: an SMS code goes to the card's mobile; the first payment is made when it is confirmed. */
    private JsonObject quickPayBind() {
        String cardId = need("银行卡号", "cardId", "cardid");
        String mobile = need("手机号", "mobile");
        User u = optionalUser();
        Card c = new Card();
        c.accountId = st.nextId("B");
        c.userId = u != null ? u.userId : "";
        c.account = cardId;
        c.accountName = str("trueName", "truename");
        c.mobilePhone = mobile;
        c.type = "04";
        c.cardType = cardType(cardId);
        c.signSn = "SN" + c.accountId;
        c.signStatus = "00";
        for (JsonElement e : st.seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (cardId.startsWith(State.s(b, "bankSegment")) || cardId.startsWith(State.s(b, "creditSegment"))) {
                c.bankName = State.s(b, "bankName");
                c.superBankNo = State.s(b, "superBankNo");
            }
        }
        c.code = st.newCode(st.codes, mobile).messageId;
        st.cards.add(c);
        String spbillno = st.nextId("Q");
        return ok(obj("signSn", c.signSn, "listId", c.code, "spbillno", spbillno), "验证码已发送");
    }

    private Payment quickPayment(Card c, User u) {
        Payment pay = st.newPayment(u, "快捷支付", amount("充值金额", "money"));
        pay.bankName = c.bankName;
        pay.bankCard = c.account;
        pay.cardType = c.cardType;
        return pay;
    }

    private JsonObject quickPayBindEnsure() {
        Card c = quickCard(need("签约号", "signSn", "sign_sn"));
        User u = user();
        Code code = c.code == null ? null : st.codes.get(c.code);
        if (code == null) {
            throw new Fail("请先获取验证码");
        }
        st.checkCode(st.codes, code.messageId, str("smsCode", "sms_code"));
        st.codes.remove(code.messageId);
        c.code = null;
        c.userId = u.userId;
        c.verified = true;
        c.signStatus = "01";
        // Binding confirms the card locally, with no signing at a bank. The first top-up is then
        // recorded as an unpaid payment, which retcode "unpaid" reports.
        Payment pay = quickPayment(c, u);
        return ok(obj("retcode", "unpaid", "orderId", pay.orderId), "银行卡已绑定，充值订单未支付");
    }

    private JsonObject quickPay() {
        Card c = quickCard(need("签约号", "signSn", "sign_sn"));
        if (!c.verified) {
            throw new Fail("银行卡未签约");
        }
        c.code = st.newCode(st.codes, c.mobilePhone).messageId;
        return ok(obj("signSn", c.signSn, "listId", c.code, "spbillno", st.nextId("Q")), "验证码已发送");
    }

    private JsonObject quickPaySms() {
        Card c = quickCard(need("签约号", "signSn", "sign_sn"));
        c.code = st.newCode(st.codes, c.mobilePhone).messageId;
        return ok(obj("listId", c.code), "验证码已发送");
    }

    private JsonObject quickPayEnsure() {
        Card c = quickCard(need("签约号", "signSn", "sign_sn"));
        User u = user();
        Code code = c.code == null ? null : st.codes.get(c.code);
        if (code == null) {
            throw new Fail("请先获取验证码");
        }
        st.checkCode(st.codes, code.messageId, str("smsCode", "sms_code"));
        st.codes.remove(code.messageId);
        c.code = null;
        // The SMS code here only leads to another unpaid payment record; no card is charged.
        Payment pay = quickPayment(c, u);
        return ok(obj("retcode", "unpaid", "orderId", pay.orderId), "充值订单已创建，未支付");
    }

    private JsonObject quickPayUnbind() {
        String id = str("id", "accountId");
        String signSn = str("signSn", "sign_sn");
        for (Card c : st.cards) {
            if ("04".equals(c.type) && (c.accountId.equals(id) || (signSn != null && signSn.equals(c.signSn)))) {
                st.cards.remove(c);
                return done("解绑成功");
            }
        }
        throw new Fail("银行卡不存在");
    }
}
