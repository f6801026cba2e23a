/*
 * Shows home-page goods and holds showGoods, the shared binder for the goods card that
 * CollectionAdapter, GoodsTypeAdapter and HealthyAdapter also call. Each card gets a picture,
 * name, member price, a struck-through retail price and a favourite icon. Taps on the favourite
 * icon go to the adapter's OnItemChildClickListener.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.GoodsManage;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 首页商品 (item_home_good_info)
 */
public class NewHomeAdapter extends BaseQuickAdapter<GoodsManage, BaseViewHolder> {

    public NewHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManage item) {
        showGoods(helper, mContext, item.smallPic, item.goodsName, item.vipPrice, item.retailPrice, item.iSCollec);
    }

    /**
     * Fills one goods card of item_home_good_info; the favourite icon reports its clicks as a child click.
     */
    static void showGoods(BaseViewHolder helper, Context context, String pic, String name, double vipPrice,
                          double retailPrice, Object iSCollec) {
        GlideImageUtils.Display(context, pic, helper.getView(R.id.home_good_pic));
        helper.setText(R.id.home_good_name, name);
        // Doubles are printed by Java string conversion, so 9.9 shows as "￥9.9" and 10 as "￥10.0".
        helper.setText(R.id.home_good_vipprice, "￥" + vipPrice);
        TextView retail = helper.getView(R.id.home_good_retailprice);
        retail.setText("￥" + retailPrice);
        // OR-ing in the strike flag keeps the view's other paint flags. It is applied on every
        // bind, so a recycled view keeps the strike-through.
        retail.setPaintFlags(retail.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setImageResource(R.id.home_good_collection,
                "Y".equals(iSCollec) ? R.mipmap.collection_true : R.mipmap.collection_false);
        // Registered on every bind, so the tap reports the card's position to whichever adapter
        // called showGoods.
        helper.addOnClickListener(R.id.home_good_collection);
    }
}
