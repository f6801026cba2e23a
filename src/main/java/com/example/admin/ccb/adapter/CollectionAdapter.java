/*
 * Shows favourite goods in the shared goods card by passing each item's picture, name, prices and
 * favourite flag to NewHomeAdapter.showGoods.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.bean.CollectionBean;

/**
 * 我的收藏 (item_home_good_info)
 */
public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.ListBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Stores the caller's context in the base class's mContext, which convert passes on to
        // showGoods for image loading.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ListBean item) {
        NewHomeAdapter.showGoods(helper, mContext, item.getSmallPic(), item.getGoodsName(), item.getVipPrice(),
                item.getRetailPrice(), item.getISCollec());
    }
}
