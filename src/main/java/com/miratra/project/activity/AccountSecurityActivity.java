/*
 * Lists the account settings entries. Each row opens its own screen and the back arrow closes this
 * one. The three edit rows all open EditNickNameOrPhoneNumActivity and differ only in the mode
 * string they pass. No data is loaded here; the screen only routes taps.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;

import app.util.CommonUtil;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 账号与安全：个人信息、修改昵称/手机号/用户名、修改密码、注销账号的入口列表
 */
public class AccountSecurityActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_personal_information)
    public RelativeLayout rlPersonalInformation;
    @Bind(R.id.rl_nickname)
    public RelativeLayout rlNickname;
    @Bind(R.id.rl_phonenumber)
    public RelativeLayout rlPhonenumber;
    @Bind(R.id.rl_username)
    public RelativeLayout rlUsername;
    @Bind(R.id.rl_reset_password)
    public RelativeLayout rlResetPassword;
    @Bind(R.id.rl_dele_account)
    public RelativeLayout rlDeleAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注销账号或重设密码成功后 finishAllActivity 一并关闭本页
        CommonUtil.getInstance().addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("账号与安全");
    }

    @Override
    public void initDisable() {
        // Seven click streams, each throttled to the first tap per second, go to addDisposable in
        // one call, so a quick double tap on a row opens its screen once.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            finish();
                        }),
                RxView.clicks(rlPersonalInformation).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            PersonalInformationActivity.start(AccountSecurityActivity.this);
                        }),
                RxView.clicks(rlNickname).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // The second argument picks what EditNickNameOrPhoneNumActivity edits:
                            // "nickname" here, and "phonenumber" and "username" on the next two
                            // rows. The strings are passed exactly as written.
                            EditNickNameOrPhoneNumActivity.start(AccountSecurityActivity.this, "nickname");
                        }),
                RxView.clicks(rlPhonenumber).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            EditNickNameOrPhoneNumActivity.start(AccountSecurityActivity.this, "phonenumber");
                        }),
                RxView.clicks(rlUsername).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            EditNickNameOrPhoneNumActivity.start(AccountSecurityActivity.this, "username");
                        }),
                RxView.clicks(rlResetPassword).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            ResetPasswordActivity.start(AccountSecurityActivity.this);
                        }),
                RxView.clicks(rlDeleAccount).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            DeleAccountActivity.start(AccountSecurityActivity.this);
                        })
        );
    }

    /**
     * Launcher without extras; initView and initDisable read nothing from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(starter);
    }
}
