/*
 * Edits one profile value of the logged-in user: the nickname, phone number or username, chosen by
 * the "from" intent extra. initData reads that extra, adjusts the header and hint text, then calls
 * getUserInformation to prefill the input box with the current value from the server. Pressing the
 * submit text sends the trimmed input to edit_user_info in the slot that matches "from". On a 200
 * reply the screen shows a toast, posts an EventRealNameCurrent on EventBus and closes itself. The
 * "from" field is read by both network callbacks and the submit click, so it must be set before
 * any of them run.
 */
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

import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import com.jakewharton.rxbinding2.view.RxView;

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
    /**
     * Only "nickname", "phonenumber" and "username" are acted on. Any other value leaves the title
     * untouched and makes submit do nothing. A null value fails at the first equals call in
     * initData.
     */
    public String from;//区分修改昵称、手机号还是用户名

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller's from string is stored under the "from" key that initData reads back.
     */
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
        // This is the only place "from" is assigned; every later branch on it depends on this
        // read.
        from = getIntent().getStringExtra("from");
        if (from.equals("nickname")) {
            tvTitle.setText("");
        } else if (from.equals("phonenumber")) {
            tvTitle.setText("");
        } else if (from.equals("username")) {
            // The rules text is shown only in username mode; in the other modes tvNicknametext
            // keeps its layout visibility.
            tvNicknametext.setVisibility(View.VISIBLE);
            tvNicknametext.setText("用户名可由英文字母、数字、下划线组成，3-25位数，用于账号登录。\n请勿带有辱骂、广告、诱导等其他违反法规的词汇，违者账号将作封禁处理。");
            tvTitle.setText("");
        }
        // The prefill request goes out only after "from" is known, because its callback picks the
        // field to show based on "from".
        getUserInformation();
    }

    @Override
    public void initDisable() {
        // throttleFirst passes the first click in each one-second window and drops the rest. This
        // stops double taps from finishing twice or sending duplicate requests.
        addDisposable(RxView.clicks(ivLeft)
                //一秒内只响应第一次, 剩下的消息抛弃.
                .throttleFirst(1, TimeUnit.SECONDS)
                //订阅
                .subscribe(o -> {finish();}));
        addDisposable(RxView.clicks(ivClean)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {etNickornum.setText("");}));
        // Exactly one of the three arguments carries the trimmed input; the other two are null.
        // For example, in phonenumber mode an input of " 13800000000 " is sent as phone
        // "13800000000".
        addDisposable(RxView.clicks(tvEditinformation)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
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
        // Every request in this file sends the stored cookie as a header and the stored token as a
        // form field, both read from PreferenceStore at call time.
        RxHttpFormParam formParam = RxHttp.postForm("trade/customer/edit_user_info");
        formParam.addHeader("cookie", PreferenceStore.getString("cookie"));
        formParam.add("nickname", nickname);
        formParam.add("phone", phone);
        formParam.add("username", username);
        formParam.add("token", PreferenceStore.getString("token"));
        // RxLife.as(this) binds the subscription to this activity's lifecycle, so a reply that
        // arrives after the screen is destroyed is not delivered to the callbacks.
        formParam.asObject(EditUserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(editUserInformationModel -> {
                    // Only code 200 counts as success; the toast text again depends on "from".
                    if (editUserInformationModel.getCode() == 200) {
                        if (from.equals("nickname")) {
                            ToastUtils.show("修改个人昵称成功");
                        } else if (from.equals("phonenumber")) {
                            ToastUtils.show("修改手机号成功");
                        } else if (from.equals("username")) {
                            ToastUtils.show("修改用户名成功");
                        }
                        // The event is posted before finish so that EventBus subscribers can
                        // refresh their copy of the user data.
                        EventBus.getDefault().post(new EventRealNameCurrent());
                        finish();
                    } else {
                        // On any other code the server's message is shown and the screen stays
                        // open, so the user can correct the input and retry.
                        ToastUtils.show(editUserInformationModel.getMsg());
                    }
                }, (OnError) error -> {ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));});
    }

    /**
     * 获取用户信息
     */
    public void getUserInformation() {
        RxHttpFormParam formParam = RxHttp.postForm("trade/customer/user_info");
        formParam.addHeader("cookie", PreferenceStore.getString("cookie"));
        formParam.add("token", PreferenceStore.getString("token"));
        formParam.asObject(UserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        // The reply is decoded in two steps. The data string is parsed into a
                        // DataBean. Then its user_info string is passed through CommonUtil.decode
                        // and the result is parsed again into a UserInfoBean.
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                        // If the reply code is not 200, nothing is shown and the input box keeps
                        // whatever it held.
                        if (from.equals("nickname")) {
                            etNickornum.setText(userInfoBean.getNick_name());
                        } else if (from.equals("phonenumber")) {
                            etNickornum.setText(userInfoBean.getMobile_phone());
                        } else if (from.equals("username")) {
                            etNickornum.setText(userInfoBean.getUser_name());
                        }
                    }
                }, (OnError) error -> {ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));});
    }


}
