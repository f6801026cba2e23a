/*
 * The banner calls displayImage for each slide with the item from its image list. Glide loads it
 * tied to the lifecycle of the given context.
 */
package com.example.admin.ccb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载：图片地址或资源 id 交给 Glide 显示
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
