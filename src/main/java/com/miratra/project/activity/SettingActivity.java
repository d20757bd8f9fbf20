/*
 * Shows the settings screen: version info with an update prompt, links to other screens, and
 * logout. On setup the update popup is built and the presenter is asked for the latest version.
 * Its Version callback marks an update as available and fills the popup text, and a tap on the
 * version row then shows the popup over a dimmed window. Logout is requested only when a token is
 * stored. The OutLogin callback wipes stored credentials and WebView cookies, notifies other
 * screens through EventBus and closes this one.
 */
package com.miratra.project.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.mvp.model.EventMainCurrent;
import com.miratra.project.mvp.model.EventOutLoginCurrent;
import com.miratra.project.mvp.model.LoginOutModel;
import com.miratra.project.mvp.model.VersionModel;
import com.miratra.project.mvp.presenter.SettingPresenter;
import com.miratra.project.mvp.view.SettingView;
import com.urun.libmvp.presenter.InjectPresenter;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements SettingView {
    @Bind(R.id.tv_logout)
    public TextView tvLogout;
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_account_security)
    public RelativeLayout rlAccountSecurity;
    @Bind(R.id.tv_version)
    public TextView tvVersion;
    @Bind(R.id.v_circle)
    public View vCircle;
    @InjectPresenter
    public SettingPresenter settingPresenter;
    @Bind(R.id.rl_version)
    public RelativeLayout rlVersion;
    @Bind(R.id.about_us)
    public RelativeLayout aboutUs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (updatePopup != null && updatePopup.isShowing()) {
            updatePopup.dismiss();
        }
    }

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        initPopup();
    }

    @Override
    public void initData() {
        super.initData();
        // The installed version name is shown at once; the reply to getVersion later decides
        // whether an update is offered.
        tvVersion.setText(CommonUtil.getVersionName(SettingActivity.this));
        settingPresenter.getVersion();
    }

    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            finish();
                        }),
                RxView.clicks(aboutUs).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            AboutUsActivity.start(SettingActivity.this);
                        }),
                RxView.clicks(tvLogout).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // An empty stored token counts as logged out, so no logout request is
                            // made.
                            if(!PreferenceStore.getString("token").equals("")){
                                settingPresenter.getLoginOut();
                            }else{
                                ToastUtils.show("未登录");
                            }

                        }),
                RxView.clicks(rlAccountSecurity).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            AccountSecurityActivity.start(SettingActivity.this);
                        }),
                RxView.clicks(rlVersion).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Does nothing until Version has found a newer release. The dimming
                            // set here is undone only by the popup's two buttons.
                            if(havenew){
                                updatePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                CommonUtil.setBackgroundAlpha(0.5f, SettingActivity.this);
                            }

                        })


        );
    }

    @Override
    public void LoadFail(String msg) {
    }

    @Override
    public void OutLogin(LoginOutModel logOutModel) {
        // Credentials are cleared before the events are posted, so any subscriber reading the
        // preferences sees them already empty.
        PreferenceStore.putString("token", "");
        PreferenceStore.putString("cookie", "");
        PreferenceStore.putString("steamcookie", "");
        EventBus.getDefault().post(new EventOutLoginCurrent());
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookie also drops WebView cookies, and flush writes that change to persistent
        // storage so it survives a restart.
        cookieManager.removeAllCookie();
        cookieManager.flush();
        ToastUtils.show("退出登录成功");
        finish();
        // This is posted after finish, which only schedules the close, so it still runs.
        EventBus.getDefault().post(new EventMainCurrent(0));
    }

    /**
     * Set only by Version; it stays false if the request fails or the server's version is not
     * newer.
     */
    public boolean havenew;

    @Override
    public void Version(VersionModel versionModel) {
        if(CommonUtil.isNewerVersion(versionModel.getData().getAndroid().getApp_version(),CommonUtil.getVersionName(SettingActivity.this))){
            vCircle.setVisibility(View.VISIBLE);
            // Relies on initPopup having created tv_content before this callback arrives.
            tv_content.setText(versionModel.getData().getAndroid().getUpdate_content());
            havenew=true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    public PopupWindow updatePopup;
    public TextView tv_cancel, tv_confirm, tv_content;
    public String title;
    public String content;

    /**
     * Builds the update popup once. setOutsideTouchable(false) leaves its two buttons as the only
     * way for the user to close it, and both restore full window alpha before dismissing.
     */
    private void initPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.alter, null);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_confirm = contentView.findViewById(R.id.tv_confirm);
        tv_content = contentView.findViewById(R.id.tv_content);
        updatePopup = new PopupWindow(contentView);
        updatePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        updatePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        updatePopup.setOutsideTouchable(false);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.setBackgroundAlpha(1.0f, SettingActivity.this);
                updatePopup.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.setBackgroundAlpha(1.0f, SettingActivity.this);
                // Opens a store details page through an ACTION_VIEW intent. NEW_TASK is added, and
                // a missing store app is caught and reported instead of crashing.
                Uri uri = Uri.parse("market://details?id=" + "com.tencent.android.qqdownloader");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("未找到应用市场");
                }
                // The popup is dismissed whether or not the store opened.
                updatePopup.dismiss();
            }
        });

    }
}
