/*
 * Shows the signed-in user's profile page and sends taps to the account, order, Steam, balance and
 * help screens. initView inflates the layout, binds the views and wires throttled click streams
 * whose subscriptions are held by the host BaseFragmentActivity. getUserInformation posts the
 * stored token to the user-info endpoint, decodes the nested user data, and caches customer_id,
 * real_name and equity_type, which the click handlers read to choose a destination. EventBus
 * messages either trigger a fresh fetch or call outlogin, which resets those fields and views to
 * their signed-out values; the fragment registers with the bus in onCreate and unregisters in
 * onDestroy.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.activity.AccountSecurityActivity;
import com.miratra.project.activity.CouponListActivity;
import com.miratra.project.activity.CustomerServiceActivity;
import com.miratra.project.activity.FocusProductActivity;
import com.miratra.project.activity.HelpActivity;
import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.MySteamActivity;
import com.miratra.project.activity.OrderListActivity;
import com.miratra.project.activity.RealNameActivity;
import com.miratra.project.activity.SettingActivity;
import com.miratra.project.activity.SubmitRecordActivity;
import com.miratra.project.activity.WithdrawalActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.mvp.model.EventChangebalanceCurrent;
import com.miratra.project.mvp.model.EventDeleteAccountCurrent;
import com.miratra.project.mvp.model.EventEditInformationCurrent;
import com.miratra.project.mvp.model.EventLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventOutLoginCurrent;
import com.miratra.project.mvp.model.EventRealNameCurrent;
import com.miratra.project.mvp.model.UserInformationModel;
import com.google.gson.Gson;

import app.error.consumers.BaseFragment;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;
import rxhttp.wrapper.param.RxHttp;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {


    @Bind(R.id.iv_search)
    public ImageView ivSearch;
    @Bind(R.id.iv_login)
    public ImageView ivLogin;
    @Bind(R.id.tv_username)
    public TextView tvUsername;
    @Bind(R.id.iv_setting)
    public ImageView ivSetting;
    @Bind(R.id.ll_buy)
    public LinearLayout llBuy;
    @Bind(R.id.ll_sale)
    public LinearLayout llSale;
    @Bind(R.id.ll_focus)
    public LinearLayout llFocus;
    @Bind(R.id.ll_record)
    public LinearLayout llRecord;
    @Bind(R.id.ll_my_steam)
    public LinearLayout llMySteam;
    @Bind(R.id.ll_account_balance)
    public LinearLayout llAccountBalance;
    @Bind(R.id.ll_coupon)
    public LinearLayout llCoupon;
    @Bind(R.id.ll_contactus)
    public LinearLayout llContactus;
    @Bind(R.id.ll_helpcenter)
    public LinearLayout llHelpcenter;
    @Bind(R.id.tv_accountbalance)
    public TextView tvAccountbalance;
    @Bind(R.id.ll_login)
    public LinearLayout llLogin;
    @Bind(R.id.tv_equity)
    public TextView tvEquity;
    @Bind(R.id.tv_focus)
    public TextView tvFocus;
    /**
     * -1 means no user has loaded; outlogin sets it back to -1 and only a successful user-info
     * response replaces it, and the Steam entry checks it before opening.
     */
    public int customer_id = -1;
    /**
     * Taken from the first customer_equity entry of a response that has one and passed as text to
     * the withdrawal screen; it starts at 0 and is reset to 0 on sign-out.
     */
    public int equity_type;
    /**
     * Null or empty means real-name verification is not done, so the balance entry opens
     * RealNameActivity instead of withdrawal.
     */
    public String real_name = "";
    public String language_id;

    /**
     * Order matters: the body layout must be set before getFragmentView is bound, and binding must
     * finish before initClick, because the click streams dereference the bound views.
     */
    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_me);
        ButterKnife.bind(this, getFragmentView());
        initClick();
    }

    /**
     * Registering here and unregistering in onDestroy keeps the fragment subscribed for its whole
     * life; without the matching unregister the bus would keep a reference to a destroyed
     * fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each click stream keeps only the first tap in any one-second window, so a double tap opens
     * one screen; the subscriptions go into the host activity's disposable container, which
     * requires the host to be a BaseFragmentActivity.
     */
    private void initClick() {
        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(tvUsername)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(v -> {
                            // A non-empty stored token counts as signed in; the avatar tap below
                            // uses the same rule.
                            if (!PreferenceStore.getString("token").equals("")) {
                                AccountSecurityActivity.start(getActivity());
                            } else {//跳转登陆
                                LoginActivity.start(getActivity(), "MeFragment");
                            }
                        }));

        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(ivLogin)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(v -> {
                            if (!PreferenceStore.getString("token").equals("")) {
                                AccountSecurityActivity.start(getActivity());
                            } else {//跳转登陆
                                LoginActivity.start(getActivity(), "MeFragment");
                            }
                        }));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(ivSetting)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> SettingActivity.start(getActivity())));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llBuy)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> OrderListActivity.start2(getActivity(), "buy")));


        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llSale)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> OrderListActivity.start2(getActivity(), "sell")));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llFocus)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> FocusProductActivity.launch(getActivity())));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llRecord)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> SubmitRecordActivity.launch(getActivity())));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llMySteam)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // customer_id stays -1 until user info has loaded, so a tap before then or
                    // after sign-out shows a toast instead of opening the Steam screen.
                    if (customer_id != -1) {
                        MySteamActivity.start(getActivity());
                    } else {
                        ToastUtils.show("");
                    }
                }));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llAccountBalance)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Null and empty real_name take the same path; null can come from the parsed
                    // response, and empty from the initial value or outlogin.
                    if (real_name == null) {//跳转实名
                        ToastUtils.show("");
                        RealNameActivity.start(getActivity());
                    } else if (real_name.equals("")) {//跳转实名
                        ToastUtils.show("");
                        RealNameActivity.start(getActivity());
                    } else {//跳转提现
                        // equity_type is sent as its decimal string, for example 2 becomes "2",
                        // and if no equity was ever returned it is "0".
                        WithdrawalActivity.launch(getActivity(), String.valueOf(equity_type));
                    }
                }));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvEquity)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> CouponListActivity.start(getActivity())));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llContactus)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> CustomerServiceActivity.start(getActivity())));

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llHelpcenter)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> HelpActivity.start(getActivity())));
    }

    /**
     * Loads the profile through getUserInformation; five of the seven event handlers below repeat
     * the same request.
     */
    @Override
    public void getData() {
        getUserInformation();
    }

    public void getUserInformation() {//获取用户信息
        // The stored cookie goes as a header and the token as a form field; RxLife.as(this) ties
        // the subscription to this fragment's lifecycle, so a response that arrives after the
        // fragment is destroyed is dropped.
        RxHttp.postForm("trade/customer/user_info")
                .addHeader("cookie", PreferenceStore.getString("cookie"))
                .add("token", PreferenceStore.getString("token"))
                .asObject(UserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(userInformationModel -> {
                            // Any code other than 200 only switches the avatar to the login
                            // placeholder; the cached fields and the other views keep their
                            // current values.
                            if (userInformationModel.getCode() == 200) {
                                // data is parsed a second time into DataBean, and its user_info
                                // string goes through CommonUtil.decode before a third Gson parse
                                // yields the UserInfoBean; the wish count is read from DataBean,
                                // not UserInfoBean.
                                UserInformationModel.DataBean bean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                                String user_info = bean.getUser_info();
                                UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(user_info, ""), UserInformationModel.DataBean.UserInfoBean.class);
                                Log.d("userinfodata", userInfoBean.toString());
                                real_name = userInfoBean.getReal_name();
                                customer_id = userInfoBean.getCustomer_id();
                                //设置参数
                                tvUsername.setText(userInfoBean.getUser_name());
                                // The concatenation turns the balance into a String, so
                                // setText(CharSequence) is chosen rather than a numeric overload
                                // that looks up a resource id.
                                tvAccountbalance.setText("" + userInfoBean.getAccount_balance());
                                // An empty avatar URL falls back to the bundled default picture,
                                // loaded with the same rounded and circle-crop options as the
                                // sign-out avatar.
                                if (!userInfoBean.getSteam_avatar_full().equals("")) {
                                    CommonUtil.loadImage(getContext(), userInfoBean.getSteam_avatar_full(), ivLogin);
                                } else {
                                    Glide.with(getContext())
                                            .load(getResources().getDrawable(R.mipmap.icons_pic_touxiang))
                                            .apply(new RequestOptions().transform(new Transformation[]{new RoundedCorners(12)}))
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into(ivLogin);
                                }
                                // A null or empty equity list hides tvEquity and leaves
                                // equity_type at its previous value; a non-empty list shows it and
                                // stores only the type of the entry at index 0.
                                if (userInfoBean.getCustomer_equity() != null) {
                                    if (userInfoBean.getCustomer_equity().size() != 0) {
                                        equity_type = userInfoBean.getCustomer_equity().get(0).getEquity_type();
                                        tvEquity.setVisibility(View.VISIBLE);
                                    } else {
                                        tvEquity.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvEquity.setVisibility(View.GONE);
                                }
                                // String.valueOf keeps a numeric count from reaching setText(int),
                                // which would treat it as a resource id.
                                tvFocus.setText(String.valueOf(bean.getWish_count()));
                            } else {
                                //设置默认图片
                                Glide.with(getContext())
                                        .load(getResources().getDrawable(R.mipmap.pic_loginpic_touxiang))
                                        .apply(new RequestOptions().transform(new Transformation[]{new RoundedCorners(12)}))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(ivLogin);
                            }

                        }

                        , (OnError) MeFragment::ignoreError
                );
    }

    //请求失败时不做处理
    public static void ignoreError(ErrorInfo e) throws Exception {
    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, which the view updates in
     * getUserInformation and outlogin require; a balance change reloads the profile so the shown
     * balance follows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangebalanceCurrent event) {
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLoginSuccessCurrent event) {
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMeFragmentSteamLoginSuccessCurrent event) {
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventEditInformationCurrent event) {
        getUserInformation();
    }

    /**
     * Deleting the account and signing out (below) both go through outlogin, so each leaves the
     * page in the same signed-out state without a network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDeleteAccountCurrent event) {
        outlogin();
    }

    /**
     * Restores the fields to their declared starting values, so Steam taps show the toast and
     * balance taps open RealNameActivity again, while the balance and wish count read 0.
     */
    private void outlogin() {
        customer_id = -1;
        real_name = "";
        equity_type = 0;
        tvEquity.setVisibility(View.GONE);
        tvUsername.setText("");
        tvAccountbalance.setText("0");
        tvFocus.setText("0");
        //设置默认图片
        Glide.with(getContext())
                .load(getResources().getDrawable(R.mipmap.pic_loginpic_touxiang))
                .apply(new RequestOptions().transform(new Transformation[]{new RoundedCorners(12)}))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivLogin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventOutLoginCurrent event) {
        outlogin();
    }

    /**
     * Reloads the profile so real_name is read from the server again after verification and the
     * balance entry can choose its destination from the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRealNameCurrent event) {
        getUserInformation();
    }
}
