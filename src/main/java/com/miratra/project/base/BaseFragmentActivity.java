package com.miratra.project.base;

import com.miratra.project.activity.BaseActivity;

/**
 * 承载Fragment的Activity基类，与BaseActivity相同的MVP共通处理；
 * 其中的Fragment通过 addDisposable 把订阅交给宿主，随宿主销毁
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
