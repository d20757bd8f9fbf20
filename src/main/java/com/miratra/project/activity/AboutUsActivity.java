/*
 * Shows the back arrow, a fixed title and the version text from CommonUtil.getVersionName, and
 * closes the screen when the back arrow is tapped.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;

import app.util.CommonUtil;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 关于我们：应用名称与当前版本
 */
public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("关于我们");
    }

    @Override
    public void initData() {
        super.initData();
        tvVersion.setText("版本号 " + CommonUtil.getVersionName(AboutUsActivity.this));
    }

    @Override
    public void initDisable() {
        // throttleFirst lets the first tap through and drops any further taps within one second,
        // so a double tap calls finish once.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    finish();
                }));
    }

    /**
     * Plain launcher with no extras; nothing in this screen reads its intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }
}
