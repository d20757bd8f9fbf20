// Stand-in for the marketplace's server: the in-memory state it keeps (users, tokens, SMS codes, goods and
// the products for sale, wishes, orders, wallet records, coupons, feedback, uploads) and the JSON rows built
// from it. Seeded from seed.json on the class path. Tests read the public fields and methods.
package marketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    public static class User {
        public int customerId;
        public String userName = "", password = "", mobilePhone = "", nickName = "", email = "", realName = "";
        public String idCard = "", steamTradeUrl = "", steamApiKey = "";
        public String steamid = "", steamPersonaName = "", steamAvatar = "";
        public BigDecimal balance = BigDecimal.ZERO, cashOut = BigDecimal.ZERO;
        public long regTime, lastLogin, steamBindTime;
        public boolean deleted;
        public final Set<String> goodsWishes = new LinkedHashSet<>();
        public final Set<String> productWishes = new LinkedHashSet<>();
        /** Sale price of a product when it was added to the wishes (product id -> price). */
        public final Map<String, String> wishPrices = new HashMap<>();
        public final List<Coupon> coupons = new ArrayList<>();
    }

    public static class Goods {
        public String goodsId, marketName, marketNameEn, productName, description, icon;
        public int gameId, typeId, weaponId, qualityId, rarityId, exteriorId, itemId;
        public String type = "", weapon = "", quality = "", rarity = "", exterior = "", item = "", rarityColor = "";
        public double marketPrice;
    }

    public static class Product {
        public String productId, goodsId, floatval = "", isFreeTrade;
        public int ownerId;
        public boolean onSale;
        public BigDecimal salePrice = BigDecimal.ZERO;
        /** Seconds; orderTime > 0 while the product sits in an order that is not finished. */
        public long saleTime, orderTime;
        /** Sticker names and the icon url of each. */
        public final List<String[]> stickers = new ArrayList<>();
    }

    public static class Order {
        public String orderId, orderSn, productId, goodsId, now, tradeOfferId = "";
        public int buyerId, sellerId, sendType;
        /** 0 unpaid, 1 paid (waiting for a quote), 2 done, 3 refunded, 4 cancelled, 5 buyer quoted,
         *  6 seller quoted, 7 quote failed. */
        public int status;
        public BigDecimal price = BigDecimal.ZERO;
        public long addTime, payTime, finishTime;
    }

    public static class WalletRecord {
        public String id, type, location;
        public int customerId;
        public BigDecimal amount, before;
        public long time;
    }

    public static class Coupon {
        public int id, customerId, equityId, equityType;
        public long expireTime;
    }

    public static class Equity {
        public int id, type, expirationDay, num;
        public String name, view;
        public long bTime, eTime, createTime;
    }

    public static class Sms {
        public String phone, code, purpose;
        public long time;
        public boolean used;
    }

    public static class Feedback {
        public int customerId;
        public String mail, content;
        public final List<String> images = new ArrayList<>();
        public long time;
    }

    public static class Upload {
        public String name, originalName, contentType, url;
        public int customerId;
        public byte[] bytes;
    }

    public static class SteamItem {
        public String goodsId, floatval = "";
        /** Set once the item has been brought into the market as a product. */
        public String productId;
    }

    public static class Deal {
        public String goodsId, productId;
        public BigDecimal price;
        public long time;
    }

    /** One request as the server got it. */
    public static class Logged {
        public String method, path;
        public Map<String, String> params;
        public long time;
    }

    public final String url;
    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<WalletRecord> wallet = new ArrayList<>();
    public final List<Equity> equities = new ArrayList<>();
    public final List<Sms> sms = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public final List<Deal> deals = new ArrayList<>();
    /** The Steam side of the stand-in: steamid -> the items in that Steam inventory. */
    public final Map<String, List<SteamItem>> steamInventories = new LinkedHashMap<>();
    public final Map<String, String> steamPersonas = new HashMap<>();
    /** token -> customer id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** session cookie value (set at login) -> token. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Steam session cookie value (set by the Steam sign-in pages) -> the steamid signed in. */
    public final Map<String, String> steamSessions = new HashMap<>();
    public final List<Logged> requests = new ArrayList<>();
    /** Customer id of the last login; the Steam pages act for this user when a page carries no token. */
    public int lastLoginId;

    private final Random random = new Random();
    private int nextCustomer = 1001, nextProduct = 100001, nextOrder = 500001, nextRecord = 1, nextCoupon = 1;

    public Store(String url) {
        this.url = url;
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("marketserver/seed.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        load();
    }

    // ---------------------------------------------------------------- seed

    private void load() {
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.goodsId = str(o, "goods_id");
            g.gameId = o.get("game_id").getAsInt();
            g.marketName = str(o, "market_name");
            g.marketNameEn = str(o, "market_name_en");
            g.productName = str(o, "product_name");
            g.description = str(o, "description");
            g.icon = str(o, "icon");
            g.typeId = num(o, "type_id");
            g.weaponId = num(o, "weapon_id");
            g.qualityId = num(o, "quality_id");
            g.rarityId = num(o, "rarity_id");
            g.exteriorId = num(o, "exterior_id");
            g.itemId = num(o, "item_id");
            g.marketPrice = o.get("market_price").getAsDouble();
            g.type = filterText(g.gameId, "type_list", "type_id", g.typeId);
            g.weapon = filterText(g.gameId, "weapon_list", "weapon_id", g.weaponId);
            g.quality = filterText(g.gameId, "quality_list", "quality_id", g.qualityId);
            g.rarity = filterText(g.gameId, "rarity_list", "rarity_id", g.rarityId);
            g.exterior = filterText(g.gameId, "exterior_list", "exterior_id", g.exteriorId);
            g.item = filterText(g.gameId, "item_list", "item_id", g.itemId);
            JsonObject rarity = filterEntry(g.gameId, "rarity_list", "rarity_id", g.rarityId);
            g.rarityColor = rarity != null && rarity.has("color") ? rarity.get("color").getAsString() : "";
            goods.add(g);
        }
        for (JsonElement e : seed.getAsJsonArray("steam_accounts")) {
            JsonObject o = e.getAsJsonObject();
            String steamid = str(o, "steamid");
            steamPersonas.put(steamid, str(o, "persona"));
            List<SteamItem> items = steamInventory(steamid);
            for (JsonElement i : o.getAsJsonArray("inventory")) {
                items.add(steamItem(i.getAsJsonObject()));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser();
            u.userName = str(o, "user_name");
            u.password = str(o, "password");
            u.mobilePhone = str(o, "mobile_phone");
            u.nickName = str(o, "nick_name");
            u.email = str(o, "email");
            u.realName = str(o, "real_name");
            u.steamTradeUrl = str(o, "steam_trade_url");
            u.balance = new BigDecimal(str(o, "balance").isEmpty() ? "0" : str(o, "balance"));
            if (!str(o, "steamid").isEmpty()) {
                bindSteam(u, str(o, "steamid"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = newProduct(str(o, "goods_id"), findUser(str(o, "owner")).customerId, str(o, "floatval"));
            p.onSale = true;
            p.salePrice = new BigDecimal(str(o, "sale_price"));
            p.saleTime = now - num(o, "minutes_ago") * 60L;
            if (o.has("stickers")) {
                for (JsonElement s : o.getAsJsonArray("stickers")) {
                    JsonObject so = s.getAsJsonObject();
                    p.stickers.add(new String[]{str(so, "name"), url + str(so, "icon")});
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("deals")) {
            JsonObject o = e.getAsJsonObject();
            Deal d = new Deal();
            d.goodsId = str(o, "goods_id");
            d.productId = "H" + (deals.size() + 1);
            d.price = new BigDecimal(str(o, "price"));
            d.time = now - num(o, "hours_ago") * 3600L;
            deals.add(d);
        }
        for (JsonElement e : seed.getAsJsonArray("equities")) {
            JsonObject o = e.getAsJsonObject();
            Equity q = new Equity();
            q.id = num(o, "id");
            q.name = str(o, "equity_name");
            q.type = num(o, "equity_type");
            q.expirationDay = num(o, "expiration_day");
            q.num = num(o, "equity_num");
            q.view = str(o, "equity_view");
            q.createTime = now;
            q.bTime = now - 86400L;
            q.eTime = now + num(o, "days_left") * 86400L;
            equities.add(q);
        }
    }

    private SteamItem steamItem(JsonObject o) {
        SteamItem i = new SteamItem();
        i.goodsId = str(o, "goods_id");
        i.floatval = str(o, "floatval");
        return i;
    }

    public JsonObject filters(int gameId) {
        JsonObject all = seed.getAsJsonObject("filters");
        return all.has(String.valueOf(gameId)) ? all.getAsJsonObject(String.valueOf(gameId)) : null;
    }

    private JsonObject filterEntry(int gameId, String list, String idKey, int id) {
        JsonObject f = filters(gameId);
        if (f == null || id == 0) {
            return null;
        }
        for (JsonElement e : f.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idKey).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String filterText(int gameId, String list, String idKey, int id) {
        JsonObject o = filterEntry(gameId, list, idKey, id);
        return o == null ? "" : o.get("text").getAsString();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    // ---------------------------------------------------------------- users, tokens, SMS

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public User newUser() {
        User u = new User();
        u.customerId = nextCustomer++;
        u.regTime = now();
        users.add(u);
        return u;
    }

    /** A live user by customer id, user name or phone. */
    public User findUser(String account) {
        for (User u : users) {
            if (!u.deleted && (account.equals(u.userName) || account.equals(u.mobilePhone)
                    || account.equals(String.valueOf(u.customerId)))) {
                return u;
            }
        }
        return null;
    }

    public User userById(int id) {
        for (User u : users) {
            if (u.customerId == id && !u.deleted) {
                return u;
            }
        }
        return null;
    }

    public User findByPhone(String phone) {
        for (User u : users) {
            if (!u.deleted && phone.equals(u.mobilePhone)) {
                return u;
            }
        }
        return null;
    }

    public User findByUserName(String name) {
        for (User u : users) {
            if (!u.deleted && name.equalsIgnoreCase(u.userName)) {
                return u;
            }
        }
        return null;
    }

    public User findBySteam(String steamid) {
        for (User u : users) {
            if (!u.deleted && steamid.equals(u.steamid)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    public String issueToken(User u) {
        String token = hex(16);
        tokens.put(token, u.customerId);
        u.lastLogin = now();
        lastLoginId = u.customerId;
        return token;
    }

    /** Ends every token and session of the user. */
    public void dropTokens(User u) {
        tokens.values().removeIf(id -> id == u.customerId);
        sessions.values().removeIf(t -> !tokens.containsKey(t));
    }

    /** Whether the cookies (cookie_str, as the app keeps them) carry a live session of the user's Steam account. */
    public boolean steamSignedIn(User u, String cookies) {
        for (String part : (cookies == null ? "" : cookies).split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("steam_session") && u.steamid.equals(steamSessions.get(kv[1]))) {
                return true;
            }
        }
        return false;
    }

    public String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            b.append(String.format("%02x", random.nextInt(256)));
        }
        return b.toString();
    }

    /** Issues an SMS code for the phone, prints it and keeps it in {@link #sms}. */
    public String issueSms(String phone, String purpose) {
        Sms s = new Sms();
        s.phone = phone;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.purpose = purpose;
        s.time = now();
        sms.add(s);
        System.out.println("[marketserver] SMS code for " + phone + " (" + purpose + "): " + s.code);
        return s.code;
    }

    /** The newest code issued for the phone (used or not), or null. */
    public String lastSmsCode(String phone) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).phone.equals(phone)) {
                return sms.get(i).code;
            }
        }
        return null;
    }

    /** True when code is the newest unused code issued for the phone (within 10 minutes); it is then used up. */
    public boolean useSms(String phone, String code) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms s = sms.get(i);
            if (s.phone.equals(phone)) {
                if (!s.used && s.code.equals(code) && now() - s.time <= 600) {
                    s.used = true;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- Steam stand-in

    public List<SteamItem> steamInventory(String steamid) {
        return steamInventories.computeIfAbsent(steamid, k -> new ArrayList<>());
    }

    /** The Steam id the stand-in sign-in gives a user who names none. */
    public String steamidFor(User u) {
        // Unlike a real Steam sign-in, which returns the steamid of the account that actually
        // logged in, this derives one from the customer id; customer 1001, for example, gets
        // 76561198001001.
        return String.valueOf(76561198000000000L + u.customerId);
    }

    /** Binds the Steam account and brings its inventory into the market. */
    public void bindSteam(User u, String steamid) {
        u.steamid = steamid;
        String persona = steamPersonas.get(steamid);
        u.steamPersonaName = persona != null ? persona : (u.nickName.isEmpty() ? "steam_" + steamid.substring(steamid.length() - 4) : u.nickName);
        // The avatar is served from this server's own static folder under the steamid, not fetched
        // from Steam's profile.
        u.steamAvatar = url + "static/avatars/" + steamid + ".png";
        u.steamBindTime = now();
        if (u.steamTradeUrl.isEmpty()) {
            // The partner value is the 64-bit steamid minus 76561197960265728, the 32-bit account
            // id that Steam's own trade links carry. Here, though, the link points at this
            // server's url, and its token is 8 random hex characters rather than one Steam issued.
            u.steamTradeUrl = url + "steam/tradeoffer/new/?partner=" + (Long.parseLong(steamid) - 76561197960265728L) + "&token=" + hex(4);
        }
        // Where a steamid has no inventory list yet, the seed's default_inventory is copied in
        // instead of items fetched from Steam; an existing list, even an empty one, is kept as it
        // is.
        if (!steamInventories.containsKey(steamid)) {
            List<SteamItem> items = steamInventory(steamid);
            for (JsonElement e : seed.getAsJsonArray("default_inventory")) {
                items.add(steamItem(e.getAsJsonObject()));
            }
        }
        importInventory(u);
    }

    public void unbindSteam(User u) {
        u.steamid = "";
        u.steamPersonaName = "";
        u.steamAvatar = "";
        u.steamBindTime = 0;
    }

    /** Brings the items of the user's Steam inventory not yet in the market in; returns how many. */
    public int importInventory(User u) {
        int n = 0;
        for (SteamItem i : steamInventory(u.steamid)) {
            if (i.productId == null) {
                i.productId = newProduct(i.goodsId, u.customerId, i.floatval).productId;
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- goods, products, orders

    public Goods goods(String goodsId) {
        for (Goods g : goods) {
            if (g.goodsId.equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    public Product product(String productId) {
        for (Product p : products) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        return null;
    }

    public Product newProduct(String goodsId, int ownerId, String floatval) {
        if (goods(goodsId) == null) {
            throw new IllegalStateException("seed names unknown goods " + goodsId);
        }
        Product p = new Product();
        p.productId = String.valueOf(nextProduct++);
        p.goodsId = goodsId;
        p.ownerId = ownerId;
        p.floatval = floatval;
        products.add(p);
        return p;
    }

    /** On sale and not held by an order: others can buy it. */
    public static boolean listed(Product p) {
        return p.onSale && p.orderTime == 0;
    }

    public Order newOrder(User buyer, Product p, String orderSn) {
        Order o = new Order();
        o.orderId = String.valueOf(nextOrder++);
        o.orderSn = orderSn;
        o.productId = p.productId;
        o.goodsId = p.goodsId;
        o.buyerId = buyer.customerId;
        o.sellerId = p.ownerId;
        o.price = p.salePrice;
        o.addTime = now();
        orders.add(o);
        p.orderTime = o.addTime;
        return o;
    }

    public String newOrderSn() {
        return "SN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextOrder % 1000);
    }

    public Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The orders named by ids (comma separated) or else by order_sn. */
    public List<Order> orders(String orderIds, String orderSn) {
        List<Order> found = new ArrayList<>();
        if (orderIds != null) {
            for (String id : orderIds.split(",")) {
                Order o = order(id.trim());
                if (o != null) {
                    found.add(o);
                }
            }
        } else if (orderSn != null) {
            for (Order o : orders) {
                if (o.orderSn.equals(orderSn)) {
                    found.add(o);
                }
            }
        }
        return found;
    }

    /** Ends an order without a sale: the product goes back on sale; a paid order is refunded to the balance. */
    public void endOrder(Order o, int status, String reason) {
        if (o.status != 0) {
            User buyer = userById(o.buyerId);
            if (buyer != null) {
                record(buyer, "in", o.price, reason + " " + o.orderSn);
            }
        }
        o.status = status;
        o.finishTime = now();
        Product p = product(o.productId);
        if (p != null) {
            p.orderTime = 0;
        }
    }

    /** Finishes a sale: the product moves to the buyer's stock and the seller is paid. */
    public void completeOrder(Order o) {
        o.status = 2;
        o.finishTime = now();
        Product p = product(o.productId);
        if (p != null) {
            p.ownerId = o.buyerId;
            p.onSale = false;
            p.orderTime = 0;
        }
        User seller = userById(o.sellerId);
        if (seller != null) {
            Goods g = goods(o.goodsId);
            record(seller, "in", o.price, "出售 " + (g != null ? g.marketName : o.goodsId));
        }
    }

    // ---------------------------------------------------------------- wallet

    /** Books money in or out of the user's balance. */
    public WalletRecord record(User u, String type, BigDecimal amount, String location) {
        WalletRecord r = new WalletRecord();
        r.id = "W" + (nextRecord++);
        r.customerId = u.customerId;
        r.type = type;
        r.amount = amount;
        r.before = u.balance;
        r.location = location;
        r.time = now();
        u.balance = type.equals("out") ? u.balance.subtract(amount) : u.balance.add(amount);
        wallet.add(r);
        return r;
    }

    public Coupon addCoupon(User u, Equity q) {
        Coupon c = new Coupon();
        c.id = nextCoupon++;
        c.customerId = u.customerId;
        c.equityId = q.id;
        c.equityType = q.type;
        c.expireTime = now() + q.expirationDay * 86400L;
        u.coupons.add(c);
        return c;
    }

    // ---------------------------------------------------------------- JSON rows

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String date(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    public static String b64(Object o) {
        return Base64.getEncoder().encodeToString(MarketServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public String icon(Goods g) {
        return url + g.icon;
    }

    /** The least price the goods is listed at, or null. */
    public BigDecimal minPrice(Goods g) {
        BigDecimal min = null;
        for (Product p : products) {
            if (p.goodsId.equals(g.goodsId) && listed(p) && (min == null || p.salePrice.compareTo(min) < 0)) {
                min = p.salePrice;
            }
        }
        return min;
    }

    public int onSaleCount(Goods g) {
        int n = 0;
        for (Product p : products) {
            if (p.goodsId.equals(g.goodsId) && listed(p)) {
                n++;
            }
        }
        return n;
    }

    /** The detail lines of a product (TradeModel attr_text, ProductDetailModel attr_text_zn). */
    public List<Map<String, Object>> attrText(Goods g, Product p) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("type", "描述", "value", "<p>" + g.description + "</p>", "color", ""));
        if (!g.exterior.isEmpty()) {
            list.add(map("type", "外观", "value", "<p>外观：" + g.exterior + (p.floatval.isEmpty() ? "" : "（磨损 " + p.floatval + "）") + "</p>", "color", ""));
        }
        list.add(map("type", "类别", "value", "<p>类别：" + g.quality + "</p>", "color", ""));
        list.add(map("type", "品质", "value", "<p>品质：" + g.rarity + "</p>", "color", g.rarityColor));
        if (!p.stickers.isEmpty()) {
            StringBuilder html = new StringBuilder("<div id=\"sticker_info\">");
            StringBuilder names = new StringBuilder();
            for (String[] s : p.stickers) {
                html.append("<img src=\"").append(s[1]).append("\">");
                names.append(names.length() == 0 ? "" : ",").append(s[0]);
            }
            html.append("<br>印花:").append(names).append("</div>");
            list.add(map("type", "印花", "value", html.toString(), "color", ""));
        }
        return list;
    }

    /** A product as the lists read it (TradeModel / StockListModel rows, without attr_text); viewer may be null. */
    public Map<String, Object> productRow(Product p, User viewer) {
        Goods g = goods(p.goodsId);
        User owner = userById(p.ownerId);
        return map(
                "product_id", p.productId, "customer_id", p.ownerId, "floatval", p.floatval,
                "is_sale", p.onSale ? 1 : 0, "sale_time", p.saleTime, "sale_price", money(p.salePrice),
                "order_time", p.orderTime, "trade_able", 1, "tradable_time", 0, "fraudwarnings", "",
                "block_state", 0, "icon_url", icon(g), "icon_url_large", icon(g), "actions_url", "",
                "shot_name_en", g.marketNameEn, "shot_name_zn", g.marketName, "market_name_zn", g.marketName,
                "type_id", g.typeId, "weapon_id", g.weaponId, "item_id", g.itemId, "quality_id", g.qualityId,
                "rarity_id", g.rarityId, "exterior_id", g.exteriorId, "goods_id", g.goodsId,
                "nick_name", owner != null ? owner.nickName : "", "steam_avatar_full", owner != null ? owner.steamAvatar : "",
                "steam_create_time", owner != null ? owner.steamBindTime : 0, "market_name", g.marketName,
                "product_name", g.productName, "type", g.type, "weapon", g.weapon, "item", g.item,
                "quality", g.quality, "rarity", g.rarity, "exterior", g.exterior,
                "product_url", url + "static/icons/" + p.productId + ".png", "market_price", g.marketPrice,
                "is_wish", viewer != null && viewer.productWishes.contains(p.productId));
    }

    /** The detail lines joined into one text (StockListModel's attr_text is a String). */
    public String attrHtml(Goods g, Product p) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> a : attrText(g, p)) {
            b.append(a.get("value"));
        }
        return b.toString();
    }

    /** The fields of UserInformationModel.DataBean.UserInfoBean (sent Base64-encoded). */
    public Map<String, Object> userInfo(User u) {
        List<Map<String, Object>> equity = new ArrayList<>();
        for (Coupon c : u.coupons) {
            equity.add(map("id", c.id, "customer_id", c.customerId, "equity_type", c.equityType, "expire_time", c.expireTime));
        }
        return map("customer_id", u.customerId, "nick_name", u.nickName, "email", u.email,
                "mobile_phone", u.mobilePhone, "real_name", u.realName, "user_name", u.userName, "password", "",
                "steam_trade_url", u.steamTradeUrl, "steam_api_key", u.steamApiKey,
                "steam_create_time", u.steamBindTime == 0 ? "" : String.valueOf(u.steamBindTime),
                "steam_avatar_full", u.steamAvatar, "steamid", u.steamid, "steam_account_name", u.steamPersonaName,
                "account_balance", money(u.balance), "block_state", "0", "block_times", "0", "customer_equity", equity);
    }

    /** What a login answers (LoginSuccessModel / UserRegisterModel.DataBean, sent Base64-encoded). */
    public Map<String, Object> loginInfo(User u, String token) {
        return map("customer_id", String.valueOf(u.customerId), "nick_name", u.nickName, "email", u.email,
                "mobile_phone", u.mobilePhone, "user_name", u.userName, "token", token,
                "reg_time", String.valueOf(u.regTime));
    }

    /** What the Steam pages answer (SteamReturnAnalysisModel, sent Base64-encoded). */
    public Map<String, Object> steamInfo(User u, String token) {
        return map("token", token, "customer_id", String.valueOf(u.customerId), "nick_name", u.nickName,
                "email", u.email, "mobile_phone", u.mobilePhone, "user_name", u.userName, "password", "",
                "reg_time", String.valueOf(u.regTime), "last_login", u.lastLogin, "last_ip", "127.0.0.1",
                "is_delete", 0, "steam_trade_url", u.steamTradeUrl, "steam_api_key", u.steamApiKey,
                "steamid", u.steamid, "steam_persona_name", u.steamPersonaName,
                "steam_profile_url", u.steamid.isEmpty() ? "" : url + "steam/profiles/" + u.steamid,
                "steam_avatar_full", u.steamAvatar, "steam_create_time", u.steamBindTime, "steam_realname", "",
                "steam_bind_time", u.steamBindTime, "wx_unionid", "", "wx_appid", "", "block_sale_time", 0,
                "block_times", 0, "block_state", 0, "account_balance", money(u.balance));
    }

    /** An order as OrderListModel.DataBean.ListBean reads it, seen by the viewer. */
    public Map<String, Object> orderRow(Order o, User viewer) {
        Goods g = goods(o.goodsId);
        Product p = product(o.productId);
        boolean buying = viewer != null && viewer.customerId == o.buyerId;
        User other = userById(buying ? o.sellerId : o.buyerId);
        String side = buying ? "buy" : "sell";
        return map("order_id", o.orderId, "order_sn", o.orderSn, "goods_name", g.marketName,
                "icon_url", icon(g), "floatval", p != null ? p.floatval : "", "price", money(o.price),
                "order_amount", money(o.price), "order_status", o.status, "send_type", o.sendType,
                "order_time", date(o.addTime), "add_time", o.addTime, "pay_time", date(o.payTime),
                "finish_time", date(o.finishTime), "product_id", o.productId, "goods_id", o.goodsId,
                "search_url", "goods_id=" + o.goodsId, "product_url", url + "static/icons/" + o.productId + ".png",
                "attr_text", p != null ? attrText(g, p) : new ArrayList<>(), "buyorsell", side, "from", side,
                "trade_offer_id", o.tradeOfferId,
                "userInfo", map("nick_name", other != null ? other.nickName : "",
                        "steam_avatar_full", other != null ? other.steamAvatar : "",
                        "steam_create_time", other != null && other.steamBindTime > 0 ? String.valueOf(other.steamBindTime) : "",
                        "steam_realname", "", "steamid", other != null ? other.steamid : ""));
    }

    // ---------------------------------------------------------------- request log

    public void log(String method, String path, Map<String, String> params) {
        Logged l = new Logged();
        l.method = method;
        l.path = path;
        l.params = params;
        l.time = now();
        requests.add(l);
        if (requests.size() > 2000) {
            Iterator<Logged> it = requests.iterator();
            it.next();
            it.remove();
        }
    }

    /** The params of the last request to a path (e.g. "trade/order/createOrder"), or null. */
    public Map<String, String> lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equalsIgnoreCase(path)) {
                return requests.get(i).params;
            }
        }
        return null;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }
}
