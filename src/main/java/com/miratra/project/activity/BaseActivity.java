package com.miratra.project.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.urun.libmvp.proxy.PresenterProxyImpl;
import com.urun.libmvp.proxy.PresenterProxyInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

/**
 * 框架Activity基类，封装MVP所需共通处理
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Called in onCreate before ButterKnife.bind, so the layout must contain every view a subclass
     * binds.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Subscriptions made here should go through addDisposable so onDestroy disposes them.
     */
    public abstract void initDisable();

    public PresenterProxyInterface mPresenterProxy;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软件盘 顶起布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must come before ButterKnife.bind, which can only find views that are already inflated.
        setContentView(getLayoutId());
        //禁止屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //去除默认的ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //初始化ButterKnife
        ButterKnife.bind(this);
        //初始化Presenter
        initPresenter();
        //初始化View
        initView();
        //初始化事件
        initDisable();
         // Runs after initView and initDisable and before initData.
         ImmersionBar.with(this)
           //初始化沉浸式
           .fitsSystemWindows(true)
           .statusBarColor(R.color.white)
           .statusBarDarkFont(true)
           .init();

        //初始化数据
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Presenter初始化
     */
    private void initPresenter() {
        //当前泛型PresenterProxy不为NULL
        if (mPresenterProxy == null) {
            //初始化PresenterProxy对象
            mPresenterProxy = new PresenterProxyImpl<>(this);
        }
        //进行绑定
        mPresenterProxy.bindPresenter();
    }

    //用来初始化数据的方法
    public void initData() {

    }



    //销毁Activity相关资源
    @Override
    public void onDestroy() {
        // compositeDisposable is disposed here, so subscriptions added through addDisposable end
        // with the activity.
        super.onDestroy();
        //如果PresenterProxy不为NULL
        if (mPresenterProxy != null) {
            //进行解绑
            mPresenterProxy.unbindPresenter();
        }
        //清空Disposable集合
        compositeDisposable.dispose();

    }

    public BaseActivity getSupportActivity() {
        return this;
    }

    public void addDisposable(Disposable... disposable) {
        compositeDisposable.addAll(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public static void start(Context context, Class<?> cls) {
        Intent starter = new Intent(context, cls);
        context.startActivity(starter);
    }

    public static void start(Context context, Class<?> cls,Object data) {
        Intent starter = new Intent(context, cls);
        // data must implement Serializable or the cast throws ClassCastException. A null value is
        // stored as a null extra.
        starter.putExtra("data", (Serializable) data);
        context.startActivity(starter);
    }
}
