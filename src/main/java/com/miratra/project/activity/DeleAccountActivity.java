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
import com.miratra.project.mvp.model.DeleteAccountModel;
import com.miratra.project.mvp.model.EventDeleteAccountCurrent;
import com.miratra.project.mvp.model.EventMainCurrent;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import g.j.a.g_2;

import h.a.q.e_2;

import java.util.concurrent.TimeUnit;

import n.a.a.c;

import p.c0.k.s;
import p.c0.k.u;

/**
 * Account deletion screen. The deletion request is sent only after the notice checkbox has been
 * ticked.
 */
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
        // Added to the app manager so that finishAllActivity after a successful deletion also
        // closes this screen.
        CommonUtil.getAppManager().addActivity(this);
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

    @Override
    public void initDisable() {
        addDisposable(
                g.g.a.b.a.a(ivLeft).a(1L, TimeUnit.SECONDS).
                        a((e_2<Object>) o -> {
                            finish();
                        })
        );

        addDisposable(
                g.g.a.b.a.a(tvDelete).a(1L, TimeUnit.SECONDS).
                        a((e_2<Object>) o -> {
                            // With the box unchecked, a toast asks the user to read the notice and
                            // no request is sent.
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
        s request = s.c("trade/customer/delete_account");
        request.a("cookie", PreferenceStore.get("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) PreferenceStore.get("token"));
        ((g.j.a.e_2) formRequest.a(DeleteAccountModel.class).a(g_2.a(this)))
                .a((h.a.v.f.e_2<DeleteAccountModel>) deleteAccountModel -> {
                    // 处理结果
                    if (deleteAccountModel.getCode() == 200) {
                        // The deletion event is posted first. Then cookie, token and steamcookie
                        // are set to empty strings so that later requests carry none of them.
                        c.d().a(new EventDeleteAccountCurrent());
                        PreferenceStore.put("cookie", "");
                        PreferenceStore.put("token", "");
                        PreferenceStore.put("steamcookie", "");
                        ToastUtils.show("注销账号成功");
                        // Every activity added to the app manager is closed before
                        // EventMainCurrent(0) is posted.
                        CommonUtil.getAppManager().finishAllActivity();
                        c.d().a(new EventMainCurrent(0));
                    } else {
                        // A non-200 code clears nothing and shows the server message.
                        ToastUtils.show(deleteAccountModel.getMsg());
                    }
                }, errorInfo -> {
                    onDeleteError(errorInfo);
                });
    }

    public static void onDeleteError(ErrorInfo throwable) throws Exception {

    }

}
