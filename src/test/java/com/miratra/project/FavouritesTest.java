/*
 * Robolectric tests for the favourites screens, run against the in-process server whose `Store`
 * they seed and inspect directly. Each test logs in through the base class and marks products as
 * wishes with `favour`. It then builds the home page or `FocusProductActivity`, taps views, and
 * polls with `waitFor` until the asynchronous loads have laid out rows. Helpers such as
 * `fragment`, `started` and `NETWORK_ERROR` are shared with `BuyTest`, so launched activities are
 * picked up the same way there. The last test stops the server part-way through to check that each
 * failing request reports the network error.
 */
package com.miratra.project;

import static com.miratra.project.BuyTest.NETWORK_ERROR;
import static com.miratra.project.BuyTest.fragment;
import static com.miratra.project.BuyTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.shared.core.widget.BasePopupWindow;

import com.miratra.project.activity.FocusProductActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.ProductDetailActivity;
import com.miratra.project.fragment.FocusFragment;
import com.miratra.project.fragment.MeFragment;
import com.miratra.project.fragment.RecommendFragment;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J8 favourites: the home's first page (FocusFragment) and FocusProductActivity (from the Me tab). */
public class FavouritesTest extends AppTestBase {

    /** Marks the goods' first product on sale as the user's favourite, as trade/product/edit_wish does. */
    private Store.Product favour(Store.User user, String goodsId) {
        // Holds the store's monitor so that the product scan and both wish updates happen as one
        // step for any other code that locks the same store object.
        synchronized (server.store()) {
            for (Store.Product p : server.store().products) {
                // Only the first listed product of the goods, in list order, is chosen, and the
                // loop returns at once, so a goods id never adds two wishes.
                if (p.goodsId.equals(goodsId) && Store.listed(p)) {
                    user.productWishes.add(p.productId);
                    // The wish price is recorded as `Store.money` of the sale price at the moment
                    // of wishing; for goods 730002 that is 128.00.
                    user.wishPrices.put(p.productId, Store.money(p.salePrice));
                    return p;
                }
            }
        }
        // When no listed product has this goods id, the test fails with the id as its message.
        throw new AssertionError(goodsId);
    }

    /**
     * Joins every text in the list and needs both the item name and its price in it; the whole
     * text is the failure message, so a mismatch shows what was rendered.
     */
    private static void assertShows(View list) {
        String row = texts(list);
        assertTrue(row, row.contains("AK-47 | 红线 (略有磨损)") && row.contains("¥ 128.00"));
    }

    @Test
    public void favouriteShowsInBothListsAndRemovingItEmptiesThem() {
        Store.User demo = loginAs("demo");
        favour(demo, "730002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `tvFocus` switches the home tab to its favourites page, which is then looked up among
        // the child fragments; `get()` throws if that page was never added.
        fragment(main, RecommendFragment.class).tvFocus.performClick();
        FocusFragment focus = (FocusFragment) main.recommendFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FocusFragment).findFirst().get();
        focus.llSalesuccess.performClick();
        // Both screens are driven the same way: tap `llSalesuccess`, then wait for exactly one row
        // for the single favourite.
        waitFor(() -> focus.nrvProductCollect.getChildCount() == 1);
        assertShows(focus.nrvProductCollect);

        fragment(main, MeFragment.class).llFocus.performClick();
        FocusProductActivity mine = started(main, FocusProductActivity.class);
        mine.llSalesuccess.performClick();
        waitFor(() -> mine.nrvProductCollect.getChildCount() == 1);
        assertShows(mine.nrvProductCollect);

        // Removing the row on the home page must also empty the list on the Me-tab screen, and it
        // must clear the user's wishes in the store.
        focus.nrvProductCollect.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> focus.tvNoproductcollect.getVisibility() == View.VISIBLE
                && mine.tvNoproductcollect.getVisibility() == View.VISIBLE);
        assertTrue(demo.productWishes.isEmpty());
    }

    @Test
    public void buyingFromFavouritesShowsEachItemsPriceAndLeavesTheOrderUnpaid() {
        Store.User demo = loginAs("demo");
        Store.Product first = favour(demo, "730002"); // 128.00
        // The newer wish is shown first, so row 0 is 150.00 and row 1 is 128.00.
        favour(demo, "730006"); // 150.00, listed first (newest)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusProductActivity.launch(host);
        FocusProductActivity mine = started(host, FocusProductActivity.class);
        // The test waits until the activity has loaded the user's `steamid` before it starts
        // buying.
        waitFor(() -> !mine.steamid.isEmpty());
        mine.llSalesuccess.performClick();
        waitFor(() -> mine.nrvProductCollect.getChildCount() == 2);

        mine.nrvProductCollect.getChildAt(0).findViewById(R.id.tv_buyorchange).performClick();
        signInToSteamWhenAsked(mine);
        waitFor(() -> mine.mPopup != null);
        // The same `TextView` reference is read again after the second popup opens, so the 128.00
        // assertion relies on `purchaseView` being reused.
        TextView price = mine.purchaseView.findViewById(R.id.tv_price);
        assertEquals("150.00", price.getText().toString());
        mine.purchaseView.findViewById(R.id.iv_purchase_close).performClick();

        // Keeps the first popup so the wait below can tell when a new popup has replaced it.
        BasePopupWindow closed = mine.mPopup;
        mine.nrvProductCollect.getChildAt(1).findViewById(R.id.tv_buyorchange).performClick();
        waitFor(() -> mine.mPopup != closed);
        assertEquals("128.00", price.getText().toString());
        mine.purchaseView.findViewById(R.id.tv_confirm_payment).performClick();
        waitFor(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one order must exist, for the row-1 product (`first`), with status 0.
        assertEquals(1, server.store().orders.size());
        Store.Order order = server.store().orders.get(0);
        assertEquals(first.productId, order.productId);
        assertEquals(0, order.status);
    }

    @Test
    public void favouriteWhoseStickerPictureIsNoLinkOpensItsDetail() {
        Store.Product p = favour(loginAs("demo"), "730001"); // 95.00, with a sticker
        // The sticker picture is set to a relative path rather than a link, under the store lock
        // because the server may read the product concurrently.
        synchronized (server.store()) {
            p.stickers.get(0)[1] = "static/stickers/crown_foil.png";
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusProductActivity.launch(host);
        FocusProductActivity mine = started(host, FocusProductActivity.class);
        mine.llSalesuccess.performClick();
        waitFor(() -> mine.nrvProductCollect.getChildCount() == 1);
        mine.nrvProductCollect.getChildAt(0).performClick();
        ProductDetailActivity detail = started(mine, ProductDetailActivity.class);
        // The price is set only after the stickers are handled, so a non-empty price means that
        // handling is done; the detail then shows no related products.
        waitFor(() -> detail.tvProductPrice.getText().length() > 0); // set after the stickers
        assertEquals("95.00", detail.tvProductPrice.getText().toString());
        assertEquals(0, detail.productAdapter.getData().size());
    }

    @Test
    public void buyingFromFavouritesWithoutNetworkShowsTheNetworkError() {
        favour(loginAs("demo"), "730002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusProductActivity.launch(host);
        FocusProductActivity mine = started(host, FocusProductActivity.class);
        waitFor(() -> !mine.steamid.isEmpty());
        mine.llSalesuccess.performClick();
        waitFor(() -> mine.nrvProductCollect.getChildCount() == 1);
        View buy = mine.nrvProductCollect.getChildAt(0).findViewById(R.id.tv_buyorchange);
        buy.performClick();
        signInToSteamWhenAsked(mine);
        waitFor(() -> mine.mPopup != null);

        // With the server stopped, each of three requests must show `NETWORK_ERROR`;
        // `ShadowToast.reset()` comes before each wait so an earlier toast cannot satisfy it.
        server.stop();
        mine.purchaseView.findViewById(R.id.tv_confirm_payment).performClick(); // the order is not created
        waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        buy.performClick(); // the Steam sign-in check fails
        waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // A fresh activity is built only so that its user-info load runs against the stopped
        // server.
        Robolectric.buildActivity(FocusProductActivity.class).setup(); // the user info fails
        waitFor(() -> NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }
}
