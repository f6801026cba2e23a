/*
 * Binds one order waiting to be taken: service image and name, remark, duration, price, visit time
 * and address. The take button is only reported to the host through OnItemChildClickListener,
 * which decides what taking does.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ServiceOrderList;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 待接订单，抢单按钮回调 OnItemChildClickListener
 */
public class TechnicianPrepareOrderAdapter extends BaseQuickAdapter<ServiceOrderList.listBeans, BaseViewHolder> {

    public TechnicianPrepareOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderList.listBeans item) {
        // No cast is written here; getView's generic return type is inferred from the call,
        // whereas the other adapters cast to ImageView.
        GlideImageUtils.Display(mContext, item.getServiceImage(), helper.getView(R.id.technician_prepare_image));
        // The four address parts run together with no separator, so any spacing must come from the
        // data itself.
        helper.setText(R.id.technician_prepare_name, item.getServiceName())
                .setText(R.id.technician_prepare_remark, item.getRemark())
                .setText(R.id.technician_prepare_duration, "服务时长：" + item.getServiceDuration())
                .setText(R.id.technician_prepare_price, "￥" + item.getSumMoney())
                .setText(R.id.technician_prepare_time, "上门时间：" + item.getVisitTime())
                .setText(R.id.technician_prepare_address, item.getProvince() + item.getCity() + item.getArea() + item.getReceiverAddress())
                .addOnClickListener(R.id.technician_prepare_take);
    }
}
