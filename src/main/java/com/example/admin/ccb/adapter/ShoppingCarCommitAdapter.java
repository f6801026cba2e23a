/*
 * Binds the goods rows on the order-confirmation page: picture, name, price with optional points,
 * and quantity. Plus and minus taps go to the ItemClickListener set through
 * setOnItemClickListener, with the row position. This adapter calls only ItemAddClickListener and
 * ItemReduceClickListener; the interface's other two methods are never called from here.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ShoppingCarCommitBean;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 确认订单的商品列表：数量加减
 */
public class ShoppingCarCommitAdapter extends BaseQuickAdapter<ShoppingCarCommitBean.BgGoodsManageListBean, BaseViewHolder> {

    /**
     * Must be set before any plus or minus tap, because the handlers call it directly.
     */
    private ItemClickListener itemClickListener;

    public ShoppingCarCommitAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShoppingCarCommitBean.BgGoodsManageListBean item) {
        GlideImageUtils.Display(mContext, item.getSmallPic(), (ImageView) helper.getView(R.id.cart_item_img));
        helper.setText(R.id.cart_item_name, item.getGoodsName());
        // Uses the cart's format: price 12.5 with 10 points reads "￥12.5+10积分", and with no points
        // only the price shows.
        helper.setText(R.id.cart_item_price, "￥" + item.getVipPrice() + (item.getUsePoint() > 0 ? "+" + item.getUsePoint() + "积分" : ""));
        // Converted to a String so that setText does not treat the count as a string resource id.
        helper.setText(R.id.cart_item_num, String.valueOf(item.getGoodsNum()));
        helper.setOnClickListener(R.id.cart_item_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read when tapped, so the caller gets the row as it stands in the
                // list at that moment.
                itemClickListener.ItemAddClickListener(v, helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.cart_item_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.ItemReduceClickListener(v, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Same shape as the cart adapter's ItemClickListener, but a separate type, so one
     * implementation cannot be passed to both adapters.
     */
    public interface ItemClickListener {
        void ItemClickListener(View view, int position);

        void ItemDeleteClickListener(View view, int position);

        void ItemAddClickListener(View view, int position);

        void ItemReduceClickListener(View view, int position);
    }
}
