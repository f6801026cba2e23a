/*
 * Lists the user's service cards with the card name, the remaining uses as "剩余N次" and the expiry
 * time.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.MyShareCardBean;

/**
 * 我的服务卡
 */
public class MyShareServiceCardAdapter extends BaseQuickAdapter<MyShareCardBean.listBean, BaseViewHolder> {

    public MyShareServiceCardAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Stores the caller's context in the base class's mContext.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShareCardBean.listBean item) {
        // Three uses left and expiry E show as "剩余3次" and "有效期至：E".
        helper.setText(R.id.card_name, item.getCardName())
                .setText(R.id.card_residual, "剩余" + item.getResidualNum() + "次")
                .setText(R.id.card_expire, "有效期至：" + item.getExpireTime());
    }
}
