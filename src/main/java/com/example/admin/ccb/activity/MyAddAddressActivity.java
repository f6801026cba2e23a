/*
 * Edits a shipping address. The region comes from a three-column province, city and area picker
 * backed by tables parsed from assets/province.json. commit checks the fields in order, then posts
 * them to the add or update URL chosen by the "type" extra. The saved address from the server goes
 * back to the caller as the "address" extra with RESULT_OK. The province, city and area fields are
 * shared by the picker, the edit prefill and commit.
 */
package com.example.admin.ccb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.AddAddress;
import com.example.admin.ccb.bean.ShengBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.GetJsonDataUtil;
import com.example.admin.ccb.utils.InputVerifyUtil;
import com.example.admin.ccb.utils.PhoneUtils;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 新增（"type"=0）或编辑（"type"=1，"address" 为要改的地址）收货地址，保存后带 "address" 以 RESULT_OK 返回
 */
public class MyAddAddressActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.address_receiver_name)
    EditText address_receiver_name;
    @BindView(R.id.address_receiver_mobile)
    EditText address_receiver_mobile;
    @BindView(R.id.address_region)
    TextView address_region;
    @BindView(R.id.address_receiver_address)
    EditText address_receiver_address;
    @BindView(R.id.address_is_default)
    CheckBox address_is_default;
    @BindView(R.id.address_save)
    Button address_save;

    /**
     * Any value other than 1 behaves as add.
     */
    private int type;//0 新增，1 编辑
    /**
     * Set only in edit mode, and commit reads its id only in that mode.
     */
    private AddAddress address;
    /**
     * Null until a region is chosen or prefilled, which is how commit detects that no region was
     * picked.
     */
    private String province;
    private String city;
    private String area;

    @Override
    public int getContentViewResource() {
        return R.layout.address_activity_edit;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        header.getTitle().setText(type == 1 ? "编辑收货地址" : "新增收货地址");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        InputVerifyUtil.setupMobileEt(address_receiver_mobile);
        if (type == 1) {
            address = (AddAddress) getIntent().getSerializableExtra("address");
            // Prefilling the region lets an unchanged edit pass commit's region check without
            // opening the picker.
            province = address.getProvince();
            city = address.getCity();
            area = address.getArea();
            address_receiver_name.setText(address.getReceiverName());
            address_receiver_mobile.setText(address.getReceiverMobile());
            // Uses the same "province city area" format that the picker writes.
            address_region.setText(province + " " + city + " " + area);
            address_receiver_address.setText(address.getReceiverAddress());
            // Only "Y" checks the box; any other value, null included, leaves it unchecked.
            address_is_default.setChecked("Y".equals(address.getIsDefault()));
        }
        address_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
        address_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void initData() {
        // The picker reads the lists filled here.
        parseData();
    }

    @Override
    protected void initList() {

    }

    private void commit() {
        String name = address_receiver_name.getText().toString().trim();
        String mobile = address_receiver_mobile.getText().toString().trim();
        String info = address_receiver_address.getText().toString().trim();
        // The checks run in order and only the first failure is shown; for example, an empty name
        // hides a bad mobile number.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.makeText(mContext, "请输入收货人");
        } else if (!PhoneUtils.isPhone(this, mobile)) {
            ToastUtils.makeText(mContext, "请输入正确格式电话");
        } else if (province == null) {
            ToastUtils.makeText(mContext, "请选择所在地区");
        } else if (TextUtils.isEmpty(info)) {
            ToastUtils.makeText(mContext, "请输入详细地址");
        } else {
            HttpParams params = new HttpParams();
            params.put("receiverName", name);
            params.put("receiverMobile", mobile);
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
            params.put("receiverAddress", info);
            // The checkbox maps back to the same "Y"/"N" flag that the prefill read.
            params.put("isDefault", address_is_default.isChecked() ? "Y" : "N");
            if (type == 1) {
                // Only edits send the id, and they use the update URL; adds leave the id out.
                params.put("id", address.getId());
                okPostRequestLogin("1", URLConfig.updataBgShopAddress, params, AddAddress.class, "保存中...", true);
            } else {
                okPostRequestLogin("1", URLConfig.saveBgShopAddress, params, AddAddress.class, "保存中...", true);
            }
        }
    }

    /**
     * 服务器返回保存后的地址
     */
    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // Returns the server's copy, not the form values.
        setResult(RESULT_OK, new Intent().putExtra("address", (AddAddress) t));
        finish();
    }

    /**
     * These are parallel tables: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c, so all three share the same index
     * order.
     */
    private List<ShengBean> options1Items = new ArrayList<ShengBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * assets/province.json：省、市、区三级，无区的城市补一个空字符串
     */
    private void parseData() {
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        // Replaces the initial empty list with the parsed provinces.
        options1Items = new Gson().fromJson(json, new TypeToken<List<ShengBean>>() {
        }.getType());
        // options2Items and options3Items are only appended to and never cleared, so this must run
        // once, or their indexes drift away from options1Items.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).city.size(); c++) {
                ShengBean.Shi shi = options1Items.get(i).city.get(c);
                cityList.add(shi.name);
                ArrayList<String> cityAreas = new ArrayList<>();
                // A city without areas gets one "" entry, so the third column still has an item at
                // index 0. Choosing it sets area to "", and the region then reads "province city "
                // with a trailing space.
                if (shi.area == null || shi.area.size() == 0) {
                    cityAreas.add("");
                } else {
                    cityAreas.addAll(shi.area);
                }
                areaList.add(cityAreas);
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes from the picker walk the same tables; for example, (2, 0, 3)
                // takes province 2, its first city and that city's fourth area.
                province = options1Items.get(options1).name;
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                address_region.setText(province + " " + city + " " + area);
            }
        }).setTitleText("选择地区").build();
        // Passing all three lists links the columns, so picking a province refreshes the city and
        // area columns.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
}
