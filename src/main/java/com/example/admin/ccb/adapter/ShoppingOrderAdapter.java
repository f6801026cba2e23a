/*
 * Binds one row of the shopping order list. Each row shows a header, a totals line, either one
 * goods block or a horizontal strip of goods images, and up to two action buttons picked by the
 * state code. Button taps and goods-block taps reach the host screen through BaseQuickAdapter's
 * child-click callback. Image-strip taps go through the OnItemClickListener given to the
 * constructor. Each bind builds a new inner adapter for the strip, but the strip's layout manager
 * is created only once per recycled view.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.BgVipOrderGoodsVoBean;
import com.example.admin.ccb.bean.ShoppingOrderListBean;
import com.example.admin.ccb.utils.GlideImageUtils;

import java.util.List;

/**
 * 订单列表：orderType 1 显示单个商品，2 显示多个商品的图片条；按钮文字随订单状态
 */
public class ShoppingOrderAdapter extends BaseQuickAdapter<ShoppingOrderListBean.ListBean, BaseViewHolder> {

    /**
     * Called with no null check, so it must be set whenever a row that is not type 1 is shown and
     * its images are tapped.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Stores context in the inherited mContext, which both branches of convert use to load images.
     */
    public ShoppingOrderAdapter(List<ShoppingOrderListBean.ListBean> data, Context context, OnItemClickListener onItemClickListener) {
        super(R.layout.order_item_shopping, data);
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShoppingOrderListBean.ListBean item) {
        // The goods list must be non-null. An empty list gives a count of 0 but breaks the type 1
        // branch below.
        List<BgVipOrderGoodsVoBean> goods = item.getBgVipOrderGoodsVo();
        int count = 0;
        // Sums quantities, not lines: entries with goodsNum 2 and 3 give count 5 and the text
        // 共5件商品.
        for (int i = 0; i < goods.size(); i++) {
            count = count + goods.get(i).getGoodsNum();
        }
        helper.setText(R.id.order_item_code, "订单号：" + item.getOrderCode());
        helper.setText(R.id.order_item_state, item.getOrderStateMc());
        helper.setText(R.id.order_item_time, item.getCreatedTime());
        // The points part is added only when sumUsePoint is above 0. With 0, the line goes
        // straight from the money to the freight.
        helper.setText(R.id.order_item_total, "共" + count + "件商品 合计：￥" + item.getSumMoney()
                + (item.getSumUsePoint() > 0 ? "+" + item.getSumUsePoint() + "积分" : "")
                + "（含运费￥" + item.getFreight() + "）");

        // setGone shows a view when the flag is true, so type 1 shows only the single-goods block
        // and type 2 only the strip. Any other type hides both but still runs the else branch.
        helper.setGone(R.id.shopping_order_goods, item.getOrderType() == 1);
        helper.setGone(R.id.order_item_goods_list, item.getOrderType() == 2);
        if (item.getOrderType() == 1) {
            // Only the first entry is shown, so a type 1 order must carry at least one goods
            // entry.
            BgVipOrderGoodsVoBean one = goods.get(0);
            GlideImageUtils.Display(mContext, one.getSmallPic(), (ImageView) helper.getView(R.id.shopping_order_info_goods_img));
            helper.setText(R.id.shopping_order_info_goods_name, one.getGoodsName());
            helper.setText(R.id.shopping_order_info_goods_price, "￥" + one.getVipPrice() + (one.getUsePoint() > 0 ? "+" + one.getUsePoint() + "积分" : ""));
            helper.setText(R.id.shopping_order_info_goods_num, "x" + one.getGoodsNum());
        } else {
            RecyclerView list = helper.getView(R.id.order_item_goods_list);
            // Rows are recycled, so the horizontal layout manager is set on first bind and reused
            // after that.
            if (list.getLayoutManager() == null) {
                list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            // Built anew on every bind over this order's goods, replacing the adapter the recycled
            // strip held before.
            BaseQuickAdapter<BgVipOrderGoodsVoBean, BaseViewHolder> imgAdapter = new BaseQuickAdapter<BgVipOrderGoodsVoBean, BaseViewHolder>(R.layout.order_item_goods_img, goods) {
                @Override
                protected void convert(BaseViewHolder imgHelper, BgVipOrderGoodsVoBean goodsItem) {
                    GlideImageUtils.Display(mContext, goodsItem.getSmallPic(), (ImageView) imgHelper.getView(R.id.order_item_goods_img));
                }
            };
            imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reports the outer row's position, read at tap time, not the image's
                    // position, so every image in one strip leads to the same order.
                    onItemClickListener.onMoreItemClick(helper.getAdapterPosition());
                }
            });
            list.setAdapter(imgAdapter);
        }

        // 按钮文字与 ShoppingOrderFragment 中各状态的处理对应；action1 与 01、06 没有操作
        String action2 = null;
        String action3 = null;
        // Codes outside the four cases, such as 01 and 06, leave both labels null. orderState must
        // not be null, since a switch on a null String throws.
        switch (item.getOrderState()) {
            case "00":
                action2 = "取消订单";
                action3 = "去付款";
                break;
            case "02":
                action2 = "查看物流";
                action3 = "确认收货";
                break;
            case "03":
                action2 = "查看物流";
                action3 = "评价";
                break;
            case "05":
                action3 = "查看物流";
                break;
        }
        // The whole action bar follows action3 alone. Every case that sets action2 also sets
        // action3, so action2 never sits in a hidden bar.
        helper.setGone(R.id.order_item_actions, action3 != null);
        helper.setGone(R.id.shopping_order_action2, action2 != null);
        helper.setGone(R.id.shopping_order_action3, action3 != null);
        helper.setText(R.id.shopping_order_action2, action2);
        helper.setText(R.id.shopping_order_action3, action3);
        // These ids reach the host's OnItemChildClickListener. action1 is registered even though
        // its text is not set here.
        helper.addOnClickListener(R.id.shopping_order_action1)
                .addOnClickListener(R.id.shopping_order_action2)
                .addOnClickListener(R.id.shopping_order_action3)
                .addOnClickListener(R.id.shopping_order_goods);
    }

    /**
     * Receives the adapter position of the order row whose image strip was tapped.
     */
    public interface OnItemClickListener {
        void onMoreItemClick(int position);
    }
}
