/*
 * Lists member card grades with name, yearly fee and equity text. The chosen grade gets the
 * selected background and the rest get the plain rounded one. setSelected stores the choice and
 * redraws every row; getSelected returns it to the host.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.MemberGradeBean;

/**
 * 会员卡等级，选中的一项描边
 */
public class VipCardAdapter extends BaseQuickAdapter<MemberGradeBean, BaseViewHolder> {
    /**
     * Null until the host picks one; while null, no row is highlighted.
     */
    private MemberGradeBean selected;

    public VipCardAdapter() {
        super(R.layout.item_vip_card);
    }

    public MemberGradeBean getSelected() {
        return selected;
    }

    public void setSelected(MemberGradeBean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberGradeBean item) {
        helper.setText(R.id.vip_card_name, item.getCardName())
                .setText(R.id.vip_card_fee, "￥" + item.getAnnualFee() + "/年")
                .setText(R.id.vip_card_equity, item.getGradeEquity());
        // Compares by reference, so setSelected must get the very instance held in the data list.
        // An equal copy highlights nothing.
        helper.getView(R.id.vip_card_item).setBackgroundResource(
                item == selected ? R.drawable.vip_card_selected : R.drawable.bg_round_white);
    }
}
