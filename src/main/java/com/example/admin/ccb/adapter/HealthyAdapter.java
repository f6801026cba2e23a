/*
 * Shows health products through NewHomeAdapter.showGoods with each item's picture, name, prices
 * and favourite flag, so the rows match the home goods card.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.bean.HealthyBean;

/**
 * 健康产品 (item_home_good_info)
 */
public class HealthyAdapter extends BaseQuickAdapter<HealthyBean.IndexListBean, BaseViewHolder> {

    public HealthyAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Puts the caller's context in mContext, which convert passes to showGoods for image
        // loading.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyBean.IndexListBean item) {
        NewHomeAdapter.showGoods(helper, mContext, item.getSmallPic(), item.getGoodsName(), item.getVipPrice(),
                item.getRetailPrice(), item.getISCollec());
    }
}
