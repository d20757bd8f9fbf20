/*
 * Runs a feedback form where the user types an email and a message, attaches up to three images
 * and submits them. Picked images reach onMessageEvent through EventBus, which is registered in
 * onCreate and unregistered in onDestroy. onMessageEvent takes slots from maximgnum and calls
 * UpFile for each path. Each successful upload puts the returned server path at the front of list,
 * which initRecyclerView gave to the grid adapter with a trailing add-tile placeholder. The submit
 * click joins the uploaded paths with commas and sends them, with the trimmed email and message,
 * through UpUserFeedBack, which closes the screen on code 200.
 */
package com.miratra.project.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.AdapterImgGrid;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.ImageModelm;
import com.miratra.project.mvp.model.ImgModelT;
import com.miratra.project.mvp.model.UpFileModel;
import com.miratra.project.mvp.model.UserFeedBackModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.errors.CustomerServiceCameraClickListener;
import app.errors.CustomerServiceMaxNumClickListener;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import app.common.core.widget.ActionSheetDialog;
import app.common.core.widget.GridSpacingItemDecoration;
import com.rxjava.rxlife.RxLife;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class CustomerServiceActivity extends BaseActivity {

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
    /**
     * Grid entries, each a BaseEntity wrapping an ImgModelT. Uploaded images have show set to true
     * and a server path, while the add tile has show set to false.
     */
    public List<BaseEntity> list = new ArrayList<>();
    public AdapterImgGrid adapterImgGrid;

    public ActionSheetDialog dialog;

    public ISListConfig config;
    public ISCameraConfig config_camera;

    public static final int REQUEST_LIST_CODE = 1;
    public static final int REQUEST_CAMAR_CODE = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    /**
     * Sets the title and shows the back icon, then builds the image grid and the picker settings.
     */
    @Override
    public void initView() {
        tvTitle.setText("用户反馈");
        ivLeft.setVisibility(View.VISIBLE);
        initRecyclerView();
        initConfig();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * throttleFirst lets only the first tap in each one-second window through, so a quick double
     * tap on submit sends one request.
     */
    @Override
    public void initDisable() {
        addDisposable(
                RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).
                        subscribe(o -> {
                            finish();
                        })
        );
        addDisposable(
                RxView.clicks(tvSubmit).throttleFirst(1L, TimeUnit.SECONDS).
                        subscribe(o -> {
                            // Reset before each build so that paths from an earlier submit attempt
                            // are not added twice.
                            feedback_image = "";
                            for (BaseEntity baseEntity : list) {
                                ImgModelT file = (ImgModelT) baseEntity.getData();
                                // Only entries with a non-null path are joined; the placeholders
                                // built here never have setPath called.
                                if (file.getPath() != null) {
                                    feedback_image = feedback_image + file.getPath() + ",";
                                }
                            }
                            // Images are optional: with none, feedback_image stays "". Example: paths
                            // a.jpg and b.jpg build "a.jpg,b.jpg,", and cutting the last character
                            // gives "a.jpg,b.jpg".
                            if (!feedback_image.equals("")) {
                                feedback_image = feedback_image.substring(0, feedback_image.length() - 1);
                            }
                            // The trimmed texts are sent as they are, and the server's code
                            // decides the outcome.
                            UpUserFeedBack(etEmail.getText().toString().trim(), etContent.getText().toString().trim(), feedback_image);
                        })
        );


    }

    public String feedback_image = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While registered, the activity gets ImageModelm posts in onMessageEvent on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counts the remaining free slots. Each picked batch lowers it; each deletion and each failed
     * upload raises it.
     * Example: picking two images from three leaves one.
     */
    public int maximgnum = 3;//选择图片上限 默认三张

    private void initRecyclerView() {
        // Two columns, with 15 dp spacing added below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        nrvSelectImg.setLayoutManager(gridLayoutManager);
        // Adds the spacing only once, so a repeated call doesn't stack a second gap.
        if (nrvSelectImg.getItemDecorationCount() == 0) {
            nrvSelectImg.addItemDecoration(new GridSpacingItemDecoration(CommonUtil.dpToPx(this, 15)));
        }
        // The adapter starts empty, and the placeholder list is attached at the end with
        // setNewData.
        adapterImgGrid = new AdapterImgGrid(this, new ArrayList<>());
        adapterImgGrid.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_style_picture_image_delete:
                        List<BaseEntity> data = adapter.getData();
                        // With three images, a placeholder is appended before the removal so the
                        // add tile shows again afterwards.
                        if (data.size() == 3 && ((ImgModelT) data.get(2).getData()).isShow()) {
                            ImgModelT placeholder = new ImgModelT();
                            placeholder.setShow(false);
                            data.add(data.size(), new BaseEntity(1, placeholder));
                        }
                        // The optional append goes to the end, so position still points at the
                        // tapped item when it is removed.
                        data.remove(position);
                        // The freed slot returns, so the next pick may take one more image.
                        maximgnum = maximgnum + 1;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_selectpicture:
                        // Opens the source chooser, using the current slot count as the gallery
                        // limit.
                        getPicture(maximgnum);

                        break;
                }
            }
        });
        nrvSelectImg.setAdapter(adapterImgGrid);
        // The first grid holds only the add tile, because nothing has been uploaded yet.
        ImgModelT placeholder = new ImgModelT();
        placeholder.setShow(false);
        list.add(new BaseEntity(1, placeholder));
        adapterImgGrid.setNewData(list);
    }

    private void initConfig() {
        // Gallery picker settings: multi-select, earlier picks not remembered, no camera tile and
        // no cropping.
        config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(getResources().getColor(R.color.color_white))
                .btnTextColor(Color.WHITE)
                .statusBarColor(getResources().getColor(R.color.color_white))
                .titleBgColor(getResources().getColor(R.color.color_white))
                .backResId(R.drawable.ic_black_left)
                .title("图片")
                .titleColor(Color.WHITE)
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(false)
                .build();

        config_camera = new ISCameraConfig.Builder()
                .cropSize(2, 2, 500, 500)
                .needCrop(false)
                .build();
        //使用自己扩展的ImageLoader
        ISNav.getInstance().init(new ImageLoader() {
            // The picker loads its thumbnails through Glide, from each path into its ImageView.
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    //调用相机相册
    private void getPicture(int maxnum) {
        // Requests storage and camera access together; the result is true only when all three are
        // granted, and a refusal shows a toast instead of the sheet.
        RxPermissions rxPermissionRequest = new RxPermissions(this);
        rxPermissionRequest.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(this);
                        builder.setTitle("");
                        builder.addItem(MENU_CAMERA, new CustomerServiceCameraClickListener(CustomerServiceActivity.this));
                        // Only the gallery listener receives maxnum, which caps how many images
                        // can be picked at once.
                        builder.addItem(MENU_GALLERY, new CustomerServiceMaxNumClickListener(CustomerServiceActivity.this, maxnum));
                        dialog = builder.create();
                    } else {
                        Toast.makeText(this, "请先开启权限", Toast.LENGTH_SHORT).show();
                    }


                });
    }

    public static final String MENU_CAMERA = "相机";
    public static final String MENU_GALLERY = "图库";


    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImageModelm event) {
        // "picture" marks a gallery batch read from getImagelist. Any other source is a single
        // path from getImagepath, which takes one slot: after one camera shot, 3 becomes 2.
        if (event.getFrom().equals("picture")) {
            // Slots are taken when images are picked; a failed upload gives its slot back.
            this.maximgnum = this.maximgnum - event.getImagelist().size();
            for (String imagePath : event.getImagelist()) {
                UpFile upFile = new UpFile("file", imagePath);
                UpFile(upFile);
            }
        } else {
            this.maximgnum = this.maximgnum - 1;
            String imagePath = event.getImagepath();
            UpFile upFile = new UpFile("file", imagePath);
            UpFile(upFile);
        }

    }

    public void UpFile(UpFile file) {
        // A form post that carries the stored cookie as a header, the stored token, and the image
        // as the part named "file".
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/upload_feedback");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.addFile(file);
        // RxLife.as(this) ties the request to this activity's lifecycle.
        formRequest.asObject(UpFileModel.class).as(RxLife.as(this))
                .subscribe(upFileModel -> {
                    // 处理结果
                    if (upFileModel.getCode() == 200) {
                        ImgModelT upimgModel = new ImgModelT();
                        upimgModel.setShow(true);
                        upimgModel.setPath(upFileModel.getData());
                        // Index 0 keeps new images ahead of the trailing placeholder, with the
                        // newest first.
                        list.add(0, new BaseEntity(1, upimgModel));
                        // Example: two images plus the placeholder make three entries. The third
                        // upload makes four, and dropping the last one, the placeholder, leaves
                        // three images and no add tile.
                        if (list.size() == 4) {
                            list.remove(list.size() - 1);
                        }
                        adapterImgGrid.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server message, adds nothing to the grid and
                        // gives the image's slot back.
                        ToastUtils.show(upFileModel.getMsg());
                        maximgnum = maximgnum + 1;
                    }
                }, (OnError) errorInfo -> {
                    // A network failure also returns the slot, then shows the generic network
                    // toast.
                    maximgnum = maximgnum + 1;
                    onUploadError(errorInfo);
                });
    }

    public static void onUploadError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    /**
     * Uses the same cookie and token as the uploads; feedback_image may be empty when no image was
     * uploaded.
     */
    public void UpUserFeedBack(String feedback_mail, String feedback_content, String feedback_image) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/user_feedback");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("feedback_mail", feedback_mail);
        formRequest.add("feedback_content", feedback_content);
        formRequest.add("feedback_image", feedback_image);
        formRequest.asObject(UserFeedBackModel.class).as(RxLife.as(this))
                .subscribe(userFeedBackModel -> {
                    // 处理结果
                    if (userFeedBackModel.getCode() == 200) {
                        ToastUtils.show("提交反馈成功");
                        finish();

                    } else {
                        // On a non-200 code the form stays open with its input, so the user can
                        // submit again.
                        ToastUtils.show(userFeedBackModel.getMsg());
                    }
                }, (OnError) errorInfo -> {
                    onFeedbackError(errorInfo);
                });
    }

    /**
     * Shows the same generic network toast as upload failures, without reading the ErrorInfo.
     */
    public static void onFeedbackError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
