/*
 * Lets the user delete their account once they tick the notice checkbox. The delete click calls
 * DeleteAccount, which posts the stored cookie and token. On code 200 it posts
 * EventDeleteAccountCurrent, blanks the stored cookie, token and steamcookie, finishes every
 * activity CommonUtil tracks, and then posts EventMainCurrent(0). Any other code, or a network
 * error, only shows a toast.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.DeleteAccountModel;
import com.miratra.project.mvp.model.EventDeleteAccountCurrent;
import com.miratra.project.mvp.model.EventMainCurrent;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import com.jakewharton.rxbinding2.view.RxView;

public class DeleAccountActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.cb_read)
    public CheckBox cbRead;
    @Bind(R.id.tv_delete)
    public TextView tvDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins CommonUtil's activity list, so finishAllActivity after a deletion closes this
        // screen too.
        CommonUtil.getInstance().addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dele_account;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("注销账号");
    }

    /**
     * Both clicks are throttled to one per second, so repeated taps on delete within that window
     * send one request.
     */
    @Override
    public void initDisable() {
        addDisposable(
                RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).
                        subscribe(o -> {
                            finish();
                        })
        );

        addDisposable(
                RxView.clicks(tvDelete).throttleFirst(1L, TimeUnit.SECONDS).
                        subscribe(o -> {
                            // The checkbox gates the request; while it is unticked, only a toast
                            // is shown and nothing is sent.
                            if (cbRead.isChecked()){
                                DeleteAccount();
                            }else{
                                ToastUtils.show("请先阅读账号注销须知");
                            }
                        })
        );
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DeleAccountActivity.class);
        context.startActivity(starter);
    }

    public void DeleteAccount() {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/delete_account");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.asObject(DeleteAccountModel.class).as(RxLife.as(this))
                .subscribe(deleteAccountModel -> {
                    // 处理结果
                    if (deleteAccountModel.getCode() == 200) {
                        EventBus.getDefault().post(new EventDeleteAccountCurrent());
                        // After these writes, requests that read cookie and token from
                        // PreferenceStore send the blanked values.
                        PreferenceStore.putString("cookie", "");
                        PreferenceStore.putString("token", "");
                        PreferenceStore.putString("steamcookie", "");
                        ToastUtils.show("注销账号成功");
                        // Closes every activity registered through CommonUtil, this one included,
                        // before EventMainCurrent(0) is posted.
                        CommonUtil.getInstance().finishAllActivity();
                        EventBus.getDefault().post(new EventMainCurrent(0));
                    } else {
                        // A non-200 code shows the server message and leaves stored credentials
                        // and open screens as they were.
                        ToastUtils.show(deleteAccountModel.getMsg());
                    }
                }, (OnError) errorInfo -> {
                    onDeleteError(errorInfo);
                });
    }

    /**
     * Network failures show the generic network error string, and the ErrorInfo is not read.
     */
    public static void onDeleteError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

}
