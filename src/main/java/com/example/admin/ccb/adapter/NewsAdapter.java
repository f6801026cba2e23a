/*
 * Binds message rows from NewsBean.ListBean items, putting each title, creation time and content
 * into its own text view.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.NewsBean;

/**
 * 消息列表: title, time and content of each message.
 */
public class NewsAdapter extends BaseQuickAdapter<NewsBean.ListBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ListBean item) {
        helper.setText(R.id.news_title, item.getTitle())
                .setText(R.id.news_time, item.getCreatedTime())
                .setText(R.id.news_content, item.getContent());
    }
}
