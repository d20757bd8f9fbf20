/*
 * Hosts a three-page pager behind two text tabs and keeps the tab styling in step with the
 * selected page. setupViewPager builds the pages and a page listener, and initClick lets each tab
 * move the pager and restyle both tabs. The selected tab is bold, 18sp and R.color.color_data, and
 * the other is plain, 16sp and white. When the fragment is shown again after being hidden, the
 * status bar is configured again.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.views.NoScrollViewPager;

import app.ui.adapter.TabPagerAdapter;
import app.error.consumers.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 关注&推荐
 */

public class RecommendFragment extends BaseFragment {

    @Bind(R.id.tv_focus)
    public TextView tvFocus;
    @Bind(R.id.tv_recom)
    public TextView tvRecom;
    @Bind(R.id.mViewPager)
    public NoScrollViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding must come before both setup calls, because each of them uses the bound tabs and
     * pager.
     */
    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_recommend);
        ButterKnife.bind(this, getFragmentView());
        setupViewPager();
        initClick();
    }

    /**
     * Left empty: this fragment makes no request of its own.
     */
    @Override
    public void getData() {
    }

    /**
     * The styles set here match onPageSelected; setCurrentItem also fires that listener when the
     * page actually changes, so both paths end in the same styles.
     */
    public final void initClick() {
        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(tvFocus)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(v -> {
                            tvFocus.setTextColor(getResources().getColor(R.color.color_data));
                            tvRecom.setTextColor(getResources().getColor(R.color.color_white));
                            tvFocus.getPaint().setFakeBoldText(true);
                            tvRecom.getPaint().setFakeBoldText(false);
                            // With one argument, setTextSize uses sp units.
                            tvFocus.setTextSize(18);
                            tvRecom.setTextSize(16);
                            mViewPager.setCurrentItem(0);
                        }));
        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(tvRecom)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(v -> {
                            tvFocus.setTextColor(getResources().getColor(R.color.color_white));
                            tvRecom.setTextColor(getResources().getColor(R.color.color_data));
                            tvFocus.getPaint().setFakeBoldText(false);
                            tvRecom.getPaint().setFakeBoldText(true);
                            tvFocus.setTextSize(16);
                            tvRecom.setTextSize(18);
                            mViewPager.setCurrentItem(1);
                        }));
    }

    /**
     * Page order is FocusFragment at 0, RecommendFragmentTwoFragment at 1 and InformationFragment
     * at 2; only the first two pages have tabs.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FocusFragment.getInstance());
        fragments.add(RecommendFragmentTwoFragment.getInstance());
        fragments.add(InformationFragment.getInstance());
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), null, fragments));
        // This runs before the listener is added, so the first selection does not restyle the
        // tabs.
        mViewPager.setCurrentItem(1);//从第二页起
        //预加载三页
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 2 matches neither branch, so moving to the third page leaves the tabs
                // styled as they last were.
                if (position == 0) {
                    tvFocus.setTextColor(getResources().getColor(R.color.color_data));
                    tvRecom.setTextColor(getResources().getColor(R.color.color_white));
                    tvFocus.getPaint().setFakeBoldText(true);
                    tvRecom.getPaint().setFakeBoldText(false);
                    tvFocus.setTextSize(18);
                    tvRecom.setTextSize(16);
                } else if (position == 1) {
                    tvFocus.setTextColor(getResources().getColor(R.color.color_white));
                    tvRecom.setTextColor(getResources().getColor(R.color.color_data));
                    tvFocus.getPaint().setFakeBoldText(false);
                    tvRecom.getPaint().setFakeBoldText(true);
                    tvFocus.setTextSize(16);
                    tvRecom.setTextSize(18);
                }


            }
        });
    }

    /**
     * Only when the fragment becomes visible does ImmersionBar reset and reapply system-window
     * fitting, the status bar color and the resize keyboard mode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.boilerplate_st_bg)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .init();
        }
    }


}
