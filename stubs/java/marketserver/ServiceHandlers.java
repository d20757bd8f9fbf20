// Stand-in for the marketplace's server: wallet (records, withdrawal), equities and the activity centre,
// help centre, feedback with uploaded images, and the app version.
package marketserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static marketserver.MarketServer.fail;
import static marketserver.MarketServer.notLoggedIn;
import static marketserver.MarketServer.ok;
import static marketserver.Store.map;
import static marketserver.Store.money;

final class ServiceHandlers {

    private ServiceHandlers() {
    }

    static void register(MarketServer server, Store store) {

        // CapitalFlowModel: the user's wallet records, newest first
        server.route("trade/customer/wallet_record", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            List<Store.WalletRecord> found = new ArrayList<>();
            for (int i = store.wallet.size() - 1; i >= 0; i--) {
                if (store.wallet.get(i).customerId == u.customerId) {
                    found.add(store.wallet.get(i));
                }
            }
            int page = r.optInt("page", 1), limit = r.optInt("limit", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.WalletRecord w : MarketHandlers.page(found, page, limit)) {
                list.add(map("id", w.id, "customer_id", w.customerId, "amount", money(w.amount), "log_type", w.type,
                        "log_location", w.location, "before_amount", money(w.before), "log_time", w.time));
            }
            return ok("获取成功", map("page", page, "limit", limit, "count", found.size(), "list", list));
        });

        // withdrawal of cash_num to ali_account, with a code sent to the user's phone; refused above the balance
        server.route("trade/customer/take_cash", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            BigDecimal amount = MarketHandlers.price(r.opt("cash_num"));
            String account = r.opt("ali_account");
            String code = r.opt("sms_code");
            if (amount == null || amount.signum() <= 0) {
                return fail(400, "请输入提现金额");
            }
            if (account == null) {
                return fail(400, "请输入支付宝账号");
            }
            if (amount.compareTo(u.balance) > 0) {
                return fail(400, "提现金额不能大于可提现余额");
            }
            if (code == null) {
                return fail(400, "请输入验证码");
            }
            if (u.mobilePhone.isEmpty() || !store.useSms(u.mobilePhone, code)) {
                return fail(400, "验证码错误或已失效");
            }
            BigDecimal fee = BigDecimal.ZERO;
            boolean card = false;
            for (Store.Coupon c : u.coupons) {
                card |= c.equityType == 2 && c.expireTime > Store.now();
            }
            if (!card) {
                fee = amount.compareTo(new BigDecimal("100")) <= 0 ? BigDecimal.ONE : amount.multiply(new BigDecimal("0.01"));
            }
            store.record(u, "out", amount, "提现到支付宝 " + account + "（手续费 " + money(fee) + "）");
            u.cashOut = u.cashOut.add(amount);
            return ok("提现申请成功", map("balance", money(u.balance), "fee", money(fee)));
        });

        // EquityCenterModel: the equities, is_got for the user (token optional)
        server.route("trade/customer/equity_center", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Equity q : store.equities) {
                boolean got = u != null && got(u, q);
                list.add(map("id", q.id, "equity_name", q.name, "b_time", q.bTime, "e_time", q.eTime,
                        "create_time", q.createTime, "equity_type", q.type, "expiration_day", q.expirationDay,
                        "equity_num", q.num, "equity_view", q.view, "is_got", got, "state", q.num > 0 ? 1 : 0,
                        "state_text", got ? "已领取" : q.num > 0 ? "可领取" : "已领完"));
            }
            return ok("获取成功", list);
        });

        // claims an equity (equity_id, the activity's keywords): a coupon in user_info's customer_equity
        server.route("trade/customer/get_equity", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            Store.Equity q = null;
            for (Store.Equity e : store.equities) {
                if (String.valueOf(e.id).equals(r.opt("equity_id"))) {
                    q = e;
                }
            }
            if (q == null) {
                return fail(400, "权益不存在");
            }
            if (got(u, q)) {
                return fail(400, "您已领取过该权益");
            }
            if (q.num <= 0 || q.eTime < Store.now()) {
                return fail(400, "权益已领完");
            }
            q.num--;
            store.addCoupon(u, q);
            return ok("领取成功", null);
        });

        // ActivityCenterModel: title, description, content, keywords (the equity id), e_time, image
        server.route("trade/index/activity_center", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            long now = Store.now();
            for (JsonElement e : store.seed.getAsJsonArray("activities")) {
                JsonObject o = e.getAsJsonObject();
                list.add(map("id", Store.num(o, "id"), "title", Store.str(o, "title"),
                        "description", Store.str(o, "description"), "content", Store.str(o, "content"),
                        "keywords", Store.str(o, "keywords"), "b_time", now - 86400L,
                        "e_time", now + Store.num(o, "days_left") * 86400L, "image", store.url + Store.str(o, "image")));
            }
            return ok("获取成功", list);
        });

        // HelpListModel: the help entries (article_id picks one)
        server.route("trade/index/help_center", r -> {
            String id = r.opt("article_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("help")) {
                JsonObject o = e.getAsJsonObject();
                if (id != null && !id.equals(Store.str(o, "article_id"))) {
                    continue;
                }
                list.add(map("article_id", Store.num(o, "article_id"), "title", Store.str(o, "title"),
                        "content", Store.str(o, "content"), "keywords", "", "article_type", 1, "is_open", 1,
                        "add_time", Store.now() - 86400L * 30, "file_url", "", "open_type", 0, "link", "",
                        "description", Store.str(o, "description")));
            }
            return ok("获取成功", list);
        });

        // multipart with the file under "file": kept, and its url answered as data (UpFileModel)
        server.route("trade/customer/upload_feedback", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            MarketServer.FilePart f = r.files.containsKey("file") ? r.files.get("file")
                    : r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (f == null || f.bytes.length == 0) {
                return fail(400, "请选择图片");
            }
            Store.Upload up = new Store.Upload();
            String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : "";
            up.name = "feedback_" + (store.uploads.size() + 1) + ext;
            up.originalName = f.fileName;
            up.contentType = f.contentType;
            up.bytes = f.bytes;
            up.customerId = u.customerId;
            up.url = store.url + "uploads/" + up.name;
            store.uploads.put(up.name, up);
            return ok("上传成功", up.url);
        });

        // keeps the feedback: feedback_content (required), feedback_mail, feedback_image (urls, comma separated)
        server.route("trade/customer/user_feedback", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String content = r.opt("feedback_content", "content");
            if (content == null) {
                return fail(400, "请填写反馈内容");
            }
            Store.Feedback f = new Store.Feedback();
            f.customerId = u.customerId;
            f.mail = r.opt("feedback_mail") == null ? "" : r.opt("feedback_mail");
            f.content = content;
            if (r.opt("feedback_image") != null) {
                for (String url : r.opt("feedback_image").split(",")) {
                    if (!url.trim().isEmpty()) {
                        f.images.add(url.trim());
                    }
                }
            }
            f.time = Store.now();
            store.feedback.add(f);
            return ok("提交反馈成功", null);
        });

        // VersionModel: data.android.app_version / update_content
        server.route("trade/index/app_version", r -> ok("获取成功", store.seed.getAsJsonObject("app_version")));
    }

    private static boolean got(Store.User u, Store.Equity q) {
        for (Store.Coupon c : u.coupons) {
            if (c.equityId == q.id) {
                return true;
            }
        }
        return false;
    }
}
