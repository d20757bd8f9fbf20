/*
 * Shows a screen titled for file submission that reuses the feedback layout and the same bound
 * view fields. initView only sets the title and shows the back icon. initDisable subscribes to no
 * clicks, so neither the back icon nor the submit button reacts from this class.
 */
package com.miratra.project.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.AdapterImgGrid;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.views.NestRecycleview;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.common.core.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerServicelActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @Bind(R.id.et_email)
    public EditText etEmail;
    @Bind(R.id.et_content)
    public EditText etContent;
    @Bind(R.id.tv_submit)
    public TextView tvSubmit;
    @Bind(R.id.nrv_select_img)
    public NestRecycleview nrvSelectImg;
    public List<BaseEntity> list = new ArrayList<>();
    public AdapterImgGrid adapterImgGrid;


    public ActionSheetDialog dialog;

    public ISListConfig config;
    public ISCameraConfig config_camera;

    public static final int REQUEST_LIST_CODE = 3;
    public static final int REQUEST_LIST_CODE2 = 4;

    /**
     * "picture" is the same source value that CustomerServiceActivity.onMessageEvent checks to
     * tell a gallery batch from a single image.
     */
    public static final String MENU = "camera";
    public static final String MENU3 = "picture";
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        tvTitle.setText("提交文件");
        ivLeft.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initDisable() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().unregister(this);
        setContentView(R.layout.activity_customer_service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public int maximgnum = 3;//选择图片上限 默认三张

    public String feedback_image = "";

}
