/*
 * Binds one income row: the service name, the amount prefixed with +￥, and the creation time. No
 * clicks are registered.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TechnicianIncomeBean;

/**
 * 收入明细
 */
public class TechnicianIncomeAdapter extends BaseQuickAdapter<TechnicianIncomeBean.listBeans, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain the three technician_income views.
     */
    public TechnicianIncomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianIncomeBean.listBeans item) {
        helper.setText(R.id.technician_income_name, item.getServiceName())
                .setText(R.id.technician_income_money, "+￥" + item.getIncomeMoney())
                .setText(R.id.technician_income_time, item.getCreatedTime());
    }
}
