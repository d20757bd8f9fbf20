/*
 * Shows AllFragment and MatchFragment in a NoScrollViewPager under two tab areas. Color, text
 * size, bold and an underline mark the selected tab. initView sets the body layout, binds views,
 * builds the pager and then attaches the click handlers, and each step needs the one before it.
 * Tab styling is applied from two places with the same settings per page: the throttled click
 * handlers and the pager's onPageSelected listener. A click also moves the pager, which fires
 * onPageSelected when the page changes.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.views.NoScrollViewPager;

import app.error.consumers.AllFragment;
import app.error.consumers.BaseFragment;
import app.error.consumers.MatchFragment;
import app.ui.adapter.TabPagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InformationFragment extends BaseFragment {
    /**
     * Public so the generated binder can assign these fields.
     */
    @Bind(R.id.tv_all) public TextView tvAll;
    @Bind(R.id.v_line_1) public View vLine1;
    @Bind(R.id.ll_all) public LinearLayout llAll;
    @Bind(R.id.tv_focus) public TextView tvFocus;
    @Bind(R.id.v_line_2) public View vLine2;
    @Bind(R.id.ll_match) public LinearLayout llMatch;
    /**
     * This id must match the one used for mViewPager in InformationFragment$$ViewBinder.
     */
    @Bind(R.id.m_view_pager) public NoScrollViewPager mViewPager;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getData() {

    }

    /**
     * Returns a fresh instance with no arguments.
     */
    public static InformationFragment getInstance() {
        return new InformationFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.information_fragment_view);
        ButterKnife.bind(this,getFragmentView());
        // Runs before initclick, so the pager already has its adapter when a click sets the page.
        setupViewPager();////设置viewpage的时候调用
        initclick();
    }

    /**
     * The host activity must be a BaseFragmentActivity, or the cast throws ClassCastException; the
     * activity owns both subscriptions through addDisposable. throttleFirst lets the first click
     * through and then drops clicks for one second, so two taps 300 ms apart run the handler once.
     */
    public final void initclick(){
        ((BaseFragmentActivity)getActivity()).addDisposable(RxView.clicks(llAll).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tvAll.setTextColor(getResources().getColor(R.color.color_b11e2b));
                tvFocus.setTextColor(getResources().getColor(R.color.color_333333));
                // setTextSize(int) is read in sp, so the selected label is 16sp against 13sp for
                // the other.
                tvAll.setTextSize(16);
                tvFocus.setTextSize(13);

                // Fake bold is set on the view's Paint and stays until the other tab's handler
                // clears it.
                tvAll.getPaint().setFakeBoldText(true);//加粗
                tvFocus.getPaint().setFakeBoldText(false);

                vLine1.setVisibility(View.VISIBLE);
                vLine2.setVisibility(View.INVISIBLE);

                // Moving the pager here lets the later page listener reapply the same styling, so
                // both paths end in one look.
                mViewPager.setCurrentItem(0);//手动切换
            }
        }), RxView.clicks(llMatch).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tvAll.setTextColor(getResources().getColor(R.color.color_333333));
                tvFocus.setTextColor(getResources().getColor(R.color.color_b11e2b));
                tvAll.setTextSize(13);
                tvFocus.setTextSize(16);

                tvAll.getPaint().setFakeBoldText(false);
                tvFocus.getPaint().setFakeBoldText(true);//加粗

                vLine1.setVisibility(View.INVISIBLE);
                vLine2.setVisibility(View.VISIBLE);

                mViewPager.setCurrentItem(1);//手动切换
            }
        }));
    }
    public final void setupViewPager(){
        List<Fragment> listFragment=new ArrayList<>();
        listFragment.add(AllFragment.getInstance());
        listFragment.add(MatchFragment.getInstance());

        TabPagerAdapter adapterBaseViewpager =new TabPagerAdapter(getChildFragmentManager(), null, listFragment);
        mViewPager.setCurrentItem(0);////进来显示第一个
        // With 2 pages, a limit of 2 keeps both fragments alive.
        mViewPager.setOffscreenPageLimit(listFragment.size());
        mViewPager.setAdapter(adapterBaseViewpager);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {//position哪个页面
                // Index 0 styles the first tab; any other index is treated as the second page.
                if (position==0){
                    tvAll.setTextColor(getResources().getColor(R.color.color_b11e2b));
                    tvFocus.setTextColor(getResources().getColor(R.color.color_333333));
                    tvAll.setTextSize(16);
                    tvFocus.setTextSize(13);

                    tvAll.getPaint().setFakeBoldText(true);//加粗
                    tvFocus.getPaint().setFakeBoldText(false);

                    vLine1.setVisibility(View.VISIBLE);
                    vLine2.setVisibility(View.INVISIBLE);

                    // Asks for the page that was just selected, the same one this branch styles.
                    mViewPager.setCurrentItem(0);//手动切换
                }else {
                    tvAll.setTextColor(getResources().getColor(R.color.color_333333));
                    tvFocus.setTextColor(getResources().getColor(R.color.color_b11e2b));
                    tvAll.setTextSize(13);
                    tvFocus.setTextSize(16);

                    tvAll.getPaint().setFakeBoldText(false);
                    tvFocus.getPaint().setFakeBoldText(true);//加粗

                    vLine1.setVisibility(View.INVISIBLE);
                    vLine2.setVisibility(View.VISIBLE);

                    mViewPager.setCurrentItem(1);//手动切换
                }
            }
        });
    }
}
