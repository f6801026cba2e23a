/*
 * Shows saved delivery addresses with name, phone, a default marker and the full address. The edit
 * and delete buttons are registered as child clicks.
 */
package com.example.admin.ccb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.AddAddress;

/**
 * 收货地址列表：编辑、删除
 */
public class MyAddressAdapter extends BaseQuickAdapter<AddAddress, BaseViewHolder> {

    public MyAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAddress item) {
        helper.setText(R.id.address_name, item.getReceiverName());
        helper.setText(R.id.address_mobile, item.getReceiverMobile());
        // The default marker shows only when isDefault is exactly "Y". Any other value, null
        // included, makes it INVISIBLE, so it still takes up its space.
        helper.setVisible(R.id.address_defilt, "Y".equals(item.getIsDefault()));
        // Province, city, area and street are joined with no separator between them.
        helper.setText(R.id.address_info, item.getProvince() + item.getCity() + item.getArea() + item.getReceiverAddress());
        // Taps on edit or delete reach the adapter's OnItemChildClickListener with the view and
        // the row position.
        helper.addOnClickListener(R.id.address_edit).addOnClickListener(R.id.address_delete);
    }
}
