// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config), which no registry
// serves: the selection modes and media kinds.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int TYPE_IMAGE = 1;
}
