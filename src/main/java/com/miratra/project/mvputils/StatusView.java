/*
 * Display contract that LObserver calls into, covering loading states, a loading shade, success
 * and several failure screens, with overloads taking either a resource id or a string. LObserver
 * passes its ANIM_SHADE_OUT flag as the autoClose argument of the two-argument showLoadingShade.
 */
package com.miratra.project.mvputils;

import android.view.View;

@SuppressWarnings("SpellCheckingInspection")
public interface StatusView {
  void hindLoading();

  void showNetWordFail();

  void showLoadingStats(int msgId);

  void showLoadingStats(String msg);

  void showLoadingSuccess();

  void showLoadingSuccess(int msgId);

  void showLoadingSuccess(String msg);

  void showLoadingShade(int msgId);

  void showLoadingShade(String msg);

  void showLoadingShade(int msgId, boolean autoClose);

  void showLoadingShade(String msg, boolean autoClose);

  void showLoadingFail(int msgId);

  void showLoadingFail(String msg);

  void showErrorFail();

  void reLoadDataTry();

  void showNoDataFail();

  void showCustomFail();

  void showNoDataFail(String tip, int resdId, View.OnClickListener onClickListener);

  void showCustomFail(String tip, int resdId, View.OnClickListener onClickListener);

  View getFillStatsView();
}
