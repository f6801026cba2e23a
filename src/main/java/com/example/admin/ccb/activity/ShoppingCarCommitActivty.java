/*
 * Shows an order confirmation screen for a list of goods id/quantity pairs passed in through the
 * intent. It loads prices from the server and lets the user change quantities, pick an address and
 * offset part of the price with points before submitting. Requests are tagged "1" for the initial
 * load, "2" for a recalculation after a quantity or address change, and "3" for saving the order.
 * okResponseSuccess dispatches on that tag. Tags "1" and "2" go to reView, which redraws
 * everything from the returned ShoppingCarCommitBean, and tag "3" opens GoodsOrderPayActivity. The
 * fields shoppingCarCommitBean, listBeans, position and numType are shared between the click
 * handlers and the responses. A broadcast with action "wxPay" closes the screen.
 */
package com.example.admin.ccb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.ShoppingCarCommitAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.AddAddress;
import com.example.admin.ccb.bean.GoodsManageIdArray;
import com.example.admin.ccb.bean.ShoppingCarCommitBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import www.ccb.com.common.utils.LogUtils;
import www.ccb.com.common.utils.ToastUtils;

/**
 * 描述     ：确认购物车订单页面
 * 包名     ：com.example.admin.ccb.activity
 */

public class ShoppingCarCommitActivty extends BaseActivity implements ShoppingCarCommitAdapter.ItemClickListener {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.shoppingcar_commit_list)
    RecyclerView shoppingcar_commit_list;
    @BindView(R.id.shoppingcar_address)
    RelativeLayout shoppingcar_address;
    @BindView(R.id.shoppingcar_no_address)
    RelativeLayout shoppingcar_no_address;
    @BindView(R.id.shoppingcar_freight)
    TextView shoppingcar_freight;
    @BindView(R.id.car_commit_goods_num)
    TextView car_commit_goods_num;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(R.id.shopping_order_info_shuifei)
    TextView shopping_order_info_shuifei;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_defilt)
    TextView address_defilt;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.car_commit_goods_price)
    TextView car_commit_goods_price;
    @BindView(R.id.car_commit_goods_pricejifen)
    TextView car_commit_goods_pricejifen;
    @BindView(R.id.car_commit_goods_myjifen)
    TextView car_commit_goods_myjifen;
    @BindView(R.id.car_commit_goods_jifennum)
    EditText car_commit_goods_jifennum;

    @BindView(R.id.car_commit_goods_jifen)
    CheckBox car_commit_goods_jifen;
    @BindView(R.id.shopping_order_info_huilv)
    TextView shopping_order_info_huilv;
    @BindView(R.id.jifen)
    RelativeLayout jifen;

    private ShoppingCarCommitAdapter adapter;
    /**
     * Holds the ids received from the intent at first. pay and updateShopCarNum later rebuild it
     * from listBeans.
     */
    private List<GoodsManageIdArray> idList;
    /**
     * The list the adapter shows. It is filled from the tag "1" response, and quantity changes are
     * written into it before the tag "2" request is sent.
     */
    private List<ShoppingCarCommitBean.BgGoodsManageListBean> listBeans;
    private AddAddress addAddress;
    /**
     * Index of the item whose quantity was last changed; reView reads it for tag "2" responses.
     */
    private int position;
    private int numType;//1加，2减
    private int totalCount=0;
    /**
     * priceContro sets this to the sum of goodsNum × vipPrice plus shuifeiMoney. The points
     * watcher then overwrites it with sumMoney minus the points plus shuifeiMoney. The pay screen
     * receives this value plus freight.
     */
    private double totalPrice = 0;
    private double price;//支付金额
    private double point;//积分
    private double usePoint;//使用积分
    LocationReceiver locationReceiver;
    ShoppingCarCommitBean shoppingCarCommitBean;
    /**
     * Upper limit for the points field, recomputed by countMaxPoint. It stays 0 when the user has
     * no points on the first load.
     */
    private int maxPoint=0;//最大使用积分

    /**
     * The list must be Serializable at runtime, because the cast fails otherwise. initData reads
     * it back under the key "list".
     */
    public static void create(Context context, List<GoodsManageIdArray> list) {
        Intent intent = new Intent(context, ShoppingCarCommitActivty.class);
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_shoppingcar_commit;
    }

    @Override
    protected void initView() {
        locationReceiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("wxPay");
        // This registration is balanced by unregisterReceiver in onDestroy.
        registerReceiver(locationReceiver, filter);

        header.getTitle().setText("确认订单");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        listBeans = new ArrayList<>();
        adapter=new ShoppingCarCommitAdapter(R.layout.item_shoppingcar_commit,mContext);
        shoppingcar_commit_list.setLayoutManager(new LinearLayoutManager(mContext));
        shoppingcar_commit_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The points field starts disabled, and the checkbox below enables it.
        car_commit_goods_jifennum.setEnabled(false);
        car_commit_goods_jifen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    car_commit_goods_jifennum.setEnabled(true);

                }else{
                    // Setting "0" fires editclick, which is added in initData. The watcher then
                    // takes its in-limit branch with zero points, so usePoint becomes 0 and the
                    // totals drop the discount.
                    car_commit_goods_jifennum.setText("0");
                    car_commit_goods_jifennum.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    protected void initData() {
        idList= (List<GoodsManageIdArray>) getIntent().getSerializableExtra("list");
        Gson gson=new Gson();

        // The whole list is sent as one JSON array string in a single form field.
        String goodsManageIdArray = gson.toJson(idList);
        LogUtils.e(goodsManageIdArray);
        HttpParams params=new HttpParams();
        params.put("goodsManageIdArray",goodsManageIdArray);

        // Tag "1" makes okResponseSuccess route the parsed bean to reView(t, 1).
        okPostRequestLogin("1",URLConfig.confirmOrder,params,ShoppingCarCommitBean.class,"获取中...",true);
        car_commit_goods_jifennum.addTextChangedListener(editclick);

    }
    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        LogUtils.e(t.toString());
        switch (what) {
            case "1":
                reView(t,1);
                break;
            case "2":
                reView(t,2);
                break;
            case "3":
                // The tag "3" request was sent with a null response class, and its result is cast
                // to Integer as the order id.
                int orderId=(Integer)t;
                price = shoppingCarCommitBean.getSumMoney()+shoppingCarCommitBean.getFreight();
                point = shoppingCarCommitBean.getUserPoint();
                // When the field is empty, usePoint keeps the value the watcher last set.
                if (car_commit_goods_jifennum.getText().toString().trim().length()>0){
                    usePoint = Integer.parseInt(car_commit_goods_jifennum.getText().toString().trim());
                }
                // Example: sumMoney 100, shuifeiMoney 5, 20 points and freight 10 give a
                // totalPrice of 85, so 95 is passed on.
                GoodsOrderPayActivity.create(mContext, totalPrice+shoppingCarCommitBean.getFreight(), point, usePoint, orderId);
                finish();
                break;

        }
    }
    /**
     * Redraws the screen from a server response in a fixed order: address, goods list, totals,
     * points limit, and then the watcher. This order lets the entered points be applied to the
     * fresh sums.
     */
    private void reView(Object t,int type){
        shoppingCarCommitBean=(ShoppingCarCommitBean)t;
        addAddress=shoppingCarCommitBean.getAddress();
        // With an address, the address card is shown, and tapping it opens MyAddressActivity with
        // request code 1. Without one, the no-address card opens MyAddAddressActivity. Both
        // results return through onActivityResult.
        if (addAddress != null) {
            address_name.setText(addAddress.getReceiverName());
            address_mobile.setText(addAddress.getReceiverMobile());
            // A null isDefault leaves the badge's visibility as it was.
            if (addAddress.getIsDefault() != null) {
                if (addAddress.getIsDefault().equals("Y")) {
                    address_defilt.setVisibility(View.VISIBLE);
                } else {
                    address_defilt.setVisibility(View.INVISIBLE);
                }
            }
            address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
            shoppingcar_address.setVisibility(View.VISIBLE);
            shoppingcar_no_address.setVisibility(View.GONE);
            shoppingcar_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("addressId", addAddress.getId());
                    startActivityForResult(intent, 1);
                }
            });
        } else {
            shoppingcar_no_address.setVisibility(View.GONE);
            shoppingcar_no_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyAddAddressActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1);
                }
            });
            shoppingcar_no_address.setVisibility(View.VISIBLE);
            shoppingcar_address.setVisibility(View.GONE);

        }
        // Only the initial load copies the server's goods list. For recalculations,
        // updateShopCarNum has already written the new quantity into listBeans.
        if (type==1){
            listBeans.addAll(shoppingCarCommitBean.getBgGoodsManageList());
        }else{
            int count=listBeans.get(position).getGoodsNum();
            if (numType==1){
                listBeans.get(position).setGoodsNum(count);
            }else{
                listBeans.get(position).setGoodsNum(count);
            }
        }
        adapter.setNewData(listBeans);
        if(shoppingCarCommitBean.getSumUsePoint()>0){
            BigDecimal bigSum=new BigDecimal(shoppingCarCommitBean.getSumMoney()+shoppingCarCommitBean.getFreight()+shoppingCarCommitBean.getShuifeiMoney());
            double sumPrice=bigSum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            tv_total_price.setText("￥ "+sumPrice+"+"+shoppingCarCommitBean.getSumUsePoint()+"积分");
        }else{
            BigDecimal bigSum=new BigDecimal(shoppingCarCommitBean.getSumMoney()+shoppingCarCommitBean.getFreight()+shoppingCarCommitBean.getShuifeiMoney());
            double sumPrice=bigSum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            tv_total_price.setText("￥ "+sumPrice);
        }
        shoppingcar_freight.setText("+￥"+shoppingCarCommitBean.getFreight());
        car_commit_goods_price.setText("￥ "+shoppingCarCommitBean.getSumMoney());
        shopping_order_info_shuifei.setText("+￥"+shoppingCarCommitBean.getShuifeiMoney());
        shopping_order_info_huilv.setText(shoppingCarCommitBean.getShuifei()+"");
        // The points row is hidden when the user has no points. Otherwise maxPoint is recomputed
        // from the current quantities.
        if (shoppingCarCommitBean.getUserPoint()<=0){
            jifen.setVisibility(View.GONE);
        }else{
            car_commit_goods_myjifen.setText("我的积分："+shoppingCarCommitBean.getUserPoint());
            countMaxPoint(listBeans);
        }
        priceContro();
        // Calling the watcher directly re-applies the entered points to the new sums. If the field
        // is empty and usePoint is 0, it changes nothing, and the text set above stays.
        editclick.afterTextChanged(car_commit_goods_jifennum.getText());
        tv_go_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    /**
     * Recomputes the payable total each time the points field changes. One point is treated as one
     * unit of money.
     */
    private TextWatcher editclick=new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String money=car_commit_goods_jifennum.getText().toString().trim();
            if (money.length()>=1) {
                double point = Double.parseDouble(money);

                if (point > maxPoint) {
                    ToastUtils.makeText(mContext, "输入积分超过使用限度");
                    car_commit_goods_jifennum.setText("" + maxPoint);
                    car_commit_goods_jifennum.setSelection(String.valueOf(maxPoint).length());
                    totalPrice = shoppingCarCommitBean.getSumMoney() - maxPoint * 1 + shoppingCarCommitBean.getShuifeiMoney();
                    tv_total_price.setText("" + (totalPrice + shoppingCarCommitBean.getFreight()));
                } else {
                    // Example: an entry of 20 shows "-￥20.0" and subtracts 20 from sumMoney.
                    String  goodsOrderInfoJifenNum=String.valueOf(point*1.0);
                    usePoint = point;
                    totalPrice = shoppingCarCommitBean.getSumMoney() - 1.0*(point) + shoppingCarCommitBean.getShuifeiMoney();
                    car_commit_goods_pricejifen.setText("-￥"+ goodsOrderInfoJifenNum);
                    tv_total_price.setText("" + (totalPrice+shoppingCarCommitBean.getFreight()));
                }
            } else if (usePoint != 0) {
                usePoint = 0;
                totalPrice = shoppingCarCommitBean.getSumMoney() + shoppingCarCommitBean.getShuifeiMoney();
                car_commit_goods_pricejifen.setText("");
                tv_total_price.setText("" + (totalPrice+shoppingCarCommitBean.getFreight()));
            }
        }
    };
    /**
     * Requires an address, then rebuilds the id/quantity pairs from listBeans. payPoint is
     * sumUsePoint plus usePoint truncated to int; for example, 40 and 12.0 give 52.
     */
    private void pay(){
        if (addAddress==null){
            ToastUtils.makeText(mContext,"请选择地址");
            return;
        }
        idList=new ArrayList<>();
        for (int i=0;i<listBeans.size();i++){
            GoodsManageIdArray goodsManageIdArray=new GoodsManageIdArray();
            goodsManageIdArray.setGoodsManageId(listBeans.get(i).getId());
            goodsManageIdArray.setGoodsNum(listBeans.get(i).getGoodsNum());
            idList.add(goodsManageIdArray);
        }
        Gson gson=new Gson();
        String goodsManageIdArray=gson.toJson(idList);
        HttpParams params=new HttpParams();
        params.put("payPoint",shoppingCarCommitBean.getSumUsePoint()+(int)usePoint);
        params.put("addressId",addAddress.getId());
        params.put("vipOrderGoods",goodsManageIdArray);
        // Tag "3" with a null class, so the raw result reaches the Integer cast in
        // okResponseSuccess.
        okPostRequestLogin("3", URLConfig.saveBgVipOrder,params,null,"正在生成订单...",true);
    }
    /**
     * Only items whose buyType is "02" add to the limit. Example: two such items, with maxUsePoint
     * 5 × goodsNum 3 and maxUsePoint 2 × goodsNum 1, give a maxPoint of 17.
     */
    private void countMaxPoint(List<ShoppingCarCommitBean.BgGoodsManageListBean> listBeans){
        maxPoint=0;
        for (int i=0;i<listBeans.size();i++){
            if (listBeans.get(i).getBuyType().equals("02")){
                maxPoint+=listBeans.get(i).getMaxUsePoint()*listBeans.get(i).getGoodsNum();
            }
        }
    }
    @Override
    protected void initList() {

    }

    @Override
    public void ItemClickListener(View view, int position) {

    }

    @Override
    public void ItemDeleteClickListener(View view, int position) {

    }

    @Override
    public void ItemAddClickListener(View view, int position) {
        //获取当前选择的购物条目
        ShoppingCarCommitBean.BgGoodsManageListBean shop = listBeans.get(position);
        int currentCount =shop.getGoodsNum();
        // Rejects going above getMaxGoodsNum; for example, with a maximum of 5, a current count of
        // 5 only shows the toast.
        if ((currentCount + 1) > shop.getMaxGoodsNum()) {
            Toast.makeText(ShoppingCarCommitActivty.this, "亲，已达库存上限~", Toast.LENGTH_SHORT).show();
        }else {
            // position and numType are saved for reView, which reads them when the tag "2"
            // response arrives.
            this.position=position;
            numType=1;
            updateShopCarNum(position, currentCount + 1);
        }
    }
    /**
     * Writes num into listBeans at position, then sends every id/quantity pair, plus the address
     * id when one is set, with tag "2" to recalculate freight and totals. A position of -1, used
     * after an address is chosen, changes no quantity and only resends the current quantities.
     */
    private void updateShopCarNum(int position,int num) {
        idList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (position != -1) {
                if (i == position) {
                    listBeans.get(i).setGoodsNum(num);

                }
            }
            GoodsManageIdArray goodsManageIdArray = new GoodsManageIdArray();
            goodsManageIdArray.setGoodsManageId(listBeans.get(i).getId());
            goodsManageIdArray.setGoodsNum(listBeans.get(i).getGoodsNum());
            idList.add(goodsManageIdArray);
        }
        Gson gson = new Gson();
        String goodsManageIdArray = gson.toJson(idList);
        HttpParams params = new HttpParams();
        params.put("goodsManageIdArray", goodsManageIdArray);
        if (addAddress != null) {
            params.put("addressId", addAddress.getId());
        }
        okPostRequestLogin("2", URLConfig.getConfirmOrderFreight, params, ShoppingCarCommitBean.class, "获取中...",true);
    }
    @Override
    public void ItemReduceClickListener(View view, int position) {
        //获取当前选择的购物条目
        ShoppingCarCommitBean.BgGoodsManageListBean shop = listBeans.get(position);
        int currentCount =shop.getGoodsNum();
        // Rejects going below getMinGoodsNum; for example, with a minimum of 1, a current count of
        // 1 only shows the toast.
        if ((currentCount - 1) < shop.getMinGoodsNum()) {
            Toast.makeText(ShoppingCarCommitActivty.this, "受不了了，宝贝不能再减少了哦~", Toast.LENGTH_SHORT).show();
        }else{
            this.position=position;
            numType=2;
            updateShopCarNum(position, currentCount - 1);
        }
    }
    /**
     * 支付价格
     */
    private void priceContro(){
        // Example: items 2 × 30 and 1 × 15 with a shuifeiMoney of 5 give a totalCount of 3 and a
        // totalPrice of 80. The watcher call that follows in reView may replace this totalPrice.
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i <listBeans.size(); i++) {
            totalCount = totalCount + listBeans.get(i).getGoodsNum();
            totalPrice = totalPrice + listBeans.get(i).getGoodsNum() * listBeans.get(i).getVipPrice();
        }
        totalPrice = totalPrice + shoppingCarCommitBean.getShuifeiMoney();
        tv_go_to_pay.setText("去付款");
        car_commit_goods_num.setText("共" + totalCount + "件商品  小计：");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked. A RESULT_OK with no data clears the address. With an
        // address, the card is updated and updateShopCarNum(-1, -1) asks the server for freight
        // for the new address.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                addAddress = null;
                shoppingcar_no_address.setVisibility(View.VISIBLE);
                shoppingcar_address.setVisibility(View.INVISIBLE);
            } else {
                addAddress = (AddAddress) data.getExtras().getSerializable("address");
                if (addAddress != null) {
                    address_name.setText(addAddress.getReceiverName());
                    address_mobile.setText(addAddress.getReceiverMobile());
                    if ("Y".equals(addAddress.getIsDefault())) {
                        address_defilt.setVisibility(View.VISIBLE);
                    } else {
                        address_defilt.setVisibility(View.INVISIBLE);
                    }
                    shoppingcar_no_address.setVisibility(View.INVISIBLE);
                    shoppingcar_address.setVisibility(View.VISIBLE);
                    address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
                    updateShopCarNum(-1, -1);
                }
            }
        }
    }

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initView.
        unregisterReceiver(locationReceiver);
    }

    /**
     * 描述 ：微信转发广播
     */
    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
           // The filter registers only "wxPay", and that broadcast closes the confirmation screen.
           if (intent.getAction().equals("wxPay")) {
                finish();
            }
        }
    }


}
