/*
 * Lists the user's winning records. Each row shows the period, the winning numbers from the
 * treasure-array field, and the lottery type name.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.BgRichWinning;

/**
 * 我的中奖记录：期数 / 中奖号码 / 类型
 */
public class MyRichWinningAdapter extends BaseQuickAdapter<BgRichWinning.bgRichWinningByUserId, BaseViewHolder> {

    public MyRichWinningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgRichWinning.bgRichWinningByUserId item) {
        // Uses the same three view ids as RichWinningAdapter, so both can share one row layout.
        helper.setText(R.id.rich_winning_periods, item.getNumberPeriods())
                .setText(R.id.rich_winning_no, item.getTreasureArray())
                .setText(R.id.rich_winning_type, item.getLotteryTypeMc());
    }
}
