/*
 * Binds VideoEntity items to rows of item_video, setting each row's title text and loading its
 * cover image through Glide.
 */
package com.mivelio.shuigop.c;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivelio.shuigop.R;
import com.mivelio.shuigop.entity.VideoEntity;

/**
 * Shows each video as its cover, loaded from the image URL, above its title.
 */
public final class VideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        holder.setText(R.id.title, item.getTitle());
        // Glide fetches the image in the background and fills the cover view when it arrives, tied
        // to the adapter's context.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.cover));
    }
}
