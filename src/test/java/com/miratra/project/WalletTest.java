package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.miratra.project.activity.ActivityCenterActivity;
import com.miratra.project.activity.CouponListActivity;
import com.miratra.project.activity.HelpDetailActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.activity.RealNameActivity;
import com.miratra.project.activity.WithdrawalActivity;
import com.miratra.project.fragment.MeFragment;

import java.math.BigDecimal;

import marketserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestBase {

    /** The Me tab of the app as it starts, with the user's info loaded. */
    private MeFragment meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tablayout.getTabAt(3).select();
        waitFor(() -> main.meFragment.customer_id != -1);
        return main.meFragment;
    }

    /** Fills the form, passes the slide check (the page's call to its JavaScript interface), asks for the code. */
    private void fillAndGetCode(WithdrawalActivity w, String amount) {
        waitFor(() -> !w.tvAccountbalancevalue.getText().toString().equals("0") && "王五".equals(w.real_name));
        w.etWithdrawalamount.setText(amount);
        w.etCollectionAccount.setText("demo@alipay.example");
        ((WithdrawalActivity.SlideJsInterface) shadowOf(w.wvH5).getJavascriptInterface("testInterface"))
                .getSlideData("{\"sessionid\":\"s1\",\"sig\":\"g1\",\"nc_token\":\"t1\"}");
        w.getcode.performClick();
        waitFor(() -> w.verificationCodeCountDownTimer != null);
        synchronized (server.store()) {
            w.etSmsCode.setText(server.store().lastSmsCode("13800000000"));
        }
    }

    @Test
    public void withdrawalWithCodeShowsNewBalanceAndCapitalFlow() {
        Store.User demo = loginAs("demo");
        demo.realName = "王五";
        MeFragment me = meTab();
        assertEquals("500.00", me.tvAccountbalance.getText().toString());
        me.llAccountBalance.performClick();
        Intent withdrawal = shadowOf(me.getActivity()).getNextStartedActivity();
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, withdrawal).setup().get();
        fillAndGetCode(w, "100");
        assertEquals("99.0", w.tvGet.getText().toString());
        w.tvConfirmWithdrawable.performClick();
        waitFor(w::isFinishing);
        waitFor(() -> me.tvAccountbalance.getText().toString().equals("400.00"));

        WithdrawalActivity again = Robolectric.buildActivity(WithdrawalActivity.class, withdrawal).setup().get();
        again.tvCapitalFlow.performClick();
        waitFor(() -> again.productAdapter.getItemCount() == 1);
        String flow = texts(again.llFlowlist);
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
        waitFor(() -> w.tvServiceNomoney.getVisibility() == View.VISIBLE
                && !w.tvAccountbalancevalue.getText().toString().equals("0"));
        w.etWithdrawalamount.setText("50");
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
            demo.balance = new BigDecimal("50.00"); // spent elsewhere after the screen loaded
        }
        w.tvConfirmWithdrawable.performClick();
        waitFor(() -> ShadowToast.showedToast("提现金额不能大于可提现余额"));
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
        waitFor(() -> w.rlConfirm.getVisibility() == View.VISIBLE);
        assertEquals(RealNameActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponsListByState() {
        Store.User demo = loginAs("demo");
        synchronized (server.store()) {
            server.store().addCoupon(demo, server.store().equities.get(1));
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
        a.nrlHelplist.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        HelpDetailActivity d = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        assertEquals("提现免手续费", d.tvTitle.getText().toString());
        d.tvGetcoupon.performClick();
        waitFor(() -> ShadowToast.showedToast("领取成功"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, demo.coupons.get(0).equityId);

        HelpDetailActivity again = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        again.tvGetcoupon.performClick();
        waitFor(() -> ShadowToast.showedToast("您已领取过该权益"));
        assertEquals(1, demo.coupons.size());
    }

    @Test
    public void withdrawalAmountMayBeginWithAPoint() {
        loginAs("demo");
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("equity_type", "0")).setup().get();
        waitFor(() -> w.balanceall > 0);
        w.etWithdrawalamount.setText(".");
        w.etWithdrawalamount.setText("100");
        assertEquals("99.0", w.tvGet.getText().toString());
    }
}
