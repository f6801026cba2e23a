/*
 * Collects a visit address and a date plus time slot for one service, then creates the service
 * order. Every onResume clears the selection and the slot list, then requests the user's address
 * and slot strings with tag "1". setData turns the slots into the grid and shows either the
 * address card or the add-address row. The date comes from a picker, the slot from the grid, and
 * the address from the server or from MyAddressActivity through onActivityResult. commit checks
 * all three and posts with tag "2"; on success it opens ShareOrderSuccessActivity and closes this
 * screen.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.ShareServicePrepareAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.AddAddress;
import com.example.admin.ccb.bean.ShareServiceBean;
import com.example.admin.ccb.bean.ShareServicePrepareTime;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DateUtils;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.ccb.com.common.utils.LogUtils;
import www.ccb.com.common.utils.ToastUtils;

public class ShareServicePrepareActivty extends BaseActivity {


    @BindView(R.id.header)
    Header header;
    @BindView(R.id.share_service_prepare_address)
    RelativeLayout share_service_prepare_address;
    @BindView(R.id.share_service_prepare_noaddress)
    RelativeLayout share_service_prepare_noaddress;
    @BindView(R.id.address_defilt)
    TextView address_defilt;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.share_service_prepare_list)
    RecyclerView share_service_prepare_list;
    TimePickerView timePickerView;
    @BindView(R.id.share_service_prepare_time)
    TextView share_service_prepare_time;
    @BindView(R.id.share_service_prepare_commit)
    TextView share_service_prepare_commit;
    @BindView(R.id.share_service_prepare_lytime)
    LinearLayout share_service_prepare_lytime;


    /**
     * Slot items shared with the adapter. setNewData is handed this same list, so checks set on
     * its items show after each refresh.
     */
    private List<ShareServicePrepareTime.timeList> list;
    private ShareServicePrepareAdapter adapter;

    /**
     * Chosen day in "yyyy-MM-dd" form. It is null until the picker is used and is reset on every
     * onResume.
     */
    private String date;

    /**
     * Chosen slot string. It is cleared whenever a new date is picked, so a slot always belongs to
     * the current date.
     */
    private String time;
    /**
     * Address to send with the order. Once set, setData keeps it instead of the server's address.
     */
    private AddAddress addAddress;

    ShareServiceBean.ListBean listBean;

    /**
     * The service travels as the Serializable extra "listBean", and commit reads its id without a
     * null check.
     */
    public static void create(Context context, ShareServiceBean.ListBean listBean) {
        Intent intent = new Intent(context, ShareServicePrepareActivty.class);
        intent.putExtra("listBean", listBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_shareservice_prepare;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("选择预约信息");
        listBean = (ShareServiceBean.ListBean) getIntent().getSerializableExtra("listBean");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        share_service_prepare_address.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new ShareServicePrepareAdapter(R.layout.item_shareservce_prepare, mContext);
        // Six slots per row.
        share_service_prepare_list.setLayoutManager(new GridLayoutManager(mContext, 6));
        share_service_prepare_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A slot cannot be chosen before a date, because visitTime joins the two.
                if (date == null) ToastUtils.makeText(mContext, "请选择日期");
                else {
                    // Single selection: every check is cleared and then the tapped item is marked.
                    // For example, tapping position 2 leaves only item 2 checked.
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).setCheck(false);
                    list.get(position).setCheck(true);
                    time = list.get(position).getTime();
                    share_service_prepare_time.setText(date + " " + time);
                    adapter.setNewData(list);
                }
            }
        });
        share_service_prepare_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Runs on first show and again after returning from the address picker. The list is cleared
     * first because setData appends; without that, each resume would duplicate every slot.
     */
    @Override
    protected void onResume() {
        super.onResume();
        share_service_prepare_time.setText("");
        date = null;
        time = null;
        list.clear();
        adapter.setNewData(list);
        HttpParams params = new HttpParams();
        okPostRequestLogin("1", URLConfig.getUserAddressAndTime, params, ShareServicePrepareTime.class, "获取中", true);
    }

    /**
     * The address is checked before the time, so with neither set only the address toast appears.
     */
    private void commit() {
        if (addAddress == null) ToastUtils.makeText(mContext, "请添加地址");
        else if (date == null || time == null) ToastUtils.makeText(mContext, "请选择时间");
        else {
            HttpParams params = new HttpParams();
            params.put("serviceId", listBean.getId());
            params.put("receiverAddress", addAddress.getReceiverAddress());
            params.put("province", addAddress.getProvince());
            params.put("city", addAddress.getCity());
            params.put("area", addAddress.getArea());
            params.put("mobile", addAddress.getReceiverMobile());
            // Sent as the date text, a space, then the slot text, which is the same string shown
            // in the time field.
            params.put("visitTime", date + " " + time);
            params.put("userName", addAddress.getReceiverName());
            okPostRequestLogin("2", URLConfig.serviceOrderCreate, params, null, "预约中...", true);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // The cast matches the ShareServicePrepareTime class passed with tag "1"; tag "2"
                // was posted with no class.
                ShareServicePrepareTime shareServicePrepareTime = (ShareServicePrepareTime) t;
                setData(shareServicePrepareTime);
                break;
            case "2":
                ShareOrderSuccessActivity.create(mContext);
                ToastUtils.makeText(mContext, "预约成功");
                finish();
                break;
        }
    }

    private void setData(ShareServicePrepareTime shareServicePrepareTime) {
        LogUtils.e(shareServicePrepareTime.toString());
        // Each returned slot string becomes an unchecked item appended to list.
        List<String> strings = Arrays.asList(shareServicePrepareTime.getTimeLists());
        for (int i = 0; i < strings.size(); i++) {
            ShareServicePrepareTime.timeList timeList = new ShareServicePrepareTime.timeList();
            timeList.setCheck(false);
            timeList.setTime(strings.get(i));
            list.add(timeList);
        }
        // The add-address row is shown only when there is neither a locally chosen address nor a
        // server address.
        if (addAddress == null && shareServicePrepareTime.getAddress() == null) {
            share_service_prepare_noaddress.setVisibility(View.GONE);
            share_service_prepare_noaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    // Uses request code 1 and type 1. The result is read in onActivityResult,
                    // which checks neither code.
                    startActivityForResult(intent, 1);

                }
            });
            share_service_prepare_noaddress.setVisibility(View.VISIBLE);
            share_service_prepare_address.setVisibility(View.GONE);
        } else {
            // The server address is used only if none was picked, so an address chosen in
            // MyAddressActivity survives the reload that onResume triggers.
            if (addAddress == null) addAddress = shareServicePrepareTime.getAddress();
            address_name.setText(addAddress.getReceiverName());
            address_mobile.setText(addAddress.getReceiverMobile());
            // A default flag of "Y" shows the badge. INVISIBLE keeps the badge's space, so the
            // layout does not shift.
            if (addAddress.getIsDefault().equals("Y"))
                address_defilt.setVisibility(View.VISIBLE);
            else address_defilt.setVisibility(View.INVISIBLE);
            // Province, city, area and street are joined with no separator.
            address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
            share_service_prepare_address.setVisibility(View.VISIBLE);
            share_service_prepare_noaddress.setVisibility(View.GONE);
            share_service_prepare_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                }
            });

        }
        adapter.setNewData(list);
    }

    @Override
    protected void initList() {

    }

    @OnClick({R.id.share_service_prepare_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.share_service_prepare_time:
                Calendar c = Calendar.getInstance();   //当前日期
                Calendar end = Calendar.getInstance();
                // Calendar months count from 0, so month 1 here is February of that year.
                end.set(2100, 1, 1);
                // The listener's date parameter shadows the field, hence the qualified assignment.
                // Picking a date clears all slot checks and time, so the user must choose a slot
                // again.
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ShareServicePrepareActivty.this.date = DateUtils.DateToString(date, "yyyy-MM-dd");
                        share_service_prepare_time.setText(ShareServicePrepareActivty.this.date);
                        for (int i = 0; i < list.size(); i++)
                            list.get(i).setCheck(false);
                        adapter.setNewData(list);
                        time = null;
                    }
                }).setSubmitColor(getResources().getColor(R.color.color_themeE7))
                        .setCancelColor(getResources().getColor(R.color.color_text_grey99)).setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(c, end).build();
                timePickerView.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent is used whatever the request or result code. If it has no "address"
        // extra, addAddress becomes null and the card shown stays as it was until the reload in
        // onResume, where setData falls back to the server address.
        if (data != null) {
            addAddress = (AddAddress) data.getExtras().getSerializable("address");
            if (addAddress != null) {
                address_name.setText(addAddress.getReceiverName());
                address_mobile.setText(addAddress.getReceiverMobile());
                share_service_prepare_address.setVisibility(View.VISIBLE);
                share_service_prepare_noaddress.setVisibility(View.GONE);
                if (addAddress.getIsDefault().equals("Y"))
                    address_defilt.setVisibility(View.VISIBLE);
                else address_defilt.setVisibility(View.INVISIBLE);
                address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
            }

        }
    }
}
