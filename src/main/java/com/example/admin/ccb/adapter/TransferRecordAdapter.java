/*
 * Binds one points transfer record: name and mobile, card number, points with the 积分 suffix, audit
 * state text and time.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TransferRecordBean;

/**
 * 转让记录
 */
public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecordBean.ListBean, BaseViewHolder> {

    /**
     * The layout is fixed to item_transfer_record, so callers pass no layout id.
     */
    public TransferRecordAdapter() {
        super(R.layout.item_transfer_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecordBean.ListBean item) {
        // Name and mobile share one view, separated by two spaces.
        helper.setText(R.id.transfer_name, item.getRealName() + "  " + item.getMobile())
                .setText(R.id.transfer_card, "会员卡号：" + item.getCardNumber())
                .setText(R.id.transfer_point, item.getMakePoints() + "积分")
                .setText(R.id.transfer_state, item.getAuditStateMc())
                .setText(R.id.transfer_time, item.getCreatedTime());
    }
}
