/*
 * Binds one past treasure chest draw: period number, draw time, the treasure array text, the
 * Nasdaq index or a not-drawn label, and the winning number.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TreasureChestHead;

/**
 * 财宝箱往期开奖
 */
public class TreasureChestAdapter extends BaseQuickAdapter<TreasureChestHead.BgRichTreasureListBean, BaseViewHolder> {

    public TreasureChestAdapter() {
        super(R.layout.item_treasure_chest);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureChestHead.BgRichTreasureListBean item) {
        // A nasdaqIndex of 0 marks a draw not yet held and shows 未开奖. Any other value appears
        // after the 纳斯达克指数 label. The winning-number line is shown in both cases.
        helper.setText(R.id.treasure_periods, item.getNumberPeriods() + "期")
                .setText(R.id.treasure_time, item.getLotteryTime())
                .setText(R.id.treasure_array, item.getTreasureArray())
                .setText(R.id.treasure_nasdaq, item.getNasdaqIndex() == 0 ? "未开奖" : "纳斯达克指数：" + item.getNasdaqIndex())
                .setText(R.id.treasure_winning_no, "中奖号码：" + item.getWinningNo());
    }
}
