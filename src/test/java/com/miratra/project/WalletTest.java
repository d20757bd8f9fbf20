/*
 * Drives the wallet screens (withdrawal, coupons, activity centre, deal records) against the test
 * server that AppTestBase runs. Each test logs in, may change that server's Store, builds
 * activities with Robolectric and then polls with waitFor, because replies arrive on another
 * thread and are posted to the main looper. Every change or read of server.store() after login
 * happens inside synchronized (server.store()), since the server thread uses the same objects.
 * Several tests stop the server to check that each screen shows the network error toast.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.miratra.project.activity.ActivityCenterActivity;
import com.miratra.project.activity.CouponListActivity;
import com.miratra.project.activity.HelpDetailActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.RealNameActivity;
import com.miratra.project.activity.SubmitRecordActivity;
import com.miratra.project.activity.WithdrawalActivity;
import com.miratra.project.fragment.MeFragment;

import java.math.BigDecimal;
import java.util.Arrays;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * loginAs, waitFor, texts, networkError and server are not declared here, so they come from
 * AppTestBase.
 */
public class WalletTest extends AppTestBase {

    /** The Me tab of the app as it starts, with the user's info loaded. */
    private MeFragment meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tablayout.getTabAt(3).select();
        // customer_id stays -1 until the user's info has arrived.
        waitFor(() -> main.meFragment.customer_id != -1);
        return main.meFragment;
    }

    /** Fills the form, passes the slide check (the page's call to its JavaScript interface), asks for the code. */
    private void fillAndGetCode(WithdrawalActivity w, String amount) {
        // Waits until the balance label has moved off its initial "0" and the user's real name has
        // loaded, so the form is filled only after the screen's loads are done.
        waitFor(() -> !w.tvAccountbalancevalue.getText().toString().equals("0") && "王五".equals(w.real_name));
        w.etWithdrawalamount.setText(amount);
        w.etCollectionAccount.setText("demo@alipay.example");
        ((WithdrawalActivity.SlideJsInterface) shadowOf(w.wvH5).getJavascriptInterface("testInterface"))
                .getSlideData("{\"sessionid\":\"s1\",\"sig\":\"g1\",\"nc_token\":\"t1\"}");
        w.getcode.performClick();
        // The countdown timer exists only once the code request has gone through.
        waitFor(() -> w.verificationCodeCountDownTimer != null);
        synchronized (server.store()) {
            // Reads the code the server recorded for this phone number under the store's lock,
            // because the server thread writes it.
            w.etSmsCode.setText(server.store().lastSmsCode("13800000000"));
        }
    }

    @Test
    public void withdrawalWithCodeShowsNewBalanceAndCapitalFlow() {
        Store.User demo = loginAs("demo");
        // Without a real name, the balance click goes to RealNameActivity instead (see
        // unverifiedUserIsSentToRealName).
        demo.realName = "王五";
        MeFragment me = meTab();
        assertEquals("500.00", me.tvAccountbalance.getText().toString());
        me.llAccountBalance.performClick();
        Intent withdrawal = shadowOf(me.getActivity()).getNextStartedActivity();
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, withdrawal).setup().get();
        fillAndGetCode(w, "100");
        // With no fee-waiving card, 100 entered shows 99.0 to be received.
        assertEquals("99.0", w.tvGet.getText().toString());
        w.tvConfirmWithdrawable.performClick();
        waitFor(w::isFinishing);
        // 500.00 minus 100 gives 400.00 on the Me tab.
        waitFor(() -> me.tvAccountbalance.getText().toString().equals("400.00"));

        // The same intent builds a fresh withdrawal screen, whose capital flow must now list the
        // withdrawal.
        WithdrawalActivity again = Robolectric.buildActivity(WithdrawalActivity.class, withdrawal).setup().get();
        again.tvCapitalFlow.performClick();
        waitFor(() -> again.productAdapter.getItemCount() == 1);
        String flow = texts(again.llFlowlist);
        // The flow row shows the expense as 100.00 but the balance after it as 400.0.
        assertTrue(flow, flow.contains("支出\n100.00\n") && flow.contains("余额：\n400.0\n"));
    }

    @Test
    public void withdrawalCardWaivesTheFeeWhereverItStandsAmongTheCards() {
        Store.User demo = loginAs("demo");
        demo.realName = "王五";
        synchronized (server.store()) {
            server.store().addCoupon(demo, server.store().equities.get(1)); // withdrawal card (type 2) first
            server.store().addCoupon(demo, server.store().equities.get(0)); // then the trade card
        }
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("equity_type", "0")).setup().get();
        // The no-fee label showing means the withdrawal card was found, even though it was added
        // first, before the trade card.
        waitFor(() -> w.tvServiceNomoney.getVisibility() == View.VISIBLE
                && !w.tvAccountbalancevalue.getText().toString().equals("0"));
        w.etWithdrawalamount.setText("50");
        // With the card, 50 entered shows the full 50, no fee taken.
        assertEquals("50", w.tvGet.getText().toString());
    }

    @Test
    public void withdrawalAboveBalanceShowsServerMsg() {
        Store.User demo = loginAs("demo");
        demo.realName = "王五";
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("equity_type", "0")).setup().get();
        fillAndGetCode(w, "100");
        synchronized (server.store()) {
            // The screen already loaded 500, so its own check passes and only the server can
            // refuse the 100.
            demo.balance = new BigDecimal("50.00"); // spent elsewhere after the screen loaded
        }
        w.tvConfirmWithdrawable.performClick();
        waitFor(() -> ShadowToast.showedToast("提现金额不能大于可提现余额"));
        // A refused withdrawal leaves the screen open.
        assertFalse(w.isFinishing());
    }

    @Test
    public void unverifiedUserIsSentToRealName() {
        loginAs("demo");
        MeFragment me = meTab();
        me.llAccountBalance.performClick();
        assertEquals(RealNameActivity.class.getName(),
                shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("equity_type", "0")).setup().get();
        // Opened directly, the withdrawal screen also sends an unverified user to RealNameActivity
        // once its load shows the confirm area.
        waitFor(() -> w.rlConfirm.getVisibility() == View.VISIBLE);
        assertEquals(RealNameActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponsListByState() {
        Store.User demo = loginAs("demo");
        synchronized (server.store()) {
            server.store().addCoupon(demo, server.store().equities.get(1));
            // The trade card's expiry is set in the past, so it must be listed as expired.
            server.store().addCoupon(demo, server.store().equities.get(0)).expireTime = Store.now() - 86400;
        }
        CouponListActivity c = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        waitFor(() -> c.productAdapter.getItemCount() == 2);
        String shown = texts(c.nrlCouponlist);
        assertTrue(shown, shown.contains("提现特权卡\n享受免手续费特权\n权益有效期至："));
        assertTrue(shown, shown.contains("饰品交易特权卡\n享受免手续费特权\n已失效"));
    }

    @Test
    public void equityClaimedFromActivityCentre() {
        Store.User demo = loginAs("demo");
        ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        waitFor(() -> a.productAdapter.getItemCount() == 2);
        // The second activity row opens the detail screen for the withdrawal fee waiver.
        a.nrlHelplist.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        HelpDetailActivity d = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        assertEquals("提现免手续费", d.tvTitle.getText().toString());
        d.tvGetcoupon.performClick();
        waitFor(() -> ShadowToast.showedToast("领取成功"));
        // Exactly one toast, so the claim did not also report a failure.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, demo.coupons.get(0).equityId);

        HelpDetailActivity again = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        again.tvGetcoupon.performClick();
        waitFor(() -> ShadowToast.showedToast("您已领取过该权益"));
        // A second claim of the same equity is refused and adds no coupon.
        assertEquals(1, demo.coupons.size());
    }

    @Test
    public void withdrawalAmountMayBeginWithAPoint() {
        loginAs("demo");
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("equity_type", "0")).setup().get();
        waitFor(() -> w.balanceall > 0);
        // A lone "." must be accepted as the start of an amount before "100" replaces it; 100
        // still shows 99.0.
        w.etWithdrawalamount.setText(".");
        w.etWithdrawalamount.setText("100");
        assertEquals("99.0", w.tvGet.getText().toString());
    }

    @Test
    public void walletScreensTellOfALostNetwork() {
        loginAs("demo");
        // Stopped after login, so every load that follows fails.
        server.stop();
        for (Class<? extends Activity> screen : Arrays.asList(WithdrawalActivity.class, CouponListActivity.class,
                ActivityCenterActivity.class)) {
            // Clears the previous screen's toast so it cannot satisfy this screen's wait.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
        }
        ShadowToast.reset();
        HelpDetailActivity d = Robolectric.buildActivity(HelpDetailActivity.class,
                new Intent().putExtra("title", "提现免手续费").putExtra("keywords", "2")).setup().get();
        // Claiming with no network must show the same error.
        d.tvGetcoupon.performClick();
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dealRecordsPageLostToTheNetworkIsAskedForAgain() throws Exception {
        Store.User demo = loginAs("demo");
        SubmitRecordActivity r;
        synchronized (server.store()) { // page 1 is answered once the screen is up
            server.store().newOrder(demo, server.store().products.get(0), "SN1");
            // Building the screen inside the lock holds back page 1's reply until the screen
            // exists.
            r = Robolectric.buildActivity(SubmitRecordActivity.class).setup().get();
        }
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && shadowOf(Looper.getMainLooper()).isIdle(); ) {
            Thread.sleep(10); // until page 1's reply waits on the main looper
        }
        server.stop(); // so the load-more that page 1's row starts finds no network
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, r.productAdapter.getItemCount());
        // The page counter stays at 1 after the failed load-more, so asking again requests that
        // same page.
        assertEquals(1, r.page);
    }
}
