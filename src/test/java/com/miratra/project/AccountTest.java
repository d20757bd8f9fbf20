/*
 * Drives the account screens end to end under Robolectric against the server each test starts, and
 * checks both the UI and the user record held in the server's store. Tests seed a login with
 * loginAs or log in through LoginActivity, then open MainActivity on the me tab. They follow each
 * started intent to the next screen with next. Helper order matters: accountSecurity and login use
 * the main field, so meTab or the test itself must set it first. A repeated click on one view goes
 * through clickAgain to get past the one-second click throttle. Every effect that needs a server
 * reply is awaited with waitFor rather than asserted at once.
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

import app.util.PreferenceStore;

import com.miratra.project.activity.AboutUsActivity;
import com.miratra.project.activity.AccountSecurityActivity;
import com.miratra.project.activity.DeleAccountActivity;
import com.miratra.project.activity.EditNickNameOrPhoneNumActivity;
import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.PersonalInformationActivity;
import com.miratra.project.activity.RealNameActivity;
import com.miratra.project.activity.ResetPasswordActivity;
import com.miratra.project.activity.SettingActivity;
import com.miratra.project.activity.WithdrawalActivity;
import com.miratra.project.fragment.MeFragment;

import java.util.Locale;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J11: the me tab, account security, settings (version, logout), account deletion, language. */
public class AccountTest extends AppTestBase {

    /**
     * Set by meTab or by a test directly; accountSecurity, login and the tab checks use it, so it
     * must be set before any of them.
     */
    private MainActivity main;

    /** The launcher with the me tab selected, once it shows the user name the server holds. */
    private MeFragment meTab(String shows) {
        // Every test that builds the launcher stores "1" under IS_FIRST beforehand.
        PreferenceStore.putString("IS_FIRST", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the me tab. The user name arrives from the server after the selection, so it
        // is polled rather than read.
        main.tablayout.getTabAt(3).select();
        waitFor(() -> main.meFragment.tvUsername.getText().toString().equals(shows));
        return main.meFragment;
    }

    /** Starts the activity the given one asked for, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken once. If nothing was started, getComponent throws on the null
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent carries its extras into the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private AccountSecurityActivity accountSecurity(MeFragment me) {
        // Tapping the user name is the way into account security.
        me.tvUsername.performClick();
        return next(main, AccountSecurityActivity.class);
    }

    /** Opens the edit screen from its row, waits for the current value, types the new one and saves. */
    private EditNickNameOrPhoneNumActivity edit(AccountSecurityActivity account, View row, String current, String value) {
        row.performClick();
        EditNickNameOrPhoneNumActivity edit = next(account, EditNickNameOrPhoneNumActivity.class);
        // The current value arrives from the server. Waiting for it also confirms which of the
        // three fields the row opened before the new text is typed.
        waitFor(() -> edit.etNickornum.getText().toString().equals(current));
        edit.etNickornum.setText(value);
        edit.tvEditinformation.performClick();
        return edit;
    }

    /** Clicks a view a second time once the app's one-second click throttle (throttleFirst) lets it through. */
    private void clickAgain(View view) {
        // pause waits 1.5 s, past the one-second throttle window, so this click is not dropped.
        pause();
        view.performClick();
    }

    /** Logs in through the login screen the me tab opens; returns it once it answered. */
    private LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(main, LoginActivity.class).putExtra("from", "MeFragment")).setup().get();
        login.cbAgree.setChecked(true);
        login.etUsername.setText(account);
        login.etPassword.setText(password);
        // The toast is reset so the wait below only sees this attempt. A successful login finishes
        // the screen; a refused one leaves a toast and an open screen.
        ShadowToast.reset();
        login.liLogin.performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void meTabShowsUserAndEditsNicknamePhoneUsernameAndPersonalInformation() {
        Store.User demo = loginAs("demo");
        MeFragment me = meTab("demo");
        // The seeded demo user's balance is shown with two decimals.
        assertEquals("500.00", me.tvAccountbalance.getText().toString());
        AccountSecurityActivity account = accountSecurity(me);

        EditNickNameOrPhoneNumActivity nick = edit(account, account.rlNickname, "演示用户", "新昵称");
        // Each edit screen must finish before the next row is opened, so the three saves reach the
        // server one after another.
        waitFor(nick::isFinishing);
        EditNickNameOrPhoneNumActivity phone = edit(account, account.rlPhonenumber, "13800000000", "13811112222");
        waitFor(phone::isFinishing);
        EditNickNameOrPhoneNumActivity name = edit(account, account.rlUsername, "demo", "demo_new");
        waitFor(name::isFinishing);
        // The server's user object is read directly, which proves the saves arrived and not only
        // that the screens closed.
        assertEquals("新昵称", demo.nickName);
        assertEquals("13811112222", demo.mobilePhone);
        // the me tab reloads the user after an edit
        waitFor(() -> me.tvUsername.getText().toString().equals("demo_new"));

        account.rlPersonalInformation.performClick();
        PersonalInformationActivity info = next(account, PersonalInformationActivity.class);
        // The email is the value loaded from the server. The nickname, read right after, already
        // shows the earlier edit.
        waitFor(() -> info.etEmail.getText().toString().equals("demo@example.com"));
        assertEquals("新昵称", info.etNickname.getText().toString());
        info.etEmail.setText("new@example.com");
        info.tvEditinformation.performClick();
        // Saving is asynchronous, so the stored email is polled.
        waitFor(() -> demo.email.equals("new@example.com"));
    }

    @Test
    public void emptyNicknameIsSentAndTheServersRefusalShown() {
        Store.User demo = loginAs("demo");
        AccountSecurityActivity account = accountSecurity(meTab("demo"));
        EditNickNameOrPhoneNumActivity nick = edit(account, account.rlNickname, "演示用户", "");
        // The app does not block an empty nickname. The server's refusal (content must not be
        // empty) comes back as a toast, the screen stays open and the stored nickname keeps its
        // old value.
        waitFor(() -> "修改内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nick.isFinishing());
        assertEquals("演示用户", demo.nickName);
    }

    @Test
    public void balanceAsksForRealNameUntilSubmittedThenOpensWithdrawal() {
        Store.User demo = loginAs("demo");
        MeFragment me = meTab("demo");
        me.llAccountBalance.performClick();
        // With no real name on file, the balance row opens RealNameActivity rather than the
        // withdrawal screen.
        RealNameActivity realName = next(main, RealNameActivity.class);
        realName.etName.setText("王五");
        realName.tvSubmit.performClick();
        waitFor(realName::isFinishing);
        assertEquals("王五", demo.realName);
        // The second tap is made only once the me tab holds the submitted name, so it takes the
        // withdrawal path.
        waitFor(() -> "王五".equals(me.real_name));
        clickAgain(me.llAccountBalance);
        assertEquals(WithdrawalActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingFlagsANewerVersionOnTheServerOnly() {
        loginAs("demo");
        MeFragment me = meTab("demo");
        me.ivSetting.performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        // The seeded android version is not 1.0.0 at this point, so the version check shows the
        // dot.
        waitFor(() -> setting.vCircle.getVisibility() == View.VISIBLE);
        assertEquals("1.0.0", setting.tvVersion.getText().toString());
        setting.rlVersion.performClick();
        // The update popup opens on the click itself, and its content carries the seeded release
        // note.
        assertTrue(setting.updatePopup.isShowing());
        assertTrue(setting.tv_content.getText().toString().contains("修复已知问题"));
        setting.aboutUs.performClick();
        assertTrue(texts(next(setting, AboutUsActivity.class).getWindow().getDecorView()).contains("1.0.0"));

        // The seed is edited in place, so a settings screen built afterwards finds the server
        // version equal to the app's.
        server.store().seed.getAsJsonObject("app_version").getAsJsonObject("android").addProperty("app_version", "1.0.0");
        SettingActivity same = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A hidden dot is also the screen's starting state, so there is no change to wait on; a
        // fixed settle gives the check time to answer first.
        settle();
        assertEquals(View.GONE, same.vCircle.getVisibility());
        assertFalse(same.havenew);
    }

    @Test
    public void updateWithNoStoreAppAndClosingTheScreenLeaveNoPopup() {
        // No user is logged in here, and the version check is still expected to answer.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = screen.get();
        waitFor(() -> setting.havenew);
        setting.rlVersion.performClick();
        // With checkActivities on, Robolectric refuses to start intents that no installed activity
        // resolves. That makes the update intent fail, and confirm must still close the popup.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        setting.tv_confirm.performClick();
        assertFalse(setting.updatePopup.isShowing());
        // The popup is tapped open again and the screen is destroyed; destroying must leave no
        // popup showing.
        clickAgain(setting.rlVersion);
        screen.destroy();
        assertFalse(setting.updatePopup.isShowing());
    }

    /** Each screen shows the network error when its request fails. */
    @Test
    public void failedRequestsShowTheNetworkError() {
        loginAs("demo");
        // Once the server is stopped, every later request fails, each screen's loading request
        // included.
        server.stop();
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // networkErrorShown also resets the toast, so each later check needs a fresh error toast.
        networkErrorShown();
        info.tvEditinformation.performClick();
        networkErrorShown();
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        realName.etName.setText("王五");
        realName.tvSubmit.performClick();
        networkErrorShown();
        DeleAccountActivity delete = Robolectric.buildActivity(DeleAccountActivity.class).setup().get();
        // The notice box is ticked so the delete request is actually sent and can fail.
        delete.cbRead.setChecked(true);
        delete.tvDelete.performClick();
        networkErrorShown();
        // The "nickname" extra puts the edit screen in nickname mode; its loading request fails
        // first, then its save.
        EditNickNameOrPhoneNumActivity nick = Robolectric.buildActivity(EditNickNameOrPhoneNumActivity.class,
                new Intent().putExtra("from", "nickname")).setup().get();
        networkErrorShown();
        nick.tvEditinformation.performClick();
        networkErrorShown();
    }

    private void networkErrorShown() {
        // The toast is compared with the app's own network_error string resource, not with a copy
        // of its text.
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        Store.User demo = loginAs("demo");
        AccountSecurityActivity account = accountSecurity(meTab("demo"));
        account.rlResetPassword.performClick();
        ResetPasswordActivity reset = next(account, ResetPasswordActivity.class);
        reset.tvCode.performClick();
        // Without slide-check data, the code button only shows a toast and requests nothing.
        assertEquals("请先滑动验证", ShadowToast.getTextOfLatestToast());
        // what the slide check page hands over
        reset.new SlideCaptchaBridge().getSlideData("{\"sessionid\":\"s1\",\"sig\":\"g1\",\"nc_token\":\"n1\"}");
        // After the bridge call stored the slide result, a second tap requests the SMS. The test
        // waits for it through the server's record of the last code sent to the user's phone.
        clickAgain(reset.tvCode);
        waitFor(() -> server.store().lastSmsCode(demo.mobilePhone) != null);
        String code = server.store().lastSmsCode(demo.mobilePhone);

        reset.etPassword.setText("newpass1");
        // The confirmation differs from the new password, which the screen must refuse before
        // resetting.
        reset.etConfirmpassword.setText("newpass2");
        reset.etCode.setText(code);
        reset.llReset.performClick();
        waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        reset.etConfirmpassword.setText("newpass1");
        clickAgain(reset.llReset);
        waitFor(reset::isFinishing);
        // A successful reset also finishes the account security screen behind it.
        assertTrue(account.isFinishing());

        // The old password is now refused with the account-or-password-wrong message.
        assertEquals("账号或密码错误", refusal(login("demo", "demo123")));
        // The token is cleared so that a token found afterwards can only come from the second
        // login.
        PreferenceStore.putString("token", "");
        assertTrue(login("demo", "newpass1").isFinishing());
        // The new token must belong to the same user object in the store.
        assertEquals(demo, server.store().userByToken(PreferenceStore.getString("token")));
    }

    /** The toast of a login the server refused. */
    private static String refusal(LoginActivity login) {
        assertFalse(login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logoutClearsTheTokenAndGatesTheTabsAgain() {
        PreferenceStore.putString("IS_FIRST", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here the login goes through the login screen rather than loginAs, so the token tested
        // below is the one that screen stored.
        assertTrue(login("demo", "demo123").isFinishing());
        String token = PreferenceStore.getString("token");
        main.tablayout.getTabAt(3).select();
        MeFragment me = main.meFragment;
        waitFor(() -> me.tvUsername.getText().toString().equals("demo"));
        me.ivSetting.performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        setting.tvLogout.performClick();
        waitFor(setting::isFinishing);
        assertEquals("", PreferenceStore.getString("token"));
        // Logout must also invalidate the token on the server, not only clear it locally.
        assertNull(server.store().userByToken(token));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals("", me.tvUsername.getText().toString());
        // While logged out, the Steam row starts nothing.
        me.llMySteam.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        main.tablayout.getTabAt(3).select();
        // Selecting the me tab logged out opens the login screen instead, and the pager stays on
        // its first page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void deleteAccountNeedsTheNoticeTickedThenLoginIsRefused() {
        loginAs("demo");
        MeFragment me = meTab("demo");
        AccountSecurityActivity account = accountSecurity(me);
        account.rlDeleAccount.performClick();
        DeleAccountActivity delete = next(account, DeleAccountActivity.class);
        delete.tvDelete.performClick();
        // Without the notice ticked, the click only shows a toast asking the user to read the
        // notice first.
        assertEquals("请先阅读账号注销须知", ShadowToast.getTextOfLatestToast());
        // The settle gives any stray request time to arrive before the request log is checked for
        // none.
        settle();
        assertNull(server.store().lastRequest("trade/customer/delete_account"));

        delete.cbRead.setChecked(true);
        clickAgain(delete.tvDelete);
        waitFor(delete::isFinishing);
        assertEquals("", PreferenceStore.getString("token"));
        assertTrue(account.isFinishing());
        assertEquals("", me.tvUsername.getText().toString());
        main.tablayout.getTabAt(3).select();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After deletion, logging in with the same credentials is refused with the
        // account-does-not-exist message, and no token is stored.
        assertEquals("账号不存在", refusal(login("demo", "demo123")));
        assertEquals("", PreferenceStore.getString("token"));
    }

    @Test
    public void storedLanguageAppliesToTheLauncher() {
        PreferenceStore.putString("IS_FIRST", "1");
        // the key is "en"; its value names the language (the test device's own is English)
        PreferenceStore.putString("en", "zh");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the activity's configuration and the JVM default locale must follow the stored
        // language.
        assertEquals("zh", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("zh", Locale.getDefault().getLanguage());
    }
}
