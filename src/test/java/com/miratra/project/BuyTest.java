/*
 * Exercises item detail, favourites, single purchase and bulk purchase under Robolectric against
 * the per-test server, whose store the tests read and also change directly. Screens are chained by
 * replaying the intents each one starts through started. Fragments are found with fragment, and
 * icon states are compared with shows. Test-side changes to the store are made inside
 * synchronized(server.store()), the lock loginAs also takes. Purchases end unpaid, so the tests
 * check the orders left behind: one unpaid order after a single buy, and two cancelled ones after
 * a bulk buy.
 */
package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miratra.project.activity.BulkPurchaseActivity;
import com.miratra.project.activity.BulkPurchaseListActivity;
import com.miratra.project.activity.OrderListActivity;
import com.miratra.project.activity.ProductDetailActivity;
import com.miratra.project.activity.TabLayoutActivity;
import com.miratra.project.fragment.AllOrderFragment;
import com.miratra.project.fragment.TradeFragment;

import app.util.PreferenceStore;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

/** J6 item detail, favourite and buying (the billing stand-in answers unpaid); J7 bulk purchase. */
public class BuyTest extends AppTestBase {
    /**
     * The toast text is hard-coded here for direct comparison; the base class's networkError reads
     * R.string.network_error instead.
     */
    static final String NETWORK_ERROR = "网络连接失败，请检查网络";

    /** The screen of the class that the activity started (passing over others it started), set up. */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent next;
        // Intents are popped until one names cls, and the others are discarded. For example, if a
        // WebViewActivity was started before ProductDetailActivity, the first intent is dropped
        // and cannot be read later.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(cls.getName()));
        // next is null once the queue ran out without a match.
        assertNotNull(cls.getSimpleName() + " not started", next);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // The first fragment of the class is returned; the list is in the order the fragment
        // manager gives it.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static boolean shows(ImageView view, int drawable) {
        // Drawables loaded from one resource share a ConstantState, so an identity check tells
        // which icon is shown without comparing pixels.
        return view.getDrawable().getConstantState() == view.getResources().getDrawable(drawable).getConstantState();
    }

    /** The trade page of AK-47 | 红线 (久经沙场) as a goods list opens it; its item at position (cheapest first) tapped. */
    private ProductDetailActivity openDetail(int position) {
        // A bare host activity only serves to record the intent that launchFromFocus starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TabLayoutActivity.launchFromFocus(host, "", "92.50", "AK-47 | 红线 (久经沙场)", "730001");
        TabLayoutActivity page = started(host, TabLayoutActivity.class);
        TradeFragment trade = fragment(page, TradeFragment.class);
        // The three listings of the item must all be shown before a position is tapped.
        waitFor(() -> trade.nrlProduct.getChildCount() == 3);
        // Listings are sorted cheapest first, so position 0 is 92.50 and position 1 is 95.00.
        trade.nrlProduct.getChildAt(position).performClick();
        ProductDetailActivity detail = started(page, ProductDetailActivity.class);
        // steamid fills from the user info request, which buying needs, so both the price and
        // steamid are awaited.
        waitFor(() -> detail.tvProductPrice.getText().length() > 0 && !detail.steamid.isEmpty());
        return detail;
    }

    private void confirmPurchase(ProductDetailActivity detail) {
        detail.tvBuy.performClick();
        // Tapping buy first asks for a Steam sign-in. The purchase popup exists only after that
        // sign-in.
        signInToSteamWhenAsked(detail);
        waitFor(() -> detail.mPopup != null);
        // The popup must show the same price the detail screen holds in saleprice.
        assertEquals(detail.saleprice, ((TextView) detail.purchaseView.findViewById(R.id.tv_price)).getText().toString());
        detail.purchaseView.findViewById(R.id.tv_confirm_payment).performClick();
    }

    /** loginAs, plus the session cookie an account login keeps (the detail request names its viewer by it only). */
    private Store.User loginWithCookie(String userName) {
        Store.User user = loginAs(userName);
        synchronized (server.store()) {
            // A 13-character hex session id is mapped to the stored token in the server's session
            // table, then saved as the app's cookie in PHPSESSID form.
            String session = server.store().hex(13);
            server.store().sessions.put(session, PreferenceStore.getString("token"));
            PreferenceStore.putString("cookie", "PHPSESSID=" + session);
        }
        return user;
    }

    @Test
    public void detailFromListFavouriteAndBuyLeavesTheOrderUnpaid() {
        Store.User demo = loginWithCookie("demo");
        ProductDetailActivity detail = openDetail(1);
        Store.Product p = server.store().product(detail.product_id);
        assertEquals("AK-47 | 红线 (久经沙场)", detail.tvProductName.getText().toString());
        assertEquals("95.00", detail.tvProductPrice.getText().toString());
        assertEquals(p.floatval, detail.tvAbrasion.getText().toString());
        assertEquals(1, detail.productAdapter.getData().size()); // its sticker
        LoadDataWithBaseURL page = shadowOf(detail.webView).getLastLoadDataWithBaseURL(); // the attribute lines, as UTF-8 text
        // page.data is the failure message, so a failed check prints the page that was actually
        // loaded.
        assertTrue(page.data, page.data.contains("类别：") && "utf-8".equals(page.encoding));

        detail.llFocus.performClick();
        // The time of the favourite tap is kept so the unfavourite tap can wait out the throttle.
        long favouredAt = System.currentTimeMillis();
        waitFor(() -> shows(detail.ivFocus, R.drawable.ic_focus_wished));
        assertTrue(demo.productWishes.contains(p.productId));

        confirmPurchase(detail);
        // the billing stand-in answers unpaid (6001): the code shows its (hidden) text and opens nothing
        waitFor(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        // Every remaining started intent is drained, and none may be the order list.
        for (Intent i; (i = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNotEquals(OrderListActivity.class.getName(), i.getComponent().getClassName());
        }
        assertEquals(1, server.store().orders.size());
        Store.Order order = server.store().orders.get(0);
        assertEquals(p.productId, order.productId);
        assertEquals(demo.customerId, order.buyerId);
        // Status 0 is the unpaid order that the purchase leaves behind.
        assertEquals(0, order.status);

        OrderListActivity.start2(detail, "buy"); // as MeFragment's bought-orders entry does
        OrderListActivity orders = started(detail, OrderListActivity.class);
        AllOrderFragment all = fragment(orders, AllOrderFragment.class);
        waitFor(() -> all.nrlOrderList.getChildCount() == 1);
        String row = texts(all.nrlOrderList);
        assertTrue(row, row.contains("AK-47 | 红线 (久经沙场)") && row.contains("待支付"));

        waitFor(() -> System.currentTimeMillis() - favouredAt > 1500); // its clicks are throttled to one a second
        detail.llFocus.performClick();
        waitFor(() -> shows(detail.ivFocus, R.drawable.ic_focus_unwished));
        assertTrue(demo.productWishes.isEmpty());
    }

    @Test
    public void detailRequestsThatFailShowTheNetworkError() {
        loginAs("demo");
        ProductDetailActivity detail = openDetail(0);
        // The server stops only after the detail has loaded, so only the later requests fail.
        server.stop();
        detail.tvBuy.performClick(); // the Steam sign-in check fails
        waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // Rebuilding the screen with the same intent repeats its user info request, which now
        // fails.
        Robolectric.buildActivity(ProductDetailActivity.class, detail.getIntent()).setup(); // the user info fails
        waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyingAnItemSoldMeanwhileShowsTheServersMessage() {
        loginAs("demo");
        ProductDetailActivity detail = openDetail(0);
        synchronized (server.store()) {
            Store store = server.store();
            // Another user's order is placed on the listing first, so the server refuses this buy,
            // and the store still holds just that one order.
            store.newOrder(store.findUser("seller_two"), store.product(detail.product_id), store.newOrderSn());
        }
        confirmPurchase(detail);
        waitFor(() -> "饰品已下架或已被购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().orders.size());
    }

    @Test
    public void bulkPurchaseCreatesTheOrdersAndCancelsThemWhenUnpaid() {
        Store.User demo = loginAs("demo");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BulkPurchaseActivity.start(host, "", "AK-47 | 红线 (久经沙场)", "92.50", "730", "730001"); // as TradeFragment does
        BulkPurchaseActivity bulk = started(host, BulkPurchaseActivity.class);
        bulk.etBuyprice.setText("96"); // two of the three on sale cost at most 96: 92.50 and 95.00
        // The two listings at or under 96 add up to 92.50 + 95.00 = 187.50, shown as ¥187.5.
        waitFor(() -> bulk.tvPayprice.getText().toString().equals("¥187.5"));
        assertEquals("2", bulk.etBuynum.getText().toString());

        bulk.tvNext.performClick();
        ActivityController<BulkPurchaseListActivity> controller;
        synchronized (server.store()) { // the server answers once this ends: settlement is tapped before the total arrives
            controller = Robolectric.buildActivity(BulkPurchaseListActivity.class, shadowOf(bulk).getNextStartedActivity()).setup();
            controller.get().tvSettlement.performClick();
        }
        long tapped = System.currentTimeMillis();
        BulkPurchaseListActivity list = controller.get();
        TextView price = list.purchaseView.findViewById(R.id.tv_price);
        // The total has not arrived yet, so the popup still shows 0.0.
        assertEquals("0.0", price.getText().toString());
        list.purchaseView.findViewById(R.id.iv_purchase_close).performClick();
        // After closing the popup, the test waits for both the count and the total to arrive and
        // for the throttle to pass before tapping again.
        waitFor(() -> list.num == 2 && list.allprice == 187.5f && System.currentTimeMillis() - tapped > 1500); // throttled taps
        list.tvSettlement.performClick();
        // The reopened popup shows the total that has now arrived.
        assertEquals("187.5", price.getText().toString());
        list.purchaseView.findViewById(R.id.tv_confirm_payment).performClick();

        // unpaid: it asks to cancel the orders and finishes every screen, which the system then destroys
        waitFor(list::isFinishing);
        // Destroying the controller stands in for the system destroying the finished screen; after
        // that, the first screen is checked as finishing too.
        controller.destroy();
        assertTrue(bulk.isFinishing());
        // Both orders must end cancelled (status 4) and belong to the demo user.
        waitFor(() -> server.store().orders.size() == 2
                && server.store().orders.stream().allMatch(o -> o.status == 4 && o.buyerId == demo.customerId));
        // Cancelling must put every ordered product back on sale.
        assertTrue(server.store().orders.stream().allMatch(o -> Store.listed(server.store().product(o.productId))));
    }

    @Test
    public void bulkPurchaseBelowEveryPriceOrWithoutNetworkIsShown() {
        loginAs("demo");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BulkPurchaseActivity.start(host, "", "AK-47 | 红线 (久经沙场)", "92.50", "730", "730001");
        BulkPurchaseActivity bulk = started(host, BulkPurchaseActivity.class);
        bulk.etBuyprice.setText("50"); // below every listing
        // At 50 no listing qualifies, so the count becomes 0 and the total ¥0.0.
        waitFor(() -> "0".equals(bulk.etBuynum.getText().toString()) && bulk.tvPayprice.getText().toString().equals("¥0.0"));
        bulk.tvNext.performClick();
        BulkPurchaseListActivity list = started(bulk, BulkPurchaseListActivity.class);
        waitFor(() -> list.tvPay.getText().toString().equals("0.0"));
        list.tvSettlement.performClick();
        list.purchaseView.findViewById(R.id.tv_confirm_payment).performClick();
        // Confirming with nothing chosen shows the toast asking the user to choose items to buy.
        waitFor(() -> "请选择要购买的饰品".equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        // With the server stopped, changing the price triggers a new query, and its failure shows
        // the network error.
        bulk.etBuyprice.setText("96");
        waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }
}
