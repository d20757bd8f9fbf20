package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import app.util.PreferenceStore;

import com.google.gson.Gson;
import com.miratra.project.activity.WebViewActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import marketserver.MarketServer;
import marketserver.Store;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * Every test runs the app under Robolectric against a fresh server stand-in, which the system property
 * market.server points the app's requests at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected MarketServer server;

    @Before
    public void startServer() throws Exception {
        // screens that earlier tests left open stay subscribed to the default EventBus: each test gets a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = MarketServer.start(0);
        System.setProperty("market.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where replies arrive, until the condition holds; fails after 20 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets requests in flight finish and their replies run. */
    protected void settle() {
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks of one view within a second are dropped (throttleFirst); this lets a second pass. */
    protected void pause() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The message the app shows when a request fails. */
    protected static String networkError() {
        return RuntimeEnvironment.getApplication().getString(R.string.network_error);
    }

    /** Stores a token for the seeded user the way a successful login does. */
    protected Store.User loginAs(String userName) {
        Store.User user;
        synchronized (server.store()) {
            user = server.store().findUser(userName);
            PreferenceStore.putString("token", server.store().issueToken(user));
        }
        return user;
    }

    /**
     * Plays the page that the WebViewActivity loads, doing the web view's part (under Robolectric it loads
     * nothing): fetches the page, keeps its Set-Cookie in the CookieManager, finishes loading and hands the
     * page's source to the script's callback, which gives it to SteamLoginJsBridge.
     */
    protected static void playSteamPage(WebViewActivity web) {
        ShadowWebView view = shadowOf(web.webView);
        String url = view.getLastLoadedUrl();
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            for (String cookie : page.headers("Set-Cookie")) CookieManager.getInstance().setCookie(url, cookie);
            String html = page.body().string();
            view.getWebViewClient().onPageFinished(web.webView, url);
            view.getLastEvaluatedJavascriptCallback()
                    .onReceiveValue(new Gson().toJson("<head>" + html.replaceAll("</?html>", "") + "</head>"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Signs in to Steam on the sign-in page that the screen opens when it asks for one, as its user would. */
    protected void signInToSteamWhenAsked(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        playSteamPage(web);
        assertTrue(web.isFinishing());
    }

    /** All texts shown under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
