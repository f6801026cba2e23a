/*
 * Lets the user rate each goods item of an order, write text for it and attach photos, then posts
 * all the reviews in one request. The goods list from the launching intent is handed to
 * GoodsEvaluateAdapter, and the adapter's callbacks (setText, Rating, onGetImg, oncloseImg) write
 * into the list entries in place, so commit reads exactly what was entered. Photo picks come back
 * through onActivityResult with request code 188. They are shown locally, then uploaded with one
 * request per file, and each upload response appends a server path to the item whose index is in
 * positon at that moment. A successful answer to tag "2" closes the screen.
 */
package com.example.admin.ccb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.GoodsEvaluateAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.BgVipOrderGoodsVoBean;
import com.example.admin.ccb.bean.UpLoadImg;
import com.example.admin.ccb.bean.bgOrderCommentList;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 商品评价
 */
public class GoodsEvaluateActivity extends BaseActivity implements GoodsEvaluateAdapter.OnItemChildClik {

    @BindView(R.id.header)
    Header header;

    /**
     * Entries are changed by the adapter callbacks and by upload responses. The same list instance
     * is given to the adapter, so setNewData after a change redraws from these entries.
     */
    private List<BgVipOrderGoodsVoBean> goodsList;

    /**
     * The list travels as a Serializable extra, so the list and its beans must be serializable;
     * initView reads it back with getSerializableExtra.
     */
    public static void create(Context context, List<BgVipOrderGoodsVoBean> goodsList, int orderId) {
        Intent intent = new Intent(context, GoodsEvaluateActivity.class);
        intent.putExtra("data", (Serializable) goodsList);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.goods_evaluate_list)
    RecyclerView goods_evaluate_list;
    @BindView(R.id.goods_evaluate_miming)
    CheckBox goods_evaluate_miming;//是否匿名 暂时无用
    @BindView(R.id.goods_evaluate_commit)
    TextView goods_evaluate_commit;//提交

    private GoodsEvaluateAdapter adapter;
    private GoodsEvaluateAdapter.GoodsEvaluateImgAdapter imgIdapter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("评价");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        goodsList = (List<BgVipOrderGoodsVoBean>) getIntent().getSerializableExtra("data");
        // orderId falls back to 0 when the extra is absent.
        orderId = getIntent().getIntExtra("orderId", 0);

        goods_evaluate_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GoodsEvaluateAdapter(R.layout.item_goods_evaluate, mContext, this);
        goods_evaluate_list.setAdapter(adapter);
        // From here on, edits made through the adapter callbacks land in these same bean objects.
        adapter.setNewData(goodsList);
        goods_evaluate_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

    }

    private int orderId;

    /**
     * Checks the items in order and stops at the first one that lacks text or a rating, showing a
     * prompt and sending nothing. Otherwise it builds one bgOrderCommentList per item and posts
     * them as a JSON array, together with the order id, under tag "2".
     */
    private void commit() {
        List<bgOrderCommentList> bgOrderCommentLists = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (TextUtils.isEmpty(goodsList.get(i).getEvaluateStr())) {
                ToastUtils.makeText(mContext, "请输入评价内容");
                return;
            }
            if (goodsList.get(i).getRating() == 0) {
                ToastUtils.makeText(mContext, "请输入评价分数");
                return;
            }
            bgOrderCommentList orderComment = new bgOrderCommentList();
            // Uploaded server paths are joined with commas and no trailing comma, so
            // ["a.png","b.png"] becomes "a.png,b.png". With no uploads, commentImgs stays unset.
            if (goodsList.get(i).getUpLoadEvaluateImg() != null && goodsList.get(i).getUpLoadEvaluateImg().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < goodsList.get(i).getUpLoadEvaluateImg().size(); j++) {
                    if (j < goodsList.get(i).getUpLoadEvaluateImg().size() - 1) {
                        stringBuffer.append(goodsList.get(i).getUpLoadEvaluateImg().get(j) + ",");
                    } else {
                        stringBuffer.append(goodsList.get(i).getUpLoadEvaluateImg().get(j));
                    }
                }
                orderComment.setCommentImgs(stringBuffer.toString());
            }
            orderComment.setGoodsManageId(goodsList.get(i).getGoodsManageId());
            orderComment.setCommentRemark(goodsList.get(i).getEvaluateStr());
            // The star count maps to a two-digit code; for example, 3 becomes "03". A rating
            // outside 1–5 matches no case and leaves the comment type unset.
            switch (goodsList.get(i).getRating()) {
                case 1:
                    orderComment.setCommentType("01");
                    break;
                case 2:
                    orderComment.setCommentType("02");
                    break;
                case 3:
                    orderComment.setCommentType("03");
                    break;
                case 4:
                    orderComment.setCommentType("04");
                    break;
                case 5:
                    orderComment.setCommentType("05");
                    break;
            }
            bgOrderCommentLists.add(orderComment);
        }
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        params.put("vipOrderId", orderId);
        // The whole list is sent as a single JSON string field, not as separate form entries.
        params.put("bgOrderCommentList", gson.toJson(bgOrderCommentLists));
        // The tag "2" is matched in okResponseSuccess, which shows a toast and closes the screen.
        okPostRequestLogin("2", URLConfig.appraiseOrderState, params, null, "提交中", true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    /**
     * Index of the item that asked for a photo. It is set before the picker opens and is read both
     * by the picker result and by every upload response.
     */
    private int positon;

    /**
     * Called by the adapter when an item's add-photo control is tapped. The three dialog buttons
     * open the camera, open the gallery, or just close the dialog.
     */
    @Override
    public void onGetImg(final int position) {
        positon = position;
        DialogUtils.showBottomDialogForIosStyle(mContext, "选择照片", new String[]{"拍照", "图库", "取消"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera();
                DialogUtils.dissmissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
                selectPhoto();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }}, true);
    }

    @Override
    public void setText(int postion, String s) {
        goodsList.get(postion).setEvaluateStr(s);
    }

    /**
     * The float from the rating bar is truncated: 3.5 becomes 3 and 0.5 becomes 0, which commit
     * treats as no rating.
     */
    @Override
    public void Rating(int postion, float rating) {
        goodsList.get(postion).setRating((int) rating);
    }

    /**
     * Removes the local preview at childPositon and, when that index exists, the uploaded path at
     * the same index, so both lists are taken to be in the same order. The uploaded list can be
     * shorter while uploads are pending, hence the size check.
     */
    @Override
    public void oncloseImg(int position, int childPositon) {
        goodsList.get(position).getEvaluateImg().remove(childPositon);
        List<String> uploaded = goodsList.get(position).getUpLoadEvaluateImg();
        if (uploaded != null && childPositon < uploaded.size()) {
            uploaded.remove(childPositon);
        }
        adapter.setNewData(goodsList);
    }

    /**
     * Picker results are applied only while this holds 1000, its initial value.
     */
    private int headicon = 1000;
    /**
     * Holds the last picker result; the gallery receives it as its preselection.
     */
    private List<LocalMedia> selectList;

    /**
     * Opens a single-image gallery pick with compression (crop quality 90) and request code 188.
     * The camera uses the same code, so both end up in the same onActivityResult case.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .selectionMedia(selectList)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("LocalMedia", selectList.get(i).getPath());
                    }
                    if (selectList.size() > 0) {
                        if (headicon == 1000) {
                            List<String> path = new ArrayList<>();
                            for (int i = 0; i < selectList.size(); i++) {
                                LocalMedia media = selectList.get(i);
                                // Takes the compressed file first, then the cropped file, then the
                                // original path.
                                path.add(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
                            }
                            // Creates the preview list on the first pick and appends to it
                            // afterwards.
                            if (goodsList.get(positon).getEvaluateImg() == null) {
                                goodsList.get(positon).setEvaluateImg(path);
                            } else {
                                goodsList.get(positon).getEvaluateImg().addAll(path);
                            }
                            adapter.setNewData(goodsList);
                            // Sends one upload request per selected file. Each response is added
                            // to the item index that positon holds when the response arrives.
                            for (int i = 0; i < selectList.size(); i++) {
                                HttpParams params = new HttpParams();
                                params.put("commentPic", new File(path.get(i)));
                                okPostRequestLogin("1", URLConfig.orderCommentPic, params, UpLoadImg.class, "上传中...", true);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Tag "1" appends the returned picture path to the current item's uploaded list, creating that
     * list when it is null or empty. Tag "2" means the whole review was accepted.
     */
    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1"://上传图片
                UpLoadImg upLoadImg = (UpLoadImg) t;
                List<String> list = new ArrayList<>();
                if (goodsList.get(positon).getUpLoadEvaluateImg() == null || goodsList.get(positon).getUpLoadEvaluateImg().size() == 0) {
                    list.add(upLoadImg.getCommentPic());
                    goodsList.get(positon).setUpLoadEvaluateImg(list);
                } else {
                    list.add(upLoadImg.getCommentPic());
                    goodsList.get(positon).getUpLoadEvaluateImg().addAll(list);
                }
                adapter.setNewData(goodsList);
                break;
            case "2":
                ToastUtils.makeText(mContext, "评价成功");
                finish();
                break;
        }
    }

    /**
     * Follows the same flow as selectPhoto but through the camera, with cropping turned on and a
     * lower crop compression quality of 30.
     */
    private void camera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .imageFormat(PictureMimeType.PNG)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .previewEggs(false)
                .cropCompressQuality(30)
                .minimumCompressSize(100)
                .forResult(188);
    }
}
