/*
 * Shows bookable time slots. Each slot's isCheck flag picks either a filled theme background with
 * white text or an outlined background with theme text.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ShareServicePrepareTime;

/**
 * 预约时间段，选中的一格填充主题色
 */
public class ShareServicePrepareAdapter extends BaseQuickAdapter<ShareServicePrepareTime.timeList, BaseViewHolder> {

    public ShareServicePrepareAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Kept in mContext because convert resolves colors through ContextCompat with it.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareServicePrepareTime.timeList item) {
        TextView time = helper.getView(R.id.share_prepare_time);
        time.setText(item.getTime());
        // Background and text color are both set in either branch, so a recycled cell never keeps
        // the previous slot's selected look.
        time.setBackgroundResource(item.isCheck() ? R.drawable.btn_theme : R.drawable.bg_text_stroke_theme);
        time.setTextColor(ContextCompat.getColor(mContext, item.isCheck() ? R.color.white : R.color.color_themeE7));
    }
}
