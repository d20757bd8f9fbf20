/*
 * Fills the cells of an image grid in a multi-type RecyclerView adapter, and handles only item
 * type 1, which uses the stickersize_gridview_item layout. For each cell, convert takes the
 * ImgModelT carried by the entity. A non-null path shows the image loaded through
 * CommonUtil.loadImage and hides the select area. A null path hides the image and shows the select
 * area instead. The delete icon is shown, and registered for child clicks, only when the model's
 * isShow is true.
 */
package com.miratra.project.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.miratra.project.R;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.ImgModelT;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.CommonUtil;

import java.util.List;

public class AdapterImgGrid extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    /**
     * Set once in the constructor and passed to CommonUtil.loadImage for every cell that has a
     * path.
     */
    public Context context;

    public AdapterImgGrid(Context context, List<BaseEntity> data) {
        super(data);
        this.context = context;
        // Only type 1 gets a layout here, so entities carrying any other type have no layout
        // registered by this adapter.
        addItemType(1,R.layout.stickersize_gridview_item);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, BaseEntity item) {
       // Cells of any other type are left as they are, since convert does nothing for them.
       if(item.getItemType()==1){
           ImgModelT model = (ImgModelT)item.getData();
           ImageView iv_style_picture =helper.getView(R.id.iv_style_picture);
           LinearLayout ll_selectpicture =helper.getView(R.id.ll_selectpicture);
           model.getAllnum();

           // Recycled cells keep their old state, so both branches set both views' visibility
           // rather than only the one that changes.
           if(model.getPath()!=null){
               iv_style_picture.setVisibility(View.VISIBLE);
               CommonUtil.loadImage(context,model.getPath(), iv_style_picture);
               ll_selectpicture.setVisibility(View.GONE);

           }else {
               iv_style_picture.setVisibility(View.GONE);
               ll_selectpicture.setVisibility(View.VISIBLE);
           }
            // Registered on every cell, even when the select area is hidden, so its clicks reach
            // the adapter's item-child click listener.
            helper.addOnClickListener(R.id.ll_selectpicture);
           ImageView iv_style_picture_image_delete = helper.getView(R.id.iv_style_picture_image_delete);
           // The else branch hides the icon again, so a recycled cell never shows a delete icon
           // left over from an earlier model.
           if(model.isShow()){
               iv_style_picture_image_delete.setVisibility(View.VISIBLE);
               helper.addOnClickListener(R.id.iv_style_picture_image_delete);
           }else {
               iv_style_picture_image_delete.setVisibility(View.GONE);
           }
       }
    }
}
