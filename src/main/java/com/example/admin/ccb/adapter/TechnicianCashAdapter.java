/*
 * Binds one withdrawal record row: the actual amount after a ￥ sign, the state text and the apply
 * time, each read straight from the bean.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TechnicianCashBean;

/**
 * 提现记录
 */
public class TechnicianCashAdapter extends BaseQuickAdapter<TechnicianCashBean.listBeans, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain the three technician_cash views.
     */
    public TechnicianCashAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianCashBean.listBeans item) {
        helper.setText(R.id.technician_cash_money, "￥" + item.getActualMoney())
                .setText(R.id.technician_cash_state, item.getStateMc())
                .setText(R.id.technician_cash_time, item.getApplyTime());
    }
}
