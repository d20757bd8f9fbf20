/*
 * Exercises the search screen and the category page against the test server, and the assertions
 * rely on its catalogue. The search list holds nine products and five attribute groups, and the
 * AK-47 category page shows three rows and two exteriors. search() opens SearchProductActivity
 * from a bare host and waits for both first loads. category() goes one step further: it taps the
 * first search row into TabLayoutActivity and takes its TradeFragment. Checks read both what the
 * widgets show and what the server recorded from the last request, such as the search, quality_id
 * or orderBy fields. They also read the fields the screen keeps for its next request.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miratra.project.activity.BulkPurchaseActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.SearchProductActivity;
import com.miratra.project.activity.TabLayoutActivity;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.fragment.RecommendFragmentTwoFragment;
import com.miratra.project.fragment.TradeFragment;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;
import com.miratra.project.mvp.model.TradeModel;

import marketserver.Store;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5: search (SearchProductActivity) and the category page (TabLayoutActivity with TradeFragment). */
public class SearchTest extends AppTestBase {

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // With a null intent, Robolectric starts the activity with a default intent for that
        // class.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each launch can be taken only
        // once. The assertions name a missing or wrong launch before anything is built.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static void enter(EditText field, String text) {
        // Sets the text, then sends Enter as a down/up pair, so the field's key handling runs as
        // if the user had typed.
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private SearchProductActivity search() {
        Activity host = start(Activity.class, null);
        SearchProductActivity.start(host);
        SearchProductActivity search = startNext(host, SearchProductActivity.class);
        // Waits for both the products (9) and the drawer's attribute groups (5), since later steps
        // tap into either list.
        waitFor(() -> search.productAdapter.getData().size() == 9 && search.attributeAdapter.getData().size() == 5);
        return search;
    }

    /** The category page of AK-47 | 红线 (久经沙场), opened the way the search list opens it. */
    private TradeFragment category(Activity[] page) {
        SearchProductActivity search = search();
        waitFor(() -> search.nrlProductList.getChildCount() > 0);
        search.nrlProductList.getChildAt(0).performClick();
        TabLayoutActivity list = startNext(search, TabLayoutActivity.class);
        page[0] = list;
        TradeFragment trade = null;
        // If several TradeFragments are attached, the last one is kept.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeFragment) trade = (TradeFragment) f;
        }
        // Copied into an effectively final local so the lambda below can use it.
        TradeFragment t = trade;
        // Waits for the category's three product rows and two exterior cells to be laid out.
        waitFor(() -> t.nrlProduct.getChildCount() == 3 && t.nrlExterior.getChildCount() == 2);
        return t;
    }

    @Test
    public void keywordSearchFromHomeAndEmptyKeywordShowsAll() {
        MainActivity main = start(MainActivity.class, null);
        RecommendFragmentTwoFragment home = null;
        for (Fragment f : main.recommendFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragmentTwoFragment) home = (RecommendFragmentTwoFragment) f;
        }
        home.tvSearch.performClick();
        SearchProductActivity search = startNext(main, SearchProductActivity.class);
        waitFor(() -> search.productAdapter.getData().size() == 9);
        assertEquals("共9件商品", search.tvProductNum.getText().toString());

        // The keyword is trimmed before sending, so " AWP " reaches the server as "AWP" and
        // narrows the list from nine items to two.
        enter(search.etSearch, " AWP ");
        waitFor(() -> search.productAdapter.getData().size() == 2);
        assertEquals("AWP", server.store().lastRequest("trade/index/index").get("search"));
        assertEquals("共2件商品", search.tvProductNum.getText().toString());
        waitFor(() -> search.nrlProductList.getChildCount() == 2);
        String list = texts(search.nrlProductList);
        assertTrue(list, list.contains("AWP | 二西莫夫 (久经沙场)") && !list.contains("AK-47"));

        // A blank keyword trims to an empty search, which lists all nine items again.
        enter(search.etSearch, "  ");
        waitFor(() -> search.productAdapter.getData().size() == 9);
        assertEquals("", server.store().lastRequest("trade/index/index").get("search"));
        assertEquals("共9件商品", search.tvProductNum.getText().toString());
    }

    @Test
    public void filterAndSortApplyOnEnsure() {
        SearchProductActivity search = search();
        search.ivFilter.performClick();
        // Child 0 of the drawer is the quality group, which has three entries.
        RecyclerView qualities = search.attributeList.getChildAt(0).findViewById(R.id.rv);
        waitFor(() -> qualities.getChildCount() == 3);
        qualities.getChildAt(0).performClick(); // 普通
        search.llPriceDown.performClick();
        assertEquals(9, search.productAdapter.getData().size()); // nothing is asked before Ensure
        search.tvEnsure.performClick();
        waitFor(() -> search.productAdapter.getData().size() == 7);
        // The chosen quality goes out as quality_id 1, and the price-down button goes out as
        // orderBy sale_price:DESC.
        assertEquals("1", server.store().lastRequest("trade/index/index").get("quality_id"));
        assertEquals("sale_price:DESC", server.store().lastRequest("trade/index/index").get("orderBy"));
        StringBuilder prices = new StringBuilder();
        for (BaseEntity e : search.productAdapter.getData()) {
            prices.append(((IndexShoppingMallProductModel.DataBean.ListBean) e.getData()).getSale_price()).append(' ');
        }
        // The seven remaining prices come back highest first, which confirms the descending order.
        assertEquals("560.00 320.00 150.00 128.00 92.50 45.00 2.50 ", prices.toString());
    }

    private static boolean firstTypeChosen(List<Attribute_OneModel> groups) {
        return ((AttributeModel.DataBean.TypeListBean) ((List<?>) groups.get(3).getObject()).get(0)).isSelect();
    }

    @Test
    public void drawerResetTheTopBarPriceAndBlankPricesClearWhatWasChosen() {
        SearchProductActivity search = search();
        search.ivFilter.performClick();
        waitFor(() -> search.attributeList.getChildCount() == 5);
        RecyclerView types = search.attributeList.getChildAt(3).findViewById(R.id.rv);
        waitFor(() -> types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        search.llPriceDown.performClick();
        search.tvReset.performClick();
        // Reset clears the type chosen in group 3 together with the price sort.
        assertFalse(firstTypeChosen(search.attributelist));
        search.llPriceDown.performClick(); // one press chooses it again after Reset
        assertEquals("sale_price:DESC", search.orderByprice);
        search.llPriceDown.performClick();
        search.llChangePrice.performClick(); // the top bar's price sort: ascending, lit in the drawer too
        search.llPriceUp.performClick(); // pressing the lit button clears it
        assertNull(search.orderByprice);

        search.etLow.setText("100");
        search.tvEnsure.performClick();
        // A min price of only spaces counts as none, so min_price goes back to null instead of
        // keeping 100.
        search.etLow.setText(" ");
        search.tvEnsure.performClick();
        assertNull(search.min_price);
    }

    @Test
    public void categoryDrawerResetAndBlankPricesClearWhatWasChosen() {
        TradeFragment trade = category(new Activity[1]);
        trade.llSelect.performClick();
        waitFor(() -> trade.attributeList.getChildCount() == 5);
        RecyclerView types = trade.attributeList.getChildAt(3).findViewById(R.id.rv);
        waitFor(() -> types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        trade.ivPriceDown.performClick();
        trade.ivFloatvalUp.performClick();
        trade.tvReset.performClick();
        settle(); // the sort button's gate reopens on another thread
        assertFalse(firstTypeChosen(trade.attributelist));
        // Reset also returns the float-value sort icon to its default image.
        assertEquals(R.mipmap.sorting_default1, shadowOf(trade.ivFloatvalUp.getDrawable()).getCreatedFromResId());
        trade.ivPriceDown.performClick(); // one press chooses it again after Reset
        trade.etMinimum.setText("50");
        trade.tvEnsure.performClick();
        // After the second Ensure, the descending price sort and the minimum of 50 are both kept
        // in the fragment's fields.
        assertEquals("sale_price:DESC", trade.orderBy);
        assertEquals("50", trade.min_price);
        pause();
        trade.etMinimum.setText("");
        trade.tvEnsure.performClick();
        // An empty minimum on the next Ensure clears min_price.
        assertNull(trade.min_price);
    }

    @Test
    public void categoryOpensWhenNoLaunchMarkedItsPath() {
        TabLayoutActivity.from = null; // as when the screen is recreated after its process ended
        TabLayoutActivity list = start(TabLayoutActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabLayoutActivity.class)
                .putExtra("goods_id", "730001").putExtra("market_name", "AK-47 | 红线 (久经沙场)"));
        // BuyTest's fragment helper finds the TradeFragment that the activity attached on its own.
        TradeFragment trade = BuyTest.fragment(list, TradeFragment.class);
        waitFor(() -> trade.nrlProduct.getChildCount() == 3);
    }

    @Test
    public void categoryRequestsThatFailSayTheNetworkFailed() {
        loginAs("demo");
        Activity[] page = new Activity[1];
        TradeFragment trade = category(page);
        settle();
        server.stop();
        // The expected error text is read after the server stops. The favourite tap and the buy
        // tap must each show that text.
        String failed = networkError();
        ((TabLayoutActivity) page[0]).ivLeft4.performClick();
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast means the second wait needs its own toast from the buy tap.
        ShadowToast.reset();
        trade.nrlProduct.getChildAt(0).findViewById(R.id.tv_buyorchange).performClick();
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryShowsPricesExteriorsAndDealHistory() {
        TradeFragment trade = category(new Activity[1]);
        String rows = texts(trade.nrlProduct);
        // Comparing indexOf values checks that the rows are sorted by ascending price: ¥92.50
        // before ¥95.00 before ¥99.00.
        assertTrue(rows, rows.indexOf("¥92.50") < rows.indexOf("¥95.00") && rows.indexOf("¥95.00") < rows.indexOf("¥99.00"));
        assertTrue(rows, rows.contains("卖家一号") && rows.contains("磨损度："));
        // startsWith accepts either "92.5" or "92.50" for the lowest price.
        assertTrue(trade.tvPrice.getText().toString().startsWith("92.5"));
        String exteriors = texts(trade.nrlExterior);
        assertTrue(exteriors, exteriors.contains("略有磨损\n¥128.00") && exteriors.contains("久经沙场\n¥92.50"));

        trade.nrlExterior.getChildAt(0).performClick(); // 略有磨损: the list of that goods
        waitFor(() -> trade.productAdapter.getData().size() == 1);
        // Tapping the first exterior asks for goods 730002, whose list holds one product.
        assertEquals("730002", server.store().lastRequest("trade/product/getProductList").get("goods_id"));

        trade.llRecord.performClick();
        // The deal-record tab loads two past deals for the goods.
        waitFor(() -> trade.nrlTransactionrecord.getChildCount() == 2);
        String deals = texts(trade.nrlTransactionrecord);
        assertTrue(deals, deals.contains("¥ 93.00") && deals.contains("¥ 96.50"));
    }

    @Test
    public void favouriteTogglesFollowTheServersWishState() {
        Store.User demo = loginAs("demo");
        Activity[] page = new Activity[1];
        TradeFragment trade = category(page);
        TabLayoutActivity list = (TabLayoutActivity) page[0];

        list.ivLeft4.performClick();
        // Both the Store's goodsWishes and the icon resource are awaited. A second tap, after
        // pause, removes the wish and restores icon_favorite.
        waitFor(() -> demo.goodsWishes.contains("730001"));
        waitFor(() -> shadowOf(list.ivLeft4.getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite_select);
        pause();
        list.ivLeft4.performClick();
        waitFor(() -> !demo.goodsWishes.contains("730001"));
        waitFor(() -> shadowOf(list.ivLeft4.getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite);

        // the wish button of a row wishes that product; the list is asked again and shows the server's flag
        TradeModel.DataBean.ListBean first = (TradeModel.DataBean.ListBean) trade.productAdapter.getData().get(0).getData();
        trade.nrlProduct.getChildAt(0).findViewById(R.id.iv_wish).performClick();
        waitFor(() -> demo.productWishes.contains(first.getProduct_id()));
        // Compares references: the list counts as reloaded once row 0 holds a new bean, and the
        // new bean carries the server's wish flag.
        waitFor(() -> ((TradeModel.DataBean.ListBean) trade.productAdapter.getData().get(0).getData()) != first);
        assertTrue(((TradeModel.DataBean.ListBean) trade.productAdapter.getData().get(0).getData()).is_wish());
    }

    @Test
    public void buyFromARowLeavesTheOrderUnpaidAndBulkEntryOpensBulkPurchase() {
        Store.User demo = loginAs("demo");
        demo.steamTradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=100&token=demo";
        Activity[] page = new Activity[1];
        TradeFragment trade = category(page);
        settle();
        assertNull("nothing opens by itself", shadowOf(page[0]).getNextStartedActivity());

        trade.nrlProduct.getChildAt(0).findViewById(R.id.tv_buyorchange).performClick();
        signInToSteamWhenAsked(page[0]);
        // mPopup is set once the purchase popup has been built, so the confirm button inside
        // purchaseView exists from that point on.
        waitFor(() -> trade.mPopup != null);
        trade.purchaseView.findViewById(R.id.tv_confirm_payment).performClick();
        waitFor(() -> server.store().lastRequest("trade/order/checkout_app") != null);
        settle();
        Store.Order order = server.store().orders.get(0);
        assertEquals(demo.customerId, order.buyerId);
        // Checkout leaves the order at status 0, and the checkout request names that order's id.
        assertEquals(0, order.status);
        assertEquals(order.orderId, server.store().lastRequest("trade/order/checkout_app").get("order_id"));

        trade.llBulkpurchase.performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor(() -> shadowOf(page[0]).peekNextStartedActivity() != null);
        assertEquals(BulkPurchaseActivity.class.getName(), shadowOf(page[0]).getNextStartedActivity().getComponent().getClassName());
    }
}
