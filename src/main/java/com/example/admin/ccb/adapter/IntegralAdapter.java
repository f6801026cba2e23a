/*
 * Shows one points-ledger entry in each item_integral row: kind, time, the change with its type,
 * and the resulting balance.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.IntegralBean;

/**
 * 积分柜：积分流水
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        // The change line joins the type name and amount with a space, so type T with amount 20
        // reads "T 20积分", and a balance of 80 reads "余额：80积分".
        helper.setText(R.id.integral_kind, item.getChangeKindMc())
                .setText(R.id.integral_time, item.getCreatedTime())
                .setText(R.id.integral_money, item.getChangeTypeMc() + " " + item.getChangeMoney() + "积分")
                .setText(R.id.integral_balance, "余额：" + item.getAccountBalence() + "积分");
    }
}
