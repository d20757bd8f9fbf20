/*
 * Tests the first screens of the app: the launcher resolves to MainActivity, the first-run
 * agreement popup, and the bottom tabs that send a logged-out user to LoginActivity. Each test
 * builds MainActivity itself, with the launcher intent where it goes through launch(). logIn()
 * drives the LoginActivity that the last click started, then checks which tab MainActivity ends
 * on. Setting IS_FIRST to "1" in PreferenceStore before launch skips the popup, and the agreement
 * tap is expected to write that same value.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.SettingActivity;
import com.miratra.project.activity.WebView2Activity;
import com.miratra.project.fragment.FocusFragment;

import app.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J1: the launcher, the first-run agreement popup, the bottom tabs and their login gate. */
public class StartTest extends AppTestBase {

    /**
     * Fails early if the manifest's launcher is no longer MainActivity, then builds MainActivity
     * with that same launcher intent.
     */
    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.miratra.project");
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Taps a bottom tab the way a user does. */
    private static void tap(MainActivity main, int position) {
        // Clicks the tab's own view instead of calling select(), so any click handling on the tab
        // runs, including the login gate.
        main.tablayout.getTabAt(position).view.performClick();
    }

    /** Logs in as demo on the login screen the last click opened; returns once MainActivity has shown tab `expected`. */
    private void logIn(MainActivity main, int expected) {
        // Consumes the next started activity, so each logIn() must follow exactly one click that
        // started LoginActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MainActivity", intent.getStringExtra("from"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.etUsername.setText("demo");
        login.etPassword.setText("demo123");
        login.cbAgree.setChecked(true);
        login.liLogin.performClick();
        // The tab checks come only after login has finished, so they test MainActivity's reaction
        // to the login result.
        waitFor(login::isFinishing);
        assertEquals(expected, main.tablayout.getSelectedTabPosition());
        assertEquals(expected, main.viewPager.getCurrentItem());
    }

    @Test
    public void firstRunAgreeThenGatedTabShownAfterLogin() {
        MainActivity main = launch();
        waitFor(() -> texts(main.viewPager).contains("AK-47 | 红线"));
        // The popup is checked once the home list shows its item, so it is still open after the
        // first page has loaded.
        assertTrue(main.popupWindow.isShowing());

        main.windowView.findViewById(R.id.tv_privacy).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        WebView2Activity web = Robolectric.buildActivity(WebView2Activity.class, page).setup().get();
        assertEquals("NOVAPLAY游戏饰品隐私政策", web.tvTitle.getText().toString());
        // The privacy page must load from the test server, whose URL is the prefix here.
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().startsWith(server.url()));

        main.windowView.findViewById(R.id.tv_agree).performClick();
        // Agreeing records "1" under IS_FIRST. laterLoginFromHomeStaysOnHome sets the same value
        // before launch, and the popup is then never created.
        assertEquals("1", PreferenceStore.getString("IS_FIRST"));
        assertFalse(main.popupWindow.isShowing());

        tap(main, 2);
        // Logged out, the tap on tab 2 is refused: tab and page both stay at 0, and LoginActivity
        // is started instead.
        assertEquals(0, main.tablayout.getSelectedTabPosition());
        assertEquals(0, main.viewPager.getCurrentItem());
        logIn(main, 2);
        tap(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        // Tab 1 opens right away for the logged-in user, and no other screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void notUseClosesTheApp() {
        MainActivity main = launch();
        main.windowView.findViewById(R.id.tv_nouse).performClick();
        assertTrue(main.isFinishing());
        assertFalse(main.popupWindow.isShowing());
        // Refusing the agreement finishes the screen and writes nothing under IS_FIRST.
        assertEquals("", PreferenceStore.getString("IS_FIRST"));
    }

    @Test
    public void agreementPopupClosesWithTheScreen() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(screen.get().popupWindow.isShowing());
        // Destroying the activity is expected to dismiss the popup, so no window outlives its
        // screen.
        screen.destroy();
        assertFalse(screen.get().popupWindow.isShowing());
    }

    /** A refused tab is shown after the login that follows it, not after a later login from the home tab. */
    @Test
    public void laterLoginFromHomeStaysOnHome() {
        PreferenceStore.putString("IS_FIRST", "1");
        MainActivity main = launch();
        assertNull(main.popupWindow);
        tap(main, 2);
        logIn(main, 2);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.tvLogout.performClick();
        // Logging out from settings is expected to bring MainActivity back to the home tab, 0.
        waitFor(() -> main.tablayout.getSelectedTabPosition() == 0);

        // The go-login link lives in a FocusFragment among the recommend fragment's child
        // fragments. findFirst().get() fails the test if it is absent.
        FocusFragment focus = (FocusFragment) main.recommendFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FocusFragment).findFirst().get();
        focus.tvGologin.performClick();
        // This login starts from the home tab, so the tab 2 refused before the earlier login must
        // not come back: tab 0 is expected.
        logIn(main, 0);
    }
}
