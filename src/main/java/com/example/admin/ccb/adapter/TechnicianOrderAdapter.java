/*
 * Binds one service order assigned to a technician. It shows service, state text, price, customer
 * name and mobile, visit time and full address. Two buttons are exposed to the host through
 * child-click callbacks.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TechnicianOrderList;

/**
 * 技师的服务订单：取消订单(action2，待付款时)、联系客户(action3)
 */
public class TechnicianOrderAdapter extends BaseQuickAdapter<TechnicianOrderList.listBean, BaseViewHolder> {

    public TechnicianOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianOrderList.listBean item) {
        // Province, city, area and street are joined with no separator. action2 shows only when
        // orderState equals "10"; because the literal is the receiver of equals, a null state
        // simply hides it. action3's visibility is left as the layout sets it.
        helper.setText(R.id.technician_order_service, item.getServiceName())
                .setText(R.id.technician_order_state, item.getOrderStateMC())
                .setText(R.id.technician_order_price, "￥" + item.getSumMoney())
                .setText(R.id.technician_order_user, item.getUserName() + "  " + item.getMobile())
                .setText(R.id.technician_order_time, "上门时间：" + item.getVisitTime())
                .setText(R.id.technician_order_address, item.getProvince() + item.getCity() + item.getArea() + item.getReceiverAddress())
                .setGone(R.id.technician_order_action2, "10".equals(item.getOrderState()))
                .addOnClickListener(R.id.technician_order_action2)
                .addOnClickListener(R.id.technician_order_action3);
    }
}
