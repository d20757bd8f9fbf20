package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.ActivityCenterModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.ToastUtils;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * <p>  des:活动中心</p>
 */
public class ActivityCenterActivity extends BaseActivity {
    /**
     * Read nowhere in this class.
     */
    public int state = 0;
    public String search;

    @Bind(R.id.iv_left)
    public ImageView     ivLeft;
    @Bind(R.id.tv_title)
    public TextView      tvTitle;
    @Bind(R.id.tv_nohelp)
    public TextView      tvNohelp;
    @Bind(R.id.nrl_helplist)
    public NestRecycleview nrlHelplist;

    public ProductAdapter productAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen with no extras, because the list is loaded from the server in initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ActivityCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activitycenter;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("活动中心");
        // Must run before initData, since the response handler writes into productAdapter.
        initrecyclerView();

    }

    @Override
    public void initData() {
        super.initData();
        getActivity_Center();
    }

    private void initrecyclerView() {
        nrlHelplist.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Starts empty; setNewData replaces the whole list when the response arrives.
        productAdapter = new ProductAdapter(ActivityCenterActivity.this,new ArrayList<>());
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> listdata = adapter.getData();
                // The cast holds only while every entry comes from ProcessActivityList, which
                // always stores a DataBean as the payload.
                ActivityCenterModel.DataBean data = (ActivityCenterModel.DataBean) listdata.get(position).getData();
                HelpDetailActivity.start(ActivityCenterActivity.this,data.getTitle(),data.getContent(),data.getKeywords());
            }
        });
        nrlHelplist.setAdapter(productAdapter);
    }

    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        }));
    }

    /**
     *   获取活动中心
     */
    public void getActivity_Center() {
            RxHttp.get("trade/index/activity_center")
                    .asObject(ActivityCenterModel.class)
                    .as(RxLife.as(this))
                    .subscribe(activityCenterModel -> {
                        // Only code 200 replaces the list. Other codes and request errors leave
                        // the current list as it is, which is empty on first load; a request error
                        // shows the network message.
                        if (activityCenterModel.getCode() == 200) {
                            productAdapter.setNewData(ProcessActivityList(activityCenterModel.getData()));
                       }
                    }, throwable -> {
                        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                    });
    }


    /**
     * Wraps each bean in a BaseEntity in the same order. An empty input gives an empty list, and a
     * null input throws in the for-each.
     */
    public List<BaseEntity> ProcessActivityList(List<ActivityCenterModel.DataBean> dataBeans) {
        List<BaseEntity> finalList = new ArrayList<>();
        for (ActivityCenterModel.DataBean item : dataBeans) {
            // 26 is the adapter item type for activity center entries
            finalList.add(new BaseEntity(26, item));
        }
        return finalList;
    }

    // request errors show the network message, as the inline handlers of these requests do
    public static void handleError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
