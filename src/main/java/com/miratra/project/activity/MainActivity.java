/*
 * Hosts the app's four-tab home screen: a pager of four fragments driven by a bottom tab bar whose
 * custom tab views swap between selected and unselected icons. initView builds titles, tabs,
 * fragments and pager in that order. Tabs 1 to 3 need a stored token. Without one, the tab is
 * remembered in pendingPosition and the login screen opens; a later EventToLoginCurrent event
 * switches to it, and EventMainCurrent switches to any tab by index. On attach, an agreement popup
 * is shown until accepted, and each create, restart and resume clears the stored notification
 * count and the launcher badge.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.miratra.project.R;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.fragment.MeFragment;
import com.miratra.project.fragment.RecommendFragment;
import com.miratra.project.fragment.SaleFragment;
import com.miratra.project.fragment.StockFragment;
import com.miratra.project.mvp.model.EventMainCurrent;
import com.miratra.project.mvp.model.EventToLoginCurrent;
import com.miratra.project.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import app.util.LocaleManager;
import app.util.PreferenceStore;
import app.util.CommonUtil;
import app.shared.core.widget.BasePopupWindow;
import app.shared.core.widget.PopupFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Index 0 to 3 means the same tab in the icon arrays, tabTitles and fragments: home, stock, sale,
 * me.
 */
public class MainActivity extends BaseFragmentActivity {

    //未被选中的图标
    public static final int[] tabIconsUnselected = {
            R.drawable.ic_tab_home_unselected,
            R.drawable.ic_tab_stock_unselected,
            R.drawable.ic_tab_sale_unselected,
            R.drawable.ic_tab_me_unselected};
    //被选中的图标
    public static final int[] tabIconsSelected = {
            R.drawable.ic_tab_home_selected,
            R.drawable.ic_tab_stock_selected,
            R.drawable.ic_tab_sale_selected,
            R.drawable.ic_tab_me_selected,
    };
    /**
     * Static, so every instance shares it; initTabTitles refills it from resources on each
     * initView.
     */
    public final static String[] tabTitles = new String[4];

    @Bind(R.id.viewPager)
    public NoScrollViewPager viewPager;
    @Bind(R.id.tablayout)
    public TabLayout tablayout;
    /**
     * Filled by initFragments in tab order; the pager adapter reads it by position, so its order
     * must match the tab bar.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter fragmentAdapter;
    public RecommendFragment recommendFragment;
    public StockFragment stockFragment;
    public SaleFragment saleFragment;
    public MeFragment meFragment;
    /**
     * Tab that a refused guarded tab falls back to; only the tab-0 branch of onTabSelected writes
     * it.
     */
    public int selectedTab = 0;
    /**
     * Tab refused for lack of a token, until the login that follows shows it; 0 if none.
     */
    public int pendingPosition;
    public BasePopupWindow popupWindow;
    /**
     * Agreement popup content; showWindow inflates it when it is null.
     */
    public View windowView;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // onDestroy makes the matching EventBus.getDefault().unregister call on this same instance.
        EventBus.getDefault().register(this);
        // Clearing the stored unread count and the launcher badge here, in onResume and in
        // onRestart resets both each time the screen comes to the front.
        PreferenceStore.putString("notificationnum", "0");
        CommonUtil.setBadgeCount(this, 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceStore.putString("notificationnum", "0");
        CommonUtil.setBadgeCount(this, 0);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        PreferenceStore.putString("notificationnum", "0");
        CommonUtil.setBadgeCount(this, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering to this destroyed
        // instance. A still-showing popup is dismissed so it is not left on the finished
        // activity's window.
        EventBus.getDefault().unregister(this);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs once the decor view is attached, which the popup uses as its parent. An IS_FIRST value
     * equal to "" shows the popup; the agree button stores "1", which stops it from showing again.
     */
    @Override
    public void onAttachedToWindow() {//判断应用是否首次打开
        super.onAttachedToWindow();
        //判断应用是否首次打开
        if (PreferenceStore.getString("IS_FIRST").equals("")) {
            showWindow(windowView);
        }
    }

    public final void showWindow(View view) {

        // The argument only decides whether to inflate; the rest of the method works on the
        // windowView field.
        if (view == null) {
            windowView = getLayoutInflater().inflate(R.layout.popup_agreement, null);
        }
        final TextView tv_agreement = windowView.findViewById(R.id.tv_agreement);
        TextView tv_privacy = windowView.findViewById(R.id.tv_privacy);
        TextView tv_nouse = windowView.findViewById(R.id.tv_nouse);
        TextView tv_agree = windowView.findViewById(R.id.tv_agree);

        // Both link buttons open an in-app web page with a fixed title and address.
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("https://www.novaplay.example/index/article/clause.html?article_id=6");
                WebView2Activity.start(MainActivity.this, "NOVAPLAY游戏饰品用户服务协议", stringBuffer.toString());
            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("https://www.novaplay.example/index/article/clause.html?article_id=43");
                WebView2Activity.start(MainActivity.this, "NOVAPLAY游戏饰品隐私政策", stringBuffer.toString());
            }
        });
        // Declining closes this activity as well as the popup.
        tv_nouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                popupWindow.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "1" keeps onAttachedToWindow from showing the popup again. Push is set
                // to debug logging and initialized here, after the user agrees.
                PreferenceStore.putString("IS_FIRST", "1");
                boolean isDebug = true;
                JPushInterface.setDebugMode(isDebug);// 设置开启日志,发布时请关闭日志
                JPushInterface.init(MainActivity.this);
                popupWindow.dismiss();
            }
        });
        // Built after every listener is attached, full screen and at the bottom of the decor view.
        // The listeners read popupWindow only when clicked, by which time it is set.
        popupWindow = PopupFactory.create(windowView, getWindow().getDecorView(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);


    }

    /**
     * createTabView reads tabTitles, so titles must come before tabs; the pager adapter reads
     * fragments, so fragments must come before the pager.
     */
    @Override
    public void initView() {
        initTabTitles();
        initTabs();
        initFragments();
        initViewPager();
    }

    /**
     * description 初始化fragment
     */
    public void initFragments() {

        // Added in tab order so list position equals tab index.
        recommendFragment = new RecommendFragment();
        fragments.add(recommendFragment);

        stockFragment = new StockFragment();
        fragments.add(stockFragment);

        saleFragment = new SaleFragment();
        fragments.add(saleFragment);

        //我
        meFragment = new MeFragment();
        fragments.add(meFragment);


        //创建适配器
        fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in the language stored under the "en" key before the activity
        // loads resources, so the titles from initTabTitles come out in that language.
        super.attachBaseContext(LocaleManager.getInstance().setLanguage(newBase, PreferenceStore.getString("en")));
    }

    /**
     * description 初始化viewpager
     */
    public void initViewPager() {
        //是否可以滑动
        viewPager.setPagerEnabled(false);
        //设置嵌套的滑动
        viewPager.setNestedScrollingEnabled(false);
        // This adapter replaces the one initFragments created and is the one set on the pager. It
        // serves the shared fragments list by position, so there are 4 pages.
        fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // With four pages, an offscreen limit of 3 keeps every other page's fragment alive.
        // Starting at page 0 matches the home tab that createTabView draws as selected.
        viewPager.setAdapter(fragmentAdapter);
        //设置缓存多少个页面
        viewPager.setOffscreenPageLimit(3);

        viewPager.setCurrentItem(0);


    }

    /**
     * description 初始化底部标签标题
     */
    public void initTabTitles() {
        tabTitles[0] = getResources().getString(R.string.tab_home);
        tabTitles[1] = getResources().getString(R.string.tab_stock);
        tabTitles[2] = getResources().getString(R.string.tab_sale);
        tabTitles[3] = getResources().getString(R.string.tab_me);
    }

    /**
     * description 初始化底部按钮
     */
    public void initTabs() {
        // One custom view per title, so the tab count is tabTitles.length, which is 4.
        for (int i = 0; i < tabTitles.length; i++) {
            tablayout.addTab(tablayout.newTab().setCustomView(createTabView(this, i)));
        }

        // Tab views are custom, so the listener swaps icons itself: it walks every tab, gives the
        // chosen index its selected icon and gives every other tab its unselected one.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tabs 1, 2 and 3 need a token; tab 0 needs none.
                if (tab.getPosition() == 1 || tab.getPosition() == 2 || tab.getPosition() == 3) {
                    if (PreferenceStore.getString("token").equals("")) {
                        // For example, tapping tab 2 with no token stores 2, reselects tab
                        // selectedTab so the bar does not stay on the refused tab, and opens
                        // login. The EventToLoginCurrent handler later shows tab 2.
                        pendingPosition = tab.getPosition();
                        TabLayout.Tab previousTab = tablayout.getTabAt(selectedTab);
                        previousTab.select();
                        LoginActivity.start(MainActivity.this, "MainActivity");
                    } else {
                        // With a token, the page switches without animation; selectedTab is not
                        // changed on this path.
                        viewPager.setCurrentItem(tab.getPosition(), false);
                        for (int i = 0; i < tablayout.getTabCount(); i++) {
                            View tabView = tablayout.getTabAt(i).getCustomView();
                            ImageView tabIcon = tabView.findViewById(R.id.tab_main_iv_icon);
                            if (i == tab.getPosition()) {
                                tabIcon.setImageResource(tabIconsSelected[i]);
                            } else {
                                tabIcon.setImageResource(tabIconsUnselected[i]);
                            }
                        }
                    }
                } else {
                    // Only this branch writes selectedTab, and here the position is 0.
                    selectedTab = tab.getPosition();
                    viewPager.setCurrentItem(selectedTab, false);
                    for (int i = 0; i < tablayout.getTabCount(); i++) {
                        View tabView = tablayout.getTabAt(i).getCustomView();
                        ImageView tabIcon = tabView.findViewById(R.id.tab_main_iv_icon);
                        if (i == selectedTab) {
                            tabIcon.setImageResource(tabIconsSelected[i]);
                        } else {
                            tabIcon.setImageResource(tabIconsUnselected[i]);
                        }
                    }
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * description 布局控件
     */
    public View createTabView(Context context, int position) {
        // Inflated without a parent because TabLayout attaches it when the tab is added.
        View v = LayoutInflater.from(context).inflate(R.layout.tab_main_item, null);
        ImageView tabIcon = (ImageView) v.findViewById(R.id.tab_main_iv_icon);
        TextView tabText = (TextView) v.findViewById(R.id.tab_main_tv_text);
        tabText.setIncludeFontPadding(false);
        // Titles go through Html.fromHtml, so markup in the string resources is rendered rather
        // than shown as text.
        tabText.setText(Html.fromHtml(tabTitles[position]));
        // Tab 0 starts with its selected icon to match the pager's first page; the others start
        // unselected.
        if (position == 0) {
            tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_home_selected));
        } else {
            tabIcon.setImageResource(tabIconsUnselected[position]);
        }
        return v;

    }

    @Override
    public void initDisable() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventToLoginCurrent event) {
        // If pendingPosition is 0, this just shows home. When the tab changes, select() also runs
        // onTabSelected, which with a token now stored takes the signed-in branch.
        viewPager.setCurrentItem(pendingPosition, false);
        TabLayout.Tab tab = tablayout.getTabAt(pendingPosition);
        tab.select();
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View tabView = tablayout.getTabAt(i).getCustomView();
            ImageView tabIcon = tabView.findViewById(R.id.tab_main_iv_icon);
            if (i == pendingPosition) {
                tabIcon.setImageResource(tabIconsSelected[i]);
            } else {
                tabIcon.setImageResource(tabIconsUnselected[i]);
            }
        }
        // Reset so that a later login event with no refused tab lands on home.
        pendingPosition = 0;

    }

    /**
     * The event's index must be 0 to 3, because it indexes the icon arrays and the tab list
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMainCurrent event) {
        viewPager.setCurrentItem(event.getPos(), false);
        TabLayout.Tab tab = tablayout.getTabAt(event.getPos());
        tab.select();
        View selectedTabView = tablayout.getTabAt(event.getPos()).getCustomView();
        ImageView selectedTabIcon = selectedTabView.findViewById(R.id.tab_main_iv_icon);
        selectedTabIcon.setImageResource(tabIconsSelected[event.getPos()]);
        // The bound 4 is the fixed tab count; the chosen tab already got its icon above.
        for (int i = 0; i < 4; i++) {
            if (i != event.getPos()) {
                View tabView = tablayout.getTabAt(i).getCustomView();
                ImageView tabIcon = tabView.findViewById(R.id.tab_main_iv_icon);
                tabIcon.setImageResource(tabIconsUnselected[i]);

            }
        }
    }
}
