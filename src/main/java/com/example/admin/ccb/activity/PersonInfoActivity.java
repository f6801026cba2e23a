/*
 * Shows the profile passed in as a UserInfo extra and lets the user change their avatar. Tapping
 * the avatar opens a three-choice dialog; camera and gallery both launch a single-image picker
 * with crop and compress that returns under request code 188. onActivityResult previews the chosen
 * file and uploads it with tag "1". When that succeeds, okResponseSuccess uploads the same local
 * file again as the head image with tag "2". The path is kept in a field so the second upload can
 * reach it after the first returns.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.UpLoadImg;
import com.example.admin.ccb.bean.UserInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.MyOneLineView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.person_info_img)
    ImageView person_info_img;
    @BindView(R.id.person_info_nikename)
    MyOneLineView person_info_nikename;
    @BindView(R.id.person_main_realname)
    MyOneLineView person_main_realname;
    @BindView(R.id.person_main_card)
    MyOneLineView person_main_card;
    @BindView(R.id.person_main_phone)
    MyOneLineView person_main_phone;
    @BindView(R.id.persone_main_mail)
    MyOneLineView persone_main_mail;
    @BindView(R.id.person_main_pwd)
    MyOneLineView person_main_pwd;

    private UserInfo userInfo;
    private List<LocalMedia> selectList;
    /**
     * Checked before a picked image is handled. It is set to 1000 here and not reassigned in this
     * class, so the avatar branch runs for every picked result.
     */
    private int headicon = 1000;
    /**
     * Local path of the picked image. It is set in onActivityResult and read again when the first
     * upload succeeds.
     */
    private String headiconPath = "";
    private String headimgPath="";

    /**
     * The UserInfo goes in as a Serializable extra under "data", the key initView reads back.
     */
    public static void create(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("data", userInfo);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {

        header.getTitle().setText("个人资料");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();

        // The extra and its realname flag must be non-null, since equals is called on the flag
        // directly.
        userInfo = (UserInfo) getIntent().getSerializableExtra("data");
        // A flag of "N" makes the name and ID rows show a placeholder instead of the stored
        // values; any other value shows them.
        if (userInfo.getIfRealname().equals("N")) {
            //未实名认证
            person_main_realname.initMineNoicon(0, "姓名", "未认证", true);
            person_main_card.initMineNoicon(0, "身份证号", "未认证", true);
        } else {
            person_main_realname.initMineNoicon(0, "姓名", userInfo.getRealName(), true);
            person_main_card.initMineNoicon(0, "身份证号", userInfo.getIdCar(), true);
        }
        person_info_nikename.initMineNoicon(0, "用户名", userInfo.getUserName(), true);
        person_main_phone.initMineNoicon(0, "电话", userInfo.getMobile(), true);
        persone_main_mail.initMineNoicon(0, "邮箱", userInfo.getEmail(), true);
        person_main_pwd.initMineNoicon(0, "登录密码", "设置", true);
        person_main_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the password screen keyed by the user's card number.
                SetUserPwdActivity.create(mContext, userInfo.getCardNumber());
            }
        });
        GlideImageUtils.DisplayCircle(mContext, userInfo.getHeadPic(), person_info_img);
        person_info_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels and listeners pair up by index: camera, gallery, cancel.
                DialogUtils.showBottomDialogForIosStyle(mContext, "选择照片", new String[]{"拍照", "图库", "取消"}, new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The camera picker is launched before the dialog closes; the
                                // gallery and cancel handlers close it first.
                                camera();
                                DialogUtils.dissmissDialog();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dissmissDialog();
                                selectPhoto();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dissmissDialog();
                            }
                        }
                }, true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the forResult code passed in both selectPhoto and camera.
                case 188:
                    //结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Every returned path is logged, but only the first item is used below.
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("LocalMedia", selectList.get(i).getPath());
                    }
                    if (selectList.size() > 0 ) {
                        if(headicon==1000) {
                            LocalMedia media = selectList.get(0);
                            // Prefers the compressed file, then the cropped one, then the
                            // original. For example, a cropped but uncompressed image yields its
                            // crop path.
                            headiconPath = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                            // The preview is shown before the upload starts, so it appears
                            // whatever the upload outcome.
                            GlideImageUtils.DisplayCircle(mContext, headiconPath, person_info_img);
                            upLoadPic(headiconPath);
                        }
                    }
                    break;

            }
        }
    }

    private void upLoadPic(String headiconPath) {
        HttpParams params = new HttpParams();
        File file = new File(headiconPath);
        // The file is sent under "commentPic" with tag "1", so its success arrives in the switch
        // in okResponseSuccess.
        params.put("commentPic", file);
        okPostRequestLogin("1", URLConfig.orderCommentPic, params, UpLoadImg.class, "上传中...", true);
    }


    @Override
    protected void okResponseSuccess(String what, Object response) {
        super.okResponseSuccess(what, response);
       // Tag "1" triggers the second request. Tag "2" matches no case, so its success ends after
       // the base handling.
       switch (what){
            case "1":
                HttpParams params = new HttpParams();
                // The file is rebuilt from the field rather than taken from the response, so the
                // first upload's response body goes unused.
                File file = new File(headiconPath);
                params.put("headImg", file);
                okPostRequestLogin("2", URLConfig.updateHeadPic, params, UpLoadImg.class, "上传中...",true);

                break;
        }

    }

    private void selectPhoto() {
        // Differs from camera only in opening the gallery, hiding the crop frame and using crop
        // quality 90 instead of 30.
        PictureSelector.create(PersonInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .imageFormat(".png")
                .sizeMultiplier(0.5f)//调整大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .previewEggs(false)//预览的时候是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    private void camera() {
        // Same settings as selectPhoto except that it opens the camera, draws the crop frame and
        // uses crop quality 30; both return under 188.
        PictureSelector.create(PersonInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .imageFormat(".png")
                .sizeMultiplier(0.5f)//调整大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .previewEggs(false)//预览的时候是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }
}
