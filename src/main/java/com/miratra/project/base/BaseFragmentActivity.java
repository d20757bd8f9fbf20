package com.miratra.project.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.miratra.project.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.urun.libmvp.proxy.PresenterProxyImpl;
import com.urun.libmvp.proxy.PresenterProxyInterface;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 承载Fragment的Activity基类，与BaseActivity相同的MVP共通处理；
 * 其中的Fragment通过 addDisposable 把订阅交给宿主，随宿主销毁
 */
public abstract class BaseFragmentActivity extends RxAppCompatActivity {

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
        //初始化沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Presenter初始化
     */
    private void initPresenter() {
        if (mPresenterProxy == null) {
            mPresenterProxy = new PresenterProxyImpl<>(this);
        }
        mPresenterProxy.bindPresenter();
    }

    //销毁Activity相关资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenterProxy != null) {
            mPresenterProxy.unbindPresenter();
        }
        //清空Disposable集合
        compositeDisposable.dispose();
    }

    public void addDisposable(Disposable... disposable) {
        compositeDisposable.addAll(disposable);
    }
}
