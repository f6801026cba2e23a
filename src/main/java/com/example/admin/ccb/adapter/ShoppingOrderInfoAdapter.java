/*
 * Binds each goods line of an order detail: image, name, price with optional points, and quantity,
 * in the same format as the single-goods block of the order list.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.BgVipOrderGoodsVoBean;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 订单详情的商品列表
 */
public class ShoppingOrderInfoAdapter extends BaseQuickAdapter<BgVipOrderGoodsVoBean, BaseViewHolder> {

    /**
     * Starts with no data, so the caller supplies the goods later. Context goes into mContext for
     * image loading.
     */
    public ShoppingOrderInfoAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BgVipOrderGoodsVoBean item) {
        GlideImageUtils.Display(mContext, item.getSmallPic(), (ImageView) helper.getView(R.id.shopping_order_info_goods_img));
        helper.setText(R.id.shopping_order_info_goods_name, item.getGoodsName());
        // A usePoint of 5 appends +5积分 after the price. A usePoint of 0 or below shows the price
        // alone.
        helper.setText(R.id.shopping_order_info_goods_price, "￥" + item.getVipPrice() + (item.getUsePoint() > 0 ? "+" + item.getUsePoint() + "积分" : ""));
        helper.setText(R.id.shopping_order_info_goods_num, "x" + item.getGoodsNum());
    }
}
