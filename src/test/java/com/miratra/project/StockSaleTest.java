/*
 * Tests the seller side of MainActivity: the stock tab (1), putting items on sale through
 * ChangePriceActivity, the sale tab (2), price changes through ChangePrice2Activity, taking items
 * off sale, and lost-network messages. Tests set up the server's store directly, under its
 * monitor, then drive the screens. Results are checked against the store's products and the
 * request log that requests() counts. One MainActivity per test is built lazily by openTab(), and
 * the helpers that read started screens use it. row() forces a layout so RecyclerView children
 * exist before they are clicked.
 */
package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;

import com.miratra.project.activity.ChangePrice2Activity;
import com.miratra.project.activity.ChangePriceActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.fragment.SaleFragment;
import com.miratra.project.fragment.StockFragment;
import com.miratra.project.mvp.model.EventStockRefreshSaleCurrent;

import java.math.BigDecimal;

import marketserver.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J9: the stock tab, putting items on sale at typed prices, the sale tab, changing a price, taking one off sale. */
public class StockSaleTest extends AppTestBase {
    /**
     * Built by the first openTab() call and shared by the helpers that read the activities it
     * starts. It stays null until a tab is opened.
     */
    private MainActivity main;

    @Test
    public void stockPutTwoOnSaleChangeOnePriceTakeOneOff() {
        Store.User demo = loginAs("demo");
        StockFragment stock = openTab(1).stockFragment;
        waitFor(() -> texts(stock.getView()).contains("幻彩武器箱"));
        // Demo's stock holds four items at the start.
        assertEquals("4", stock.tvProductNum.getText().toString());
        // 刷新库存 asks for a Steam sign-in, then brings in what is new in the user's Steam inventory
        Store.SteamItem awp = new Store.SteamItem();
        awp.goodsId = "730003";
        synchronized (server.store()) {
            server.store().steamInventory(demo.steamid).add(awp);
        }
        stock.tvRefresh.performClick();
        signInToSteamWhenAsked(main);
        // The new AWP appears only after the refresh and the Steam sign-in, which brings the count
        // from 4 to 5.
        waitFor(() -> texts(stock.getView()).contains("AWP | 二西莫夫 (久经沙场)"));
        assertEquals("5", stock.tvProductNum.getText().toString());

        String first = stock.list.get(0).getProduct_id(), second = stock.list.get(1).getProduct_id();
        ChangePriceActivity put = putOnSaleScreen(stock, 2);
        field(put.nrlChangeList, 0, R.id.et_price).setText("100");
        field(put.nrlChangeList, 1, R.id.et_price).setText("120");
        // The fee is 1%, at least 0.01 and at most 30: 100 gives 99.0 and 120 gives 118.8. The
        // total get is 217.8 and the total fee is 1 + 1.2 = 2.2.
        assertEquals("99.0", field(put.nrlChangeList, 0, R.id.et_priceget).getText().toString());
        assertEquals("217.8", put.tvGetmoney.getText().toString());
        assertEquals("2.2", put.tvFare.getText().toString());
        put.tvChangeprice.performClick();
        waitFor(() -> "饰品上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertOnSale(first, "100");
        assertOnSale(second, "120");

        SaleFragment sale = openTab(2).saleFragment;
        waitFor(() -> texts(sale.getView()).contains("¥120.00"));
        assertTrue(texts(sale.getView()).contains("¥100.00"));
        // Both items put up are now on the sale tab, which lists only on-sale products, so it
        // counts 2.
        assertEquals("2", sale.tvProductNum.getText().toString());

        // change one price: 改价 on the sale tab opens ChangePrice2Activity with the sale prices
        String changed = sale.list.get(0).getProduct_id(), other = sale.list.get(1).getProduct_id();
        sale.tvBulksale.performClick();
        row(sale.nrlProductList, 0).performClick();
        sale.tvPutonshelves.performClick();
        ChangePrice2Activity change = Robolectric.buildActivity(ChangePrice2Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        field(change.nrlChangeList, 0, R.id.et_price).setText("90");
        // 90 less 1% (0.9) gives 89.1.
        assertEquals("89.1", field(change.nrlChangeList, 0, R.id.et_priceget).getText().toString());
        change.tvChangeprice.performClick();
        waitFor(() -> texts(sale.getView()).contains("¥90.00"));
        assertOnSale(changed, "90");

        // take the other one off sale
        pause();
        sale.tvBulksale.performClick();
        row(sale.nrlProductList, 1).performClick();
        sale.tvPrivateTransactions.performClick();
        // Taking one off sale leaves one on the sale tab, and the toast confirms it.
        waitFor(() -> "1".equals(sale.tvProductNum.getText().toString()));
        assertEquals("下架产品成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertFalse(server.store().product(other).onSale);
        }
        // The stock count goes back to 4: five items, less two put up, plus the one taken back. So
        // the stock count is expected to leave out on-sale items.
        waitFor(() -> "4".equals(stock.tvProductNum.getText().toString()));
    }

    /** An empty price is refused on the screen; a price the server refuses shows the server's msg. */
    @Test
    public void emptyPriceRefusedAndServerRefusalShown() {
        loginAs("demo");
        StockFragment stock = openTab(1).stockFragment;
        waitFor(() -> stock.list.size() == 4);
        ChangePriceActivity put = putOnSaleScreen(stock, 1);
        put.tvChangeprice.performClick();
        // With the price left empty, the screen refuses with a toast before sending anything.
        assertEquals("请填写完所有上架产品的买家支付金额再上架", ShadowToast.getTextOfLatestToast());
        settle();
        // No editProductSale request reached the server for the empty price.
        assertEquals(0, requests("trade/customer/editProductSale"));
        field(put.nrlChangeList, 0, R.id.et_price).setText("0");
        pause();
        put.tvChangeprice.performClick();
        // A price of 0 is sent, and the server's refusal message is shown. The screen stays open.
        waitFor(() -> "价格必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(put.isFinishing());
    }

    /** The seller gets the buyer's price less a fee of 1%, at least 0.01 and at most 30; a typed get price gives price = get / 0.99. */
    @Test
    public void feeRuleBetweenSalePriceAndGetPrice() {
        loginAs("demo");
        StockFragment stock = openTab(1).stockFragment;
        waitFor(() -> stock.list.size() == 4);
        ChangePriceActivity put = putOnSaleScreen(stock, 2);
        field(put.nrlChangeList, 0, R.id.et_price).setText("0.5");
        field(put.nrlChangeList, 1, R.id.et_price).setText("5000");
        // 0.5 × 1% is 0.005, raised to the minimum 0.01, so the get is 0.49. 5000 × 1% is 50,
        // capped at 30, so the get is 4970.0.
        assertEquals("0.49", field(put.nrlChangeList, 0, R.id.et_priceget).getText().toString());
        assertEquals("4970.0", field(put.nrlChangeList, 1, R.id.et_priceget).getText().toString());
        // Totals: 0.49 + 4970 = 4970.49 for the get, and 0.01 + 30 = 30.01 for the fee.
        assertEquals("4970.49", put.tvGetmoney.getText().toString());
        assertEquals("30.01", put.tvFare.getText().toString());
        field(put.nrlChangeList, 0, R.id.et_priceget).setText("99");
        // Typing a get of 99 sets the price to 99 / 0.99 = 100.0. The totals become 99 + 4970 =
        // 5069.0 and 1 + 30 = 31.0.
        assertEquals("100.0", field(put.nrlChangeList, 0, R.id.et_price).getText().toString());
        assertEquals("5069.0", put.tvGetmoney.getText().toString());
        assertEquals("31.0", put.tvFare.getText().toString());
    }

    /** Bulk mode on the sale tab can be left; once the last item is off sale, nothing stale stays selected. */
    @Test
    public void saleTabBulkModeLeavesAndLastOffSaleKeepsNoSelection() {
        Store.User demo = loginAs("demo");
        synchronized (server.store()) {
            for (Store.Product p : server.store().products) {
                // Every product of the user with goods 730009 is put on sale at 2.50, so the sale
                // tab has rows before it opens.
                if (p.ownerId == demo.customerId && p.goodsId.equals("730009")) {
                    p.onSale = true;
                    p.salePrice = new BigDecimal("2.50");
                }
            }
        }
        SaleFragment sale = openTab(2).saleFragment;
        waitFor(() -> texts(sale.getView()).contains("¥2.50"));
        sale.tvBulksale.performClick();
        assertEquals(View.VISIBLE, sale.llSaleLayout.getVisibility());
        assertTrue(sale.tvBulksale.isShown());
        pause();
        sale.tvBulksale.performClick();
        // A second tap on the bulk button leaves bulk mode, and the action bar is hidden.
        assertEquals(View.GONE, sale.llSaleLayout.getVisibility());

        pause();
        sale.tvBulksale.performClick();
        row(sale.nrlProductList, 0).performClick();
        sale.tvPrivateTransactions.performClick();
        waitFor(() -> sale.tvNoproduct.getVisibility() == View.VISIBLE);
        pause();
        sale.tvBulksale.performClick();
        sale.tvPrivateTransactions.performClick();
        // After the last item went off sale, a take-off tap with no row chosen is refused on the
        // screen.
        assertEquals("请选择下架产品", ShadowToast.getTextOfLatestToast());
        settle();
        // The single outSale request is the one that took the last item off. The refused tap sent
        // none.
        assertEquals(1, requests("trade/customer/outSale"));
    }

    /** Lost network: the sale list's next page says so, and the page steps back to be asked for again. */
    @Test
    public void saleNextPageFailureShownAndPageSteppedBack() {
        Store.User demo = loginAs("demo");
        synchronized (server.store()) {
            for (int i = 0; i < 20; i++) {
                // Twenty extra 730009 products make the list longer than the first load, which the
                // wait for 20 rows below treats as one page.
                server.store().newProduct("730009", demo.customerId, "");
            }
        }
        onSale(demo, "730009", "2.50");
        SaleFragment sale = openTab(2).saleFragment;
        waitFor(() -> sale.list.size() == 20);
        // With the server stopped, scrolling to the last row asks for the next page. row() only
        // forces the layout that makes the scroll take effect.
        server.stop();
        sale.nrlProductList.scrollToPosition(19);
        row(sale.nrlProductList, 0);
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
        // After the failed load, page is expected back at 1, so scrolling again asks for the same
        // page.
        assertEquals(1, sale.page);
    }

    /** Lost network: putting on sale, changing a price, taking off sale and the user info each say so. */
    @Test
    public void lostNetworkShownOnSubmitsAndTakeDown() {
        onSale(loginAs("demo"), "730009", "2.50");
        StockFragment stock = openTab(1).stockFragment;
        waitFor(() -> !stock.list.isEmpty());
        ChangePriceActivity put = putOnSaleScreen(stock, 1);
        field(put.nrlChangeList, 0, R.id.et_price).setText("100");
        SaleFragment sale = openTab(2).saleFragment;
        waitFor(() -> texts(sale.getView()).contains("¥2.50"));
        sale.tvBulksale.performClick();
        row(sale.nrlProductList, 0).performClick();
        sale.tvPutonshelves.performClick();
        ChangePrice2Activity change = Robolectric.buildActivity(ChangePrice2Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        server.stop();
        String lost = networkError();
        // Runs each action in turn against the stopped server: the put-on-sale submit, the
        // price-change submit, take off sale, and the user-info refresh event.
        for (Runnable tap : new Runnable[] {put.tvChangeprice::performClick, change.tvChangeprice::performClick,
                sale.tvPrivateTransactions::performClick, () -> EventBus.getDefault().post(new EventStockRefreshSaleCurrent())}) {
            // Cleared before each action, so a toast left by the one before cannot satisfy the
            // wait.
            ShadowToast.reset();
            tap.run();
            waitFor(() -> lost.equals(ShadowToast.getTextOfLatestToast()));
        }
        // A failed submit leaves both price screens open.
        assertFalse(put.isFinishing() || change.isFinishing());
    }

    /** A reload of the user info (the stock tab asks for one) shows the first page again, not the page reached. */
    @Test
    public void userInfoReloadShowsFirstPage() {
        Store.User demo = loginAs("demo");
        onSale(demo, "730009", "2.50");
        SaleFragment sale = openTab(2).saleFragment;
        waitFor(() -> texts(sale.getView()).contains("¥2.50"));
        // row() forces a layout. The product 730001 added at 3.00 must then appear after the
        // refresh event, which reloads the first page.
        row(sale.nrlProductList, 0);
        settle();
        onSale(demo, "730001", "3.00");
        EventBus.getDefault().post(new EventStockRefreshSaleCurrent());
        waitFor(() -> texts(sale.getView()).contains("¥3.00"));
    }

    /** A sort chosen, then reset, is chosen again by one tap. */
    @Test
    public void sortTappedAfterResetIsOn() {
        onSale(loginAs("demo"), "730009", "2.50");
        SaleFragment sale = openTab(2).saleFragment;
        waitFor(() -> texts(sale.getView()).contains("¥2.50"));
        sale.llPriceDown.performClick();
        sale.tvReset.performClick();
        settle();
        sale.llPriceDown.performClick();
        sale.tvEnsure.performClick();
        // After a reset, one tap on price-down is enough to choose it again, and ensure applies it
        // as descending sale price.
        assertEquals("sale_price:DESC", sale.orderBy);
    }

    /**
     * Marks every product of the user with that goods id as on sale at the given price, whether or
     * not it was already on sale.
     */
    private void onSale(Store.User user, String goodsId, String price) {
        synchronized (server.store()) {
            for (Store.Product p : server.store().products) {
                if (p.ownerId == user.customerId && p.goodsId.equals(goodsId)) {
                    p.onSale = true;
                    p.salePrice = new BigDecimal(price);
                }
            }
        }
    }

    private MainActivity openTab(int tab) {
        // The first call sets IS_FIRST so no agreement popup covers the screen. Later calls reuse
        // the same activity and only switch tabs.
        if (main == null) {
            PreferenceStore.putString("IS_FIRST", "1");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.tablayout.getTabAt(tab).select();
        return main;
    }

    /** 批量上架, the first n rows chosen, 上架: the ChangePriceActivity the stock tab starts. */
    private ChangePriceActivity putOnSaleScreen(StockFragment stock, int n) {
        // Enters bulk mode, chooses the first n rows, and taps put-on-sale. The list must hold at
        // least n rows.
        stock.tvBulksale.performClick();
        for (int i = 0; i < n; i++) {
            row(stock.nrlProductList, i).performClick();
        }
        stock.tvPutonshelves.performClick();
        // Built from the intent that the put-on-sale tap started on main, so openTab() must have
        // run first.
        return Robolectric.buildActivity(ChangePriceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void assertOnSale(String productId, String price) {
        synchronized (server.store()) {
            Store.Product p = server.store().product(productId);
            assertTrue(p.onSale);
            // compareTo ignores scale, so "100" matches a stored 100.00, where BigDecimal.equals
            // would not.
            assertEquals(0, new BigDecimal(price).compareTo(p.salePrice));
        }
    }

    /**
     * Counts logged requests whose path ends with the given suffix, read under the store's
     * monitor. With no match it returns 0.
     */
    private int requests(String path) {
        int n = 0;
        synchronized (server.store()) {
            for (Store.Logged l : server.store().requests) {
                if (l.path.endsWith(path)) n++;
            }
        }
        return n;
    }

    /**
     * Measures and lays out the list at exactly 720 × 2000 px, the screen's width, so its children
     * are bound before being read. getChildAt returns null past the rows laid out.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getChildAt(i);
    }

    /**
     * Looks up a view by id inside the i-th laid-out row. It relies on an earlier layout, such as
     * the one row() forces.
     */
    private static EditText field(RecyclerView list, int i, int id) {
        return list.getChildAt(i).findViewById(id);
    }
}
