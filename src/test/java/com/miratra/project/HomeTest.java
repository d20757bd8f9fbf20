/*
 * Robolectric tests for the home tab: `RecommendFragment` pages between favourites and the
 * recommend page, and the recommend page shows server banners, a product list and a filter drawer.
 * `home()` builds `MainActivity`, finds the recommend page among the child fragments, and waits
 * until banners and rows have arrived. The tests then tap views and check both the rendered rows
 * and the query parameters that the server last received. Failure and banner-link cases change the
 * server's state or its seed data before or during the run.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miratra.project.activity.ActivityCenterActivity;
import com.miratra.project.activity.HelpDetailActivity;
import com.miratra.project.activity.MainActivity;
import com.miratra.project.fragment.FocusFragment;
import com.miratra.project.fragment.RecommendFragment;
import com.miratra.project.fragment.RecommendFragmentTwoFragment;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.BannerModel;

import app.ui.adapter.TabPagerAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J4: the home tab (RecommendFragment and its pages), its banners, list and filters. */
public class HomeTest extends AppTestBase {
    /**
     * Set by `home()`, so that tests can reach the tabs and the activities they start.
     */
    private MainActivity main;

    /** Starts the launcher and returns the recommend page once banners and items have arrived. */
    private RecommendFragmentTwoFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When several pages match, the last one wins; it is copied into the effectively final `h`
        // for the lambda, and a null here would throw inside `waitFor`.
        RecommendFragmentTwoFragment home = null;
        for (Fragment f : main.recommendFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragmentTwoFragment) home = (RecommendFragmentTwoFragment) f;
        }
        RecommendFragmentTwoFragment h = home;
        waitFor(() -> h.slidebanner.getAdapter() != null && h.nrvProduct.getChildCount() > 0);
        return h;
    }

    @Test
    public void homeShowsServerBannersAndItemsAndTabsSwitchPages() {
        RecommendFragmentTwoFragment home = home();
        // Three real banners; the image URL is the server's base URL with the static path
        // appended.
        assertEquals(3, home.slidebanner.getAdapter().getRealCount());
        assertEquals(server.url() + "static/banners/banner_activity.png",
                ((BannerModel.DataBean) home.slidebanner.getAdapter().getData(0)).getImage());
        // The first screen may lay out only some rows, so the test waits until all nine rows are
        // children.
        waitFor(() -> home.nrvProduct.getChildCount() == 9); // every row of the page is laid out, not only the first screen
        String list = texts(home.nrvProduct);
        assertTrue(list, list.contains("AK-47 | 红线 (久经沙场)\n久经沙场\n¥92.50\n在售3件") && list.contains("幻彩武器箱\n¥2.50\n在售2件"));

        RecommendFragment tabs = main.recommendFragment;
        // The home tab opens on page 1 (recommend); `tvFocus` moves to page 0 (favourites) and
        // `tvRecom` moves back to page 1.
        assertEquals(1, tabs.mViewPager.getCurrentItem());
        assertSame(home, ((TabPagerAdapter) tabs.mViewPager.getAdapter()).getItem(1));
        tabs.tvFocus.performClick();
        assertEquals(0, tabs.mViewPager.getCurrentItem());
        assertTrue(((TabPagerAdapter) tabs.mViewPager.getAdapter()).getItem(0) instanceof FocusFragment);
        tabs.tvRecom.performClick();
        assertEquals(1, tabs.mViewPager.getCurrentItem());
    }

    @Test
    public void drawerFilterChangesTheListAndResetRestoresIt() {
        RecommendFragmentTwoFragment home = home();
        home.ivRight.performClick();
        // The drawer has five filter groups; group 2 is the exterior group with three chips, and
        // its first chip sends `exterior_id` "1", leaving two products.
        waitFor(() -> home.attributeList.getChildCount() == 5); // every filter group can be reached
        RecyclerView exteriors = home.attributeList.getChildAt(2).findViewById(R.id.rv);
        assertEquals("外观", texts(home.attributeList.getChildAt(2)).split("\n")[0]);
        waitFor(() -> exteriors.getChildCount() == 3);
        exteriors.getChildAt(0).performClick(); // 崭新出厂
        home.tvEnsure.performClick();
        waitFor(() -> home.productAdapter.getData().size() == 2);
        assertEquals("1", server.store().lastRequest("trade/index/index").get("exterior_id"));
        waitFor(() -> home.nrvProduct.getChildCount() == 2);
        String list = texts(home.nrvProduct);
        assertTrue(list, list.contains("M4A1 消音型 | 氮化处理 (崭新出厂)") && list.contains("★ 蝴蝶刀 | 渐变之色 (崭新出厂)"));

        // Reset sends an empty `exterior_id` and brings the list back to nine items.
        home.tvReset.performClick();
        waitFor(() -> home.productAdapter.getData().size() == 9);
        assertEquals("", server.store().lastRequest("trade/index/index").get("exterior_id"));
    }

    @Test
    public void drawerResetClearsSortsAndTypesAndABlankPriceClearsItsBound() {
        RecommendFragmentTwoFragment home = home();
        home.ivRight.performClick();
        waitFor(() -> home.attributeList.getChildCount() == 5);
        RecyclerView types = home.attributeList.getChildAt(3).findViewById(R.id.rv);
        waitFor(() -> types.getChildCount() > 0);
        // A type chip and the price-down sort are chosen, then reset; after `settle()` the chip
        // must be unselected again.
        types.getChildAt(0).performClick();
        home.llPriceDown.performClick();
        home.tvReset.performClick();
        settle(); // the sort button's gate reopens on another thread
        assertFalse(((AttributeModel.DataBean.TypeListBean) ((List<?>) home.attributelist.get(3).getObject()).get(0)).isSelect());
        // A single press after Reset gives `orderBy` "sale_price:DESC", and the minimum price 50
        // is stored as the string "50".
        home.llPriceDown.performClick(); // one press chooses it again after Reset
        home.etMinimum.setText("50");
        home.tvEnsure.performClick();
        assertEquals("sale_price:DESC", home.orderBy);
        assertEquals("50", home.min_price);
        pause();
        // Clearing the minimum and confirming sets `min_price` to null, not to an empty string.
        home.etMinimum.setText("");
        home.tvEnsure.performClick();
        assertNull(home.min_price);
    }

    @Test
    public void aNextPageThatFailsSaysSoAndIsAskedForAgain() {
        RecommendFragmentTwoFragment home = home();
        server.stop();
        // Scrolling far past the end asks for page 2; after the failure `page` stays 1, so the
        // same page is requested again next time.
        home.nestScrollView.scrollTo(0, 100000); // the end of the list asks for page 2
        waitFor(() -> networkError().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, home.page);
    }

    @Test
    public void bannerClicksOpenTheirTargets() {
        // an article id of one digit
        server.store().seed.getAsJsonArray("banners").get(2).getAsJsonObject()
                .addProperty("link", "/trade/index/help_center?article_id=6");
        RecommendFragmentTwoFragment home = home();
        RecyclerView pages = (RecyclerView) home.slidebanner.getViewPager2().getChildAt(0);
        // The holder for the current banner may not exist right after layout, so the test waits
        // for it before clicking; that click opens `ActivityCenterActivity`.
        waitFor(() -> pages.findViewHolderForAdapterPosition(home.slidebanner.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(home.slidebanner.getCurrentItem()).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCenterActivity.class.getName(), next.getComponent().getClassName());

        // The test treats adapter position 3 as the third banner, the one whose link was changed
        // above.
        home.slidebanner.setCurrentItem(3, false); // the third banner: a help article
        waitFor(() -> pages.findViewHolderForAdapterPosition(3) != null);
        pages.findViewHolderForAdapterPosition(3).itemView.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("如何出售饰品", next.getStringExtra("title"));
        // Title and article id come from that banner's link, here the one-digit id "6".
        assertEquals("6", next.getStringExtra("article_id"));
    }
}
