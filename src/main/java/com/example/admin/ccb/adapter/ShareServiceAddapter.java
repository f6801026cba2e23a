/*
 * Lists bookable services: an image loaded through GlideImageUtils, the name, the remark, the
 * duration after "服务时长：" and the total price after "￥".
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ShareServiceBean;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 服务项目
 */
public class ShareServiceAddapter extends BaseQuickAdapter<ShareServiceBean.ListBean, BaseViewHolder> {

    public ShareServiceAddapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareServiceBean.ListBean item) {
        // No context is passed in, so this uses the mContext that the base class sets when it
        // creates view holders.
        GlideImageUtils.Display(mContext, item.getServiceImage(), helper.getView(R.id.service_image));
        helper.setText(R.id.service_name, item.getServiceName())
                .setText(R.id.service_remark, item.getRemark())
                .setText(R.id.service_duration, "服务时长：" + item.getServiceDuration())
                .setText(R.id.service_price, "￥" + item.getSumMoney());
    }
}
