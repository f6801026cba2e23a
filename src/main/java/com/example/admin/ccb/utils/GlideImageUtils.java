package com.example.admin.ccb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.admin.ccb.R;

/**
 * Loads images (URLs or local file paths) into ImageViews with Glide.
 */
public class GlideImageUtils {

    public static void Display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads the image cropped to a circle (avatars); a plain head shows while there is none. */
    public static void DisplayCircle(final Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.head_default).centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                view.setImageDrawable(circle);
            }
        });
    }
}
