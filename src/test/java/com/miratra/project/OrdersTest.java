/*
 * Drives the order screens under Robolectric against the local test server. Helpers place orders
 * through the same createOrder post the app uses and set order status directly in the server's
 * Store. Tests then open OrderListActivity and its AllOrderFragment and ReceiveOrderFragment
 * pages, tap rows into the detail screens, and compare the text shown with the status the Store
 * holds. The Store is shared with the server thread, so the helpers take its lock whenever they
 * touch orders. Tests switch between the buyer "demo" and "seller_one" with loginAs, then start a
 * fresh list screen as that user.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miratra.project.activity.BulkPurchaseListActivity;
import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.activity.OrderDetailReceiveOrSentActivity;
import com.miratra.project.activity.OrderListActivity;
import com.miratra.project.activity.SubmitRecordActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.fragment.AllOrderFragment;
import com.miratra.project.fragment.ReceiveOrderFragment;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.EventRefreshOrderListCurrent;
import com.miratra.project.mvp.model.EventRefreshReceiveOrSentOrderListCurrent;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.views.NestRecycleview;

import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import marketserver.Store;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J10: the order lists (my purchases / my sales), order details, cancel, quotes and offers, deal records. */
public class OrdersTest extends AppTestBase {

    /** Posts to the server as the app does (token plus fields); fails unless it answers code 200. */
    private void post(String path, String... fields) throws Exception {
        // The token is read from PreferenceStore on every call, so a post made after loginAs goes
        // out as the newly logged-in user.
        FormBody.Builder body = new FormBody.Builder().add("token", PreferenceStore.getString("token"));
        // Fields are name/value pairs in order, so post(path, "order_id", id) adds one field. An
        // odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) body.add(fields[i], fields[i + 1]);
        // Try-with-resources closes the response and its body even when the assertion below fails.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .post(body.build()).build()).execute()) {
            String reply = r.body().string();
            // The reply is the assertion message, so a failure shows what the server answered. The
            // check is a substring match on the JSON text, not a parse.
            assertTrue(reply, reply.contains("\"code\":200"));
        }
    }

    /** The logged-in user orders the n-th product seller_one has on sale, as the buy path posts createOrder. */
    private Store.Order buy(int n) throws Exception {
        // Stays null if seller_one has fewer than n+1 listed products, and createOrder is then
        // posted with a null product id.
        String id = null;
        // Scanning the Store's products under its lock keeps the server thread from changing the
        // list mid-loop.
        synchronized (server.store()) {
            int seller = server.store().findUser("seller_one").customerId;
            for (Store.Product p : server.store().products) {
                // The decrement runs only on seller_one's listed products, so it counts matches.
                // For n = 1, the first match sees 1 == 0 (false, n becomes 0) and the second sees
                // 0 == 0. After that n is negative, so no later product matches.
                if (p.ownerId == seller && Store.listed(p) && n-- == 0) id = p.productId;
            }
        }
        post("trade/order/createOrder", "game_id", "730", "product_ids", id, "now", "1", "send_type", "1");
        synchronized (server.store()) {
            // The order just created is taken to be the last one in Store.orders. This holds only
            // if nothing else appended an order between the post and this read.
            return server.store().orders.get(server.store().orders.size() - 1);
        }
    }

    /** What a test may do: the payment provider's notice, which the billing stand-in never gives. */
    private void markPaid(Store.Order... orders) {
        synchronized (server.store()) {
            // Screens see the new status only on their next list request, so tests call this
            // before starting a list.
            for (Store.Order o : orders) o.status = 1;
        }
    }

    /**
     * Reading under the Store lock lets polling inside waitFor see the server thread's latest
     * write.
     */
    private int status(Store.Order o) {
        synchronized (server.store()) {
            return o.status;
        }
    }

    /** Starts OrderListActivity as MeFragment (or, with "buying", a paid purchase) does. */
    private OrderListActivity startList(String type, String... from2) {
        // A bare Activity is the caller. The Intent that start2 builds is captured from its shadow
        // and replayed into a real OrderListActivity, so the extras are exactly those start2 sets.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        OrderListActivity.start2(me, type, from2);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // Lets the first page load finish before tests read the adapters.
        settle();
        return list;
    }

    /**
     * Returns the first fragment of that class the manager holds. If none is attached, it fails
     * with the class as the message.
     */
    private <T extends Fragment> T page(OrderListActivity list, Class<T> cls) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls);
    }

    /**
     * Lists order ids in adapter order. Every entry's data must be an OrderListModel ListBean, or
     * the cast throws.
     */
    private static List<String> ids(ProductAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (BaseEntity e : adapter.getData()) ids.add(((OrderListModel.DataBean.ListBean) e.getData()).getOrder_id());
        return ids;
    }

    /** Taps the order's row and starts the screen the tap asks for. */
    private <T extends Activity> T open(Activity host, ProductAdapter adapter, NestRecycleview rv, Store.Order o, Class<T> cls) {
        // The row position is the order's index among the adapter's ids. If the order is not
        // listed, indexOf gives -1, no holder is found, and the call fails with a
        // NullPointerException.
        rv.findViewHolderForAdapterPosition(ids(adapter).indexOf(o.orderId)).itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checking the target class first makes a tap that opens the wrong screen fail here, not
        // later at a cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return screen;
    }

    @Test
    public void ordersShowInTheirTabsAndOneOpensInDetail() throws Exception {
        loginAs("demo");
        // Two orders on different products, and only the second is paid. So the paid order is
        // expected in both tabs, and the unpaid one only in the All tab.
        Store.Order unpaid = buy(0), paid = buy(1);
        markPaid(paid);
        OrderListActivity list = startList("buy");
        AllOrderFragment all = page(list, AllOrderFragment.class);
        // The paid order, created second, is listed before the unpaid one.
        assertEquals(List.of(paid.orderId, unpaid.orderId), ids(all.productAdapter));
        String shown = texts(all.nrlOrderList);
        // Each of the two orders shows its own status text in the All tab.
        assertTrue(shown, shown.contains("待报价") && shown.contains("待支付"));
        // Switching to the second tab loads ReceiveOrderFragment, which holds only the paid order.
        list.tvBereceived.performClick();
        settle();
        assertEquals(List.of(paid.orderId), ids(page(list, ReceiveOrderFragment.class).productAdapter));

        OrderDetailActivity detail = open(list, all.productAdapter, all.nrlOrderList, unpaid, OrderDetailActivity.class);
        String text = texts(detail.getWindow().getDecorView());
        assertTrue(text, text.contains(unpaid.orderSn) && text.contains("卖家：卖家一号"));
        assertEquals("待支付", detail.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.tvPay.getVisibility());

        // As the seller, the same two orders appear in the sales list, in the same order and with
        // the same split between tabs.
        loginAs("seller_one");
        OrderListActivity sales = startList("sell");
        assertEquals(List.of(paid.orderId, unpaid.orderId), ids(page(sales, AllOrderFragment.class).productAdapter));
        sales.tvBereceived.performClick();
        settle();
        assertEquals(List.of(paid.orderId), ids(page(sales, ReceiveOrderFragment.class).productAdapter));
    }

    @Test
    public void cancellingInTheDetailMovesTheOrderToCancelled() throws Exception {
        loginAs("demo");
        Store.Order order = buy(0);
        OrderListActivity list = startList("buy");
        AllOrderFragment all = page(list, AllOrderFragment.class);
        OrderDetailActivity detail = open(list, all.productAdapter, all.nrlOrderList, order, OrderDetailActivity.class);
        detail.tvCancel.performClick();
        // waitFor polls because the cancel request answers off the main thread. Status 4 in the
        // Store is what the cancel path leaves behind.
        waitFor(() -> "已取消".contentEquals(detail.tvStatus.getText()));
        assertEquals(4, status(order));
        // Once cancelled, the detail's bottom button bar is hidden.
        assertEquals(View.GONE, detail.llButtom.getVisibility());
        // The list page behind the detail picks up the new state without being reopened.
        waitFor(() -> texts(all.nrlOrderList).contains("已取消"));
    }

    @Test
    public void bulkPurchaseLeftUnpaidCancelsBothOrders() throws Exception {
        loginAs("demo");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BulkPurchaseListActivity.launch(caller, "AK-47 | 红线", "730001", null, null, null, null, null, null, "100", "2");
        BulkPurchaseListActivity bulk = Robolectric.buildActivity(BulkPurchaseListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        settle();
        bulk.tvSettlement.performClick();
        // Confirming the popup without any payment completing leads the app to post
        // cancel_order_batch. The test waits for that request to reach the server.
        bulk.purchaseView.findViewById(R.id.tv_confirm_payment).performClick();
        waitFor(() -> server.store().lastRequest("trade/order/cancel_order_batch") != null);
        settle();
        List<Store.Order> orders = server.store().orders;
        assertEquals(2, orders.size());
        // The two orders share one orderSn, and the batch cancel leaves both at status 4.
        assertEquals(orders.get(0).orderSn, orders.get(1).orderSn);
        assertEquals(4, status(orders.get(0)));
        assertEquals(4, status(orders.get(1)));
        AllOrderFragment all = page(startList("buy"), AllOrderFragment.class);
        // split with limit -1 keeps trailing empty strings, so the piece count minus one counts
        // the occurrences of "已取消". Two matches give three pieces.
        assertEquals(2, texts(all.nrlOrderList).split("已取消", -1).length - 1);
    }

    @Test
    public void oneOfferIsAcceptedAndAnotherRejected() throws Exception {
        loginAs("demo");
        Store.Order accepted = buy(0), rejected = buy(1);
        markPaid(accepted, rejected);
        OrderListActivity list = startList("buy");
        list.tvBereceived.performClick();
        settle();
        ReceiveOrderFragment receive = page(list, ReceiveOrderFragment.class);
        // The buyer sends a quote from each paid order's detail screen, and each order reaches
        // status 5 before the next one is opened.
        for (Store.Order o : List.of(accepted, rejected)) {
            OrderDetailReceiveOrSentActivity d = open(list, receive.productAdapter, receive.nrlOrderList, o, OrderDetailReceiveOrSentActivity.class);
            d.tvSendquote.performClick();
            waitFor(() -> status(o) == 5);
        }

        loginAs("seller_one");
        OrderListActivity sales = startList("sell");
        sales.tvBereceived.performClick();
        settle();
        ReceiveOrderFragment sent = page(sales, ReceiveOrderFragment.class);
        // The seller's sales list is opened on its second tab, and the two orders are handled from
        // there.
        OrderDetailReceiveOrSentActivity a = open(sales, sent.productAdapter, sent.nrlOrderList, accepted, OrderDetailReceiveOrSentActivity.class);
        a.tvAccept.performClick();
        // Accepting shows "卖家已报价未确认" on the seller's side. Rejecting below leaves status 7 and
        // shows "报价失败".
        waitFor(() -> "卖家已报价未确认".contentEquals(a.tvStatus.getText()));
        OrderDetailReceiveOrSentActivity r = open(sales, sent.productAdapter, sent.nrlOrderList, rejected, OrderDetailReceiveOrSentActivity.class);
        r.tvReject.performClick();
        waitFor(() -> "报价失败".contentEquals(r.tvStatus.getText()));
        assertEquals(7, status(rejected));

        loginAs("demo");
        OrderListActivity again = startList("buy");
        AllOrderFragment all = page(again, AllOrderFragment.class);
        OrderDetailActivity d = open(again, all.productAdapter, all.nrlOrderList, accepted, OrderDetailActivity.class);
        // The buyer sees the accepted order as "卖家已报价" and can accept it in turn.
        assertEquals("卖家已报价", d.tvStatus.getText().toString());
        d.tvAccept.performClick();
        // Handles the Steam sign-in prompt if the accept asks for one, so the accept can go
        // through.
        signInToSteamWhenAsked(d);
        waitFor(() -> "已完成".contentEquals(d.tvStatus.getText()));
        // The buyer's accept completes the order at status 2.
        assertEquals(2, status(accepted));
        // The list screen under the detail now shows both final states: one completed and one
        // failed.
        String shown = texts(all.nrlOrderList);
        assertTrue(shown, shown.contains("已完成") && shown.contains("报价失败"));
    }

    @Test
    public void dealRecordsListWhatTheServerHolds() throws Exception {
        loginAs("demo");
        // Three orders with three fates. trading stays unpaid at 0, done runs through quote and
        // both accepts, and failed is cancelled.
        Store.Order trading = buy(0), done = buy(1), failed = buy(2);
        markPaid(done);
        // The posts follow the same order the UI flow takes: buyer send_quote, seller
        // accept_offer, then buyer accept_offer. Each post fails the test unless the server
        // answers code 200.
        post("trade/order/send_quote", "order_id", done.orderId);
        post("trade/order/cancel_order", "order_id", failed.orderId);
        loginAs("seller_one");
        post("trade/order/accept_offer", "order_id", done.orderId);
        loginAs("demo");
        post("trade/order/accept_offer", "order_id", done.orderId);

        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        SubmitRecordActivity.launch(me);
        SubmitRecordActivity records = Robolectric.buildActivity(SubmitRecordActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        settle();
        // The first tab lists only the unfinished order. The two taps below switch the same
        // adapter to the completed and the cancelled order.
        assertEquals(List.of(trading.orderId), ids(records.productAdapter));
        records.llSalesuccess.performClick();
        settle();
        assertEquals(List.of(done.orderId), ids(records.productAdapter));
        records.llSalefail.performClick();
        settle();
        assertEquals(List.of(failed.orderId), ids(records.productAdapter));
        assertTrue(texts(records.nrvProduct).contains("已取消"));
    }

    @Test
    public void quotePopupAfterPaymentQuotesEachPaidOrderOnceThoughTheListReloads() throws Exception {
        loginAs("demo");
        Store.Order first = buy(0), second = buy(1);
        markPaid(first, second);
        // Passing "buying" as from2 opens the list the way a paid purchase does, which shows
        // quotePopup once the page loads.
        AllOrderFragment all = page(startList("buy", "buying"), AllOrderFragment.class);
        assertTrue(all.quotePopup.isShowing());
        // A reload while the popup is open must not cause the orders to be quoted twice. The
        // single save below still takes each paid order to status 5.
        EventBus.getDefault().post(new EventRefreshOrderListCurrent());
        settle();
        all.tv_save.performClick();
        waitFor(() -> status(first) == 5 && status(second) == 5);
        settle();
        assertEquals("发起报价成功", ShadowToast.getTextOfLatestToast());
        // from2 is emptied once the quote succeeds, and the popup closes.
        assertEquals("", all.from2);
        assertFalse(all.quotePopup.isShowing());
    }

    @Test
    public void aPurchaseListStaysOnPurchasesWhileASalesListIsOpen() throws Exception {
        loginAs("demo");
        Store.Order paid = buy(0);
        markPaid(paid);
        OrderListActivity purchases = startList("buy");
        // A sales list is started on top. The refresh events go through the default EventBus to
        // every page registered for them, and the purchase pages must still show purchase data
        // afterwards.
        startList("sell");
        EventBus.getDefault().post(new EventRefreshOrderListCurrent());
        EventBus.getDefault().post(new EventRefreshReceiveOrSentOrderListCurrent());
        settle();
        // The no-data layout stays hidden because the purchase list still holds the paid order.
        assertEquals(View.GONE, page(purchases, AllOrderFragment.class).llNoDataLayout.getVisibility());
        assertEquals(List.of(paid.orderId), ids(page(purchases, ReceiveOrderFragment.class).productAdapter));
    }

    /** Taps the first entry of the drawer's type group, then Reset; answers whether that entry is still selected. */
    @SuppressWarnings("unchecked")
    private boolean typeSelectedAfterReset(NestRecycleview groups, View reset, List<Attribute_OneModel> attributes) {
        // Row 3 of the group list and attributes.get(3) must be the same group, so the bean read
        // below is the one just tapped.
        RecyclerView types = groups.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The unchecked cast relies on that group's object being a list of TypeListBean.
        AttributeModel.DataBean.TypeListBean type = ((List<AttributeModel.DataBean.TypeListBean>) attributes.get(3).getObject()).get(0);
        assertTrue(type.isSelect());
        reset.performClick();
        settle();
        return type.isSelect();
    }

    @Test
    public void drawerResetClearsTheChosenType() {
        loginAs("demo");
        OrderListActivity list = startList("buy");
        AllOrderFragment all = page(list, AllOrderFragment.class);
        // The same check runs on each tab's own drawer, since each page keeps its own attribute
        // list and Reset button.
        assertFalse(typeSelectedAfterReset(all.attributeList, all.tvReset, all.attributelist));
        list.tvBereceived.performClick();
        settle();
        ReceiveOrderFragment receive = page(list, ReceiveOrderFragment.class);
        assertFalse(typeSelectedAfterReset(receive.attributeList, receive.tvReset, receive.attributelist));
    }

    @Test
    public void failedQuoteAndListRequestsSaySo() throws Exception {
        loginAs("demo");
        markPaid(buy(0));
        OrderListActivity list = startList("buy", "buying");
        AllOrderFragment all = page(list, AllOrderFragment.class);
        list.tvBereceived.performClick();
        settle();
        // The expected error text is read before the server stops. The same toast is then awaited
        // three times: after the quote save and after a reload of each tab.
        String failed = networkError();
        server.stop();
        all.tv_save.performClick();
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next waitFor need a fresh toast instead of passing on the
        // previous one.
        ShadowToast.reset();
        EventBus.getDefault().post(new EventRefreshOrderListCurrent());
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        EventBus.getDefault().post(new EventRefreshReceiveOrSentOrderListCurrent());
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }
}
