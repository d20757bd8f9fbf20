/*
 * Shows whether the account has a Steam account linked, starts linking through a WebView page, and
 * unlinks through the server. getUserInformation is the only place that reads the link state and
 * switches between the llSteaminfo and llNobind panels. It runs when the screen opens, after a
 * successful unlink, and when a link-success event arrives. The last two cases also post
 * EventMySteamToRefreshStockAndSaleCurrent so stock and sale screens reload. Every request sends
 * the stored cookie header and token and is tied to this activity through RxLife.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.BaseUrl;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.EventMySteamToRefreshStockAndSaleCurrent;
import com.miratra.project.mvp.model.EventSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.SteamReturnModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import rxhttp.wrapper.param.RxHttp;

/**
 * 我的Steam：显示Steam绑定状态，绑定（WebViewActivity）与解绑
 */
public class MySteamActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.ll_steaminfo)
    public LinearLayout llSteaminfo;//已绑定
    @Bind(R.id.iv_steamhead)
    public ImageView ivSteamhead;
    @Bind(R.id.tv_steamname)
    public TextView tvSteamname;
    @Bind(R.id.tv_steamid)
    public TextView tvSteamid;
    @Bind(R.id.tv_unbind)
    public TextView tvUnbind;
    @Bind(R.id.ll_nobind)
    public LinearLayout llNobind;//未绑定
    @Bind(R.id.tv_bind)
    public TextView tvBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limit the time during which
        // onMessageEvent can be delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MySteamActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_steam;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // Until this request answers, both panels keep the visibility the layout gives them.
        getUserInformation();
    }

    @Override
    public void initDisable() {
        // The bind URL is BaseUrl.url plus the bind path. The last two strings, "steambind" and
        // "mysteamactivity", go to WebViewActivity unchanged, and the link-success event later
        // comes back to onMessageEvent.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> finish()),
                //绑定Steam
                RxView.clicks(tvBind).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> WebViewActivity.start(this, BaseUrl.url + "trade/customer/bind_steam", "", "steambind", "mysteamactivity")),
                //解绑Steam
                RxView.clicks(tvUnbind).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> unbindSteam()));
    }

    /**
     * 获取用户信息，steamid 为空即未绑定
     */
    public void getUserInformation() {
        RxHttp.postForm("trade/customer/user_info")
                .addHeader("cookie", PreferenceStore.getString("cookie"))
                .add("token", PreferenceStore.getString("token"))
                .asObject(UserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        // The response is decoded twice. First, data is a JSON string parsed into
                        // DataBean. Then its user_info is passed through CommonUtil.decode and
                        // parsed again into UserInfoBean.
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                        // steamid must not be null here. An empty string shows the unlinked panel;
                        // any other value fills the name, id and avatar of the linked panel.
                        if (!userInfoBean.getSteamid().equals("")) {
                            llSteaminfo.setVisibility(View.VISIBLE);
                            llNobind.setVisibility(View.GONE);
                            tvSteamname.setText(userInfoBean.getSteam_account_name());
                            tvSteamid.setText(userInfoBean.getSteamid());
                            CommonUtil.loadImage(this, userInfoBean.getSteam_avatar_full(), ivSteamhead);
                        } else {
                            llSteaminfo.setVisibility(View.GONE);
                            llNobind.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For any code other than 200, only the server message is shown, and both
                        // panels stay as they were.
                        ToastUtils.show(userInformationModel.getMsg());
                    }
                }, (OnError) MySteamActivity::handleSteamError);
    }

    /**
     * 解绑Steam，成功后刷新绑定状态并通知库存、在售页面刷新
     */
    public void unbindSteam() {
        RxHttp.postForm("trade/customer/unbind_steam")
                .addHeader("cookie", PreferenceStore.getString("cookie"))
                .add("token", PreferenceStore.getString("token"))
                .asObject(SteamReturnModel.class)
                .as(RxLife.as(this))
                .subscribe(steamReturnModel -> {
                    // The server message is shown for every response; only code 200 reloads the
                    // link state and notifies the stock and sale screens.
                    ToastUtils.show(steamReturnModel.getMsg());
                    if (steamReturnModel.getCode() == 200) {
                        getUserInformation();
                        EventBus.getDefault().post(new EventMySteamToRefreshStockAndSaleCurrent());
                    }
                }, (OnError) MySteamActivity::handleSteamError);
    }

    //请求失败时不做处理
    public static void handleSteamError(ErrorInfo throwable) throws Exception {
    }

    /**
     * Steam绑定成功（SteamLoginJsBridge，from = mysteamactivity）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSteamLoginSuccessCurrent event) {
        // Does the same follow-up as a successful unbind: reload the link state, then ask stock
        // and sale screens to refresh. ThreadMode.MAIN lets this touch views directly.
        getUserInformation();
        EventBus.getDefault().post(new EventMySteamToRefreshStockAndSaleCurrent());
    }
}
