/*
 * Lists service cards on sale with name and price. The buy button is registered as a child click,
 * so the page's OnItemChildClickListener gets the card's position.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.ShareServiceCardList;

/**
 * 在售服务卡，购买按钮回调 OnItemChildClickListener
 */
public class ShareServiceCardAdapter extends BaseQuickAdapter<ShareServiceCardList.ListBean, BaseViewHolder> {

    public ShareServiceCardAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Stores the caller's context in the base class's mContext.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareServiceCardList.ListBean item) {
        helper.setText(R.id.card_name, item.getCardName())
                .setText(R.id.card_price, "￥" + item.getPrice())
                .addOnClickListener(R.id.card_buy);
    }
}
