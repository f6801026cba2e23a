// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), which no registry
// serves: the kind of media to pick and the file suffixes of pictures.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
