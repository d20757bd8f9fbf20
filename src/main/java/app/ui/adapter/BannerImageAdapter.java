package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miratra.project.mvp.model.BannerModel;
import com.youth.banner.adapter.BannerAdapter;

import g.c.a.f_2;
import g.c.a.k.k.j_2;
import g.c.a.k.m.c.t;
import g.c.a.o.e_2;

import java.util.List;

public class BannerImageAdapter
extends BannerAdapter<BannerModel.DataBean, BannerViewHolder> {
    public BannerImageAdapter(Context mContext, List<BannerModel.DataBean> mDatas) {
        super(mDatas);
    }

    public BannerViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params. The host attaches the
        // returned view itself and would reject one that is already attached.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131492983, parent, false));
    }

    /**
     * Runs on every bind, including for recycled holders, so each bind loads data.getImage() into
     * holder.image afresh.
     */
    public void loadBannerImage(BannerViewHolder holder, BannerModel.DataBean data) {
        ((f_2)g.c.a.c.a(holder.itemView).a(data.getImage()).a(j_2.a)).a(e_2.b(new t(10))).a(holder.image);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return this.createViewHolder(parent);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel.DataBean data, int position, int size) {
        this.loadBannerImage(holder, data);
    }
}
