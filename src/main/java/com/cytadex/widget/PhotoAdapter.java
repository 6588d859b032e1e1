package com.cytadex.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytadex.util.CommonUtil;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of the captured photos, one per file, for the camera test page's horizontal strip.
 * The list is the caller's own; it calls notifyDataSetChanged after changing it.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private Context context;
    private List<File> photos;

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }

    public PhotoAdapter(Context context, List<File> photos) {
        this.context = context;
        this.photos = photos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int margin = CommonUtil.dp2px(context, 4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(CommonUtil.dp2px(context, 120), ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A file replaced under the same name must show its new content, so nothing is cached.
        Glide.with(holder.imageView).load(photos.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
