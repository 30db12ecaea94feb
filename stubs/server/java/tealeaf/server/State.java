// Stand-in for the app's back end (can't be had): the in-memory state (users, codes, goods, order book, funds ...), seeded from seed.json.
package tealeaf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {

    static final BigDecimal FEE_RATE = new BigDecimal("0.003");
    static final BigDecimal LIMIT_UP = new BigDecimal("1.12");
    static final BigDecimal LIMIT_DOWN = new BigDecimal("0.88");
    static final long DAY = 24L * 3600 * 1000;

    static class Fail extends RuntimeException {
        final int status;

        Fail(String message) {
            this(400, message);
        }

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class User {
        String userId, account, mobile, password, tradePassword, name, email, wechat, sex, portraits, idNumber, idPhoto;
        String provinceId, cityId, districtId, address, emergencyContact, emergencyPhone, invite, userAgent, device, abcAcc;
        boolean impeccable, realName;
        long integral;
        BigDecimal cash = BigDecimal.ZERO, frozen = BigDecimal.ZERO, giver = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO;
        long createTime;
        final Set<String> enshrined = new LinkedHashSet<>();
        /** {time, what, points} */
        final List<Object[]> points = new ArrayList<>();
    }

    static class Goods {
        String skuId, goodsId, itemCode, name, unit, marketYear, cover, introduce, warehouse;
        BigDecimal basePrice;
        long total, circulate;
    }

    static class Order {
        String id, orderNo, userId, skuId, type;
        BigDecimal price, frozenMoney = BigDecimal.ZERO;
        long quantity, remaining;
        boolean revoked;
        long time;

        boolean buy() {
            return "01".equals(type);
        }

        boolean open() {
            return !revoked && remaining > 0;
        }
    }

    static class Trade {
        String id, serialNo, skuId, buyUserId, sellUserId, buyOrderId, sellOrderId;
        BigDecimal price, buyFee = BigDecimal.ZERO, sellFee = BigDecimal.ZERO;
        long quantity, time;
    }

    static class Holding {
        String userId, skuId, id;
        long amount, frozen;
        BigDecimal cost = BigDecimal.ZERO;
    }

    static class Code {
        String messageId, target, code;
        long time;
        boolean verified;
    }

    static class Payment {
        String orderId, userId, channel, bankName, bankCard, cardType;
        BigDecimal amount;
        boolean paid;
        long time;
    }

    static class Card {
        String accountId, userId, account, accountName, bankName, superBankNo, mobilePhone, cardType, signSn, signStatus, type, code;
        boolean bankDefault, verified;
    }

    static class Withdrawal {
        String id, userId, account, bank, accountName, state;
        BigDecimal amount;
        long time;
    }

    static class Contact {
        String contactId, userId, name, mobile, provinceId, cityId, districtId, subdistrictId, address, postcode;
        boolean defaultAddress;
    }

    static class Message {
        String id, userId, title, content;
        long time;
    }

    static class PickUp {
        String id, outboundNo, userId, skuId, person, phone, address, warehouse, logisticsType, filingDate, status;
        String logisticsName, logisticsNo;
        long amount, time;
    }

    static class Consignment {
        String id, consignmentNo, userId, productNo, productName, warehouse, state;
        long amount, time;
    }

    static class PreSale {
        String id, skuId, goodsId, itemCode, name, unit, cover, introduce, background;
        /** 01: panic buy (goodsSubscription), 02: subscription with a qualification ticket (goodsApplyPurchase). */
        String kind;
        BigDecimal price;
        long total, sold, singleLimit, start, end;
    }

    static class Subscription {
        String id, userId, preSaleId, payStatus, status, payType;
        /** A purchase with tickets is drawn at once: 03 won (an order to pay), 04 failed (no order); null for a panic buy. */
        String draw;
        BigDecimal money;
        long quantity, time, times;
    }

    /** status 05: to activate, 00: usable (until expire), 03: used and won, 04: used and failed. */
    static class Ticket {
        String id, userId, ticketName, preSaleId, status;
        long time, expire, usedTime;

        boolean usable() {
            return "00".equals(status) && expire > System.currentTimeMillis();
        }
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Holding> holdings = new ArrayList<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, Code> mailCodes = new LinkedHashMap<>();
    final Set<String> verifyKeys = new LinkedHashSet<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final List<Card> cards = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Contact> contacts = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<PickUp> pickUps = new ArrayList<>();
    final List<Consignment> consignments = new ArrayList<>();
    final Map<String, PreSale> preSales = new LinkedHashMap<>();
    final List<Subscription> subscriptions = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<JsonObject> crashes = new ArrayList<>();
    /** Lottery draws: {userId, invitee userId or null, trophy, type, introduce, time}. */
    final List<Object[]> draws = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Socket messages to send after the current request: {device or null for every client, text}. */
    final List<String[]> outbox = new ArrayList<>();
    final Random random = new Random();
    private long sequence = 1000;
    final String host;

    /** host: this server's host and port; the seed's addresses name it as {host}. */
    State(InputStream seedStream, String host) throws IOException {
        this.host = host;
        seed = new JsonParser().parse(new String(seedStream.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.skuId = s(o, "skuId");
            g.goodsId = s(o, "goodsId");
            g.itemCode = s(o, "itemCode");
            g.name = s(o, "name");
            g.unit = s(o, "unit");
            g.marketYear = s(o, "marketYear");
            g.cover = s(o, "cover");
            g.introduce = s(o, "introduce");
            g.warehouse = s(o, "warehouse");
            g.basePrice = new BigDecimal(s(o, "price"));
            g.total = o.get("total").getAsLong();
            g.circulate = o.get("circulate").getAsLong();
            goods.put(g.skuId, g);
        }
        for (JsonElement e : seed.getAsJsonArray("history")) {
            JsonObject o = e.getAsJsonObject();
            Trade t = new Trade();
            t.id = nextId("T");
            t.serialNo = t.id;
            t.skuId = s(o, "skuId");
            t.price = new BigDecimal(s(o, "price"));
            t.quantity = o.get("quantity").getAsLong();
            t.time = startOfDay(now) - o.get("daysAgo").getAsLong() * DAY + 10 * 3600 * 1000L;
            t.buyUserId = s(o, "buyUserId");
            t.sellUserId = s(o, "sellUserId");
            t.buyFee = t.sellFee = fee(t.price.multiply(BigDecimal.valueOf(t.quantity)));
            trades.add(t);
        }
        for (JsonElement e : seed.getAsJsonArray("preSales")) {
            JsonObject o = e.getAsJsonObject();
            PreSale p = new PreSale();
            p.id = s(o, "id");
            p.skuId = s(o, "skuId");
            p.goodsId = s(o, "goodsId");
            p.itemCode = s(o, "itemCode");
            p.name = s(o, "name");
            p.unit = s(o, "unit");
            p.cover = s(o, "cover");
            p.introduce = s(o, "introduce");
            p.background = s(o, "background");
            p.kind = s(o, "kind");
            p.price = new BigDecimal(s(o, "price"));
            p.total = o.get("total").getAsLong();
            p.singleLimit = o.get("singleLimit").getAsLong();
            p.sold = o.has("sold") ? o.get("sold").getAsLong() : 0;
            p.start = startOfDay(now) + o.get("startDays").getAsLong() * DAY;
            p.end = startOfDay(now) + o.get("endDays").getAsLong() * DAY;
            preSales.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = s(o, "userId");
            u.account = s(o, "account");
            u.mobile = s(o, "mobile");
            // the app sends MD5(MD5(pwd)) and MD5(mobile + MD5(mobile + tradePwd)): the seed keeps plain words
            u.password = md5(md5(s(o, "password")));
            u.tradePassword = md5(u.mobile + md5(u.mobile + s(o, "tradePassword")));
            u.name = s(o, "name");
            u.idNumber = s(o, "idNumber");
            u.email = s(o, "email");
            u.sex = s(o, "sex");
            u.cash = new BigDecimal(s(o, "balance"));
            u.integral = o.get("integral").getAsLong();
            u.points.add(new Object[]{now - 30 * DAY, "开户赠送", u.integral});
            u.impeccable = u.realName = u.idNumber != null;
            u.invite = s(o, "invite");
            u.abcAcc = "SA" + u.userId;
            u.createTime = now - 30 * DAY;
            users.put(u.userId, u);
            if (o.has("holdings")) {
                for (JsonElement h : o.getAsJsonArray("holdings")) {
                    JsonObject ho = h.getAsJsonObject();
                    Holding hd = holding(u.userId, s(ho, "skuId"));
                    hd.amount = ho.get("amount").getAsLong();
                    hd.cost = new BigDecimal(s(ho, "price")).multiply(BigDecimal.valueOf(hd.amount));
                }
            }
            if (o.has("cards")) {
                for (JsonElement e2 : o.getAsJsonArray("cards")) {
                    JsonObject co = e2.getAsJsonObject();
                    Card c = new Card();
                    c.accountId = nextId("B");
                    c.userId = u.userId;
                    c.account = s(co, "account");
                    c.accountName = u.name;
                    c.bankName = s(co, "bankName");
                    c.superBankNo = s(co, "superBankNo");
                    c.mobilePhone = s(co, "mobilePhone");
                    c.type = co.has("type") ? s(co, "type") : "01";
                    c.cardType = "1";
                    c.signSn = "04".equals(c.type) ? "SN" + c.accountId : null;
                    c.signStatus = "04".equals(c.type) ? "01" : null;
                    c.verified = true;
                    c.bankDefault = cards.isEmpty() || !cards.get(cards.size() - 1).userId.equals(u.userId);
                    cards.add(c);
                }
            }
            if (o.has("messages")) {
                for (JsonElement m : o.getAsJsonArray("messages")) {
                    message(u.userId, s(m.getAsJsonObject(), "title"), s(m.getAsJsonObject(), "content"));
                }
            }
            if (o.has("tickets")) {
                for (JsonElement t : o.getAsJsonArray("tickets")) {
                    JsonObject to = t.getAsJsonObject();
                    Ticket tk = new Ticket();
                    tk.id = nextId("Q");
                    tk.userId = u.userId;
                    tk.ticketName = s(to, "ticketName");
                    tk.preSaleId = s(to, "preSaleId");
                    tk.status = s(to, "status");
                    tk.time = now;
                    tk.expire = now + to.get("expireDays").getAsLong() * DAY;
                    tickets.add(tk);
                }
            }
            if (o.has("orders")) {
                for (JsonElement r : o.getAsJsonArray("orders")) {
                    JsonObject ro = r.getAsJsonObject();
                    entrust(u, s(ro, "skuId"), s(ro, "type"), new BigDecimal(s(ro, "price")), ro.get("quantity").getAsLong());
                }
            }
        }
        outbox.clear();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- users and codes ----

    User userById(String userId) {
        return userId == null ? null : users.get(userId);
    }

    User mustUser(String userId) {
        User u = userById(userId);
        if (u == null) {
            throw new Fail(401, "用户不存在，请重新登录");
        }
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByAccount(String account) {
        for (User u : users.values()) {
            if (account != null && (account.equals(u.account) || account.equals(u.mobile) || account.equals(u.email))) {
                return u;
            }
        }
        return null;
    }

    String newVerifyKey() {
        String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        verifyKeys.add(key);
        return key;
    }

    /** The app signs the SMS request as MD5(key + MD5(key + mobile)) with a key from getMessageVerifyKey. */
    boolean takeVerifyKey(String mobile, String secretKey) {
        for (String key : verifyKeys) {
            if (md5(key + md5(key + mobile)).equalsIgnoreCase(secretKey == null ? "" : secretKey)) {
                verifyKeys.remove(key);
                return true;
            }
        }
        return false;
    }

    Code newCode(Map<String, Code> into, String target) {
        Code c = new Code();
        c.messageId = nextId("M");
        c.target = target;
        c.code = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
        c.time = System.currentTimeMillis();
        into.put(c.messageId, c);
        return c;
    }

    Code checkCode(Map<String, Code> from, String messageId, String code) {
        Code c = messageId == null ? null : from.get(messageId);
        if (c == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - c.time > 10 * 60 * 1000L) {
            throw new Fail("验证码已过期");
        }
        if (!c.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        c.verified = true;
        return c;
    }

    Code verifiedCodeFor(String target) {
        Code found = null;
        for (Code c : codes.values()) {
            if (c.verified && c.target.equals(target)) {
                found = c;
            }
        }
        return found;
    }

    String latestCode(String target) {
        String code = null;
        for (Code c : codes.values()) {
            if (c.target.equals(target)) {
                code = c.code;
            }
        }
        for (Code c : mailCodes.values()) {
            if (c.target.equals(target)) {
                code = c.code;
            }
        }
        return code;
    }

    void checkTradePassword(User u, String pwd) {
        if (u.tradePassword == null) {
            throw new Fail("请先设置交易密码");
        }
        if (!u.tradePassword.equalsIgnoreCase(pwd == null ? "" : pwd)) {
            throw new Fail("交易密码错误");
        }
    }

    void addPoints(User u, String what, long points) {
        u.integral += points;
        u.points.add(new Object[]{System.currentTimeMillis(), what, points});
    }

    void message(String userId, String title, String content) {
        Message m = new Message();
        m.id = nextId("N");
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(m);
    }

    // ---- funds ----

    BigDecimal available(User u) {
        return u.cash.subtract(u.frozen).add(u.giver);
    }

    void fundsChanged(User u) {
        JsonObject data = new JsonObject();
        data.addProperty("balance", money(u.cash));
        data.addProperty("frozenBalance", money(u.frozen));
        data.addProperty("giverBalance", money(u.giver));
        JsonObject msg = new JsonObject();
        msg.addProperty("state", 90001);
        msg.add("data", data);
        if (u.device != null) {
            outbox.add(new String[]{u.device, msg.toString()});
        }
    }

    void credit(User u, BigDecimal amount) {
        u.cash = u.cash.add(amount);
        fundsChanged(u);
    }

    /** Takes money first from cash, then from the gift balance. */
    void debit(User u, BigDecimal amount) {
        BigDecimal fromCash = amount.min(u.cash.max(BigDecimal.ZERO));
        u.cash = u.cash.subtract(fromCash);
        u.giver = u.giver.subtract(amount.subtract(fromCash));
    }

    void markPaid(String orderId) {
        Payment p = payments.get(orderId);
        if (p == null) {
            throw new Fail("订单不存在");
        }
        if (!p.paid) {
            p.paid = true;
            User u = mustUser(p.userId);
            credit(u, p.amount);
            message(u.userId, "充值成功", "充值" + money(p.amount) + "元已到账");
        }
    }

    Payment newPayment(User u, String channel, BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) {
            throw new Fail("请输入正确的充值金额");
        }
        Payment p = new Payment();
        p.orderId = nextId("R");
        p.userId = u.userId;
        p.channel = channel;
        p.amount = amount.setScale(2, RoundingMode.HALF_UP);
        p.time = System.currentTimeMillis();
        payments.put(p.orderId, p);
        return p;
    }

    // ---- goods and quotes ----

    List<Trade> tradesOf(String skuId, long from) {
        List<Trade> list = new ArrayList<>();
        for (Trade t : trades) {
            if (t.skuId.equals(skuId) && t.time >= from) {
                list.add(t);
            }
        }
        return list;
    }

    BigDecimal currentPrice(Goods g) {
        BigDecimal p = g.basePrice;
        for (Trade t : trades) {
            if (t.skuId.equals(g.skuId)) {
                p = t.price;
            }
        }
        return p;
    }

    /** Yesterday's close: the last price before today. */
    BigDecimal closingPrice(Goods g) {
        BigDecimal p = g.basePrice;
        long today = startOfDay(System.currentTimeMillis());
        for (Trade t : trades) {
            if (t.skuId.equals(g.skuId) && t.time < today) {
                p = t.price;
            }
        }
        return p;
    }

    /** Today's open, high, low, volume and turnover; price fields fall back to the current price. */
    BigDecimal[] todayStats(Goods g) {
        BigDecimal cur = currentPrice(g);
        BigDecimal open = null, high = null, low = null, turnover = BigDecimal.ZERO;
        long volume = 0;
        for (Trade t : tradesOf(g.skuId, startOfDay(System.currentTimeMillis()))) {
            if (open == null) {
                open = t.price;
            }
            high = high == null ? t.price : high.max(t.price);
            low = low == null ? t.price : low.min(t.price);
            volume += t.quantity;
            turnover = turnover.add(t.price.multiply(BigDecimal.valueOf(t.quantity)));
        }
        return new BigDecimal[]{open == null ? cur : open, high == null ? cur : high, low == null ? cur : low,
                BigDecimal.valueOf(volume), turnover};
    }

    long soldVolume(Goods g) {
        long v = 0;
        for (Trade t : trades) {
            if (t.skuId.equals(g.skuId)) {
                v += t.quantity;
            }
        }
        return v;
    }

    Goods mustGoods(String skuId) {
        Goods g = skuId == null ? null : goods.get(skuId);
        if (g == null) {
            for (Goods x : goods.values()) {
                if (x.goodsId.equals(skuId) || x.itemCode.equals(skuId)) {
                    return x;
                }
            }
            throw new Fail("商品不存在");
        }
        return g;
    }

    List<Goods> goodsSorted() {
        List<Goods> list = new ArrayList<>(goods.values());
        Collections.sort(list, new Comparator<Goods>() {
            @Override
            public int compare(Goods a, Goods b) {
                return a.itemCode.compareTo(b.itemCode);
            }
        });
        return list;
    }

    /** A price set without a deal: recorded as a trade of no volume and no parties, and pushed. */
    void movePrice(Goods g, BigDecimal price) {
        Trade t = new Trade();
        t.id = nextId("T");
        t.serialNo = t.id;
        t.skuId = g.skuId;
        t.price = price;
        t.time = System.currentTimeMillis();
        trades.add(t);
        pushPrice(g);
    }

    void pushPrice(Goods g) {
        JsonArray arr = new JsonArray();
        arr.add(quote(g));
        outbox.add(new String[]{null, arr.toString()});
    }

    JsonObject quote(Goods g) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 90002);
        o.addProperty("pId", g.skuId);
        o.addProperty("constantPrice", currentPrice(g).doubleValue());
        return o;
    }

    // ---- holdings ----

    Holding holding(String userId, String skuId) {
        for (Holding h : holdings) {
            if (h.userId.equals(userId) && h.skuId.equals(skuId)) {
                return h;
            }
        }
        Holding h = new Holding();
        h.id = nextId("H");
        h.userId = userId;
        h.skuId = skuId;
        holdings.add(h);
        return h;
    }

    List<Holding> holdingsOf(String userId) {
        List<Holding> list = new ArrayList<>();
        for (Goods g : goodsSorted()) {
            for (Holding h : holdings) {
                if (h.userId.equals(userId) && h.skuId.equals(g.skuId) && (h.amount > 0)) {
                    list.add(h);
                }
            }
        }
        return list;
    }

    // ---- order book ----

    static BigDecimal fee(BigDecimal amount) {
        return amount.multiply(FEE_RATE).setScale(2, RoundingMode.UP);
    }

    Order entrust(User u, String skuId, String type, BigDecimal price, long quantity) {
        Goods g = mustGoods(skuId);
        if (!"01".equals(type) && !"02".equals(type)) {
            throw new Fail("委托类型错误");
        }
        if (price == null || price.signum() <= 0) {
            throw new Fail("请输入正确的价格");
        }
        if (quantity <= 0) {
            throw new Fail("数量不能为0");
        }
        BigDecimal close = closingPrice(g);
        if (price.compareTo(close.multiply(LIMIT_UP)) > 0 || price.compareTo(close.multiply(LIMIT_DOWN)) < 0) {
            throw new Fail("委托价格超出涨跌幅限制");
        }
        Order o = new Order();
        o.id = nextId("E");
        o.orderNo = o.id;
        o.userId = u.userId;
        o.skuId = g.skuId;
        o.type = type;
        o.price = price.setScale(2, RoundingMode.HALF_UP);
        o.quantity = quantity;
        o.remaining = quantity;
        o.time = System.currentTimeMillis();
        if (o.buy()) {
            BigDecimal amount = o.price.multiply(BigDecimal.valueOf(quantity));
            BigDecimal need = amount.add(fee(amount));
            if (available(u).compareTo(need) < 0) {
                throw new Fail("可用余额不足");
            }
            o.frozenMoney = need;
            u.frozen = u.frozen.add(need);
            fundsChanged(u);
        } else {
            Holding h = holding(u.userId, g.skuId);
            if (h.amount - h.frozen < quantity) {
                throw new Fail("可卖数量不足");
            }
            h.frozen += quantity;
        }
        orders.add(o);
        match(o, g);
        return o;
    }

    private void match(Order o, Goods g) {
        while (o.remaining > 0) {
            Order best = null;
            for (Order r : orders) {
                if (r == o || !r.open() || !r.skuId.equals(o.skuId) || r.buy() == o.buy() || r.userId.equals(o.userId)) {
                    continue;
                }
                boolean crosses = o.buy() ? r.price.compareTo(o.price) <= 0 : r.price.compareTo(o.price) >= 0;
                if (!crosses) {
                    continue;
                }
                if (best == null || (o.buy() ? r.price.compareTo(best.price) < 0 : r.price.compareTo(best.price) > 0)) {
                    best = r;
                }
            }
            if (best == null) {
                break;
            }
            fill(o.buy() ? o : best, o.buy() ? best : o, best.price, Math.min(o.remaining, best.remaining));
        }
        pushPrice(g);
    }

    private void fill(Order buy, Order sell, BigDecimal price, long qty) {
        User buyer = mustUser(buy.userId);
        User seller = mustUser(sell.userId);
        BigDecimal amount = price.multiply(BigDecimal.valueOf(qty));
        Trade t = new Trade();
        t.id = nextId("T");
        t.serialNo = t.id;
        t.skuId = buy.skuId;
        t.price = price;
        t.quantity = qty;
        t.buyUserId = buyer.userId;
        t.sellUserId = seller.userId;
        t.buyOrderId = buy.id;
        t.sellOrderId = sell.id;
        t.buyFee = fee(amount);
        t.sellFee = fee(amount);
        t.time = System.currentTimeMillis();
        trades.add(t);

        buy.remaining -= qty;
        BigDecimal release;
        if (buy.remaining == 0) {
            release = buy.frozenMoney;
        } else {
            BigDecimal part = buy.price.multiply(BigDecimal.valueOf(qty));
            release = part.add(fee(part)).min(buy.frozenMoney);
        }
        buy.frozenMoney = buy.frozenMoney.subtract(release);
        buyer.frozen = buyer.frozen.subtract(release);
        debit(buyer, amount.add(t.buyFee));
        Holding bh = holding(buyer.userId, buy.skuId);
        bh.amount += qty;
        bh.cost = bh.cost.add(amount).add(t.buyFee);

        sell.remaining -= qty;
        Holding sh = holding(seller.userId, sell.skuId);
        BigDecimal avg = sh.amount == 0 ? BigDecimal.ZERO : sh.cost.divide(BigDecimal.valueOf(sh.amount), 6, RoundingMode.HALF_UP);
        sh.cost = sh.cost.subtract(avg.multiply(BigDecimal.valueOf(qty))).max(BigDecimal.ZERO);
        sh.amount -= qty;
        sh.frozen -= qty;
        seller.cash = seller.cash.add(amount.subtract(t.sellFee));
        fundsChanged(buyer);
        fundsChanged(seller);
    }

    void revoke(Order o) {
        if (!o.open()) {
            throw new Fail("该委托已成交或已撤销");
        }
        o.revoked = true;
        User u = mustUser(o.userId);
        if (o.buy()) {
            u.frozen = u.frozen.subtract(o.frozenMoney);
            o.frozenMoney = BigDecimal.ZERO;
            fundsChanged(u);
        } else {
            holding(u.userId, o.skuId).frozen -= o.remaining;
        }
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        throw new Fail("委托不存在");
    }

    /** Five best price levels per side, aggregated by price. */
    List<BigDecimal[]> levels(String skuId, boolean buy) {
        Map<BigDecimal, Long> byPrice = new java.util.TreeMap<>(buy ? Collections.<BigDecimal>reverseOrder() : null);
        for (Order o : orders) {
            if (o.open() && o.skuId.equals(skuId) && o.buy() == buy) {
                Long q = byPrice.get(o.price);
                byPrice.put(o.price, (q == null ? 0 : q) + o.remaining);
            }
        }
        List<BigDecimal[]> list = new ArrayList<>();
        for (Map.Entry<BigDecimal, Long> e : byPrice.entrySet()) {
            if (list.size() == 5) {
                break;
            }
            list.add(new BigDecimal[]{e.getKey(), BigDecimal.valueOf(e.getValue())});
        }
        return list;
    }
}
