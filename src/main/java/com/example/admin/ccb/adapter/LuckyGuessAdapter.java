/*
 * Lists past lucky-guess draws. Each item_lucky_guess row shows the period with 期 added, the
 * winning number and the draw time.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.LuckyGuessList;

/**
 * 幸运猜往期开奖
 */
public class LuckyGuessAdapter extends BaseQuickAdapter<LuckyGuessList.BgLuckyGuessListBean, BaseViewHolder> {

    public LuckyGuessAdapter() {
        // The row layout is fixed here, while several other adapters take their layout as a
        // constructor argument.
        super(R.layout.item_lucky_guess);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyGuessList.BgLuckyGuessListBean item) {
        helper.setText(R.id.lucky_guess_periods, item.getNumberPeriods() + "期")
                .setText(R.id.lucky_guess_no, item.getWinningNo())
                .setText(R.id.lucky_guess_time, item.getLotteryTime());
    }
}
