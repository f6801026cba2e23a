/*
 * Binds the draw rows on the points page from HomePointList items: title, issue number with 期
 * added, drawn code and status text, each in its own view.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.HomePointList;

import java.util.List;

/**
 * 积分页的开奖行：标题、期数、开奖号、中奖状态
 */
public class FragPointAdapter extends BaseQuickAdapter<HomePointList, BaseViewHolder> {

    public FragPointAdapter(int layoutResId, List<HomePointList> data) {
        // The first list goes straight to the base class, so the rows show without a later
        // setNewData call.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePointList item) {
        helper.setText(R.id.point_item_title, item.getTitle())
                .setText(R.id.point_item_number, item.getNumber() + "期")
                .setText(R.id.point_item_code, item.getCode())
                .setText(R.id.point_item_type, item.getType());
    }
}
