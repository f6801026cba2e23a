/*
 * Lists a goods item's specifications, each row showing the specName and specContent fields of one
 * BgGoodsSpecList.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.BgGoodsSpecList;

/**
 * 商品规格 (layout_goods_specifications): name and content
 */
public class GoodsSpecificationsAdapter extends BaseQuickAdapter<BgGoodsSpecList, BaseViewHolder> {

    /**
     * Only the layout is given here; rows come from later data calls on the base class.
     */
    public GoodsSpecificationsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgGoodsSpecList item) {
        helper.setText(R.id.goods_spec_name, item.specName);
        helper.setText(R.id.goods_spec_content, item.specContent);
    }
}
