/*
 * Shows each point-increase record in one item_apprecation_record row: change kind, time, amount
 * changed and resulting balance, with both amounts ending in the points unit.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.PointUpBean;

/**
 * 升值记录
 */
public class ApprecationRecordAdapter extends BaseQuickAdapter<PointUpBean, BaseViewHolder> {

    public ApprecationRecordAdapter() {
        super(R.layout.item_apprecation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointUpBean item) {
        // Amounts are joined as they are, so a change of 50 with a balance of 120 reads "50积分" and
        // "余额：120积分".
        helper.setText(R.id.appreciation_kind, item.getChangeKindMc())
                .setText(R.id.appreciation_time, item.getCreatedTime())
                .setText(R.id.appreciation_money, item.getChangeMoney() + "积分")
                .setText(R.id.appreciation_balance, "余额：" + item.getAccountBalence() + "积分");
    }
}
