/*
 * Shows the help-center article list. initView sets up the back icon, the title and an empty list
 * adapter. initData then requests help_center, and on success either shows the "no help" text or
 * fills the adapter. Each article is wrapped in a BaseEntity by ProcessHelpList. Tapping a row
 * opens HelpDetailActivity with that article's title and HTML content. Only the back icon has a
 * click handler, throttled to one click per second.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.HelpListModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.PreferenceStore;
import app.util.ToastUtils;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import com.jakewharton.rxbinding2.view.RxView;

public class HelpActivity extends BaseActivity {

    //region Field地址
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_nohelp)
    public TextView tvNohelp;
    @Bind(R.id.nrl_helplist)
    public NestRecycleview nrlHelplist;
    //endregion
    public ProductAdapter productAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HelpActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    public int state = 0;

    public String search;

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        initrecyclerView();

    }

    @Override
    public void initData() {
        super.initData();
        gethelp_center();
    }

    private void initrecyclerView() {
        nrlHelplist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // An empty list is used here so the view has an adapter before the network reply arrives.
        productAdapter = new ProductAdapter(this, new ArrayList<>());
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> baseMultiItemEntities = adapter.getData();
                // The cast holds because ProcessHelpList puts only HelpListModel.DataBean objects
                // into the adapter's data.
                HelpListModel.DataBean dataBean = (HelpListModel.DataBean) baseMultiItemEntities.get(position).getData();
                // Only the title and content are passed, so the detail screen renders this content
                // directly instead of fetching it by article id.
                HelpDetailActivity.start(HelpActivity.this, dataBean.getTitle(), dataBean.getContent());
            }
        });
        nrlHelplist.setAdapter(productAdapter);
    }

    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {finish();}));
    }

    /**
     * 帮助中心列表
     */
    public void gethelp_center() {
        // This request sends the cookie header but no token field, unlike the profile requests.
        RxHttp request = RxHttp.postForm("trade/index/help_center");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.asObject(HelpListModel.class)
                .as(RxLife.as(this))
                .subscribe(helpListModel -> {
                    if (helpListModel.getCode() == 200) {
                        // For an empty list, the list view is hidden and the "no help" text is
                        // shown in its place.
                        if (helpListModel.getData().size() == 0) {
                            tvNohelp.setVisibility(View.VISIBLE);
                            nrlHelplist.setVisibility(View.GONE);
                        } else {
                            // For a non-empty list, the visibilities are swapped back, so a later
                            // reload with data undoes the empty state.
                            tvNohelp.setVisibility(View.GONE);
                            nrlHelplist.setVisibility(View.VISIBLE);
                            productAdapter.setNewData(ProcessHelpList(helpListModel.getData()));
                        }
                    } else {
                        ToastUtils.show(helpListModel.getMsg());
                    }
                }, (OnError) error -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    /**
     * Wraps each DataBean in a BaseEntity with the type value 24, keeping the input order; an
     * empty input gives an empty list.
     */
    public List<BaseEntity> ProcessHelpList(List<HelpListModel.DataBean> data) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (HelpListModel.DataBean datum : data) {
            baseMultiItemEntities.add(new BaseEntity(24, datum));
        }
        return baseMultiItemEntities;
    }
}
