/*
 * Lists new-media video entries. Each row shows the item's picture in media_video_pic and its
 * title in media_video_title.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.HomeNewMediaVideoList;
import com.example.admin.ccb.utils.GlideImageUtils;

/**
 * 新媒体 视频 (item_frag_newmedia_video): picture and title
 */
public class FragNewMediaVideoAdapter extends BaseQuickAdapter<HomeNewMediaVideoList.ListBean, BaseViewHolder> {

    public FragNewMediaVideoAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Keeps the given context in the base class's mContext, which convert hands to
        // GlideImageUtils.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewMediaVideoList.ListBean item) {
        GlideImageUtils.Display(mContext, item.getMediaPic(), helper.getView(R.id.media_video_pic));
        helper.setText(R.id.media_video_title, item.getMediaTitle());
    }
}
