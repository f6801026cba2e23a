/*
 * Binds service booking rows: image, name, status text, price, visit time, address and technician.
 * The state code decides which buttons show. The call, action and cancel buttons all report
 * through the adapter's OnItemChildClickListener.
 */
package com.example.admin.ccb.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ShareServiceOrderBean;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 我的预约：技师已接单时可拨打电话；去支付(10)/去评价(20)、取消订单(01、10)
 */
public class ShareServiceOrderAdapter extends BaseQuickAdapter<ShareServiceOrderBean.ListBean, BaseViewHolder> {

    public ShareServiceOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareServiceOrderBean.ListBean item) {
        String state = item.getOrderState();
        GlideImageUtils.Display(mContext, item.getServiceImage(), helper.getView(R.id.share_service_order_image));
        helper.setText(R.id.share_service_order_name, item.getServiceName())
                .setText(R.id.share_service_order_state, item.getOrderStateMC())
                .setText(R.id.share_service_order_price, "￥" + item.getSumMoney())
                .setText(R.id.share_service_order_time, "上门时间：" + item.getVisitTime())
                .setText(R.id.share_service_order_address, "服务地址：" + item.getVisitAddress())
                .setText(R.id.share_service_order_user_name, "技师：" + item.getRealName())
                .setText(R.id.share_service_order_user_action, "20".equals(state) ? "去评价" : "去支付")
                .setGone(R.id.share_service_order_user, !TextUtils.isEmpty(item.getRealName()))
                .setGone(R.id.share_service_order_user_action, "10".equals(state) || "20".equals(state))
                .setGone(R.id.share_service_order_cancel, "01".equals(state) || "10".equals(state))
                .addOnClickListener(R.id.share_service_order_user_call)
                .addOnClickListener(R.id.share_service_order_user_action)
                .addOnClickListener(R.id.share_service_order_cancel);
    }
}
