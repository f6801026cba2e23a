package com.example.admin.ccb.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The user's QR code: the share code that login and register keep, which a new member scans into
 * the recommender field of RegisterActivity.
 */
public class QRCodeActivity extends BaseActivity {


    @Override
    public int getContentViewResource() {
        return R.layout.qrcode_activity;
    }

    @Override
    protected void initView() {
        ((Header) findViewById(R.id.header)).getTitle().setText("我的二维码");


    }

    @Override
    protected void initData() {
        String shareCode = SPUtils.get(mContext, Config.SHARE, "").toString();
        ((TextView) findViewById(R.id.qrcode_text)).setText("推荐码：" + shareCode);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(shareCode, BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.qrcode_img)).setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initList() {

    }
}
