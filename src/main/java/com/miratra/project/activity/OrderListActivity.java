/*
 * Shows a two-page order list for the buying or selling side, chosen by the "from" extra. Two text
 * labels act as tabs over the pager. Tapping a label switches page, and a page-change listener
 * restyles the labels so the chosen one is black and 18sp and the other is gray and 16sp. start2
 * fills the extras that initView reads.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.fragment.AllOrderFragment;
import com.miratra.project.fragment.ReceiveOrderFragment;
import com.miratra.project.views.NoScrollViewPager;

import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * description 订单
 */
public class OrderListActivity extends BaseActivity {
    @Bind(R.id.tv_allorder)
    public TextView tvAllorder;
    @Bind(R.id.iv_left1)
    public ImageView ivLeft1;
    @Bind(R.id.tv_bereceived)
    public TextView tvBereceived;
    @Bind(R.id.viewPager)
    public NoScrollViewPager viewPager;
    /**
     * Optional detail from the first extra passed to start2; null when none was given.
     */
    public String fromDetail;
    /**
     * "buy" selects the buyer's side and any other value the seller's; it is passed on to both
     * fragments.
     */
    public String fromType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // A missing "from" extra leaves fromType null, and the equals call below then throws, so
        // open this screen through start2 with a non-null type.
        fromType = getIntent().getStringExtra("from");
        fromDetail = getIntent().getStringExtra("from2");
        // Only the buy side makes the second label visible; otherwise the label keeps the layout's
        // visibility.
        if (fromType.equals("buy")) {
            tvBereceived.setText("待收货");
            tvBereceived.setVisibility(View.VISIBLE);
            tvAllorder.setText("我买到的");
        } else {
            tvBereceived.setText("待发货");
            tvAllorder.setText("我卖出的");
        }
        initTabLayoutView();

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initDisable() {
        // throttleFirst drops repeat taps within one second, so a double tap cannot run finish or
        // a page switch twice.
        addDisposable(
                RxView.clicks(ivLeft1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    finish();
                }),
                RxView.clicks(tvAllorder).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    tvAllorder.setTextColor(getResources().getColor(R.color.black_selected));
                    tvAllorder.setTextSize(18f);
                    tvBereceived.setTextColor(getResources().getColor(R.color.gray_tab_unselected));
                    tvBereceived.setTextSize(16f);
                    viewPager.setCurrentItem(0);
                }),
                RxView.clicks(tvBereceived).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    tvAllorder.setTextColor(getResources().getColor(R.color.gray_tab_unselected));
                    tvAllorder.setTextSize(16f);
                    tvBereceived.setTextColor(getResources().getColor(R.color.black_selected));
                    tvBereceived.setTextSize(18f);
                    viewPager.setCurrentItem(1);
                })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    public final void initTabLayoutView() {
        List<Fragment> list = new ArrayList<>();
        // A null detail is passed as "", so the fragment always gets a string.
        if (fromDetail != null) {
            list.add(AllOrderFragment.getInstance(fromType, fromDetail));
        } else {
            list.add(AllOrderFragment.getInstance(fromType, ""));
        }
        list.add(ReceiveOrderFragment.getInstance(fromType));
        TabPagerAdapter adapterBaseViewpager = new TabPagerAdapter(getSupportFragmentManager(), null, list);
        viewPager.setAdapter(adapterBaseViewpager);
        viewPager.setCurrentItem(0);
        // The limit equals the page count, 2, so neither page is destroyed on switching.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 styles the second label as chosen.
                if (position == 0) {
                    tvAllorder.setTextColor(getResources().getColor(R.color.black_selected));
                    tvAllorder.setTextSize(18f);
                    tvBereceived.setTextColor(getResources().getColor(R.color.gray_tab_unselected));
                    tvBereceived.setTextSize(16f);
                } else {
                    tvAllorder.setTextColor(getResources().getColor(R.color.gray_tab_unselected));
                    tvAllorder.setTextSize(16f);
                    tvBereceived.setTextColor(getResources().getColor(R.color.black_selected));
                    tvBereceived.setTextSize(18f);
                }
            }
        });

    }

    /**
     * description 订单界面
     */
    public static void start2(Context context, String type, String... detail) {
        // Only detail[0] is used and further varargs are ignored. With no detail, from2 stays
        // unset and initView reads null.
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("from", type);
        if (detail.length != 0) {
            intent.putExtra("from2", detail[0]);
        }
        context.startActivity(intent);
    }
}
