/*
 * Adapter for a youth banner carousel of BannerModel.DataBean items. The library calls
 * onCreateHolder to inflate item_banner_image into a BannerViewHolder and onBindView for each
 * shown item, which loads that item's image with Glide. The list goes to BannerAdapter, and the
 * position and size arguments are not used.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miratra.project.R;
import com.miratra.project.mvp.model.BannerModel;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BannerImageAdapter
extends BannerAdapter<BannerModel.DataBean, BannerViewHolder> {
    public BannerImageAdapter(Context mContext, List<BannerModel.DataBean> mDatas) {
        super(mDatas);
    }

    public BannerViewHolder createViewHolder(ViewGroup parent) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false));
    }

    public void loadBannerImage(BannerViewHolder holder, BannerModel.DataBean data) {
        // Glide ties the load to the item view, caches both the source and the transformed image
        // on disk, and crops the image to corners rounded by 10 pixels; holder.image must not be
        // null.
        Glide.with(holder.itemView).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.image);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return this.createViewHolder(parent);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel.DataBean data, int position, int size) {
        // The same holder may be rebound to another item, and the new into call replaces its
        // earlier image request.
        this.loadBannerImage(holder, data);
    }
}
