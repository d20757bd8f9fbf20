/*
 * Robolectric tests for login by account and password and by phone and SMS code, for registering,
 * and for resetting a password, all against the in-process server. Slide verification is faked by
 * calling the page's JavaScript bridge with fixed JSON before any code is requested. Successful
 * flows are checked through the token and cookie that `PreferenceStore` saves and through the user
 * the server maps to that token. Other cases check that missing agreement or slide sends no
 * request and that server messages appear as toasts.
 */
package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.miratra.project.activity.AccountSecurityActivity;
import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.RegisterActivity;
import com.miratra.project.activity.ResetPasswordActivity;

import app.util.PreferenceStore;

import java.lang.reflect.Method;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J2: login (account + password, phone + SMS code), register, reset password. */
public class LoginTest extends AppTestBase {

    /**
     * Fixed slide-check result holding a session id, a signature and a token.
     */
    private static final String SLIDE = "{\"sessionid\":\"s1\",\"sig\":\"g1\",\"nc_token\":\"n1\"}";

    /**
     * Fails unless the next started activity is of `cls`, then builds that activity from the same
     * intent; when nothing was started, `getComponent` is called on null.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the slide check page hands testInterface.getSlideData when the slide is done. */
    private static void slide(WebView page) throws Exception {
        // The bridge is reached by reflection because its class is not referenced here, so
        // `getSlideData` must be a public method.
        Object bridge = shadowOf(page).getJavascriptInterface("testInterface");
        Method m = bridge.getClass().getMethod("getSlideData", String.class);
        m.invoke(bridge, SLIDE);
    }

    /** The login screen as MeFragment (or, with "MainActivity", the refused tab) starts it. */
    private LoginActivity login(String from) {
        // The `from` extra tells the login screen which caller it is serving, as the doc comment
        // above describes.
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", from)).setup().get();
    }

    private boolean requested(String path) {
        // The request log is read under the store lock, as the server may be appending to it.
        synchronized (server.store()) {
            return server.store().requests.stream().anyMatch(r -> r.path.contains(path));
        }
    }

    @Test
    public void passwordLoginFromRefusedTabStoresTokenAndCookieAndOpensTab() {
        PreferenceStore.putString("IS_FIRST", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 3 while logged out leaves the pager on page 0 and starts `LoginActivity`;
        // after login the pager moves to page 3.
        main.tablayout.getTabAt(3).select();
        assertEquals(0, main.viewPager.getCurrentItem());
        LoginActivity login = next(main, LoginActivity.class);
        login.etUsername.setText("demo");
        login.etPassword.setText("demo123");
        login.cbAgree.setChecked(true);
        login.liLogin.performClick();
        waitFor(login::isFinishing);
        // The stored token must map to user demo, and the cookie must be a PHP session cookie.
        assertEquals(server.store().findUser("demo"), server.store().userByToken(PreferenceStore.getString("token")));
        assertTrue(PreferenceStore.getString("cookie").startsWith("PHPSESSID="));
        assertEquals(3, main.viewPager.getCurrentItem());
    }

    @Test
    public void phoneAndCodeLoginWithCountdown() throws Exception {
        LoginActivity login = login("MeFragment");
        login.tvChangelogin.performClick();
        login.etPhone.setText("13800000000");
        // The slide must be done before `tvCode` sends the SMS; during the countdown the button is
        // disabled and shows only digits.
        slide(login.wvH5);
        login.tvCode.performClick();
        waitFor(() -> !login.tvCode.isEnabled());
        assertTrue(login.tvCode.getText().toString().matches("\\d+"));
        login.etCode.setText(server.store().lastSmsCode("13800000000"));
        login.cbAgree.setChecked(true);
        login.liLogin.performClick();
        waitFor(login::isFinishing);
        assertEquals(server.store().findUser("demo"), server.store().userByToken(PreferenceStore.getString("token")));
    }

    @Test
    public void untickedAgreementOrNoSlideSendNothingAndWrongPasswordShowsServerMsg() {
        LoginActivity login = login("MeFragment");
        login.etUsername.setText("demo");
        login.etPassword.setText("wrong1");
        login.liLogin.performClick();
        // Without the agreement ticked, login only shows the agreement toast and `liTwologin`
        // starts nothing; without the slide, `tvCode` only shows a toast.
        assertEquals(login.getString(R.string.txt_agree), ShadowToast.getTextOfLatestToast());
        login.liTwologin.performClick();
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        login.etPhone.setText("13800000000");
        login.tvCode.performClick();
        assertEquals("请先滑动验证", ShadowToast.getTextOfLatestToast());
        // `settle()` lets any background work finish before the test checks that no login or SMS
        // request reached the server.
        settle();
        assertFalse(requested("trade/login/login"));
        assertFalse(requested("send_sms"));

        LoginActivity again = login("MeFragment");
        again.etUsername.setText("demo");
        again.etPassword.setText("wrong1");
        again.cbAgree.setChecked(true);
        again.liLogin.performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the server's message, leaves the token empty and keeps the screen
        // open.
        assertEquals("", PreferenceStore.getString("token"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void steamLoginPageIsHttpsAndAClearedPasswordIsSentEmpty() {
        LoginActivity login = login("MeFragment");
        login.cbAgree.setChecked(true);
        login.liTwologin.performClick();
        // With the agreement ticked, `liTwologin` opens a page whose `url` extra must use HTTPS.
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").startsWith("https://"));
        login.etUsername.setText("demo");
        login.etPassword.setText("wrong1");
        login.liLogin.performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.etPassword.setText("");
        // `pause()` separates the two login presses; the final toast shows that the cleared
        // password is caught as empty.
        pause();
        login.liLogin.performClick();
        waitFor(() -> "请输入账号和密码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerFromLoginLogsTheNewUserIn() throws Exception {
        LoginActivity login = login("MainActivity");
        // `tvRight3` opens registration; a successful register logs the new user in and finishes
        // the login screen too.
        login.tvRight3.performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        register.etPhone.setText("13711112222");
        slide(register.wvH5);
        register.tvCode.performClick();
        waitFor(() -> server.store().lastSmsCode("13711112222") != null);
        register.etCode.setText(server.store().lastSmsCode("13711112222"));
        register.liRegister.performClick();
        waitFor(register::isFinishing);
        Store.User user = server.store().findByPhone("13711112222");
        assertNotNull(user);
        assertEquals(user, server.store().userByToken(PreferenceStore.getString("token")));
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() throws Exception {
        loginAs("demo");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.rlResetPassword.performClick();
        ResetPasswordActivity reset = next(security, ResetPasswordActivity.class);
        slide(reset.wvH5);
        reset.tvCode.performClick();
        waitFor(() -> !reset.tvCode.isEnabled());
        reset.etPassword.setText("newpass1");
        reset.etConfirmpassword.setText("newpass1");
        // The code is read for 13800000000, the phone the reset flow used for user demo; a
        // successful reset finishes both screens.
        reset.etCode.setText(server.store().lastSmsCode("13800000000"));
        reset.llReset.performClick();
        waitFor(reset::isFinishing);
        assertTrue(security.isFinishing());

        // Clearing token and cookie logs out, so the next login must succeed with the new password
        // alone.
        PreferenceStore.putString("token", "");
        PreferenceStore.putString("cookie", "");
        LoginActivity login = login("MeFragment");
        login.etUsername.setText("demo");
        login.etPassword.setText("newpass1");
        login.cbAgree.setChecked(true);
        login.liLogin.performClick();
        waitFor(login::isFinishing);
        assertEquals(server.store().findUser("demo"), server.store().userByToken(PreferenceStore.getString("token")));
    }
}
