package com.miratra.project.fragment;

import com.miratra.project.R;

import app.error.consumers.BaseFragment;

/**
 * 百科 - 手套: the server holds no gloves, so the page only says so.
 */
public class GlovesIntroductionFragment extends BaseFragment {

    public static GlovesIntroductionFragment getInstance() {
        return new GlovesIntroductionFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_gloves_introduction);
    }

    @Override
    public void getData() {
    }
}
