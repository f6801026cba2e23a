/*
 * Lists the user's lucky-guess bets, one item_lucky_buy_record row each: period, number with
 * multiple, points spent, win status with points won, and bet time.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.LuckyBuyRecord;

/**
 * 我的幸运猜下注
 */
public class LuckyBuyRecordAdapter extends BaseQuickAdapter<LuckyBuyRecord, BaseViewHolder> {

    public LuckyBuyRecordAdapter() {
        super(R.layout.item_lucky_buy_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyBuyRecord item) {
        // For number 123 at multiple 2, the number line reads "号码：123  ×2"; for status S with 40
        // points won, the win line reads "S  40积分".
        helper.setText(R.id.lucky_record_periods, item.getNumberPeriods() + "期")
                .setText(R.id.lucky_record_number, "号码：" + item.getBettingNumber() + "  ×" + item.getMultiple())
                .setText(R.id.lucky_record_point, "花费" + item.getPoint() + "积分")
                .setText(R.id.lucky_record_win, item.getIsWinMc() + "  " + item.getWinPoints() + "积分")
                .setText(R.id.lucky_record_time, item.getBetTime());
    }
}
