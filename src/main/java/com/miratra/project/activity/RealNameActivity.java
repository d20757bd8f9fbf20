/*
 * Collects a real name and submits it to the server in one request. The submit button passes the
 * trimmed text to SetRealName, which posts it with the stored cookie and token. On code 200 it
 * shows a toast, posts an EventRealNameCurrent and closes the screen. Other codes show the
 * server's message and leave the screen open for another try, and network failures show a generic
 * error toast.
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
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.mvp.model.EventRealNameCurrent;
import com.miratra.project.mvp.model.RealNameModel;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.et_name)
    public EditText etName;
    @Bind(R.id.tv_submit)
    public TextView tvSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("");

    }

    @Override
    public void initDisable() {
        // throttleFirst drops further taps within one second of the first, which keeps a double
        // tap from submitting twice.
        addDisposable(

                /**
                 * 关闭页面
                 */
                RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {

                            finish();
                        }),

                /**
                 * 提交
                 */
                RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {


                            //设置实名认证
                            SetRealName(etName.getText().toString().trim());

                        })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname;
    }

    /**
     * No extras are passed; the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RealNameActivity.class);
        context.startActivity(starter);
    }

    /**
     * 设置实名认证
     * @param real_name
     */
    public void SetRealName(String real_name) {
        // The name is not checked here, so an empty string is sent as is, and any rejection comes
        // back as a non-200 message.
        RxHttp.postForm("trade/customer/user_info_supplement")
                .addHeader("cookie", PreferenceStore.getString("cookie"))
                .add("token", PreferenceStore.getString("token"))
                .add("real_name", real_name)
                .asObject(RealNameModel.class)
                .as(RxLife.as(this))
                .subscribe( realNameModel -> {

                            if (realNameModel.getCode() == 200) {
                                ToastUtils.show("设置实名认证成功");

                                // Posted before finish, so listeners receive it even though this
                                // screen closes right after.
                                EventBus.getDefault().post(new EventRealNameCurrent());

                                finish();
                            } else {


                                ToastUtils.show(realNameModel.getMsg());
                            }
                        }
                        , throwable -> {
                            onRealNameError(new ErrorInfo(throwable));
                        });

    }

    /**
     * 实名认证失败时提示
     * @param throwable
     * @throws Exception
     */
    public static void onRealNameError(ErrorInfo throwable) throws Exception {
        // Uses the same generic network-error text as the failure handlers of the other screens.
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
