package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.MySteamActivity;
import com.miratra.project.activity.WebViewActivity;

import app.util.PreferenceStore;
import app.util.SteamLoginJsBridge;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J3: Steam login through WebViewActivity + SteamLoginJsBridge, and MySteamActivity's bind / unbind. */
public class SteamTest extends AppTestBase {

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Fetches the page the WebView loaded and hands its source to local_obj.showSource as the page would. */
    private static void pageFinished(WebViewActivity web) throws Exception {
        String url = shadowOf(web.webView).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        SteamLoginJsBridge bridge = (SteamLoginJsBridge) shadowOf(web.webView).getJavascriptInterface("local_obj");
        bridge.showSource("<head>" + html.replaceAll("</?html>", "") + "</head>");
    }

    @Test
    public void steamLoginFromRefusedTabStoresTokenClosesLoginAndOpensTab() throws Exception {
        PreferenceStore.putString("IS_FIRST", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tablayout.getTabAt(2).select();
        LoginActivity login = next(main, LoginActivity.class);
        login.cbAgree.setChecked(true);
        login.liTwologin.performClick();
        WebViewActivity web = next(login, WebViewActivity.class);
        pageFinished(web);
        waitFor(() -> main.viewPager.getCurrentItem() == 2);
        Store.User user = server.store().userByToken(PreferenceStore.getString("token"));
        assertEquals(server.store().seed.get("steam_login_default").getAsString(), user.steamid);
        assertTrue(web.isFinishing());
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
        assertEquals("", demo.steamid);

        my.tvBind.performClick();
        WebViewActivity web = next(my, WebViewActivity.class);
        pageFinished(web);
        assertFalse(demo.steamid.isEmpty());
        assertTrue(web.isFinishing());
        waitFor(() -> my.llSteaminfo.getVisibility() == View.VISIBLE);
        assertEquals(demo.steamid, my.tvSteamid.getText().toString());
    }
}
