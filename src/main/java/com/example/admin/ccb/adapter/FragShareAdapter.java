/*
 * Lists nearby technicians: a circular head picture, the real name, the type remark, and a
 * RatingBar set from the comment score.
 */
package com.example.admin.ccb.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.Technicina;
import com.example.admin.ccb.utils.GlideImageUtils;

import java.util.List;

/**
 * 附近技师
 */
public class FragShareAdapter extends BaseQuickAdapter<Technicina.ListBean, BaseViewHolder> {

    public FragShareAdapter(int layoutResId, List<Technicina.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Technicina.ListBean item) {
        // DisplayCircle is used here in place of Display so that the head picture is drawn as a
        // circle.
        GlideImageUtils.DisplayCircle(mContext, item.getHeadPic(), helper.getView(R.id.technician_icon));
        helper.setText(R.id.technician_name, item.getRealName())
                .setText(R.id.technician_type, item.getTypeRemark());
        ((RatingBar) helper.getView(R.id.technician_rating)).setRating(item.getCommentScore());
    }
}
