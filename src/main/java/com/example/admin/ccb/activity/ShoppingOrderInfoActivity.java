/*
 * Shows the detail screen for one order, whose id arrives as the "id" extra that create puts on
 * the intent. On each resume the goods list is emptied and the detail request tagged "1" is
 * posted. Its success callback refills the goods rows and the footer totals, then calls setData,
 * which picks the status text, icon and action buttons from the order state code and fills the
 * fields shared by every state. The cancel and confirm-receipt actions post state changes tagged
 * "2" and "4", and the activity closes when either succeeds.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.ShoppingOrderInfoAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.BgVipOrderGoodsVoBean;
import com.example.admin.ccb.bean.ShoppingOrderInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderInfoActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.shopping_order_info_type)
    TextView shopping_order_info_type;
    @BindView(R.id.shopping_order_info_type_text)
    TextView shopping_order_info_type_text;
    @BindView(R.id.shopping_order_info_price)
    TextView shopping_order_info_price;
    @BindView(R.id.shopping_order_info_icon)
    ImageView shopping_order_info_icon;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_defilt)
    TextView address_defilt;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.shopping_order_info_goods)
    RecyclerView shopping_order_info_goods;
    /**
     * Footer row inflated once in initView; it holds the goods count and price views that
     * okResponseSuccess fills.
     */
    View view;
    @BindView(R.id.shopping_order_info_ordernum)
    TextView shopping_order_info_ordernum;
    @BindView(R.id.shopping_order_info_time)
    TextView shopping_order_info_time;
    @BindView(R.id.shopping_order_info_yunfei)
    TextView shopping_order_info_yunfei;
    @BindView(R.id.shopping_order_info_point)
    TextView shopping_order_info_point;
    @BindView(R.id.shopping_order_action1)
    TextView shopping_order_action1;
    @BindView(R.id.shopping_order_action2)
    TextView shopping_order_action2;
    @BindView(R.id.shopping_order_action3)
    TextView shopping_order_action3;
    @BindView(R.id.shopping_order_info_shuifei)
    TextView shopping_order_info_shuifei;
    @BindView(R.id.shopping_order_info_huilv)
    TextView shopping_order_info_huilv;
    @BindView(R.id.ly_jifen)
    RelativeLayout ly_jifen;
    /**
     * Order id read from the launching intent; it is sent with the detail request and compared
     * with nothing else.
     */
    private int id;
    /**
     * Set only when the tag "1" response arrives; setData, cancel, shouhuo and the click listeners
     * all read it, so they depend on the detail having loaded first.
     */
    private ShoppingOrderInfo shoppingOrderInfo;
    /**
     * Backing list shared with the adapter; it is emptied in onResume and appended to by the
     * detail response.
     */
    private List<BgVipOrderGoodsVoBean> list;
    private ShoppingOrderInfoAdapter adapter;
    private TextView car_commit_goods_num;//商品总数
    private TextView car_commit_goods_price;//商品总价

    @Override
    public int getContentViewResource() {
        return R.layout.activity_shopping_order_info;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("订单详情");
        list = new ArrayList<>();
        // The field's own value is the fallback, and it is still 0 at this point, so a missing
        // extra gives id 0.
        id = getIntent().getIntExtra("id", id);
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        adapter = new ShoppingOrderInfoAdapter(R.layout.layout_shopping_order_info, mContext);
        shopping_order_info_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // The footer follows the goods rows. Its two count and price views are filled in when the
        // order loads.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_order_info_foot, null);
        car_commit_goods_num = (TextView) view.findViewById(R.id.car_commit_goods_num);
        car_commit_goods_price = (TextView) view.findViewById(R.id.car_commit_goods_price);
        // The footer is attached to the adapter, so it stays after the goods rows whenever
        // setNewData replaces the data.
        adapter.addFooterView(view);
        shopping_order_info_goods.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The response appends with addAll to this same list, so clearing it first keeps a second
        // resume, for example on return from the payment screen, from showing each row twice.
        list.clear();
        adapter.setNewData(list);
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Tag "1" routes the parsed ShoppingOrderInfo to the first case of okResponseSuccess.
        okPostRequestLogin("1", URLConfig.getBgVipOrderDet, params, ShoppingOrderInfo.class, "", false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void okResponseSuccess(String tag, Object data) {
        super.okResponseSuccess(tag, data);
        switch (tag) {
            case "1":
                shoppingOrderInfo = (ShoppingOrderInfo) data;
                list.addAll(shoppingOrderInfo.getBgVipOrderGoodsVo());
                adapter.setNewData(list);
                // Sums the quantity of every row, not the number of rows: rows with quantities 2
                // and 3 give "共计5件商品：".
                int count = 0;
                for (int i = 0; i < list.size(); i++) {
                    count = count + list.get(i).getGoodsNum();
                }
                car_commit_goods_num.setText("共计" + count + "件商品：");
                // The parentheses make the subtraction happen before the string concatenation, so
                // a total of 120 with freight 10 shows "￥110" rather than joining the two numbers
                // as text.
                car_commit_goods_price.setText("￥" + (shoppingOrderInfo.getSumMoney() - shoppingOrderInfo.getFreight()));
                setData();
                break;
            // Both state updates end the screen, so the order list the user returns to is where
            // the new state shows.
            case "2":
                finish();
            case "4":
                finish();
                break;
        }


    }

    /**
     * Maps the order state code to the header text, the icon and the three action buttons, then
     * fills the fields that every state shows.
     */
    private void setData() {
        switch (shoppingOrderInfo.getOrderState()) {
            // "00" is unpaid: action2 cancels the order, and action3 opens the payment screen with
            // the total, the points used and the order id.
            case "00":
                shopping_order_info_type.setText("等待支付");
                shopping_order_info_type_text.setText("请在24小时内完成付款，逾期订单会自动关闭");
                shopping_order_info_icon.setImageResource(R.mipmap.shoujizhifu);
                shopping_order_action1.setVisibility(View.GONE);
                shopping_order_action2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsOrderPayActivity.create(mContext, shoppingOrderInfo.getSumMoney(), shoppingOrderInfo.getSumUsePoint(), shoppingOrderInfo.getSumUsePoint(), shoppingOrderInfo.getId());
                    }
                });

                break;
            // "01" is awaiting shipment, and all three action buttons are hidden.
            case "01":
                shopping_order_info_type.setText("等待商家发货");
                shopping_order_info_type_text.setText("我们将尽快为您安排出货，请耐心等待！");
                shopping_order_info_icon.setImageResource(R.mipmap.fahuo);

                shopping_order_action1.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
                break;
            // "02" is shipped: action1 and action2 are hidden, and action3 is relabelled to
            // confirm receipt through shouhuo.
            case "02":
                shopping_order_info_type.setText("商家已发货");
                shopping_order_info_type_text.setText("请保持手机畅通,签收前请确保商品完好");
                shopping_order_info_icon.setImageResource(R.mipmap.fahuo);
                shopping_order_action1.setVisibility(View.GONE);
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action2.setText("申请售后");
                shopping_order_action3.setText("确认收货");
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shouhuo();
                    }
                });
                break;
            // "03" is completed: action3 becomes "评价" and opens the evaluation screen with this
            // order's goods and id.
            case "03":
                shopping_order_info_type.setText("订单已完成");
                shopping_order_info_type_text.setText("感谢支持，请您对本次订单做出评价");
                shopping_order_info_icon.setImageResource(R.mipmap.gou);
                shopping_order_action1.setVisibility(View.GONE);
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action2.setText("开具发票");
                shopping_order_action3.setText("评价");
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsEvaluateActivity.create(mContext, shoppingOrderInfo.getBgVipOrderGoodsVo(), shoppingOrderInfo.getId());
                    }
                });
                break;
            // "05" shows the same completed text and icon as "03", but with every action button
            // hidden.
            case "05":
                shopping_order_info_type.setText("订单已完成");
                shopping_order_info_type_text.setText("感谢支持，请您对本次订单做出评价");
                shopping_order_info_icon.setImageResource(R.mipmap.gou);
                shopping_order_action1.setVisibility(View.GONE);
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                shopping_order_action2.setText("开具发票");
                shopping_order_action3.setText("评价");
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsEvaluateActivity.create(mContext, shoppingOrderInfo.getBgVipOrderGoodsVo(), shoppingOrderInfo.getId());
                    }
                });
                break;
            // "06" is cancelled: INVISIBLE hides the icon but keeps its space in the layout. Any
            // code not listed here leaves the header, icon and buttons as the layout defines them.
            case "06":
                shopping_order_info_type.setText("订单已取消");
                shopping_order_info_type_text.setText("感谢支持，请您对本次订单做出评价");
                shopping_order_info_icon.setVisibility(View.INVISIBLE);
                shopping_order_action1.setVisibility(View.GONE);
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                break;

        }
        // From here on, the fields are filled for every state, including codes the switch does not
        // handle.
        shopping_order_info_price.setText("总金额：￥" + shoppingOrderInfo.getSumMoney());
        shopping_order_info_ordernum.setText(shoppingOrderInfo.getOrderCode());
        shopping_order_info_time.setText(shoppingOrderInfo.getCreatedTime());
        shopping_order_info_yunfei.setText("￥" + shoppingOrderInfo.getFreight());
        // Expects the response to carry an address object; every address line reads it again
        // through getAddress.
        address_name.setText(shoppingOrderInfo.getAddress().getReceiverName());
        address_mobile.setText(shoppingOrderInfo.getAddress().getReceiverMobile());
        shopping_order_info_shuifei.setText("￥" + shoppingOrderInfo.getShuifeiMoney());
        shopping_order_info_huilv.setText("" + shoppingOrderInfo.getShuifei());
        // Province, city, area and street are joined with no separator between them.
        address_info.setText(shoppingOrderInfo.getAddress().getProvince() + shoppingOrderInfo.getAddress().getCity() + shoppingOrderInfo.getAddress().getArea() + shoppingOrderInfo.getAddress().getReceiverAddress());
        // A zero point count hides the whole points row rather than showing "0积分".
        if (shoppingOrderInfo.getSumUsePoint() == 0) {
            ly_jifen.setVisibility(View.GONE);
        } else {
            ly_jifen.setVisibility(View.VISIBLE);
            shopping_order_info_point.setText(shoppingOrderInfo.getSumUsePoint() + "积分");
        }

    }

    /**
     * Starts this screen for the given order id, using the same "id" key that initView reads.
     */
    public static void create(Context context, int id) {
        Intent intent = new Intent(context, ShoppingOrderInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Posts state "06", the code setData shows as cancelled, with tag "2". It needs the loaded
     * shoppingOrderInfo for the id, and it is only wired to a button after that load.
     */
    private void cancel() {
        HttpParams params = new HttpParams();
        params.put("id", shoppingOrderInfo.getId());
        params.put("orderState", "06");
        okPostRequestLogin("2", URLConfig.updateOrderState, params, null, "取消中...", true);
    }

    /**
     * Asks for confirmation first: the cancel button only dismisses the dialog, and the confirm
     * button sends the state change.
     */
    private void shouhuo() {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认收货？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("id", shoppingOrderInfo.getId());
                // "03" is the code setData shows as completed, and tag "4" makes the success
                // callback close the screen.
                params.put("orderState", "03");
                okPostRequestLogin("4", URLConfig.updateOrderState, params, null, "收货中...", true);
            }
        }, false);
    }
}
