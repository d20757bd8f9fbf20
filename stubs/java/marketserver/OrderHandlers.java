// Stand-in for the marketplace's server: orders. Bulk-purchase checkout, create, pay (the payment string handed to
// the billing SDK), cancel, the order lists, and the Steam trade-offer steps (send_quote, accept_offer, reject_offer).
// Order states: 0 unpaid, 1 paid, 2 done, 3 refunded, 4 cancelled, 5 buyer quoted, 6 seller quoted, 7 quote failed.
package marketserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static marketserver.MarketServer.fail;
import static marketserver.MarketServer.notLoggedIn;
import static marketserver.MarketServer.ok;
import static marketserver.Store.map;
import static marketserver.Store.money;

final class OrderHandlers {

    private static final Set<Integer> TRADING = new HashSet<>(Arrays.asList(0, 1, 5, 6, 8));
    private static final Set<Integer> RECEIVING = new HashSet<>(Arrays.asList(1, 5, 6, 8));
    private static final Set<Integer> FAILED = new HashSet<>(Arrays.asList(3, 4, 7));

    private OrderHandlers() {
    }

    static void register(MarketServer server, Store store) {

        // BulkPurchaseModel, data the JSON text of {count, sum, product_id}: of the goods' products on sale by
        // others at most max_price (and within floatval_b..floatval_e), count is how many there are, product_id
        // the cheapest product_num of them and sum their price
        server.route("trade/order/checkout_before", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            Store.Goods g = r.opt("goods_id") == null ? null : store.goods(r.opt("goods_id"));
            if (g == null) {
                return fail(400, "饰品不存在");
            }
            BigDecimal max = MarketHandlers.price(r.opt("max_price"));
            BigDecimal floatFrom = MarketHandlers.price(r.opt("floatval_b"));
            BigDecimal floatTo = MarketHandlers.price(r.opt("floatval_e"));
            List<Store.Product> found = new ArrayList<>();
            for (Store.Product p : store.products) {
                if (!p.goodsId.equals(g.goodsId) || !Store.listed(p) || p.ownerId == u.customerId
                        || (max != null && p.salePrice.compareTo(max) > 0)) {
                    continue;
                }
                if ((floatFrom != null || floatTo != null) && !p.floatval.isEmpty()) {
                    BigDecimal f = new BigDecimal(p.floatval);
                    if ((floatFrom != null && f.compareTo(floatFrom) < 0) || (floatTo != null && f.compareTo(floatTo) > 0)) {
                        continue;
                    }
                }
                found.add(p);
            }
            found.sort(MarketHandlers.productOrder("sale_price:asc"));
            int num = r.optInt("product_num", found.size());
            BigDecimal sum = BigDecimal.ZERO;
            List<String> ids = new ArrayList<>();
            for (Store.Product p : found.subList(0, Math.max(0, Math.min(num, found.size())))) {
                sum = sum.add(p.salePrice);
                ids.add(p.productId);
            }
            return ok("获取成功", MarketServer.GSON.toJson(map("count", found.size(),
                    "sum", Double.parseDouble(money(sum)), "product_id", ids)));
        });

        // one unpaid order per product (product_ids comma separated), all under one order_sn;
        // data is the JSON text of {order_ids, order_sn}
        server.route("trade/order/createOrder", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String ids = r.opt("product_ids", "product_id");
            if (ids == null) {
                return fail(400, "请选择要购买的饰品");
            }
            if (u.steamid.isEmpty()) {
                return fail(400, "请先绑定Steam账号");
            }
            List<Store.Product> found = new ArrayList<>();
            for (String id : ids.split(",")) {
                Store.Product p = store.product(id.trim());
                if (p == null || !Store.listed(p)) {
                    return fail(400, "饰品已下架或已被购买");
                }
                if (p.ownerId == u.customerId) {
                    return fail(400, "不能购买自己的饰品");
                }
                found.add(p);
            }
            String sn = store.newOrderSn();
            List<String> orderIds = new ArrayList<>();
            for (Store.Product p : found) {
                Store.Order o = store.newOrder(u, p, sn);
                o.sendType = r.optInt("send_type", 1);
                o.now = r.opt("now");
                orderIds.add(o.orderId);
            }
            return ok("下单成功", MarketServer.GSON.toJson(map("order_ids", orderIds, "order_sn", sn)));
        });

        // AliPayModel: data is the order string the billing SDK's payV2 takes, for the user's unpaid orders
        // named by order_id (comma separated) or order_sn. The provider's notice of payment is not stood in for.
        server.route("trade/order/checkout_app", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            List<Store.Order> found = store.orders(r.opt("order_id", "order_ids"), r.opt("order_sn"));
            if (found.isEmpty()) {
                return fail(400, "订单不存在");
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Store.Order o : found) {
                if (o.buyerId != u.customerId) {
                    return fail(400, "订单不存在");
                }
                if (o.status != 0) {
                    return fail(400, "订单不是待支付状态");
                }
                total = total.add(o.price);
            }
            Store.Goods g = store.goods(found.get(0).goodsId);
            String payment = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + found.get(0).orderSn
                    + "&total_amount=" + money(total) + "&subject=" + g.marketName + (found.size() > 1 ? "等" + found.size() + "件" : "")
                    + "&sign=stand-in";
            return ok("获取成功", payment);
        });

        // cancels the user's unpaid or paid orders (order_id / order_ids / order_sn); a paid one is refunded
        server.route("trade/order/cancel_order", r -> cancel(store, r, false));
        server.route("trade/order/cancel_order_batch", r -> cancel(store, r, true));

        // OrderListModel, data the JSON text of {page, limit, count, list}: the user's orders, order_type
        // "buy"/"sell" (else both), receive "1" (paid and in trade), trade_status "1" in trade / "2" done /
        // "3" failed, market_name (name or order_sn), goods filters, newest first
        server.route("trade/order/order_list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String type = r.opt("order_type");
            String status = r.opt("trade_status");
            String search = r.opt("market_name", "search");
            boolean receive = "1".equals(r.opt("receive"));
            int game = r.optInt("game_id", 730);
            List<Store.Order> found = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Store.Order o = store.orders.get(i);
                Store.Goods g = store.goods(o.goodsId);
                boolean mine = "buy".equals(type) ? o.buyerId == u.customerId
                        : "sell".equals(type) ? o.sellerId == u.customerId
                        : o.buyerId == u.customerId || o.sellerId == u.customerId;
                if (!mine || g.gameId != game || !MarketHandlers.matches(r, g) || (receive && !RECEIVING.contains(o.status))) {
                    continue;
                }
                if (("1".equals(status) && !TRADING.contains(o.status)) || ("2".equals(status) && o.status != 2)
                        || ("3".equals(status) && !FAILED.contains(o.status))) {
                    continue;
                }
                if (search != null && !MarketHandlers.named(g, search) && !o.orderSn.equals(search)) {
                    continue;
                }
                found.add(o);
            }
            int page = r.optInt("page", 1), limit = r.optInt("limit", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Order o : MarketHandlers.page(found, page, limit)) {
                list.add(store.orderRow(o, u));
            }
            return ok("获取成功", MarketServer.GSON.toJson(map("page", page, "limit", limit, "count", found.size(), "list", list)));
        });

        // the buyer asks the seller for the Steam trade offer of a paid order: 1 -> 5; data {trade_offer_id}
        server.route("trade/order/send_quote", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            Store.Order o = party(store, r, u);
            if (o == null) {
                return fail(400, "订单不存在");
            }
            if (o.status != 1) {
                return fail(400, "订单当前状态不能发起报价");
            }
            o.status = 5;
            o.tradeOfferId = String.valueOf(4000000000L + Long.parseLong(o.orderId));
            return ok("发起报价成功", map("trade_offer_id", o.tradeOfferId));
        });

        // accepts the offer of the order: 5 -> 6 (the seller answers with the trade offer), 6 -> 2 (the buyer
        // accepts it: the product moves to the buyer, the seller is paid)
        server.route("trade/order/accept_offer", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            Store.Order o = party(store, r, u);
            if (o == null) {
                return fail(400, "订单不存在");
            }
            if (o.status == 5) {
                o.status = 6;
                return ok("已接受报价", null);
            }
            if (o.status == 6) {
                store.completeOrder(o);
                return ok("交易完成", null);
            }
            return fail(400, "订单当前状态不能接受报价");
        });

        // rejects the offer of the order (5 or 6): the quote fails (7), the buyer is refunded, the product
        // goes back on sale
        server.route("trade/order/reject_offer", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            Store.Order o = party(store, r, u);
            if (o == null) {
                return fail(400, "订单不存在");
            }
            if (o.status != 5 && o.status != 6) {
                return fail(400, "订单当前状态不能拒绝报价");
            }
            store.endOrder(o, 7, "报价失败退款");
            return ok("已拒绝报价", null);
        });
    }

    /** The order named by order_id (or order_sn) when the user is its buyer or seller. */
    private static Store.Order party(Store store, MarketServer.Req r, Store.User u) {
        List<Store.Order> found = store.orders(r.opt("order_id"), r.opt("order_sn"));
        for (Store.Order o : found) {
            if (o.buyerId == u.customerId || o.sellerId == u.customerId) {
                return o;
            }
        }
        return null;
    }

    private static Object cancel(Store store, MarketServer.Req r, boolean batch) {
        Store.User u = r.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<Store.Order> found = store.orders(r.opt("order_id", "order_ids"), r.opt("order_sn"));
        if (found.isEmpty()) {
            return fail(400, "订单不存在");
        }
        List<Store.Order> cancel = new ArrayList<>();
        for (Store.Order o : found) {
            if (o.buyerId != u.customerId && o.sellerId != u.customerId) {
                return fail(400, "订单不存在");
            }
            if (o.status == 0 || o.status == 1) {
                cancel.add(o);
            } else if (!batch) {
                return fail(400, "订单当前状态不能取消");
            }
        }
        if (cancel.isEmpty()) {
            return fail(400, "没有可以取消的订单");
        }
        for (Store.Order o : cancel) {
            store.endOrder(o, 4, "取消订单退款");
        }
        return ok(batch ? "已取消" + cancel.size() + "个订单" : "取消订单成功", null);
    }
}
