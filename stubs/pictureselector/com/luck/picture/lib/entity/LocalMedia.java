// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity), which no registry
// serves: one picked picture, as a file on this device.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    // This stand-in neither crops nor compresses: the picked file is the only one.
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
