/*
 * Shows the signed-in user's profile in editable fields and sends edits back to the server.
 * initData calls getUserInformation, which posts the stored cookie and token. On code 200 it
 * parses the data payload into DataBean, decodes its user_info string with CommonUtil.decode and
 * parses that again into UserInfoBean, then fills the six fields and posts an
 * EventEditInformationCurrent. The edit button reads the six fields back, trimmed, into
 * SetEditUserInformation. A 200 reply there shows a toast and runs the same fetch again, so the
 * fields are refilled from the server's copy and the event fires again.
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
import com.miratra.project.mvp.model.EditUserInformationModel;
import com.miratra.project.mvp.model.EventEditInformationCurrent;
import com.miratra.project.mvp.model.UserInformationModel;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Bound views, filled by the view binder and set back to null by its unbind; each id must
     * match a lookup there.
     */
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.et_nickname)
    public EditText etNickname;
    @Bind(R.id.ed_username)
    public EditText edUsername;
    @Bind(R.id.et_tradelink)
    public EditText etTradelink;
    @Bind(R.id.et_apikey)
    public EditText etApikey;
    @Bind(R.id.et_email)
    public EditText etEmail;
    @Bind(R.id.et_phone)
    public EditText etPhone;
    @Bind(R.id.tv_editinformation)
    public TextView tvEditinformation;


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
    public void initData() {
        super.initData();
        // The profile is requested once per creation of the screen, and the fields keep their
        // layout text until the reply arrives.
        getUserInformation();


    }

    @Override
    public void initDisable() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // does not close twice or send two edit requests.
        addDisposable(

                /**
                 * 关闭页面
                 */
                RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {

                            finish();
                        }),

                /**
                 * 修改个人信息
                 */
                RxView.clicks(tvEditinformation).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {

                            //设置个人信息
                            SetEditUserInformation(etNickname.getText().toString().trim(), edUsername.getText().toString().trim(),
                                    etTradelink.getText().toString().trim(), etApikey.getText().toString().trim(), etEmail.getText().toString().trim(), etPhone.getText().toString().trim());


                        })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * No extras are passed, because the screen fetches everything it shows from the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInformationActivity.class);
        context.startActivity(starter);
    }

    public void getUserInformation() {
        // Authenticates with the cookie header and token form field saved in PreferenceStore.
        // RxLife ties the subscription to this activity, so the reply is not delivered after the
        // screen is destroyed.
        RxHttp.postForm("trade/customer/user_info")
                .addHeader("cookie", PreferenceStore.getString("cookie"))
                .add("token", PreferenceStore.getString("token"))

                .asObject(UserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(userInformationModel -> {

                            // Any other code is dropped without a toast, and the fields keep
                            // whatever they showed before.
                            if (userInformationModel.getCode() == 200) {

                                // The profile needs two Gson passes: data is itself JSON text, and
                                // its user_info is an encoded string that CommonUtil.decode turns
                                // into JSON for the second parse.
                                UserInformationModel.DataBean userInformation = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                                UserInformationModel.DataBean.UserInfoBean userBaseInfo = new Gson().fromJson(CommonUtil.decode(userInformation.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);

                                etNickname.setText(userBaseInfo.getNick_name());
                                edUsername.setText(userBaseInfo.getUser_name());
                                etEmail.setText(userBaseInfo.getEmail());
                                etPhone.setText(userBaseInfo.getMobile_phone());
                                etTradelink.setText(userBaseInfo.getSteam_trade_url());
                                etApikey.setText(userBaseInfo.getSteam_api_key());


                                // Posted after the fields are filled on every successful fetch,
                                // including the refresh that follows a save.
                                EventBus.getDefault().post(new EventEditInformationCurrent());


                            }
                        }


                        , throwable -> {

                            // Network or parsing failures end here and show the generic
                            // network-error toast.
                            onUserInformationError(new ErrorInfo(throwable));
                        });
    }

    /**
     * 获取用户信息失败时提示
     * @param throwable
     * @throws Exception
     */
    public static void onUserInformationError(ErrorInfo throwable) throws Exception {
        // Static, so it needs no instance. It shows the same string resource as onUpdateError.
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    /**
     * 设置个人信息
     *
     * @param nickname        用户昵称
     * @param username        用户名
     * @param steam_trade_url 交易链接
     * @param steam_api_key   steamapi
     * @param email           邮箱
     * @param phone           电话
     */
    public void SetEditUserInformation(String nickname, String username, String steam_trade_url, String steam_api_key, String email, String phone) {
        // Sends all six values as they are, empty ones included. The server's reply decides
        // whether the edit is accepted.
        RxHttp.postForm("trade/customer/edit_user_info")
                .addHeader("cookie", PreferenceStore.getString("cookie"))
                .add("nickname", nickname)
                .add("username", username)
                .add("steam_trade_url", steam_trade_url)
                .add("steam_api_key", steam_api_key)
                .add("email", email)
                .add("phone", phone)
                .add("token", PreferenceStore.getString("token"))

                .asObject(EditUserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(editUserInformationModel -> {
                            // On success the profile is fetched again instead of keeping the typed
                            // values, so the fields show what the server stored.
                            if (editUserInformationModel.getCode() == 200) {
                                ToastUtils.show("修改个人信息成功");
                                getUserInformation();
                            } else {
                                // A non-200 reply shows the server's own message instead of a
                                // fixed text.
                                ToastUtils.show(editUserInformationModel.getMsg());

                            }
                        }
                        , throwable -> {

                            // Network failures get the generic error toast, unlike the server-side
                            // rejections handled above.
                            onUpdateError(new ErrorInfo(throwable));
                        });

    }

    /**
     * 更新失败时提示
     * @param throwable
     * @throws Exception
     */
    public static void onUpdateError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


}
