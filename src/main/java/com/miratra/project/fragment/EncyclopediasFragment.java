/*
 * Shows three child pages in a NoScrollViewPager and marks the selected one with a red label and a
 * visible underline. initView sets the body layout, binds the views, then builds the pager. The
 * order matters: binding needs the body view, and the pager setup needs the bound fields.
 * setupViewPager adds GlovesIntroductionFragment, SkinFragment and SeriesFragment in that order,
 * and onPageSelected styles the tabs by page index.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NoScrollViewPager;

import app.ui.adapter.TabPagerAdapter;
import app.error.consumers.BaseFragment;
import app.error.consumers.SeriesFragment;
import app.error.consumers.SkinFragment;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediasFragment extends BaseFragment{
    /**
     * The fields are public because the generated binder assigns them directly.
     */
    @Bind(R.id.tv_glove) public TextView tvGlove;
    @Bind(R.id.tv_skin) public TextView tvSkin;
    @Bind(R.id.tv_series) public TextView tvSeries;
    @Bind(R.id.mViewPager) public NoScrollViewPager mViewPager;
    @Bind(R.id.v_glove) public View vGlove;
    @Bind(R.id.v_skin) public View vSkin;
    @Bind(R.id.v_series) public View vSeries;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.bcfragment_view);
        // Binds against getFragmentView(), so setBodyView has to come first.
        ButterKnife.bind(this,getFragmentView());
        setupViewPager();
    }
    public final void setupViewPager(){

        List<Fragment> listFragment=new ArrayList<>();
        listFragment.add(GlovesIntroductionFragment.getInstance());///手套
        listFragment.add(SkinFragment.getInstance());


        listFragment.add(SeriesFragment.getInstance());///////系列

        // The pages go to this fragment's child manager, as in InformationFragment.
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), null, listFragment));
        // The listener is attached after this call, so the starting tab look comes from the
        // layout, not from onPageSelected.
        mViewPager.setCurrentItem(0);
        // With 3 pages, a limit of 3 keeps every page's fragment alive while switching.
        mViewPager.setOffscreenPageLimit(listFragment.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {//position哪个页面
                // Each branch sets all three labels and underlines, so no earlier state needs
                // clearing. Index 0 is the first tab, 1 the second, and any other index, such as
                // 2, the third.
                if (position==0){
                    tvGlove.setTextColor(getResources().getColor(R.color.color_b11e2b));
                    tvSkin.setTextColor(getResources().getColor(R.color.color_333333));
                    tvSeries.setTextColor(getResources().getColor(R.color.color_333333));

                    vGlove.setVisibility(View.VISIBLE);
                    vSkin.setVisibility(View.INVISIBLE);
                    vSeries.setVisibility(View.INVISIBLE);
                }else if (position==1){
                    tvGlove.setTextColor(getResources().getColor(R.color.color_333333));
                    tvSkin.setTextColor(getResources().getColor(R.color.color_b11e2b));
                    tvSeries.setTextColor(getResources().getColor(R.color.color_333333));

                    vGlove.setVisibility(View.INVISIBLE);
                    vSkin.setVisibility(View.VISIBLE);
                    vSeries.setVisibility(View.INVISIBLE);
                }else {
                    tvGlove.setTextColor(getResources().getColor(R.color.color_333333));
                    tvSkin.setTextColor(getResources().getColor(R.color.color_333333));
                    tvSeries.setTextColor(getResources().getColor(R.color.color_b11e2b));

                    vGlove.setVisibility(View.INVISIBLE);
                    vSkin.setVisibility(View.INVISIBLE);
                    vSeries.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
