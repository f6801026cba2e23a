// Stand-in for the youth banner library's ImageLoader (com.youth.banner.loader), which no registry
// serves: the app's subclass shows one banner image (a URL, a resource id, ...) in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
