/*
 * Lists treasure-draw wins using the same row ids as MyRichWinningAdapter: period, winning number,
 * and points won with the 积分 suffix.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TreasureChestList;

/**
 * 彩宝中奖：期数 / 中奖号码 / 所中积分
 */
public class RichWinningAdapter extends BaseQuickAdapter<TreasureChestList, BaseViewHolder> {

    public RichWinningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureChestList item) {
        // A win of 200 points shows as "200积分" in the type slot.
        helper.setText(R.id.rich_winning_periods, item.getNumberPeriods())
                .setText(R.id.rich_winning_no, item.getWinningNo())
                .setText(R.id.rich_winning_type, item.getWinPoint() + "积分");
    }
}
