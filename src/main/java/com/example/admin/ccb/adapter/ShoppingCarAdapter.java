/*
 * Binds shopping-cart rows: checkbox, picture, name, price with optional points, and quantity. The
 * adapter holds no cart state. Each checkbox, delete, plus and minus tap goes to the
 * ItemClickListener from setOnItemClickListener with the current row position. The row shows a
 * change only after the caller updates the item and the row is bound again.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ShoppingCarBean;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 购物车列表：勾选、数量加减、删除
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarBean.ListBean, BaseViewHolder> {

    /**
     * The click handlers call this without a null check, so it must be set before the user can tap
     * a row.
     */
    private ItemClickListener itemClickListener;

    public ShoppingCarAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    /**
     * The parameter is this file's ItemClickListener, so this overloads rather than overrides the
     * base class method, and whole-row taps still go to the library's own listener.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShoppingCarBean.ListBean item) {
        CheckBox check = helper.getView(R.id.cart_item_check);
        // The checked state comes only from the item. A tap toggles the CheckBox by itself, so the
        // listener must update the item to keep the two in step after a rebind.
        check.setChecked(item.isCheck());
        GlideImageUtils.Display(mContext, item.getSmallPic(), (ImageView) helper.getView(R.id.cart_item_img));
        helper.setText(R.id.cart_item_name, item.getGoodsName());
        // A usePoint of 0 or less adds nothing: price 9.9 with 30 points reads "￥9.9+30积分", and
        // with 0 points only "￥9.9".
        helper.setText(R.id.cart_item_price, "￥" + item.getVipPrice() + (item.getUsePoint() > 0 ? "+" + item.getUsePoint() + "积分" : ""));
        // String.valueOf makes setText receive text, not an int that BaseViewHolder would treat as
        // a string resource id.
        helper.setText(R.id.cart_item_num, String.valueOf(item.getGoodsNum()));
        // 勾选框本身作为 view 传出，页面读取它的勾选状态
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, so it matches the data after inserts or
                // removals; it can be -1 while the holder has no adapter position.
                itemClickListener.ItemClickListener(v, helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.cart_item_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.ItemDeleteClickListener(v, helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.cart_item_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * ItemClickListener receives checkbox taps; the other three receive delete, plus and minus
     * taps, each with the tapped view and row position.
     */
    public interface ItemClickListener {
        void ItemClickListener(View view, int position);

        void ItemDeleteClickListener(View view, int position);

        void ItemAddClickListener(View view, int position);

        void ItemReduceClickListener(View view, int position);
    }
}
