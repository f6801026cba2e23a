// Stand-in for PictureSelector's picking screens (com.luck.picture.lib), which no registry
// serves: asks the system's gallery or camera for one picture, copies it into a file in the
// app's cache and returns it as the LocalMedia list that PictureSelector.obtainMultipleResult reads.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_FORMAT = "format";
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent ask;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // This intent carries no EXTRA_OUTPUT, so the camera hands back only its small preview
            // bitmap in the "data" extra, and save writes that out, unlike PictureSelector, which
            // has the camera write the full-size picture to a file.
            ask = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            ask = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(ask, REQUEST_PICTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                File file = data.getData() != null ? copy(data) : save(data.getParcelableExtra("data"));
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(file.getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    /** Copies the chosen picture's bytes into the cache. */
    private File copy(Intent data) throws IOException {
        String suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(data.getData()));
        File file = newFile("." + (suffix == null ? "jpg" : suffix));
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Writes the camera's picture into the cache in the format the caller asked for. */
    private File save(Bitmap bitmap) throws IOException {
        boolean png = ".png".equalsIgnoreCase(getIntent().getStringExtra(EXTRA_FORMAT));
        File file = newFile(png ? ".png" : ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File newFile(String suffix) {
        return new File(getCacheDir(), "picture_" + System.currentTimeMillis() + suffix);
    }
}
