// Stand-in for the marketplace's server: the market. Home list and filters, banners, the product list of a goods,
// product detail, exterior and market prices, deal history, wishes, the user's stock and items on sale.
package marketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static marketserver.MarketServer.fail;
import static marketserver.MarketServer.notLoggedIn;
import static marketserver.MarketServer.ok;
import static marketserver.Store.map;
import static marketserver.Store.money;

final class MarketHandlers {

    private static final String[] FILTERS = {"type_id", "weapon_id", "item_id", "rarity_id", "quality_id", "exterior_id"};

    private MarketHandlers() {
    }

    static void register(MarketServer server, Store store) {

        // AttributeModel: the filter lists of a game
        server.route("trade/index/filter_items", r -> {
            JsonObject f = store.filters(r.optInt("game_id", 730));
            if (f == null) {
                return fail(400, "游戏不存在");
            }
            JsonObject data = new JsonObject();
            for (String list : new String[]{"type_list", "weapon_list", "quality_list", "exterior_list", "rarity_list", "item_list"}) {
                JsonArray out = new JsonArray();
                for (JsonElement e : Store.array(f, list)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("select", false);
                    out.add(o);
                }
                data.add(list, out);
            }
            return ok("获取成功", data);
        });

        // BannerModel: image, link, title, content
        server.route("trade/index/banner_index", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("banners")) {
                JsonObject o = e.getAsJsonObject();
                list.add(map("title", Store.str(o, "title"), "image", store.url + Store.str(o, "image"),
                        "link", Store.str(o, "link"), "content", Store.str(o, "content")));
            }
            return ok("获取成功", list);
        });

        // IndexShoppingMallProductModel: the goods on sale, by filters, keyword (search / market_name),
        // price range, orderBy and page
        server.route("trade/index/index", r -> {
            int game = r.optInt("game_id", 730);
            String keyword = r.opt("search", "market_name");
            BigDecimal min = price(r.opt("min_price")), max = price(r.opt("max_price"));
            List<Store.Goods> found = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                BigDecimal low = store.minPrice(g);
                if (g.gameId == game && low != null && matches(r, g) && (keyword == null || named(g, keyword))
                        && (min == null || low.compareTo(min) >= 0) && (max == null || low.compareTo(max) <= 0)) {
                    found.add(g);
                }
            }
            found.sort(goodsOrder(store, r.opt("orderBy")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Goods g : page(found, r.optInt("page", 1), r.optInt("limit", 10))) {
                list.add(map("goods_id", g.goodsId, "sale_price", money(store.minPrice(g)), "icon_url", store.icon(g),
                        "type_id", g.typeId, "weapon_id", g.weaponId, "item_id", g.itemId, "quality_id", g.qualityId,
                        "quality", g.quality, "rarity_id", g.rarityId, "rarity", g.rarity, "exterior_id", g.exteriorId,
                        "market_name", g.marketName, "product_name", g.productName, "exterior", g.exterior,
                        "on_sale_count", store.onSaleCount(g)));
            }
            return ok("获取成功", map("product_count", found.size(), "list", list));
        });

        // TradeModel: the products on sale (of goods_id when given), by product_name (also a sticker's name),
        // filters, price range, orderBy and page; product_info is the goods' JSON text or "[]"
        server.route("trade/product/getProductList", r -> {
            Store.User viewer = r.user();
            Store.Goods goods = r.opt("goods_id") == null ? null : store.goods(r.opt("goods_id"));
            if (r.opt("goods_id") != null && goods == null) {
                return fail(400, "饰品不存在");
            }
            int game = r.optInt("game_id", goods != null ? goods.gameId : 730);
            String name = r.opt("product_name");
            BigDecimal min = price(r.opt("min_price")), max = price(r.opt("max_price"));
            List<Store.Product> found = new ArrayList<>();
            BigDecimal low = null;
            for (Store.Product p : store.products) {
                Store.Goods g = store.goods(p.goodsId);
                if (!Store.listed(p) || g.gameId != game || (goods != null && g != goods) || !matches(r, g)) {
                    continue;
                }
                if (name != null && !named(g, name) && !hasSticker(p, name)) {
                    continue;
                }
                if ((min != null && p.salePrice.compareTo(min) < 0) || (max != null && p.salePrice.compareTo(max) > 0)) {
                    continue;
                }
                found.add(p);
                low = low == null || p.salePrice.compareTo(low) < 0 ? p.salePrice : low;
            }
            found.sort(productOrder(r.opt("orderBy") != null ? r.opt("orderBy") : "sale_price:asc"));
            int page = r.optInt("page", 1), limit = r.optInt("limit", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Product p : page(found, page, limit)) {
                Map<String, Object> row = store.productRow(p, viewer);
                row.put("attr_text", store.attrText(store.goods(p.goodsId), p));
                list.add(row);
            }
            String info = "[]";
            if (goods != null) {
                info = MarketServer.GSON.toJson(map("goods_id", goods.goodsId, "description", goods.description,
                        "market_name", goods.marketName, "product_name", goods.productName, "type", goods.type,
                        "quality", goods.quality, "rarity", goods.rarity, "exterior", goods.exterior, "item", goods.item,
                        "icon_url_large", store.icon(goods), "floatval", goods.weaponId != 0,
                        "has_exterior", goods.exteriorId != 0));
            }
            return ok("获取成功", map("product_count", found.size(), "search_str", name == null ? "" : name,
                    "is_wish", goods != null && viewer != null && viewer.goodsWishes.contains(goods.goodsId),
                    "page", String.valueOf(page), "limit", String.valueOf(limit),
                    "min_price", low == null ? 0 : low.floatValue(), "product_info", info, "list", list));
        });

        // ProductDetailModel: one product (token optional; the cookie names the viewer for is_wish)
        server.route("trade/product/product_detail", r -> {
            Store.Product p = r.opt("product_id") == null ? null : store.product(r.opt("product_id"));
            if (p == null) {
                return fail(400, "饰品不存在");
            }
            Store.Goods g = store.goods(p.goodsId);
            Map<String, Object> data = store.productRow(p, r.user());
            data.put("attr_text_zn", store.attrText(g, p));
            data.put("description", g.description);
            return ok("获取成功", data);
        });

        // ExteriorListModel: the goods of the same name in each exterior, with the least price and the
        // getProductList query (url) of each
        server.route("trade/product/get_product_exterior_price", r -> {
            Store.Goods goods = r.opt("goods_id") == null ? null : store.goods(r.opt("goods_id"));
            String name = goods != null ? goods.productName : r.opt("product_name");
            if (name == null) {
                return fail(400, "饰品不存在");
            }
            List<Store.Goods> same = new ArrayList<>();
            for (Store.Goods g : store.goods) {
                if (g.productName.equals(name) && g.exteriorId != 0 && (goods == null || g.gameId == goods.gameId)) {
                    same.add(g);
                }
            }
            same.sort(Comparator.comparingInt(g -> g.exteriorId));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Goods g : same) {
                BigDecimal low = store.minPrice(g);
                list.add(map("exterior_id", g.exteriorId, "text", g.exterior, "goods_id", g.goodsId,
                        "price", low != null ? money(low) : money(BigDecimal.valueOf(g.marketPrice)),
                        "url", "goods_id=" + g.goodsId, "select", g == goods));
            }
            return ok("获取成功", list);
        });

        // MarketPriceModel: the platform's least price ("0" when none is on sale) and the market price
        server.route("trade/product/getMarketPrice", r -> {
            Store.Goods g = r.opt("goods_id") == null ? null : store.goods(r.opt("goods_id"));
            if (g == null) {
                return fail(400, "饰品不存在");
            }
            BigDecimal low = store.minPrice(g);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map("goods_id", g.goodsId, "platform_min_price", low == null ? "0" : money(low),
                    "market_price", g.marketPrice));
            return ok("获取成功", list);
        });

        // SubmitRecordModel: data is the JSON text of {list: the finished deals of goods_id, newest first}
        server.route("trade/product/deal_history", r -> {
            String goodsId = r.opt("goods_id");
            List<Store.Deal> found = new ArrayList<>();
            for (Store.Deal d : store.deals) {
                if (d.goodsId.equals(goodsId)) {
                    found.add(d);
                }
            }
            for (Store.Order o : store.orders) {
                if (o.status == 2 && o.goodsId.equals(goodsId)) {
                    Store.Deal d = new Store.Deal();
                    d.goodsId = o.goodsId;
                    d.productId = o.productId;
                    d.price = o.price;
                    d.time = o.finishTime;
                    found.add(d);
                }
            }
            found.sort((a, b) -> Long.compare(b.time, a.time));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Deal d : page(found, r.optInt("page", 1), r.optInt("limit", 20))) {
                Store.Goods g = store.goods(d.goodsId);
                list.add(map("product_id", d.productId, "goods_id", d.goodsId, "market_name", g.marketName,
                        "icon_url", store.icon(g), "price", money(d.price), "sale_price", money(d.price),
                        "order_time", Store.date(d.time)));
            }
            return ok("获取成功", MarketServer.GSON.toJson(map("count", found.size(), "list", list)));
        });

        // toggles a wish: the product when product_id is given, else the goods
        server.route("trade/product/edit_wish", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String productId = r.opt("product_id");
            String goodsId = r.opt("goods_id");
            boolean wished;
            if (productId != null) {
                Store.Product p = store.product(productId);
                if (p == null) {
                    return fail(400, "饰品不存在");
                }
                wished = u.productWishes.add(productId);
                if (wished) {
                    u.wishPrices.put(productId, money(p.salePrice));
                } else {
                    u.productWishes.remove(productId);
                }
            } else if (goodsId != null) {
                if (store.goods(goodsId) == null) {
                    return fail(400, "饰品不存在");
                }
                wished = u.goodsWishes.add(goodsId);
                if (!wished) {
                    u.goodsWishes.remove(goodsId);
                }
            } else {
                return fail(400, "请选择饰品");
            }
            return ok(wished ? "收藏成功" : "取消收藏成功", map("is_wish", wished));
        });

        // wish_type "goods": FocusListModel, data the JSON text of {list}; wish_type "product":
        // FocusProductModel, data the object {list}
        server.route("trade/customer/wish_list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            int page = r.optInt("page", 1), limit = r.optInt("limit", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            if ("product".equals(r.opt("wish_type"))) {
                List<Store.Product> found = new ArrayList<>();
                for (String id : u.productWishes) {
                    found.add(0, store.product(id));
                }
                for (Store.Product p : page(found, page, limit)) {
                    Store.Goods g = store.goods(p.goodsId);
                    BigDecimal low = store.minPrice(g);
                    Map<String, Object> row = store.productRow(p, u);
                    row.put("seller_id", String.valueOf(p.ownerId));
                    row.put("wish_price", u.wishPrices.getOrDefault(p.productId, money(p.salePrice)));
                    row.put("min_price", low != null ? money(low) : money(p.salePrice));
                    row.put("equity_type", 0);
                    row.put("expire_time", 0);
                    list.add(row);
                }
                return ok("获取成功", map("page", page, "limit", limit, "count", found.size(), "list", list));
            }
            List<Store.Goods> found = new ArrayList<>();
            for (String id : u.goodsWishes) {
                found.add(0, store.goods(id));
            }
            for (Store.Goods g : page(found, page, limit)) {
                BigDecimal low = store.minPrice(g);
                list.add(map("goods_id", g.goodsId, "market_name", g.marketName, "product_name", g.productName,
                        "icon_url", store.icon(g), "min_price", low != null ? money(low) : money(BigDecimal.valueOf(g.marketPrice)),
                        "exterior", g.exterior, "on_sale_count", store.onSaleCount(g)));
            }
            return ok("获取成功", MarketServer.GSON.toJson(map("page", page, "limit", limit, "count", found.size(), "list", list)));
        });

        // StockListModel: the user's own products (is_sale "1" on sale, "0" in stock, none: all), by search,
        // filters, orderBy and page; a user without Steam has none
        server.route("trade/customer/inventory_list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String isSale = r.opt("is_sale");
            String search = r.opt("search");
            int game = r.optInt("game_id", 730);
            List<Store.Product> found = new ArrayList<>();
            for (Store.Product p : store.products) {
                Store.Goods g = store.goods(p.goodsId);
                if (p.ownerId != u.customerId || u.steamid.isEmpty() || g.gameId != game || !matches(r, g)
                        || (isSale != null && !(p.onSale ? "1" : "0").equals(isSale))
                        || (search != null && !named(g, search))) {
                    continue;
                }
                found.add(p);
            }
            found.sort(productOrder(r.opt("orderBy")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Product p : page(found, r.optInt("page", 1), r.optInt("limit", 10))) {
                Map<String, Object> row = store.productRow(p, u);
                row.put("attr_text", store.attrHtml(store.goods(p.goodsId), p));
                list.add(row);
            }
            return ok("获取成功", map("product_count", found.size(), "search_str", search == null ? "" : search, "list", list));
        });

        // brings in what is new in the user's Steam inventory (Store.steamInventories); 500 without a live Steam
        // session in cookie_str
        server.route("trade/customer/update_inventory", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            if (u.steamid.isEmpty()) {
                return fail(400, "请先绑定Steam账号");
            }
            if (!store.steamSignedIn(u, r.opt("cookie_str"))) {
                return fail(500, "请先登录Steam");
            }
            int n = store.importInventory(u);
            return ok("库存刷新成功，新增" + n + "件饰品", null);
        });

        // puts the user's products (product_ids) on sale at prices (both comma separated), or changes the prices
        server.route("trade/customer/editProductSale", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String ids = r.opt("product_ids", "product_id");
            if (ids == null) {
                return fail(400, "请选择饰品");
            }
            String[] idList = ids.split(",");
            String[] priceList = r.params.getOrDefault("prices", r.params.getOrDefault("price", "")).split(",", -1);
            if (priceList.length != idList.length) {
                return fail(400, "请输入价格");
            }
            List<Store.Product> found = new ArrayList<>();
            List<BigDecimal> prices = new ArrayList<>();
            for (int i = 0; i < idList.length; i++) {
                Store.Product p = store.product(idList[i].trim());
                if (p == null || p.ownerId != u.customerId) {
                    return fail(400, "饰品不存在");
                }
                if (p.orderTime > 0) {
                    return fail(400, "饰品交易中，不能修改");
                }
                String text = priceList[i].trim();
                if (text.isEmpty() || text.equals("null")) {
                    return fail(400, "请输入价格");
                }
                BigDecimal price = price(text);
                if (price == null || price.signum() <= 0) {
                    return fail(400, "价格必须大于0");
                }
                found.add(p);
                prices.add(price);
            }
            boolean listing = false;
            for (int i = 0; i < found.size(); i++) {
                Store.Product p = found.get(i);
                listing |= !p.onSale;
                if (!p.onSale) {
                    p.saleTime = Store.now();
                }
                p.onSale = true;
                p.salePrice = prices.get(i);
                p.isFreeTrade = r.opt("is_free_trade");
            }
            return ok(listing ? "上架成功" : "改价成功", null);
        });

        // takes the user's products (product_ids, comma separated) off sale
        server.route("trade/customer/outSale", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String ids = r.opt("product_ids", "product_id");
            if (ids == null) {
                return fail(400, "请选择下架饰品");
            }
            List<Store.Product> found = new ArrayList<>();
            for (String id : ids.split(",")) {
                Store.Product p = store.product(id.trim());
                if (p == null || p.ownerId != u.customerId || !p.onSale) {
                    return fail(400, "饰品不在出售中");
                }
                if (p.orderTime > 0) {
                    return fail(400, "饰品交易中，不能下架");
                }
                found.add(p);
            }
            for (Store.Product p : found) {
                p.onSale = false;
            }
            return ok("下架成功", null);
        });
    }

    // ---------------------------------------------------------------- helpers

    static BigDecimal price(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The goods passes the id filters the request carries (type_id, weapon_id, ...; 0 or none = any). */
    static boolean matches(MarketServer.Req r, Store.Goods g) {
        int[] ids = {g.typeId, g.weaponId, g.itemId, g.rarityId, g.qualityId, g.exteriorId};
        for (int i = 0; i < FILTERS.length; i++) {
            int want = r.optInt(FILTERS[i], 0);
            if (want != 0 && want != ids[i]) {
                return false;
            }
        }
        return true;
    }

    static boolean named(Store.Goods g, String keyword) {
        String k = keyword.toLowerCase();
        return g.marketName.toLowerCase().contains(k) || g.marketNameEn.toLowerCase().contains(k)
                || g.productName.toLowerCase().contains(k);
    }

    private static boolean hasSticker(Store.Product p, String name) {
        for (String[] s : p.stickers) {
            if (s[0].toLowerCase().contains(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * Math.max(1, limit));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, limit))));
    }

    /** orderBy such as "sale_time:DESC,sale_price:asc,floatval:ASC". */
    static Comparator<Store.Product> productOrder(String orderBy) {
        Comparator<Store.Product> c = (a, b) -> 0;
        if (orderBy == null) {
            return c;
        }
        for (String part : orderBy.split(",")) {
            String[] fd = part.trim().split(":");
            Comparator<Store.Product> one;
            if (fd[0].equals("sale_time")) {
                one = Comparator.comparingLong(p -> p.saleTime);
            } else if (fd[0].equals("sale_price")) {
                one = Comparator.comparing(p -> p.salePrice);
            } else if (fd[0].equals("floatval")) {
                one = Comparator.comparingDouble(p -> p.floatval.isEmpty() ? 0 : Double.parseDouble(p.floatval));
            } else {
                continue;
            }
            c = c.thenComparing(fd.length > 1 && fd[1].equalsIgnoreCase("desc") ? one.reversed() : one);
        }
        return c;
    }

    private static Comparator<Store.Goods> goodsOrder(Store store, String orderBy) {
        Comparator<Store.Goods> c = (a, b) -> 0;
        if (orderBy == null) {
            return c;
        }
        for (String part : orderBy.split(",")) {
            String[] fd = part.trim().split(":");
            Comparator<Store.Goods> one;
            if (fd[0].equals("sale_time")) {
                one = Comparator.comparingLong(g -> {
                    long t = 0;
                    for (Store.Product p : store.products) {
                        if (p.goodsId.equals(g.goodsId) && Store.listed(p)) {
                            t = Math.max(t, p.saleTime);
                        }
                    }
                    return t;
                });
            } else if (fd[0].equals("sale_price")) {
                one = Comparator.comparing(store::minPrice);
            } else {
                continue;
            }
            c = c.thenComparing(fd.length > 1 && fd[1].equalsIgnoreCase("desc") ? one.reversed() : one);
        }
        return c;
    }
}
