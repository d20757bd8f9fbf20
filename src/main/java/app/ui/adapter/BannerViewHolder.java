package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratra.project.R;

public class BannerViewHolder
extends RecyclerView.ViewHolder {
    public ImageView image;

    public BannerViewHolder(@NonNull View view) {
        super(view);
        // The id comes from the app's R class; image is null if the inflated layout
        // lacks that id.
        this.image = view.findViewById(R.id.image);
    }
}
