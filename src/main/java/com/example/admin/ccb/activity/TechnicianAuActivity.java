/*
 * Collects a technician's personal details, region, head photo and certificate image, checks that
 * each one is filled, and posts them under request tag "1". A success response shows a toast and
 * closes the screen. create passes an optional TechnicianInfo and an int type, and types 2, 3 and
 * 4 turn on edit mode. Edit mode fills the form from that record and adds its id to the request.
 * Both images come from a camera-or-gallery dialog whose result returns in onActivityResult, where
 * pickTarget decides which image it replaces. The region text comes from a three-level picker fed
 * by a province file parsed in initView.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.ShengBean;
import com.example.admin.ccb.bean.TechnicianInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.GetJsonDataUtil;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import www.ccb.com.common.utils.ToastUtils;

/**
 * Form to apply for technician certification, or to change it in edit mode. One request sends the
 * text fields, the picked region and each image file picked anew.
 */
public class TechnicianAuActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.technician_au_headicon)
    ImageView technician_au_headicon;
    @BindView(R.id.technician_au_img)
    ImageView technician_au_img;
    @BindView(R.id.technician_au_dengji)
    TextView technician_au_dengji;
    @BindView(R.id.technician_au_leibie)
    TextView technician_au_leibie;
    @BindView(R.id.technician_au_name)
    EditText technician_au_name;
    @BindView(R.id.technician_au_headlines)
    EditText technician_au_headlines;
    @BindView(R.id.technician_au_mail)
    EditText technician_au_mail;
    @BindView(R.id.technician_au_mobile)
    EditText technician_au_mobile;
    @BindView(R.id.technician_au_code)
    EditText technician_au_code;
    @BindView(R.id.technician_au_address)
    EditText technician_au_address;
    @BindView(R.id.technician_au_city)
    TextView technician_au_city;
    @BindView(R.id.technician_au_commit)
    Button technician_au_commit;
    @BindView(R.id.technician_au_send_code)
    SendCodeTextView technician_au_send_code;
    /**
     * Record being edited, or null when the screen was opened without one; its image paths seed
     * headiconPath and certificatePath.
     */
    private TechnicianInfo technicianInfo;
    /**
     * Mode read from the "type" extra, 0 when absent; 2, 3 and 4 mean editing an existing record.
     */
    private int type;

    /**
     * Starts this screen with the record under "data" and the mode under "type", the same keys
     * initView reads back.
     */
    public static void create(Context context, TechnicianInfo technicianInfo, int type) {
        Intent intent = new Intent(context, TechnicianAuActivity.class);
        intent.putExtra("data", technicianInfo);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Says which image the next photo result replaces: 1000 for the head icon, any other value
     * (2000 is what gets set) for the certificate. It is set before the dialog opens and read when
     * the result arrives.
     */
    private int pickTarget = 1000;
    /**
     * Holds a local file path or, in edit mode, the record's stored value. It starts empty, so
     * commitInfo refuses to submit until a photo is picked.
     */
    private String headiconPath = "";
    private String certificatePath = "";
    /**
     * Last photo result, handed back to the gallery so it opens with that image already selected;
     * null until the first result arrives.
     */
    private List<LocalMedia> selectList;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_technician_authentication;
    }

    @Override
    protected void initView() {
        technicianInfo = (TechnicianInfo) getIntent().getSerializableExtra("data");
        // Seeding the paths from the stored record lets commitInfo tell an unchanged image (path
        // equal to the stored one) from a newly picked file.
        if (technicianInfo != null) {
            headiconPath = technicianInfo.getHeadPic();
            certificatePath = technicianInfo.getCertificateImg();
        }
        type = getIntent().getIntExtra("type", 0);
        // Edit mode retitles the header and fills every field from the record; any other type
        // leaves the form empty.
        if (type == 2 || type == 3 || type == 4) {
            header.getTitle().setText("修改认证");
            initInfo();
        } else {
            header.getTitle().setText("技师认证");
        }
        mImmersionBar.titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The region lists have to be filled before the city picker can show anything.
        parseData();
    }

    /**
     * Fills the form from technicianInfo. The region line is written as province, city and area
     * joined by single spaces, the same form the picker writes, so commitInfo can split either
     * one.
     */
    private void initInfo() {
        GlideImageUtils.DisplayCircle(mContext, technicianInfo.getHeadPic(), technician_au_headicon);
        technician_au_dengji.setText("技师等级：" + technicianInfo.getApplicantGradeMc());
        technician_au_name.setText(technicianInfo.getRealName());
        technician_au_headlines.setText(technicianInfo.getIdCard());
        technician_au_mail.setText(technicianInfo.getEmail());
        technician_au_mobile.setText(technicianInfo.getMobile());
        technician_au_city.setText(technicianInfo.getProvince() + " " + technicianInfo.getCity() + " " + technicianInfo.getArea());
        technician_au_leibie.setText("技师类别：" + technicianInfo.getTypeRemark());
        technician_au_address.setText(technicianInfo.getReceiverAddress());
        GlideImageUtils.Display(mContext, technicianInfo.getCertificateImg(), technician_au_img);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @OnClick({R.id.technician_au_headicon, R.id.technician_au_img,
            R.id.technician_au_send_code, R.id.technician_au_commit, R.id.technician_au_city})
    public void onClick(View v) {
        // One handler for the five bound views, switching on the view id.
        switch (v.getId()) {
            case R.id.technician_au_city:
                showPickerView();
                break;
            case R.id.technician_au_headicon:
                // Set before the dialog shows, so the later result lands on the head icon.
                pickTarget = 1000;
                DialogUtils.showBottomDialogForIosStyle(mContext, "选择照片", new String[]{"拍照", "图库", "取消"}, new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Either photo option reports back through onActivityResult with request
                        // code 188; the third option only closes the dialog.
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
                break;
            case R.id.technician_au_img:
                // 2000 routes the coming result to the certificate image.
                pickTarget = 2000;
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
                break;
            case R.id.technician_au_send_code:
                getCode();
                break;
            case R.id.technician_au_commit:
                commitInfo();
                break;
        }
    }

    private void commitInfo() {
        // Checks the fields in form order and toasts only the first empty one, so each tap reports
        // a single problem. Nothing is sent until every check passes, including both image paths.
        if (TextUtils.isEmpty(technician_au_name.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入姓名");
        } else if (TextUtils.isEmpty(technician_au_headlines.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入身份证号码");
        } else if (TextUtils.isEmpty(technician_au_mail.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入邮箱");
        } else if (TextUtils.isEmpty(technician_au_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(technician_au_code.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入验证码");
        } else if (TextUtils.isEmpty(technician_au_city.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请选择地址");
        } else if (TextUtils.isEmpty(technician_au_address.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入详细地址");
        } else if (TextUtils.isEmpty(headiconPath.trim())) {
            ToastUtils.makeText(mContext, "请选择头像");
        } else if (TextUtils.isEmpty(certificatePath.trim())) {
            ToastUtils.makeText(mContext, "请选择证明");
        } else {
            HttpParams params = new HttpParams();
            params.put("realName", technician_au_name.getText().toString().trim());
            params.put("idCard", technician_au_headlines.getText().toString().trim());
            params.put("email", technician_au_mail.getText().toString().trim());
            params.put("mobile", technician_au_mobile.getText().toString().trim());
            // The region text must hold three space-separated parts. The -1 limit keeps a trailing
            // empty part: "A B " (a city whose area entry is "") splits into "A", "B" and "", so
            // index 2 exists; the default limit would drop the empty part.
            params.put("province", technician_au_city.getText().toString().split(" ", -1)[0]);
            params.put("city", technician_au_city.getText().toString().split(" ", -1)[1]);
            params.put("area", technician_au_city.getText().toString().split(" ", -1)[2]);
            params.put("receiverAddress", technician_au_address.getText().toString().trim());
            // A file is attached only when its path differs from the stored one, meaning a new
            // photo was picked; when there is no record, both images are attached.
            if (technicianInfo == null || !headiconPath.equals(technicianInfo.getHeadPic())) {
                params.put("headPic", new File(headiconPath));
            }
            if (technicianInfo == null || !certificatePath.equals(technicianInfo.getCertificateImg())) {
                params.put("certificate", new File(certificatePath));
            }
            params.put("messageCode", technician_au_code.getText().toString().trim());
            // Edit mode adds the record's id to the request.
            if (type == 2 || type == 3 || type == 4) {
                params.put("id", technicianInfo.getId());
            }
            // okResponseSuccess matches tag "1" to report the submission's success.
            okPostRequestLogin("1", URLConfig.technicianApply, params, null, "提交中...", true);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        // The base handling runs first. Only tag "1", the submission, gets extra handling here; a
        // success for tag "2", the code request, gets nothing more.
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                ToastUtils.makeText(mContext, "提交认证成功，请等待审核");
                finish();
                break;
        }
    }

    private void getCode() {
        // Requires a mobile number first. The countdown on the send-code view starts before the
        // request goes out under tag "2".
        if (TextUtils.isEmpty(technician_au_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else {
            technician_au_send_code.sendCountDownTimer();
            HttpParams params = new HttpParams();
            params.put("mobile", technician_au_mobile.getText().toString().trim());
            okPostRequest("2", URLConfig.getVerificationCode, params, null, "获取中···", true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both images as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code used by both camera() and selectPhoto().
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("LocalMedia", selectList.get(i).getPath());
                    }

                    // An empty result changes nothing; in single selection mode only the first
                    // entry is used.
                    if (selectList.size() > 0) {
                        // The compressed file when compressed (after the crop), else the cropped
                        // one, else the original.
                        LocalMedia media = selectList.get(0);
                        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                        // The result goes to the image that pickTarget named when the dialog was
                        // opened.
                        if (pickTarget == 1000) {
                            headiconPath = path;
                            GlideImageUtils.DisplayCircle(mContext, headiconPath, technician_au_headicon);
                        } else {
                            certificatePath = path;
                            GlideImageUtils.Display(mContext, certificatePath, technician_au_img);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 从图库选择图片
     */
    private void selectPhoto() {
        // Its result reaches onActivityResult under 188 and goes to whichever image pickTarget
        // names.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 异步压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);// 结果回调onActivityResult code
    }

    /**
     * Three parallel lists for the region picker: provinces; each province's city names; and each
     * city's area names. Indices i, c and a line up across all three.
     */
    private List<ShengBean> options1Items = new ArrayList<ShengBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();

    private void parseData() {
        // The local Type variable named type hides the int field type inside this method.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        Gson gson = new Gson();
        Type type = new TypeToken<List<ShengBean>>() {
        }.getType();
        List<ShengBean> shengList = gson.fromJson(JsonData, type);

        // options1Items takes the parsed list itself, while the other two lists get one entry per
        // province. Starting from empty lists, all three therefore end up the same length.
        options1Items = shengList;

        for (int i = 0; i < shengList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < shengList.get(i).city.size(); c++) {//遍历该省份的所有城市
                String cityName = shengList.get(i).city.get(c).name;
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (shengList.get(i).city.get(c).area == null || shengList.get(i).city.get(c).area.size() == 0) {
                    // For example, a city with a null or empty area list gets [""], so the third
                    // column still offers one entry and the joined region text ends in a space.
                    city_AreaList.add("");
                } else {

                    city_AreaList.addAll(shengList.get(i).city.get(c).area);
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    private void showPickerView() {// 弹出选择器
        // Builds a new three-level picker each time it opens. The chosen indices read the same
        // positions in the three lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                Toast.makeText(mContext, tx, Toast.LENGTH_SHORT).show();
                // Writes "province city area"; for example, indices 0, 1, 0 give province 0's
                // name, its second city and that city's first area, joined by spaces. commitInfo
                // splits this back into three parts.
                technician_au_city.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //拍照
    private void camera() {
        // Camera capture of one image, cropped and compressed, returning under the same code 188
        // as the gallery. Unlike selectPhoto it passes no earlier selection.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .imageFormat(".png")// 拍照保存图片格式后缀
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);// 结果回调onActivityResult code
    }

}
