/*
 * Base RxJava Observer that drives a StatusView through one request. The constructor turns
 * ShowFlag strings into boolean switches, and msg can set the loading text. onSubscribe shows a
 * loading shade or loading state. onNext switches to success and hands the value to onResult, and
 * onError picks a failure display by network connectivity. Every view call is skipped when
 * mStatusView is null, and subclasses supply only onResult.
 */
package com.miratra.project.mvputils;

import android.content.Context;
import android.text.TextUtils;

import com.miratra.project.R;

import app.util.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * =====功能=====Observer自定义
 * ==========================================
 * =用法=
 * 可以传多个type参数 请参考ShowFlag常量类
 */
@SuppressWarnings({"WeakerAccess"})
public abstract class LObserver<T> implements Observer<T> {

  public boolean isShowStats;
  public boolean isShowErrMsg;
  public boolean isShowLoadingStats;
  public boolean isShowLoadingShadeOut;
  public boolean isShowLoadingShade;

  public int mLoadingMsgId;
  public String mLoadingMsg;
  public StatusView mStatusView;
  public Context context;


  public LObserver() {
  }

  public LObserver(Context context, StatusView mView, String... show_flag) {
    this.mStatusView = mView;
    this.context = context;
    for (String flag : show_flag) {
      // A null flag ends the scan, so flags after it are ignored; strings that match no case are
      // skipped.
      if (flag == null) return;
      switch (flag) {
        case ShowFlag.STATS:
          isShowStats = true;
          break;
        case ShowFlag.ANIM_STATS:
          isShowLoadingStats = true;
          break;
        case ShowFlag.ANIM_SHADE_OUT:
          isShowLoadingShadeOut = true;
          break;
        case ShowFlag.ANIM_SHADE:
          isShowLoadingShade = true;
          break;
        case ShowFlag.MSG:
          isShowErrMsg = true;
          break;

      }
    }
  }

  // Both fields may be set, but onSubscribe prefers mLoadingMsgId when it is above zero, so msg(0)
  // falls back to the string or to R.string.loading. Returns this for chaining.
  public LObserver<T> msg(Object o) {
    if (o instanceof Integer) {
      mLoadingMsgId = (Integer) o;
    } else if (o instanceof String) {
      mLoadingMsg = (String) o;
    } else {
      throw new ClassCastException("LObserver dialog msg type must be Integer or String");
    }
    return this;
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (mStatusView == null) return;
    // Shade flags win over ANIM_STATS. ANIM_SHADE_OUT is also passed as the second
    // showLoadingShade argument, so it shows a shade on its own.
    if (isShowLoadingShade || isShowLoadingShadeOut) {
      if (mLoadingMsgId > 0) {
        mStatusView.showLoadingShade(mLoadingMsgId, isShowLoadingShadeOut);
      } else if (!TextUtils.isEmpty(mLoadingMsg)) {
        mStatusView.showLoadingShade(mLoadingMsg, isShowLoadingShadeOut);
      } else {
        mStatusView.showLoadingShade(R.string.loading, isShowLoadingShadeOut);

      }
    } else if (isShowLoadingStats) {
      if (mLoadingMsgId > 0) {
        mStatusView.showLoadingStats(mLoadingMsgId);
      } else if (!TextUtils.isEmpty(mLoadingMsg)) {
        mStatusView.showLoadingStats(mLoadingMsg);
      } else {
        mStatusView.showLoadingStats(R.string.loading);
      }
    }
  }

  @Override
  public void onNext(T t) {
    try {
      // If onResult throws, the exception is printed and swallowed here, so onError is not called
      // for it.
      onNextDialogManager(true);
      onResult(t);
    } catch (Exception e) {
      e.printStackTrace();
      onNextDialogManager(false);
    }
  }

  // The outcome depends only on mStatusView and the flags: any loading flag or STATS shows the
  // success state.
  public void onNextDialogManager(boolean show) {
    if (mStatusView == null) return;
    if (isShowLoadingStats || isShowLoadingShade || isShowLoadingShadeOut || isShowStats) {
      mStatusView.showLoadingSuccess();
    }
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    if (mStatusView == null) return;
    // Example: with only ANIM_STATS set and no network, this shows network_error through
    // showLoadingFail; with a network it calls showErrorFail instead.
    if (!CommonUtil.isNetworkConnected(context)) {//网络异常
      if (isShowErrMsg || isShowLoadingStats) {
        mStatusView.showLoadingFail(R.string.network_error);
      }
      if (isShowStats) {
        mStatusView.showNetWordFail();
      }
    } else {//服务内部异常
      if (isShowStats || isShowLoadingStats) {
        mStatusView.showErrorFail();
      }
      if (isShowErrMsg) {
        mStatusView.showLoadingFail(e.getMessage());
      }
    }
    // Runs after either connectivity branch, so a shade is hidden on every error that reaches this
    // point.
    if (isShowLoadingShade || isShowLoadingShadeOut) {
      mStatusView.hindLoading();
    }
  }

  @Override
  public void onComplete() {

  }

  public abstract void onResult(T t);
}
