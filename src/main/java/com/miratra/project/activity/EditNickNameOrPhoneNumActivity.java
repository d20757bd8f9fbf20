package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.EditUserInformationModel;
import com.miratra.project.mvp.model.EventRealNameCurrent;
import com.miratra.project.mvp.model.UserInformationModel;
import com.google.gson.Gson;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;

import g.j.a.g_2;

import java.util.concurrent.TimeUnit;

import n.a.a.c;

import p.c0.k.s;
import p.c0.k.u;

public class EditNickNameOrPhoneNumActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.et_nickornum)
    public EditText etNickornum;
    @Bind(R.id.iv_clean)
    public ImageView ivClean;
    @Bind(R.id.tv_nicknametext)
    public TextView tvNicknametext;
    @Bind(R.id.tv_editinformation)
    public TextView tvEditinformation;
    public String from;//区分修改昵称、手机号还是用户名

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, String from) {
        Intent starter = new Intent(context, EditNickNameOrPhoneNumActivity.class);
        starter.putExtra("from", from);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editnicknameorphonenum;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        from = getIntent().getStringExtra("from");
        if (from.equals("nickname")) {
            tvTitle.setText("");
        } else if (from.equals("phonenumber")) {
            tvTitle.setText("");
        } else if (from.equals("username")) {
            tvNicknametext.setVisibility(View.VISIBLE);
            tvNicknametext.setText("用户名可由英文字母、数字、下划线组成，3-25位数，用于账号登录。\n请勿带有辱骂、广告、诱导等其他违反法规的词汇，违者账号将作封禁处理。");
            tvTitle.setText("");
        }
        getUserInformation();
    }

    @Override
    public void initDisable() {
        addDisposable(g.g.a.b.a.a(ivLeft)
                //一秒内只响应第一次, 剩下的消息抛弃.
                .a(1, TimeUnit.SECONDS)
                //订阅
                .a(o -> {finish();}));
        addDisposable(g.g.a.b.a.a(ivClean)
                .a(1, TimeUnit.SECONDS)
                .a(o -> {etNickornum.setText("");}));
        addDisposable(g.g.a.b.a.a(tvEditinformation)
                .a(1, TimeUnit.SECONDS).a(o -> {
                    if (from.equals("nickname")) {
                        SetEditUserInformation(etNickornum.getText().toString().trim(), null, null);
                    } else if (from.equals("phonenumber")) {
                        SetEditUserInformation(null, etNickornum.getText().toString().trim(), null);
                    } else if (from.equals("username")) {
                        SetEditUserInformation(null, null, etNickornum.getText().toString().trim());
                    }
                }));
    }


    //修改用户信息
    public void SetEditUserInformation(String nickname, String phone, String username) {
        s request = s.c("trade/customer/edit_user_info");
        request.a("cookie", PreferenceStore.getValue("cookie"));
        u formParam = (u) request;
        formParam.b("nickname", (Object) nickname);
        formParam.b("phone", (Object) phone);
        formParam.b("username", (Object) username);
        formParam.b("token", (Object) PreferenceStore.getValue("token"));
        formParam.a(EditUserInformationModel.class)
                .a(g_2.a(this))
                .a(editUserInformationModel -> {
                    if (editUserInformationModel.getCode() == 200) {
                        if (from.equals("nickname")) {
                            ToastUtils.showToast("修改个人昵称成功");
                        } else if (from.equals("phonenumber")) {
                            ToastUtils.showToast("修改手机号成功");
                        } else if (from.equals("username")) {
                            ToastUtils.showToast("修改用户名成功");
                        }
                        c.d().a(new EventRealNameCurrent());
                        finish();
                    } else {
                        ToastUtils.showToast(editUserInformationModel.getMsg());
                    }
                }, (OnError) error -> {});
    }

    /**
     * 获取用户信息
     */
    public void getUserInformation() {
        s request = s.c("trade/customer/user_info");
        request.a("cookie", PreferenceStore.getValue("cookie"));
        u formParam = (u) request;
        formParam.b("token", (Object) PreferenceStore.getValue("token"));
        formParam.a(UserInformationModel.class)
                .a(g_2.a(this))
                .a(userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.nullToDefault(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                        if (from.equals("nickname")) {
                            etNickornum.setText(userInfoBean.getNick_name());
                        } else if (from.equals("phonenumber")) {
                            etNickornum.setText(userInfoBean.getMobile_phone());
                        } else if (from.equals("username")) {
                            etNickornum.setText(userInfoBean.getUser_name());
                        }
                    }
                }, (OnError) error -> {});
    }


}
