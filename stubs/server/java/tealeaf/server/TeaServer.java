// Stand-in for the app's back end (can't be had): the HTTP server for the REST calls and the quote socket, in front of State and Api.
package tealeaf.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TeaServer {

    private static final String[] PREFIXES = {"/appay/quick/", "/appay/", "/app/", "/small/"};

    private State state;
    private Api api;
    private HttpServer http;
    private QuoteSocket socket;
    /** The one picture the stand-in answers for every image address it hands out. */
    private byte[] picture;

    public synchronized void start(int httpPort, int wsPort) throws IOException, InterruptedException {
        InputStream in = TeaServer.class.getResourceAsStream("/seed.json");
        InputStream png = TeaServer.class.getResourceAsStream("/placeholder.png");
        if (in == null || png == null) {
            throw new IOException("seed.json or placeholder.png is not on the class path");
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        try {
            state = new State(in, "127.0.0.1:" + getHttpPort());
            picture = readAll(png);
        } finally {
            in.close();
            png.close();
        }
        api = new Api(state);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        socket = new QuoteSocket(new InetSocketAddress("127.0.0.1", wsPort));
        socket.start();
        if (!socket.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("quote socket did not start");
        }
    }

    /** Starts on a free port P with the quote socket on P + 1, where the app's server setting puts it. */
    public void start() throws IOException, InterruptedException {
        int port;
        java.net.ServerSocket probe = new java.net.ServerSocket(0);
        try {
            port = probe.getLocalPort();
        } finally {
            probe.close();
        }
        start(port, port + 1);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            socket = null;
        }
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getWsPort() {
        return socket.getPort();
    }

    /** The origin the app is pointed at (the tealeaf.server setting). */
    public String getOrigin() {
        return "http://" + state.host;
    }

    // ---- for tests: what a person would read from an SMS or e-mail, and the payment provider's word ----

    /** The last SMS or e-mail code sent to this mobile number or address, or null. */
    public String getSentCode(String mobileOrMail) {
        synchronized (state) {
            return state.latestCode(mobileOrMail);
        }
    }

    /** Marks an unpaid recharge order paid and credits the user's balance. */
    public void markPaid(String orderId) {
        synchronized (state) {
            state.markPaid(orderId);
            flush();
        }
    }

    /** Recharge orders of a user, oldest first, as {orderId, channel, amount, paid}. */
    public List<String[]> getPayments(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.Payment p : state.payments.values()) {
                if (p.userId.equals(userId)) {
                    list.add(new String[]{p.orderId, p.channel, State.money(p.amount), String.valueOf(p.paid)});
                }
            }
            return list;
        }
    }

    /** Bound cards of a user as {accountId, account, type (04 quick pay), default}. */
    public List<String[]> getCards(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.Card c : state.cards) {
                if (c.verified && c.userId.equals(userId)) {
                    list.add(new String[]{c.accountId, c.account, c.type, String.valueOf(c.bankDefault)});
                }
            }
            return list;
        }
    }

    /** Withdrawals of a user, oldest first, as {id, account, amount, state (01 pending, 03 revoked)}. */
    public List<String[]> getWithdrawals(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.Withdrawal w : state.withdrawals) {
                if (w.userId.equals(userId)) {
                    list.add(new String[]{w.id, w.account, State.money(w.amount), w.state});
                }
            }
            return list;
        }
    }

    /** A user's funds: {total cash, frozen, gift, available}; null for an unknown user. */
    public String[] getFunds(String userId) {
        synchronized (state) {
            State.User u = state.userById(userId);
            return u == null ? null : new String[]{State.money(u.cash), State.money(u.frozen), State.money(u.giver), State.money(state.available(u))};
        }
    }

    /** How many units of a goods a user holds; 0 when none. */
    public long getHolding(String userId, String skuId) {
        synchronized (state) {
            for (State.Holding h : state.holdings) {
                if (h.userId.equals(userId) && h.skuId.equals(skuId)) {
                    return h.amount;
                }
            }
            return 0;
        }
    }

    /** The user id registered for a mobile number, or null. */
    public String getUserIdByMobile(String mobile) {
        synchronized (state) {
            State.User u = state.userByMobile(mobile);
            return u == null ? null : u.userId;
        }
    }

    /** The goods' current price (last trade), e.g. "128.00". */
    public String getPrice(String skuId) {
        synchronized (state) {
            return State.money(state.currentPrice(state.mustGoods(skuId)));
        }
    }

    /** Moves a goods' price without a deal (a quote of no volume) and pushes it on the quote socket. */
    public void movePrice(String skuId, String price) {
        synchronized (state) {
            state.movePrice(state.mustGoods(skuId), new java.math.BigDecimal(price));
            flush();
        }
    }

    /** The maker publishes a new Android version: its version code and whether the update is forced ("1"). */
    public void publishVersion(String versionCode, String forced) {
        synchronized (state) {
            JsonObject v = state.seed.getAsJsonObject("version").getAsJsonObject("android");
            v.addProperty("versionCode", versionCode);
            v.addProperty("forced", forced);
        }
    }

    /** The crash reports received, oldest first, as {type, head, body}. */
    public List<String[]> getCrashReports() {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (JsonObject c : state.crashes) {
                list.add(new String[]{State.s(c, "type"), State.s(c, "head"), State.s(c, "body")});
            }
            return list;
        }
    }

    /** Open orders of a user as {orderId, skuId, type, price, remaining}. */
    public List<String[]> getOpenOrders(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.Order o : state.orders) {
                if (o.open() && o.userId.equals(userId)) {
                    list.add(new String[]{o.id, o.skuId, o.type, State.money(o.price), String.valueOf(o.remaining)});
                }
            }
            return list;
        }
    }

    /** Pick-ups of a user, oldest first, as {outboundNo, skuId, amount, status}. */
    public List<String[]> getPickUps(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.PickUp p : state.pickUps) {
                if (p.userId.equals(userId)) {
                    list.add(new String[]{p.outboundNo, p.skuId, String.valueOf(p.amount), p.status});
                }
            }
            return list;
        }
    }

    /** The warehouse's word: the goods of this pick-up were handed out, so it moves to the history. */
    public void finishPickUp(String outboundNo) {
        synchronized (state) {
            for (State.PickUp p : state.pickUps) {
                if (p.outboundNo.equals(outboundNo)) {
                    p.status = "03";
                }
            }
        }
    }

    /** Consignment (back-to-market) applications of a user, oldest first, as {consignmentNo, productNo, amount, state}. */
    public List<String[]> getConsignments(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.Consignment c : state.consignments) {
                if (c.userId.equals(userId)) {
                    list.add(new String[]{c.consignmentNo, c.productNo, String.valueOf(c.amount), c.state});
                }
            }
            return list;
        }
    }

    /** A user's profile as {mobile, email, sex, wechat, portraits, idNumber, idPhoto, impeccable}; null for an unknown user. */
    public String[] getProfile(String userId) {
        synchronized (state) {
            State.User u = state.userById(userId);
            return u == null ? null : new String[]{u.mobile, u.email, u.sex, u.wechat, u.portraits, u.idNumber, u.idPhoto, String.valueOf(u.impeccable)};
        }
    }

    /** Whether this plain trade password is the user's, as the app salts it with the mobile number. */
    public boolean isTradePassword(String userId, String plain) {
        synchronized (state) {
            State.User u = state.mustUser(userId);
            return State.md5(u.mobile + State.md5(u.mobile + plain)).equalsIgnoreCase(u.tradePassword);
        }
    }

    /** A user's delivery addresses, oldest first, as {contactId, name, mobile, address, defaultAddress}. */
    public List<String[]> getAddresses(String userId) {
        synchronized (state) {
            List<String[]> list = new ArrayList<>();
            for (State.Contact c : state.contacts) {
                if (c.userId.equals(userId)) {
                    list.add(new String[]{c.contactId, c.name, c.mobile, c.address, String.valueOf(c.defaultAddress)});
                }
            }
            return list;
        }
    }

    /** The goods ids a user keeps as favourites. */
    public List<String> getFavourites(String userId) {
        synchronized (state) {
            return new ArrayList<>(state.mustUser(userId).enshrined);
        }
    }

    /** The states of a user's qualification tickets, oldest first: 05 to activate, 00 usable, 03 won, 04 failed, expired. */
    public List<String> getTicketStates(String userId) {
        synchronized (state) {
            List<String> list = new ArrayList<>();
            for (State.Ticket t : state.tickets) {
                if (t.userId.equals(userId)) {
                    list.add("00".equals(t.status) && t.expire <= System.currentTimeMillis() ? "expired" : t.status);
                }
            }
            return list;
        }
    }

    /** How many units of a pre-sale are left. */
    public long getPreSaleLeft(String preSaleId) {
        synchronized (state) {
            State.PreSale p = state.preSales.get(preSaleId);
            return p.total - p.sold;
        }
    }

    /** A user's points. */
    public long getPoints(String userId) {
        synchronized (state) {
            return state.mustUser(userId).integral;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String contentType = "application/json;charset=utf-8";
        int code = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            String name = null;
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    name = path.substring(prefix.length());
                    break;
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            // the pop-up banner's address is relative to the app's base (/app/), the others are whole
            if (path.matches("(/app)?/(img|pay/qr|upload)/.+")) {
                contentType = "image/png";
                out = picture;
            } else if (name == null || name.isEmpty()) {
                code = 404;
                out = "{\"status\":404,\"declare\":\"接口不存在\",\"total\":0,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            } else {
                List<String> segments = new ArrayList<>();
                for (String seg : name.split("/")) {
                    if (!seg.isEmpty()) {
                        segments.add(URLDecoder.decode(seg, "UTF-8"));
                    }
                }
                JsonObject params = new JsonObject();
                addForm(params, ex.getRequestURI().getRawQuery());
                List<String> types = ex.getRequestHeaders().get("Content-Type");
                if (types != null && types.toString().toLowerCase().contains("multipart/")) {
                    params.addProperty("fileName", multipartFileName(body));
                    params.addProperty("fileSize", body.length);
                } else if (body.length > 0) {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (text.startsWith("{")) {
                        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                            params.add(e.getKey(), e.getValue());
                        }
                    } else {
                        addForm(params, text);
                    }
                }
                String token = ex.getRequestHeaders().getFirst("token");
                String endpoint = segments.get(0);
                List<String> args = segments.subList(1, segments.size());
                synchronized (state) {
                    Object reply = api.call(endpoint, args, params, token, ex.getRequestMethod());
                    flush();
                    if (reply instanceof String) {
                        contentType = "text/html;charset=utf-8";
                        out = ((String) reply).getBytes(StandardCharsets.UTF_8);
                    } else {
                        out = reply.toString().getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("status", 500);
            err.addProperty("declare", "服务器错误：" + e);
            err.addProperty("total", 0);
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void addForm(JsonObject params, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.addProperty(key, value);
        }
    }

    private static String multipartFileName(byte[] body) {
        String head = new String(body, 0, Math.min(body.length, 2048), StandardCharsets.ISO_8859_1);
        int i = head.indexOf("filename=\"");
        if (i < 0) {
            return "upload";
        }
        int j = head.indexOf('"', i + 10);
        return j < 0 ? "upload" : head.substring(i + 10, j);
    }

    /** Sends what the last state change queued for the quote socket. */
    private void flush() {
        List<String[]> messages = new ArrayList<>(state.outbox);
        state.outbox.clear();
        if (socket == null) {
            return;
        }
        for (String[] m : messages) {
            socket.sendTo(m[0], m[1]);
        }
    }

    // ---- quote socket ----

    private class QuoteSocket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        final Map<WebSocket, String> devices = new ConcurrentHashMap<>();
        final Map<WebSocket, Set<String>> subscribed = new ConcurrentHashMap<>();

        QuoteSocket(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String resource = handshake.getResourceDescriptor();
            if (resource == null || !resource.startsWith("/tea_interface/websocket")) {
                conn.close(1008, "unknown path");
                return;
            }
            String device = "";
            int i = resource.indexOf("token=");
            if (i >= 0) {
                device = resource.substring(i + 6);
                int amp = device.indexOf('&');
                if (amp >= 0) {
                    device = device.substring(0, amp);
                }
            }
            devices.put(conn, device);
            synchronized (state) {
                com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
                for (State.Goods g : state.goodsSorted()) {
                    arr.add(state.quote(g));
                }
                conn.send(arr.toString());
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject msg;
            try {
                msg = new JsonParser().parse(message).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            if (!"10001".equals(State.s(msg, "type")) || !msg.has("plist")) {
                return;
            }
            Set<String> skus = new HashSet<>();
            for (JsonElement e : msg.getAsJsonArray("plist")) {
                skus.add(e.getAsString());
            }
            subscribed.put(conn, skus);
            com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
            synchronized (state) {
                for (State.Goods g : state.goodsSorted()) {
                    if (skus.contains(g.skuId)) {
                        arr.add(state.quote(g));
                    }
                }
            }
            if (arr.size() > 0) {
                conn.send(arr.toString());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            devices.remove(conn);
            subscribed.remove(conn);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                started.countDown();
            }
        }

        /** device null: every client (price pushes). */
        void sendTo(String device, String text) {
            for (Map.Entry<WebSocket, String> e : devices.entrySet()) {
                if ((device == null || device.equals(e.getValue())) && e.getKey().isOpen()) {
                    e.getKey().send(text);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : httpPort + 1;
        TeaServer server = new TeaServer();
        server.start(httpPort, wsPort);
        System.out.println("tealeaf stand-in server: " + server.getOrigin() + " ws://127.0.0.1:" + server.getWsPort()
                + "/tea_interface/websocket");
    }
}
