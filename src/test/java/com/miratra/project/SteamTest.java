/*
 * Tests the Steam sign-in paths. A Steam login from LoginActivity stores an app token,
 * MySteamActivity unbinds and binds a Steam account, the sale tab offers binding, and trade-row
 * buying asks for a Steam sign-in. Each path runs through WebViewActivity, whose page is played by
 * the base class's playSteamPage or signInToSteamWhenAsked. Results are read back from the test
 * server's store, and the user records that loginAs returns are the store's own, since unbinding
 * shows up in demo.steamid. next() turns the last started intent into a running activity of the
 * expected class.
 */
package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.MySteamActivity;
import com.miratra.project.activity.SettingActivity;
import com.miratra.project.activity.TabLayoutActivity;
import com.miratra.project.activity.WebViewActivity;
import com.miratra.project.fragment.SaleFragment;
import com.miratra.project.fragment.TradeFragment;

import app.shared.core.widget.BasePopupWindow;
import app.util.PreferenceStore;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/**
 * J3: Steam login through WebViewActivity + SteamLoginJsBridge, MySteamActivity's bind / unbind, and the Steam
 * session that the sign-in pages leave, which buying asks for.
 */
public class SteamTest extends AppTestBase {

    /**
     * Consumes the next started intent, checks its target class, and builds that activity with the
     * same intent so its extras arrive.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void steamLoginFromRefusedTabStoresTokenClosesLoginAndOpensTab() throws Exception {
        PreferenceStore.putString("IS_FIRST", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is chosen with select() here, not a click, and still leads to LoginActivity while
        // logged out.
        main.tablayout.getTabAt(2).select();
        LoginActivity login = next(main, LoginActivity.class);
        login.cbAgree.setChecked(true);
        login.liTwologin.performClick();
        WebViewActivity web = next(login, WebViewActivity.class);
        // a page without the reply in it (an error page) leaves the sign-in open
        ShadowWebView view = shadowOf(web.webView);
        view.getWebViewClient().onPageFinished(web.webView, view.getLastLoadedUrl());
        // evaluateJavascript passes its result JSON-encoded, so the page's HTML comes as a quoted
        // string. This one holds an error page, not a reply.
        view.getLastEvaluatedJavascriptCallback().onReceiveValue("\"<head><title>502 Bad Gateway</title></head>\"");
        assertFalse(web.isFinishing());
        playSteamPage(web);
        waitFor(() -> main.viewPager.getCurrentItem() == 2);
        Store.User user = server.store().userByToken(PreferenceStore.getString("token"));
        // The token saved in PreferenceStore must belong to a store user whose steamid is the
        // seed's steam_login_default value, so a Steam login signs in that account.
        assertEquals(server.store().seed.get("steam_login_default").getAsString(), user.steamid);
        assertTrue(web.isFinishing());
        // Both screens close, and MainActivity shows the tab that was refused before login.
        assertTrue(login.isFinishing());
    }

    @Test
    public void mySteamUnbindsThenBindsThroughWebView() throws Exception {
        Store.User demo = loginAs("demo");
        MySteamActivity my = Robolectric.buildActivity(MySteamActivity.class).setup().get();
        waitFor(() -> my.llSteaminfo.getVisibility() == View.VISIBLE);
        assertEquals(demo.steamid, my.tvSteamid.getText().toString());
        my.tvUnbind.performClick();
        waitFor(() -> my.llNobind.getVisibility() == View.VISIBLE);
        // Unbinding clears steamid to an empty string on the same record loginAs returned.
        assertEquals("", demo.steamid);

        my.tvBind.performClick();
        WebViewActivity web = next(my, WebViewActivity.class);
        playSteamPage(web);
        // Binding is checked on the store record at once, before MySteamActivity redraws. The view
        // is then expected to show the new id.
        assertFalse(demo.steamid.isEmpty());
        assertTrue(web.isFinishing());
        waitFor(() -> my.llSteaminfo.getVisibility() == View.VISIBLE);
        assertEquals(demo.steamid, my.tvSteamid.getText().toString());
    }

    @Test
    public void saleTabBindsSteamOnHttpsPageThenShowsItsItems() {
        Store.User demo = loginAs("demo");
        // The user record is changed while holding the store's monitor, the same lock every store
        // access in these tests takes.
        synchronized (server.store()) {
            server.store().unbindSteam(demo);
        }
        PreferenceStore.putString("IS_FIRST", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tablayout.getTabAt(2).select();
        SaleFragment sale = main.saleFragment;
        waitFor(() -> sale.llBindlayout.getVisibility() == View.VISIBLE);
        sale.tvBind.performClick();
        // peek leaves the intent in place, so next() below still gets it. The bind page must be
        // asked for over https.
        assertTrue(shadowOf(main).peekNextStartedActivity().getStringExtra("url").startsWith("https://"));
        playSteamPage(next(main, WebViewActivity.class));
        waitFor(() -> sale.rlAllchange.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sale.llBindlayout.getVisibility());
    }

    /** Taps buy on the trade row; the popup it shows gives the price to pay. */
    private static void buy(TradeFragment trade, int row) {
        trade.nrlProduct.getChildAt(row).findViewById(R.id.tv_buyorchange).performClick();
    }

    @Test
    public void tradeRowBuyAsksForSteamSignInOnceThenAgainAfterLogoutAndPasswordLogin() {
        loginAs("demo");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the trade page for goods 730001 from a bare host activity. The trade list is
        // expected to hold three rows.
        TabLayoutActivity.launchFromFocus(host, "", "92.50", "AK-47 | 红线 (久经沙场)", "730001");
        TabLayoutActivity page = next(host, TabLayoutActivity.class);
        TradeFragment trade = BuyTest.fragment(page, TradeFragment.class);
        waitFor(() -> trade.nrlProduct.getChildCount() == 3);

        buy(trade, 0);
        // The first buy asks for a Steam sign-in before the purchase popup appears. The popup's
        // price is that of row 0, 92.50.
        signInToSteamWhenAsked(page);
        waitFor(() -> trade.mPopup != null);
        TextView price = trade.purchaseView.findViewById(R.id.tv_price);
        assertEquals("92.50", price.getText().toString());
        trade.purchaseView.findViewById(R.id.iv_purchase_close).performClick();

        // The closed popup is remembered, so the wait below ends only when a different popup is
        // shown.
        BasePopupWindow closed = trade.mPopup;
        buy(trade, 1);
        waitFor(() -> trade.mPopup != closed);
        // The same TextView is read again, so the second popup must reuse purchaseView. It now
        // shows row 1's price, 95.00.
        assertEquals("95.00", price.getText().toString());
        // The Steam session from the first buy still holds, so nothing was started for row 1.
        assertNull("no sign-in asked", shadowOf(page).getNextStartedActivity());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.tvLogout.performClick();
        waitFor(setting::isFinishing);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(host, LoginActivity.class).putExtra("from", "MeFragment")).setup().get();
        login.cbAgree.setChecked(true);
        login.etUsername.setText("demo");
        login.etPassword.setText("demo123");
        login.liLogin.performClick();
        waitFor(login::isFinishing);
        // After logout and a password login, buying asks for a Steam sign-in again, so the Steam
        // session does not outlast logout.
        buy(trade, 0);
        signInToSteamWhenAsked(page);
    }
}
