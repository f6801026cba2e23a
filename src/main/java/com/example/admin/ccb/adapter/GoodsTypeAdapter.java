/*
 * Shows search-result and channel goods by passing each item's public fields to
 * NewHomeAdapter.showGoods, which fills the shared goods card.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.bean.GoodsTypeBean;

/**
 * 搜索结果、频道商品 (item_home_good_info)
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeBean.ListBean, BaseViewHolder> {

    public GoodsTypeAdapter(int layoutResId) {
        // No context is passed in, so showGoods gets the mContext the base class sets itself.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean.ListBean item) {
        NewHomeAdapter.showGoods(helper, mContext, item.smallPic, item.goodsName, item.vipPrice, item.retailPrice, item.iSCollec);
    }
}
